/*
 * Shows the available splash-screen modes in a grid and lets the user pick one. onCreate wires up
 * the splash logic, the partner API and the analytics reporter, builds the dialog for locked
 * modes, then fills the grid from the logic's setting list. A tap applies a mode at once, opens
 * the album or city picker first, or shows the dialog for a disabled mode. Picker results return
 * through onActivityResult, and every path ends in changeSplashSetting, which stores the choice,
 * redraws the grid and shows a toast. The adapter reads mCurrentSplashSettingId to mark the active
 * tile and mShowLoadingPosition to mark the tile whose picture is being saved.
 */
package com.pelvavan.tools.welnelin.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.framework.weather.WeatherManager;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.SplashLogic;
import com.pelvavan.tools.welnelin.model.splash.SplashSetting;
import com.pelvavan.tools.welnelin.ui.ActivityUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.pelvavan.tools.welnelin.utils.LogUtils;

import java.util.List;

public class SplashSettingActivity extends FrameActivity implements AdapterView.OnItemClickListener {
    /**
     * Request code for the city picker. The album result is matched against the literal 1 in
     * onActivityResult instead of a constant.
     */
    private static final int REQUEST_CODE_WEATHER_CITY = 0x02;
    SplashLogic mSplashLogic;
    AnalyticsReporter mAppStat;
    /**
     * Id of the active mode, refreshed from the logic on every refreshListView call and compared
     * in getView to choose the current or normal check drawable.
     */
    private int mCurrentSplashSettingId;
    private LicaifanApi mLicaifanManager;
    private CustomDialog mDescriptionDialog;
    private GridView mGridView;
    /**
     * Grid position of the last tapped tile, set by onItemClick; onSelectPictureResult puts that
     * tile into the loading state.
     */
    private int mCurrentPosition;
    /**
     * Cached registration state; onStart compares it with the live value so the adapter is rebuilt
     * only on the change from unregistered to registered.
     */
    private boolean isRegisterUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_setting_layout);
        mSplashLogic = LogicFactory.getSplashLogic(this);
        mLicaifanManager = new LicaifanApi(this);
        mAppStat = AppStatFactory.getInstance((Context) this);
        isRegisterUser = mLicaifanManager.isInvestRegisterUser();
        initDialog();
        // initView must run before refreshListView, which reads the grid's adapter and would fail
        // on a null mGridView.
        initView();
        refreshListView();
    }

    private void initView() {
        mGridView = (GridView) findViewById(R.id.gridview);
        mGridView.setOnItemClickListener(this);
    }

    private void initDialog() {
        mDescriptionDialog = CustomDialog.create(this);
        mDescriptionDialog.setContent(R.string.splash_setting_description);
        mDescriptionDialog.setButton(R.string.splash_setting_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAppStat.reportRegisterCancelClick();
            }
        });
        mDescriptionDialog.setButton(R.string.splash_setting_register, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LicaifanActivity.startRegisterActivity(SplashSettingActivity.this);
                mAppStat.reportRegisterButtonClick();
            }
        });
    }

    @Override
    protected void onStart() {
        // Covers a user who registered while away, for example through the dialog's register
        // button; a new adapter is built so the grid gets a fresh list from the logic.
        if (!isRegisterUser && mLicaifanManager.isInvestRegisterUser()) {
            isRegisterUser = true;
            setGridViewAdapter();
        }
        super.onStart();
    }

    private void refreshListView() {
        // Taken before redrawing so getView marks the newly chosen tile.
        mCurrentSplashSettingId = mSplashLogic.getCurrentSplashSetting().getId();
        SettingAdapter adapter = (SettingAdapter) mGridView.getAdapter();
        // Once an adapter exists it is only redrawn with its existing list; a new list is loaded
        // only on the first call or from onStart.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            setGridViewAdapter();
        }
    }

    private void setGridViewAdapter() {
        List<SplashSetting> settingList = mSplashLogic.getSplashSettings();
        mGridView.setAdapter(new SettingAdapter(this, settingList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current mode unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            case 1:
                onSelectPictureResult(data);
                break;
            case REQUEST_CODE_WEATHER_CITY:
                // 4 is the weather mode id, the same id whose tap launched this picker.
                changeSplashSetting(4);
                break;
            }
        }
    }

    private void onSelectPictureResult(final Intent data) {
        if (data != null) {
            // Marks the tapped tile as loading, so getView hides its check and shows the spinner
            // and mask.
            final SettingAdapter adapter = (SettingAdapter) ((GridView) findViewById(R.id.gridview)).getAdapter();
            adapter.setShowLoading(mCurrentPosition);
            // The picture is saved off the main thread; onPostExecute then runs on the main thread
            // to apply mode 3 and clear the loading state with -1, which matches no position.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    Uri uri = data.getData();
                    mSplashLogic.saveCustomSplashPicture(uri);
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    changeSplashSetting(3);
                    adapter.setShowLoading(-1);
                }
            }.execute();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stored before branching so a later album result knows which tile to mark as loading.
        mCurrentPosition = position;
        SplashSetting splashSetting = (SplashSetting) parent.getItemAtPosition(position);
        // Enabled tiles act by id; a disabled tile opens the registration dialog titled with its
        // name and reports the event.
        if (splashSetting.isEnabled()) {
            switch (splashSetting.getId()) {
            case 1:
            case 2:
            case 5:
            case 6:
            case 7:
                // These ids need no extra input and are applied directly.
                changeSplashSetting(splashSetting.getId());
                break;
            case 3:
                // A tile tap opens the album even when a custom picture is already saved, unlike
                // setAlbumSplash used by the check icon.
                ActivityUtils.startAlbum(this);
                break;
            case 4:
                startActivityForResult(new Intent(this, WeatherCityActivity.class), REQUEST_CODE_WEATHER_CITY);
                break;
            default:
                break;
            }
        } else {
            mDescriptionDialog.setTitle(splashSetting.getName());
            mDescriptionDialog.show();
            mAppStat.reportRegisterDialogShown();
        }
    }

    /**
     * Reuses a saved custom picture when there is one, otherwise opens the album so
     * onSelectPictureResult can save one.
     */
    final void setAlbumSplash() {
        if (mSplashLogic.hasCustomSplashPicture()) {
            changeSplashSetting(3);
        } else {
            ActivityUtils.startAlbum(SplashSettingActivity.this);
        }
    }

    /**
     * Weather mode needs a city: with a stored city it is applied at once, otherwise the picker
     * runs and its OK result applies mode 4 in onActivityResult.
     */
    final void setWeatherSplash() {
        if (WeatherManager.getInstance(this).getCurrentCity() != null) {
            changeSplashSetting(4);
        } else {
            startActivityForResult(new Intent(this, WeatherCityActivity.class), REQUEST_CODE_WEATHER_CITY);
        }
    }

    /**
     * Used by every selection path; the toast is shown after the logic is updated and the grid
     * redrawn.
     */
    final void changeSplashSetting(int type) {
        mSplashLogic.setCurrentSplashSetting(type);
        refreshListView();
        ToastUtils.show(this, R.string.splash_setting_set_success);
    }

    class SettingAdapter extends CustomerBaseAdapter<SplashSetting, Object> {
        /**
         * Position whose tile shows the spinner; -1 means none.
         */
        private int mShowLoadingPosition = -1;

        public SettingAdapter(Context context, List<SplashSetting> data) {
            super(context, data);
        }

        public void setShowLoading(int position) {
            mShowLoadingPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Recycled views keep their child lookups in the tag, so findViewById runs only on
            // first inflation.
            if (convertView == null) {
                convertView = inflate(R.layout.splash_setting_item_layout);
                holder = new Holder();
                holder.imageView = getImageView(convertView, R.id.image);
                holder.nameView = getTextView(convertView, R.id.name);
                holder.maskView = (View) convertView.findViewById(R.id.mask);
                holder.lockView = getImageView(convertView, R.id.lock);
                holder.checkView = getImageView(convertView, R.id.check);
                holder.loadingView = (View) convertView.findViewById(R.id.loading);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            final SplashSetting item = (SplashSetting) getItem(position);
            boolean enabled = item.isEnabled();
            LogUtils.log("setting name=" + item.getName() + ",isEnabled=" + enabled);
            int id = item.getId();
            setImageView(holder.imageView, id);
            holder.nameView.setText(item.getName());
            // Enabled tiles show the check except on the loading tile, where spinner and mask
            // replace it; disabled tiles show lock and mask with no check or spinner.
            if (enabled) {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.lockView.setVisibility(View.GONE);
                holder.maskView.setVisibility(View.GONE);
                if (position == mShowLoadingPosition) {
                    holder.checkView.setVisibility(View.GONE);
                    holder.loadingView.setVisibility(View.VISIBLE);
                    holder.maskView.setVisibility(View.VISIBLE);
                } else {
                    holder.checkView.setVisibility(View.VISIBLE);
                    holder.loadingView.setVisibility(View.GONE);
                    holder.maskView.setVisibility(View.GONE);
                }
            } else {
                holder.loadingView.setVisibility(View.GONE);
                holder.checkView.setVisibility(View.GONE);
                holder.lockView.setVisibility(View.VISIBLE);
                holder.maskView.setVisibility(View.VISIBLE);
            }
            // For example, with mode 4 active only the weather tile gets the current drawable and
            // all others the normal one.
            if (item.getId() == mCurrentSplashSettingId) {
                holder.checkView.setImageResource(R.drawable.splash_setting_current);
            } else {
                holder.checkView.setImageResource(R.drawable.splash_setting_normal);
            }
            // Clicking the check icon routes ids 3 and 4 through setAlbumSplash and
            // setWeatherSplash, which reuse a stored picture or city, while ids 1, 2, 5, 6 and 7
            // are applied directly.
            holder.checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (item.getId()) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        changeSplashSetting(item.getId());
                        break;
                    case 3:
                        SplashSettingActivity.this.setAlbumSplash();
                        break;
                    case 4:
                        SplashSettingActivity.this.setWeatherSplash();
                        break;
                    default:
                        break;
                    }
                }
            });
            return convertView;
        }

        /**
         * Chooses the preview per mode id; ids 2 and 6 share the same drawable, and id 3 shows the
         * saved custom bitmap when the logic returns one, else a placeholder.
         */
        private void setImageView(ImageView imageView, int id) {
            switch (id) {
            case 2:
                imageView.setImageResource(R.drawable.splash_setting_none);
                break;
            case 1:
                imageView.setImageResource(R.drawable.splash_setting_ad);
                break;
            case 3:
                Bitmap bitmap = mSplashLogic.getCustomSplashBitmap();
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                } else {
                    imageView.setImageResource(R.drawable.splash_setting_custom);
                }
                break;
            case 5:
                imageView.setImageResource(R.drawable.splash_setting_inde);
                break;
            case 4:
                imageView.setImageResource(R.drawable.splash_setting_weather);
                break;
            case 6:
                imageView.setImageResource(R.drawable.splash_setting_none);
                break;
            case 7:
                imageView.setImageResource(R.drawable.splash_setting_invest_project);
                break;
            default:
                break;
            }
        }

        /**
         * Cached child views of one grid tile, stored in the tile's tag.
         */
        class Holder {
            ImageView imageView;
            ImageView checkView;
            TextView nameView;
            ImageView lockView;
            View maskView;
            View loadingView;
        }
    }
}
