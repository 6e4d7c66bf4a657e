/*
 * Keeps ad records in the app's config store. Ad metadata is saved as JSON under a key for each
 * type, the ad image is downloaded into an external cache directory, and show counters for each ad
 * decide whether it may appear. getAdEntity is the one reader of that JSON, and most other methods
 * start from it, so everything depends on what saveAdMetadata last wrote. clearAds asks the ad API
 * for types 3 and 2 through AdLoadCallback objects that hold this instance. isAdShown then needs
 * the stored entity, its counters, a decodable cached bitmap and the current time inside the show
 * window.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AdLogic;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.DownloadManager;
import com.pelvavan.tools.welnelin.utils.NetworkUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.welnelin.api.ADApi;
import com.welnelin.api.ApiDataResult;
import com.welnelin.api.WelneLinApiFactory;
import com.welnelin.api.entity.ADCloudEntity;
import com.welnelin.api.entity.StorageCloudEntity;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLogicImpl implements AdLogic {
  /**
   * Stay time written into the metadata when the entity carries none; it is stored as given, with
   * no unit conversion here.
   */
  private static final long DEFAULT_STAY_TIME = 2300;
  /**
   * Resolved against external storage by SDCardUtils.getExternalPath before use; both the image
   * download and the bitmap lookup use it, so they agree on where files live.
   */
  private static final String CACHE_DIR = "/.welnelin/cache/";

  private static AdLogic instance;

  private Context context;
  private ADApi adApi;
  private AppConfigManager configManager;

  AnalyticsReporter fileStore;

  /**
   * Lazily creates one shared instance; this method has no lock of its own, but calls made through
   * LogicFactory.getAdLogic run under that factory's class lock.
   */
  public static AdLogic getInstance(Context context) {
    if (instance == null) {
      instance = new AdLogicImpl(context);
    }
    return instance;
  }

  private AdLogicImpl(Context context) {
    // Keeps the application context so the shared instance does not hold on to whichever component
    // first called getInstance.
    this.context = context.getApplicationContext();
    fileStore = AppStatFactory.getInstance(this.context);
    adApi = WelneLinApiFactory.getADApi(this.context);
    configManager = AppConfigManager.getInstance(this.context);
  }

  private ApiDataResult<ADCloudEntity> newAdCallback(int type) {
    // Each request gets its own callback carrying this instance and the ad type, so responses for
    // the two types are handled separately.
    return new AdLoadCallback(this, type);
  }

  @Override
  public void clearAds() {
    // Requests ads of types 3 and 2 from the API; results arrive asynchronously through the
    // callbacks, and nothing is stored directly here.
    adApi.getAD(3, newAdCallback(3));
    adApi.getAD(2, newAdCallback(2));
  }

  /**
   * Downloads the image only when the network is up, an entity is stored for the type, and now
   * lies within showStartTime..showEndTime, both ends inclusive.
   */
  final void showAdIfAllowed(int type) {
    boolean shouldFetch = NetworkUtils.isNetworkAvailable(context);
    if (shouldFetch) {
      ADCloudEntity entity = getAdEntity(type);
      if (entity != null) {
        long now = DateUtils.now();
        if (now >= entity.getShowStartTime() && now <= entity.getShowEndTime()) {
          downloadAdImage(entity);
        }
      }
    }
  }

  private void downloadAdImage(ADCloudEntity entity) {
    if (entity != null) {
      try {
        String cacheDir = SDCardUtils.getExternalPath(CACHE_DIR);
        SDCardUtils.createDirectories(cacheDir);
        StorageCloudEntity img = entity.getImage();
        if (img != null) {
          String cacheFile = img.getObjectKey();
          String imageUrl = img.getUrl();
          File image = new File(cacheDir, cacheFile);
          // The canonical-path check rejects object keys that resolve outside the cache directory;
          // the exists check skips a file already cached, so an image replaced under the same key
          // is not fetched again.
          if (isInCacheDir(cacheDir, image) && !image.exists()) {
            DownloadManager.getInstance().download(imageUrl, cacheDir, cacheFile, new DownloadStateListener(this));
          }
        }
      } catch (SDCardUtils.StorageException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  private static boolean isInCacheDir(String cacheDir, File file) throws IOException {
    // Appending the separator stops a sibling path such as "/x/cache2/a" from prefix-matching base
    // "/x/cache/". Canonical paths resolve "..", so "/x/cache/../a" becomes "/x/a" and fails the
    // check.
    String base = new File(cacheDir).getCanonicalPath() + File.separator;
    return file.getCanonicalPath().startsWith(base);
  }

  private String adKey(int type) {
    // Example: type 3 gives "ad-3"; there is one metadata record per type, so saving a new ad of
    // that type replaces the previous one.
    return "ad-" + type;
  }

  final void saveAdMetadata(ADCloudEntity entity) {
    if (entity != null) {
      // Mutates the caller's entity as well as the stored JSON, so both see the default.
      if (entity.getStayTime() == null) {
        entity.setStayTime(DEFAULT_STAY_TIME);
      }
      JSONObject data = new JSONObject();
      try {
        data.put("type", entity.getType());
        data.put("url", entity.getUrl());
        data.put("showStartTime", entity.getShowStartTime());
        data.put("showEndTime", entity.getShowEndTime());
        data.put("url", entity.getUrl());
        data.put("id", entity.getId());
        data.put("canSkip", entity.isCanSkip());
        data.put("showType", entity.getShowType());
        data.put("stayTime", entity.getStayTime());
        StorageCloudEntity img = entity.getImage();
        JSONObject image = new JSONObject();
        // An ad without an image is saved without the image field.
        if (img != null) {
          image.put("url", img.getUrl());
          image.put("objectKey", img.getObjectKey());
          data.put("image", image);
        }
        // Stored under the entity's own type, which is the key getAdEntity later reads.
        configManager.putString(adKey(entity.getType()), data.toString());
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public ADCloudEntity getAdEntity(int type) {
    // Any parse or serialize failure is logged and treated like no stored ad, so the method
    // returns null.
    String adData = configManager.getString(adKey(type), null);
    if (adData != null) {
      ADCloudEntity entity = new ADCloudEntity();
      try {
        JSONObject data = new JSONObject(adData);
        // serialize fills the new entity from the JSON object written by saveAdMetadata.
        entity.serialize(data);
        return entity;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return null;
  }

  @Override
  public Bitmap getAdBitmap(int type) {
    Bitmap bitmap = null;
    ADCloudEntity entity = getAdEntity(type);
    if (entity != null) {
      try {
        String cacheDir = SDCardUtils.getExternalPath(CACHE_DIR);
        String cacheFile = entity.getImage().getObjectKey();
        // Applies the same containment check as the download, so only files inside the cache
        // directory are decoded; decodeFile yields null when the file is absent or unreadable.
        if (isInCacheDir(cacheDir, new File(cacheDir + cacheFile))) {
          bitmap = BitmapFactory.decodeFile(cacheDir + cacheFile);
        }
      } catch (SDCardUtils.StorageException e) {
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }

  private String showCountKey(ADCloudEntity entity) {
    // Counters are keyed by ad id rather than by type, so a new ad stored under the same type
    // starts with its own counters.
    String key = "ad-show-count-" + entity.getId();
    return key;
  }

  private String lastShowTimeKey(ADCloudEntity entity) {
    String key = "ad-last-show-time-" + entity.getId();
    return key;
  }

  private int getShowCount(int type) {
    int count = 0;
    ADCloudEntity entity = getAdEntity(type);
    if (entity != null) {
      String showCountKey = showCountKey(entity);
      count = configManager.getInt(showCountKey, 0);
    }
    return count;
  }

  private long getLastShowTime(int type) {
    long showTime = 0;
    ADCloudEntity entity = getAdEntity(type);
    if (entity != null) {
      String key = lastShowTimeKey(entity);
      showTime = configManager.getLong(key, 0);
    }
    return showTime;
  }

  /**
   * The entity is read before its key is cleared, because the counter keys are built from its id
   * and could not be found afterwards.
   */
  final void clearAdCache(int type) {
    ADCloudEntity entity = getAdEntity(type);
    configManager.putString(adKey(type), null);
    if (entity != null) {
      // Resets only the counters of the ad being removed; counters of other ad ids are left
      // untouched.
      configManager.putInt(showCountKey(entity), 0);
      configManager.putLong(lastShowTimeKey(entity), 0);
    }
  }

  @Override
  public void refreshAds() {
    // Clears stored metadata and counters for the same two types that clearAds requests.
    clearAdCache(3);
    clearAdCache(2);
  }

  @Override
  public void recordAdClick(int type) {
    ADCloudEntity entity = getAdEntity(type);
    if (entity != null) {
      String showCountKey = showCountKey(entity);
      String lastShowTimeKey = lastShowTimeKey(entity);
      // Example: a stored count of 2 becomes 3, and the last show time becomes now; isAdShown
      // reads both values.
      int showCount = configManager.getInt(showCountKey, 0);
      configManager.putInt(showCountKey, showCount + 1);
      configManager.putLong(lastShowTimeKey, DateUtils.now());
    }
  }

  @Override
  public boolean isAdShown(int type) {
    boolean shown = false;
    ADCloudEntity entity = getAdEntity(type);
    if (entity != null) {
      Integer showType = entity.getShowType();
      if (showType != null) {
        int showCount = getShowCount(entity.getType());
        long lastShowTime = getLastShowTime(entity.getType());
        boolean enoughTimes = true;
        // showType 1 allows showing only while the count is 0 or less, and 3 only when the last
        // show time is not today; any other value leaves enoughTimes true, meaning no limit.
        switch (showType) {
          case 1:
            enoughTimes = showCount <= 0;
            break;
          case 3:
            enoughTimes = !DateUtils.isToday(lastShowTime);
            break;
        }
        if (enoughTimes) {
          // A missing or undecodable cached image blocks showing even when the counters and the
          // time window allow it.
          Bitmap bitmap = getAdBitmap(entity.getType());
          if (bitmap != null) {
            long now = DateUtils.now();
            shown = now >= entity.getShowStartTime() && now <= entity.getShowEndTime();
          }
        }
      }
    }
    return shown;
  }
}
