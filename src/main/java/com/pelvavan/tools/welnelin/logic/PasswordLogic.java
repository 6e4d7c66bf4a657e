package com.pelvavan.tools.welnelin.logic;

import android.view.View;

/**
 * Deprecated members remain for older callers; prefer hasValue and resetPrefs.
 */
public interface PasswordLogic {

    String getLanguage();

    boolean isNotifyOn();

    boolean isSetupDone();

    boolean isFirstRun();

    @Deprecated
    boolean hasKey(String key);

    boolean hasValue(String key);

    void setValue(String key, String value);

    @Deprecated
    void clearPrefs();

    @Deprecated
    void removePref(String key);

    void resetPrefs();

    void commitPrefs();

    void bindView(String key, View view);

    @Deprecated
    String getDefaultPref();

    @Deprecated
    void setDefaultPref(String defaultPref);

    @Deprecated
    String getLegacyValue();

    String[] getHistoryList();

    void setToken(String token);

    String getToken();

    String getAccountName();

    boolean isEnabled();

    void setFlag(boolean flag);

    boolean isDarkMode();

}
