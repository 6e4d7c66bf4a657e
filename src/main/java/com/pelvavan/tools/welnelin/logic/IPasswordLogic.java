/*
 * Declares local lock settings: a numeric password, a pattern password with an optional security
 * question, a second pattern password, and a logged-in flag. Each kind has enabled checks,
 * getters, and setters or clear calls. The numeric-password members, loginAppClient and the
 * data-management password members are deprecated. setLocalPatternPwd takes a View along with the
 * new password. setLogined and isLogin hold the login state, and logout ends it.
 */
package com.pelvavan.tools.welnelin.logic;

import android.view.View;

public interface IPasswordLogic {
	public String[] getLocaleForgotPwdQuestions();

	public boolean verifyLocalPatternPwdQuestion(String givenAnswer);

	public boolean isLocalNumPwdEnabled();

	public boolean isLocalPatternPwdEnabled();

	public boolean isSecondPwdEnabled();

	public boolean isLocalePatternPwdWithSecurityQuestion();

	public String getLocalPatternPwdQuestion();

	public String getLocalPatternSecondPwd();

	public String getLocalPatternPwd();

	@Deprecated
	public boolean loginAppClient(String password);

	@Deprecated
	public void setLocalNumPwd(String numPwd);

	public void setLocalPatternPwdQuestion(String question, String answer);

	public void setSecondPatternPwd(String pwd);

	/**
	 * set data management password
	 * @param newPwd
	 */
	@Deprecated
	public void setDataMgrPwd(String newPwd);

	/**
	 * @return data management pwd
	 */
	@Deprecated
	public String getDataMgrPwd();

	@Deprecated
	public String getLocalNumPwd();

	@Deprecated
	public void clearLocalNumPwd();

	public void setLocalPatternPwd(String newPwd, View view);

	public void clearLocalPatternPwd();

	public void setLogined(boolean ret);

	/**
	 * @return true if login
	 */
	public boolean isLogin();

	public void logout();
}
