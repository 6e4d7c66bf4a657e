/*
 * Stores the app's lock passwords through PasswordDAO, keyed by an integer type. Type 0 is the
 * numeric password, which the data-manager getters and setters also use. Type 3 is the pattern
 * password, which also holds the recovery question and answer, and type 2 is the second pattern.
 * The unlocked flag lives only in this singleton's memory, so it starts false in each new process.
 * Setting a pattern also saves an image of its view under the internal files directory; clearing
 * patterns deletes that image from both internal and external storage.
 */
package com.pelvavan.tools.welnelin.logic.impl;

import android.content.Context;
import android.view.View;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.PasswordDAO;
import com.pelvavan.tools.welnelin.logic.PasswordLogic;
import com.pelvavan.tools.welnelin.logic.UserLogic;
import com.pelvavan.tools.welnelin.model.Password;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.ViewImageSaver;

import java.io.IOException;

/**
 * 用户授权逻辑类。
 * 
 */
public class PasswordLogicImpl implements PasswordLogic {
    private static PasswordLogic instance;
    private Context context;
    private PasswordDAO passwordDao;
    private UserLogic securityLogic;
    /**
     * Read by isLogin and written by logout and setLogined; it is never persisted.
     */
    private boolean unlocked;
    /**
     * Appended both to the internal files directory and to the external storage path.
     */
    private static final String PWD_DIR = "/.welnelin/user/";
    private static final String PWD_FILE_NAME = "screenshot.pwd";

    static PasswordLogic getInstance(Context context) {
        if (instance == null) {
            instance = new PasswordLogicImpl(context);
        }
        return instance;
    }

    private PasswordLogicImpl(Context context) {
        this.context = context.getApplicationContext();
        this.passwordDao = DAOFactory.getPasswordDAO(this.context);
        // isUserLoggedIn delegates to this object.
        this.securityLogic = LogicFactory.getUserLogic(this.context);
    }

    @Override
    public boolean isLogin() {
        return unlocked;
    }

    @Override
    public void logout() {
        this.unlocked = false;
    }

    @Override
    public void setLogined(boolean value) {
        this.unlocked = value;
    }

    @Override
    public boolean loginAppClient(String value) {
        // Builds a type-0 condition, so the input is compared against the stored numeric password.
        return matchesPassword(new Password(null, value, 0, null));
    }

    private boolean matchesPassword(Password condition) {
        Password password = passwordDao.findById(condition.getType());
        // True only when a record of the condition's type exists and equals the condition under
        // Password.equals.
        return !(password == null || !password.equals(condition));
    }

    @Override
    public void clearLocalNumPwd() {
        // Removes the type-0 record, which getDataMgrPwd reads as well.
        passwordDao.deleteById(0);
    }

    private void deletePwdScreenshot() {
        try {
            // The internal copy is deleted first. If the external path lookup then throws
            // StorageException, the internal deletion has already happened.
            FileUtils.deleteFile(context.getFilesDir().getAbsolutePath().concat(PWD_DIR).concat(PWD_FILE_NAME));
            String path = SDCardUtils.getExternalPath(PWD_DIR);
            FileUtils.deleteFile(path.concat(PWD_FILE_NAME));
        } catch (SDCardUtils.StorageException e) {
            e.printStackTrace();
        }
    }

    private void savePwdScreenshot(View view) {
        if (view != null) {
            try {
                LogUtils.log("save pwd pattern");
                String path = context.getFilesDir().getAbsolutePath().concat(PWD_DIR);
                SDCardUtils.createDirectories(path);
                // Both exceptions are only logged. setLocalPatternPwd saves the password before
                // calling this method, so a failed image does not undo the save.
                ViewImageSaver.saveViewAsImage(view, path.concat(PWD_FILE_NAME));
            } catch (SDCardUtils.StorageException e) {
                LogUtils.logException("savePwdPattern exception ", e);
            } catch (IOException e) {
                LogUtils.logException("savePwdPattern exception ", e);
            }
        }
    }

    @Override
    public void clearLocalPatternPwd() {
        // The primary and second patterns are cleared together, along with the saved images.
        passwordDao.deleteById(3);
        passwordDao.deleteById(2);
        deletePwdScreenshot();
    }

    @Override
    public String getDataMgrPwd() {
        Password password = passwordDao.findById(0);
        return password != null ? password.getValue() : null;
    }

    @Override
    public String getLocalPatternPwd() {
        Password password = passwordDao.findById(3);
        return password != null ? password.getValue() : null;
    }

    @Override
    public String getLocalPatternSecondPwd() {
        Password password = passwordDao.findById(2);
        return password != null ? password.getValue() : null;
    }

    @Override
    public boolean isLocalNumPwdEnabled() {
        Password password = passwordDao.findById(0);
        // A stored record whose value is null counts as disabled.
        return password != null && password.getValue() != null;
    }

    @Override
    public boolean isLocalPatternPwdEnabled() {
        Password password = passwordDao.findById(3);
        return password != null && password.getValue() != null;
    }

    @Override
    public boolean isSecondPwdEnabled() {
        boolean result = false;
        // The second pattern counts only while the primary pattern is enabled. For example, a
        // leftover type-2 record with no type-3 record gives false.
        if (isLocalPatternPwdEnabled()) {
            Password password = passwordDao.findById(2);
            if (password != null) {
                result = password.getValue() != null;
            }
        }
        return result;
    }

    @Override
    public void setLocalNumPwd(String value) {
        passwordDao.save(new Password(null, value, 0, null));
    }

    @Override
    public String getLocalNumPwd() {
        Password password = passwordDao.findById(0);
        return password != null ? password.getValue() : null;
    }

    @Override
    public void setDataMgrPwd(String value) {
        // Writes the same type-0 record as setLocalNumPwd, so the last call of either one wins.
        passwordDao.save(new Password(null, value, 0, null));
    }

    @Override
    public void setLocalPatternPwd(String value, View view) {
        // The password is saved before the image, so it is stored even if the image fails.
        passwordDao.save(new Password(null, value, 3, null));
        savePwdScreenshot(view);
    }

    @Override
    public void setSecondPatternPwd(String value) {
        passwordDao.save(new Password(null, value, 2, null));
    }

    @Override
    public String[] getLocaleForgotPwdQuestions() {
        return context.getResources().getStringArray(R.array.forget_password_questions);
    }

    @Override
    public void setLocalPatternPwdQuestion(String question, String anwser) {
        Password password = passwordDao.findById(3);
        // Without a stored pattern record, the question and answer are dropped and nothing is
        // saved.
        if (password != null) {
            password.setQuestion(question);
            password.setAnwser(anwser);
            passwordDao.save(password);
        }
    }

    @Override
    public String getLocalPatternPwdQuestion() {
        Password password = passwordDao.findById(3);
        return password == null ? null : password.getQuestion();
    }

    @Override
    public boolean verifyLocalPatternPwdQuestion(String answer) {
        boolean result = false;
        if (answer != null) {
            Password password = passwordDao.findById(3);
            if (password != null) {
                // The comparison ignores case. A null input or a null stored answer gives false.
                result = answer.equalsIgnoreCase(password.getAnwser());
            }
        }
        return result;
    }

    @Override
    public boolean isUserLoggedIn() {
        return securityLogic.isLoggedIn();
    }

}
