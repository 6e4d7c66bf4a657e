/*
 * Helpers that give a disabled account its look: a name struck through across its whole length, a
 * grayscale icon, and a name color chosen by whether the account is enabled.
 */
package com.pelvavan.tools.welnelin.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.pelvavan.tools.welnelin.R;

public class AccountHelper {

    /**
     * 获得一个加过删除线效果的已停用的账户名称
     *
     * @param originName 源字符串
     * @return
     */
    public static SpannableString getDisabledName(String originName) {
        SpannableString ss = new SpannableString(originName);
        // The span runs from index 0 to the full length, so every character of the name is struck
        // through.
        ss.setSpan(new StrikethroughSpan(), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 获得已停用账户的灰色图标
     *
     * @param context
     * @param resId
     * @return
     */
    public static Drawable getDisabledIcon(Context context, int resId) {
        return DrawableUtils.getGrayscaleDrawable(context, resId);
    }

    /**
     * 获得字体的颜色
     *
     * @param context
     * @return
     */
    public static int getNameColor(Context context, boolean isEnable) {
        int nameColor;
        // Enabled names use the dark color resource; disabled ones take the shared disabled color
        // from ColorUtils.
        if (isEnable) {
            nameColor = context.getResources().getColor(R.color.dark_color);
        } else {
            nameColor = ColorUtils.getDisabledColor(context);
        }
        return nameColor;
    }
}
