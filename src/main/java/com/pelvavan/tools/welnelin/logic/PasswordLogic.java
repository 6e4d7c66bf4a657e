/*
 * Declares local lock settings: a pattern password with a recovery question and answer, a second
 * pattern password, a numeric password, a data-manager password, and login state, each through
 * getters, setters and enabled checks.
 */
package com.pelvavan.tools.welnelin.logic;

import android.view.View;

/**
 * Deprecated members remain for older callers; prefer verifyLocalPatternPwdQuestion and logout.
 */
public interface PasswordLogic {

    String getLocalPatternSecondPwd();

    boolean isUserLoggedIn();

    boolean isLocalPatternPwdEnabled();

    boolean isLocalNumPwdEnabled();

    @Deprecated
    boolean loginAppClient(String password);

    boolean verifyLocalPatternPwdQuestion(String answer);

    void setLocalPatternPwdQuestion(String question, String answer);

    @Deprecated
    void clearLocalNumPwd();

    @Deprecated
    void setLocalNumPwd(String numPwd);

    void logout();

    void clearLocalPatternPwd();

    /**
     * Alone among these methods, setting the pattern password also takes a View.
     */
    void setLocalPatternPwd(String newPwd, View view);

    @Deprecated
    String getDataMgrPwd();

    @Deprecated
    void setDataMgrPwd(String newPwd);

    @Deprecated
    String getLocalNumPwd();

    String[] getLocaleForgotPwdQuestions();

    void setSecondPatternPwd(String pwd);

    String getLocalPatternPwd();

    String getLocalPatternPwdQuestion();

    /**
     * isLogin, isUserLoggedIn and setLogined all concern login state, and only setLogined sets it.
     */
    boolean isLogin();

    void setLogined(boolean logined);

    boolean isSecondPwdEnabled();

}
