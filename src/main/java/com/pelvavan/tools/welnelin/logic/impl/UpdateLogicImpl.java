/*
 * Checks for a newer app version by posting a fixed JSON request to an app-store endpoint and
 * parsing the reply into a Version. The remote version name is compared segment by segment with
 * the installed one and turned into a version code above or below the installed code, so
 * checkVersionSync and the async checkVersion only need a numeric comparison. The silent
 * checkVersion adds gating on the auto-update setting and a once-per-day check, and shows a
 * notification through the notification logic. One shared instance holds the context until destory
 * clears it.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.framework.NetworkNotAvaliableException;
import com.pelvavan.tools.framework.XmlHttpRequest;
import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.global.VersionManager;
import com.pelvavan.tools.welnelin.logic.AbstractWebLogic;
import com.pelvavan.tools.welnelin.logic.AppLogic;
import com.pelvavan.tools.welnelin.logic.IUpdateLogic;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检测版本更新
 */

public class UpdateLogicImpl extends AbstractWebLogic implements IUpdateLogic {
    private static IUpdateLogic instance;
    private AppLogic mNotifyBarLogic;
    private XmlHttpRequest mRequest;
    private Context mContext;

    /**
     * 应用宝版本查询接口地址
     */
    private static final String YYB_AJAX_PATH = "http://a.myapp.com/h/ajax?sid=YOUR_SID";

    /**
     * Request body holding two requests; its length in chars is sent as Content-Length, which
     * matches the bytes written because writeBytes writes one byte per char.
     */
    private static final String YYB_POST_PARAMS = "{\"ph\":{},\"reqs\":[{\"h\":{\"f\":\"appdetailall\"},\"b\":{\"appid\":\"YOUR_APP_ID\"}},{\"h\":{\"f\":\"useraccesslog\"},\"b\":{\"appid\":\"YOUR_APP_ID\",\"icfa\":\"YOUR_ICFA\",\"pagetype\":\"appdetail\"}}]}";

    /**
     * Lazy singleton without locking; the first context is kept until destory resets the instance.
     */
    static IUpdateLogic getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateLogicImpl(context);
        }
        return instance;
    }

    private UpdateLogicImpl(Context context) {
        this.mContext = context;
        mNotifyBarLogic = NotificationLogicImpl.getInstance(mContext);
    }

    /**
     * 比较版本哪个高
     * 
     * @param v1
     * @param v2
     * @return
     */
    private boolean isV1HighThanV2(String v1, String v2) {
        // Splits both names on dots and compares numeric segments left to right, treating a
        // missing segment as -1: "1.10" vs "1.9" gives 10 > 9, true; "1.2" vs "1.2.3" gives -1 <
        // 3, false; equal names return false. A non-numeric segment throws NumberFormatException.
        String[] vs1 = v1.split("\\.");
        String[] vs2 = v2.split("\\.");
        int len = Math.max(vs1.length, vs2.length);
        int cv1, cv2;
        for (int i = 0; i < len; i++) {
            cv1 = -1;
            cv2 = -1;
            if (i < vs1.length) {
                cv1 = Integer.valueOf(vs1[i]);
            }
            if (i < vs2.length) {
                cv2 = Integer.valueOf(vs2[i]);
            }
            if (cv1 == cv2) {
                continue;
            } else if (cv1 > cv2) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null only when the reply's ph status code is not 200; an empty rsps array, a URL or
     * network error, or missing or malformed JSON fields yield a new empty Version instead.
     */
    private Version getVersionFromYingyongbao() {
        Version v;
        try {
            URL url = new URL(YYB_AJAX_PATH);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            // 设置输入和输出流
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestProperty("Content-Length", String.valueOf(YYB_POST_PARAMS.length()));
            conn.setRequestProperty("Origin", "http://a.myapp.com");
            conn.setRequestProperty("Content-Type", "raw");
            conn.setRequestProperty("Accept", "*/*");
            conn.setRequestProperty("Referer",
                    "http://a.myapp.com/h/?sid=YOUR_SID&g_f=-1");
            conn.setRequestProperty("X-Requested-With", "XMLHttpRequest");
            conn.setRequestProperty("Q-Ajax-Request", "true");
            conn.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Linux; Android 4.1.1; GT-I9300 Build/JRO03C) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/33.0.1750.136 Mobile Safari/537.36");
            conn.setRequestProperty("Cookie",
                    "sd_userid=YOUR_USER_ID; sd_cookie_crttime=YOUR_COOKIE_TIME; appsd_mid=9611; softdown_mid=9611; match_mid=3025; softdown_pid=14");
            conn.connect();
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            out.writeBytes(YYB_POST_PARAMS);
            out.flush();
            out.close();

            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuilder result = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            conn.disconnect();

            // Expected reply shape: a ph object with status c, and an rsps array whose first
            // element's b object carries the download URL, file size, version name and publish
            // time.
            JSONObject json = new JSONObject(result.toString());
            JSONObject phJSON = json.getJSONObject("ph");
            if (phJSON != null && phJSON.getInt("c") == 200) {
                JSONArray array = json.getJSONArray("rsps");
                if (array != null && array.length() > 0) {
                    json = array.getJSONObject(0);
                } else {
                    return new Version();
                }
            } else {
                return null;
            }
            if (json == null) {
                return null;
            }
            json = json.getJSONObject("b");
            v = new Version();
            v.setDownloadUrl(json.getString("downfileurl"));
            v.setFileSize(json.getString("filesize"));
            v.setVersionName(json.getString("versionname"));
            v.setPublishDate(json.getString("publishtime"));
            String curr = VersionManager.getVersionName(mContext);
            // A newer remote name gets 99999999 so the later comparison against the installed
            // version code treats it as newer; an equal or older name gets -1 so it is treated as
            // not newer.
            if (isV1HighThanV2(v.getVersionName(), curr)) {
                v.setVersionCode(99999999);
            } else {
                v.setVersionCode(-1);
            }
            v.setDescription(mContext.getString(R.string.yingyongbao_new_version_desc,
                    v.getFileSize(), v.getPublishDate()));
            return v;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Caught errors end here with an empty Version rather than null, so the async checkVersion
        // passes them to onCheckSuccess, not onCheckFailure.
        return new Version();
    }

    private Version getVersion() {
        return getVersionFromYingyongbao();
    }

    /**
     * Blocks on the network and returns the remote Version only when its code exceeds the
     * installed one, otherwise null; on Android this must run off the main thread.
     */
    public Version checkVersionSync() {
        int currVerCode = VersionManager.getVersionCode(mContext);
        Version newVersion = getVersion();
        if (newVersion == null || newVersion.getVersionCode() <= currVerCode) {
            newVersion = null;
        }
        return newVersion;
    }

    public interface UpdateCheckListener {

        /**
         * 检测更新失败
         * 
         * @param cause
         *            异常信息
         */
        public void onCheckFailure(Exception cause);

        /**
         * 检测更新成功
         * 
         * @param version
         *            如果没有新版本则传值null
         */
        public void onCheckSuccess(Version version);
    }

    @Override
    public void checkVersion(final UpdateCheckListener listener)
            throws NetworkNotAvaliableException {
        // The request runs on a background thread and the listener is called on the main thread; a
        // null result leads to onCheckFailure with no cause, and a result not newer than the
        // installed code leads to onCheckSuccess(null).
        new AsyncTask<Void, Void, Version>() {

            @Override
            protected Version doInBackground(Void... params) {
                return getVersion();
            }

            @Override
            protected void onPostExecute(Version result) {
                if (listener != null) {
                    if (result == null) {
                        listener.onCheckFailure(null);
                    } else {
                        listener.onCheckSuccess(result.getVersionCode() <= VersionManager
                                .getVersionCode(mContext) ? null : result);
                    }
                }
            }

        }.execute();
    }

    /**
     * 后台静默监测当前版本是否需要升级
     */
    @Override
    public void checkVersion() {
        // Returns early when auto update is off or the last check time falls on today; any
        // exception from the synchronous check is logged and swallowed.
        ConfigManager cm = ConfigManager.getInstance(mContext);
        if (!cm.isAutoUpdate()) {
            return;
        }
        long lastCheckTime = cm.getLastCheckVersionTime();
        if (DateUtils.isToday(lastCheckTime)) {
            // 今天已经检测过，则不再检测
            return;
        }
        Version t;
        try {
            t = checkVersionSync();
            if (t != null) {
                mNotifyBarLogic.showVersionUpdate(t);
            }
        } catch (Exception e) {
            Logger.e("AppVersionLogicImpl.checkVersion:error", e);
        }
    }

    @Override
    public void cancelCheck() {
        if(mRequest != null){
            mRequest.cancel();
        }
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh instance with a new context.
     */
    public static void destory() {
        instance = null;
    }

}
