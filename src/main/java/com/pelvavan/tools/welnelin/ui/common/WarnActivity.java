/*
 * One-time warning screen: tapping OK opens HomeActivity through LoginActivity, records that the
 * warning was seen, and closes. hasWarn reports whether the screen should appear, which requires
 * an installed version code of at least 99 and no stored acknowledgement. setWarnUnShow clears the
 * stored flag, so hasWarn can return true again.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.pelvavan.tools.framework.PreferenceHelper;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;

public class WarnActivity extends FrameActivity implements View.OnClickListener {

    private PreferenceHelper mConfigManager;

    /**
     * Preference key whose true value means the user has already acknowledged the warning.
     */
    private static final String KEY_IS_KNOWN_WARN_4_7_DATA_UPDATE = "warn_4_7_data_update";
    private static final int VER_CODE_4_7 = 99;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warn_layout);
        setTitleVisible(false);
        mConfigManager = PreferenceHelper.create(this);
        findViewById(R.id.ok).setOnClickListener(this);
        final Animation anim = AnimationUtils.loadAnimation(this, R.anim.warn_anim);
        findViewById(R.id.warn_layout).startAnimation(anim);
    }

    public void onClick(final View view) {
        LoginActivity.startActivity(this, HomeActivity.class, null);
        // Stored only when OK is tapped, so leaving the screen any other way keeps the warning
        // pending.
        mConfigManager.putBoolean(KEY_IS_KNOWN_WARN_4_7_DATA_UPDATE, true);
        finish();
    }

    /**
     * 版本号不低于4.7且用户尚未确认过提醒时返回true
     */
    public static boolean hasWarn(final Context context) {
        // For example, version code 98 gives false whatever the flag, while 99 with no stored flag
        // gives true.
        return PackageInfoUtils.getVersionCode(context) >= VER_CODE_4_7
                && !PreferenceHelper.create(context).getBoolean(KEY_IS_KNOWN_WARN_4_7_DATA_UPDATE, false);
    }

    public static void setWarnUnShow(final Context context) {
        // Writes false rather than removing the key, which hasWarn reads the same way as an absent
        // key.
        PreferenceHelper.create(context).putBoolean(KEY_IS_KNOWN_WARN_4_7_DATA_UPDATE, false);
    }
}
