/*
 * Shared integer codes that pair a startActivityForResult call with the check in the caller's
 * onActivityResult. Values 1 to 23 serve as request codes and values from 101 up as result codes.
 * The sender and the receiver must use the same constant for a result to be recognised.
 */
package com.pelvavan.tools.welnelin.ui.navigation;

public class ActivityCode {
    public static final int REQUEST_CODE_PIC = 1;
    public static final int REQUEST_CODE_DETAIL = 2;

    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_PAINT = 4;
    public static final int REQUEST_CODE_CHANGE_SKIN = 5;
    public static final int REQUEST_CODE_UNINSTALL = 6;
    public static final int REQUEST_CODE_TEMPLOATE = 8;
    public static final int REQUEST_CODE_ACCOUNT_RECORD_EDIT = 9;
    public static final int REQUEST_CODE_NOTE_EDIT = 10;
    public static final int REQUEST_CODE_LOGIN_ACCOUNT = 11;
    /**
     * Navigator.startRegisterForResult sends this code; SafeActivity answers it by opening the
     * user profile and finishing.
     */
    public static final int REQUEST_CODE_REGISTER_ACCOUNT = 12;
    public static final int REQUEST_CODE_PAYMENT = 13;
    public static final int REQUEST_CODE_REMARK = 14;
    public static final int REQUEST_CODE_AVATAR_CROP = 15;
    public static final int REQUEST_CODE_VERIFY_USER_ACCOUNT = 16;
    /**
     * SafeActivity matches this code in onActivityResult to offer account registration after a
     * password is set.
     */
    public static final int REQUEST_CODE_SET_PASSWORD = 17;
    public static final int REQUEST_CODE_FOR_BUDGET = 18;
    /**
     * 跳转到类别编辑界面
     */
    public static final int REQUEST_CODE_CATEGORY_EDIT = 19;
    /**
     * 跳转到预览图片界面
     */
    public static final int REQUEST_CODE_PREVIEW_IMAGE = 20;
    /**
     * 跳转到自定义类别界面
     */
    public static final int REQUEST_CODE_SUB_CATEGORY = 21;

    /**
     * Navigator.startThirdAuthForResult sends this code with the chosen third-party entity.
     */
    public static final int REQUEST_CODE_THIRD_AUTH = 22;

    public static final int REQUEST_CODE_WEB_DISK_AUTH = 23;

    /**
     * Result codes start at 101, above every request code in this class, which keeps the two
     * ranges apart.
     */
    public static final int RESULT_CODE_ACCOUNT_BOOK = 101;

    /**
     * Navigator.startAddAccountRecordActivityForResult also passes this value as its request code,
     * so callers see 102 as requestCode.
     */
    public static final int RESULT_CODE_UPDATE_ACCOUNTS_SUCCESS = 102;

    public static final int RESULT_CODE_CANCEL_ACCOUNTS_ACTIVITY = 103;

    public static final int RESULT_CODE_START_UPDATE = 104;

    public static final int RESULT_CODE_PASSWORD_CHANGED = 105;

    public static final int RESULT_CODE_NEED_RELOAD_DATA = 106;
    /**
     * 导入流程完成
     */
    public static final int RESULT_CODE_IMPORT_SET_FINISH = 107;
    public static final int RESULT_CODE_CATEGORY_UPDATED = 108;

    public static final int RESULT_CODE_DELETED = 108;
}
