/*
 * Static helpers that build explicit Intents for the app's screens, attach the extras each screen
 * reads, and start them either directly or for a result. The result variants take their request
 * codes from ActivityCode, so callers match those codes in onActivityResult. Text addresses are
 * routed by startUrl and startCustomUrl: web addresses open in WebViewActivity, while
 * custom-scheme addresses are dispatched by host to the same start methods. A few helpers target
 * other packages by component name and catch ActivityNotFoundException when the package is
 * missing.
 */
package com.pelvavan.tools.welnelin.ui.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.AccountBookActivity;
import com.pelvavan.tools.welnelin.ui.AccountBookEditActivity;
import com.pelvavan.tools.welnelin.ui.CategoryEditActivity;
import com.pelvavan.tools.welnelin.ui.HomeActivity;
import com.pelvavan.tools.welnelin.ui.NoteEditActivity;
import com.pelvavan.tools.welnelin.ui.ReportCardActivity;
import com.pelvavan.tools.welnelin.ui.SearchActivity;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.TransferActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordDetailActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordRemarkActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.ImageActivity;
import com.pelvavan.tools.welnelin.ui.ad.PopADActivity;
import com.pelvavan.tools.welnelin.ui.ad.SplashADActivity;
import com.pelvavan.tools.welnelin.ui.base.WebViewActivity;
import com.pelvavan.tools.welnelin.ui.category.CategorySubActivity;
import com.pelvavan.tools.welnelin.ui.common.DebugActivity;
import com.pelvavan.tools.welnelin.ui.common.PirateActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingConfigActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.DataMgrActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.TalmeLioFileActivity;
import com.pelvavan.tools.welnelin.ui.guide.FreshGuideActivity;
import com.pelvavan.tools.welnelin.ui.partner.PartnerActivity;
import com.pelvavan.tools.welnelin.ui.stat.CombineReportActivity;
import com.pelvavan.tools.welnelin.ui.thirddata.ThirdAuthActivity;
import com.pelvavan.tools.welnelin.ui.thirddata.ThirdAuthDetailActivity;
import com.pelvavan.tools.welnelin.ui.thirddata.ThirdDataListActivity;
import com.pelvavan.tools.welnelin.ui.user.AvatarCropActivity;
import com.pelvavan.tools.welnelin.ui.user.BindActivity;
import com.pelvavan.tools.welnelin.ui.user.FreeVipSuccessActivity;
import com.pelvavan.tools.welnelin.ui.user.GenderActivity;
import com.pelvavan.tools.welnelin.ui.user.LoginAccountActivity;
import com.pelvavan.tools.welnelin.ui.user.NicknameActivity;
import com.pelvavan.tools.welnelin.ui.user.PayActivity;
import com.pelvavan.tools.welnelin.ui.user.PaySuccessActivity;
import com.pelvavan.tools.welnelin.ui.user.RegisterActivity;
import com.pelvavan.tools.welnelin.ui.user.RetrievePasswordActivity;
import com.pelvavan.tools.welnelin.ui.user.UpdatePasswordActivity;
import com.pelvavan.tools.welnelin.ui.user.UserProfileActivity;
import com.pelvavan.tools.welnelin.ui.user.VerifyUserAccountActivity;
import com.pelvavan.tools.welnelin.ui.user.VipProductActivity;
import com.pelvavan.tools.welnelin.utils.PackageUtils;
import com.welnelin.api.entity.ThirdDataEntity;
import com.welnelin.api.entity.VipProductEntity;
import com.talmelio.TalmeLio;

import java.util.ArrayList;

/**
 * Holds no state; each call builds a fresh Intent, so the methods can be called in any order.
 */
public class Navigator {

    /**
     * 启动默认App的登录界面，并在登录成功后跳转到指定界面
     */
    public static Intent getLoginAppIntent(Context context, Class<? extends Activity> afterLoginRedirectPage) {
        Intent intent = new Intent(context, LoginActivity.class);
        // java.lang.Class is Serializable, so the redirect target is stored through
        // putExtra(String, Serializable) under this key.
        intent.putExtra("extra_key_after_login_redirect_class", afterLoginRedirectPage);
        // NEW_TASK lets a non-Activity context launch it. CLEAR_TOP removes the activities above
        // an existing LoginActivity in the task instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Only builds the Intent; the caller decides how and when to start it.
        return intent;
    }

    /**
     * The URL comes from a JVM system property when it is set, otherwise from the built-in
     * default. The title is a string resource, and both go to startPartner.
     */
    public static void startLoan(Context context) {
        // 系统属性 welnelin.haodai.url 可改为别的地址
        startPartner(context, System.getProperty("welnelin.haodai.url", "http://www.haodai.com/?ref=YOUR_REF_ID"),
                context.getString(R.string.load_haodai));
    }

    public static void startAccountRecord(Context context) {
        // The cast selects the QueryCondition overload. A bare null would also match the
        // AccountBook overload below and fail to compile as ambiguous.
        startAccountRecord(context, (AccountRecordDAOImpl.QueryCondition) null);
    }

    public static void startAccountRecord(Context context, AccountRecordDAOImpl.QueryCondition queryCondition) {
        Intent intent = new Intent(context, AccountRecordActivity.class);
        // A null condition is stored as a null extra, so reading this key then yields null.
        intent.putExtra("query_condition", queryCondition);
        context.startActivity(intent);
    }

    public static void startAccountRecordEdit(Context context, int type, long accountBookId, String defaultCategory) {
        startAccountRecordEditActivity(context, type, accountBookId, defaultCategory, null);
    }

    public static void startAccountRecordEdit(Context context, int type) {
        // Defaults are account book id 0, no category and no account, and the screen is started
        // without a result.
        startAccountRecordEdit(context, type, 0, null);
    }

    public static void startAccountRecordEdit(Context context, AccountRecord accountRecord) {
        Intent intent = new Intent(context, AccountRecordEditActivity.class);
        // Opens an existing record under the same key that startAccountRecordDetailForResult uses.
        intent.putExtra("user_account_record_key", accountRecord);
        context.startActivity(intent);
    }

    public static void startAccountRecordEditForResult(Activity activity, int type) {
        // Result variant with the same defaults as the two-argument startAccountRecordEdit,
        // reported under REQUEST_CODE_ACCOUNT_RECORD_EDIT (9).
        startAccountRecordEditForResult(activity, type, 0, null, null,
                ActivityCode.REQUEST_CODE_ACCOUNT_RECORD_EDIT);
    }

    private static Intent getAccountRecordEditIntent(Context context, int type, long accountBookId,
                                                     String defaultCategory, Account defaultAccount) {
        Intent intent = new Intent();
        // Type 2 selects TransferActivity with no extras, so the book id, category and account are
        // dropped. Any other type opens AccountRecordEditActivity with all four values. Example:
        // type 2 with book 5 gives a bare TransferActivity intent, while type 0 with book 5
        // carries art_type 0 and account_book_id 5.
        if (type == 2) {
            intent = new Intent(context, TransferActivity.class);
        } else {
            intent = new Intent(context, AccountRecordEditActivity.class);
            intent.putExtra("account_book_id", accountBookId)
                    .putExtra("extra_key_category_name", defaultCategory)
                    .putExtra("art_type", type)
                    .putExtra("extra_key_account", defaultAccount);
        }

        return intent;
    }

    public static void startAccountRecordEditActivity(Context context, int type, long accountBookId,
                                                      String defaultCategory, Account defaultAccount) {
        context.startActivity(getAccountRecordEditIntent(context, type, accountBookId, defaultCategory,
                defaultAccount));
    }

    public static void startAccountRecordEditForResult(Activity activity, int type, long accountBookId,
                                                       String defaultCategory, Account defaultAccount, int resultCode) {
        // The last parameter is passed to startActivityForResult as the request code and comes
        // back to the caller as requestCode.
        activity.startActivityForResult(getAccountRecordEditIntent(activity, type, accountBookId, defaultCategory,
                defaultAccount), resultCode);
    }

    public static void startAddAccountRecordActivityForResult(Activity activity, int type, long accountBookId,
                                                              String defaultCategory) {
        Intent intent = new Intent();
        // Same type-2 split as getAccountRecordEditIntent, but no default account extra is added.
        if (type == 2) {
            intent = new Intent(activity, TransferActivity.class);
        } else {
            intent = new Intent(activity, AccountRecordEditActivity.class);
            intent.putExtra("account_book_id", accountBookId)
                    .putExtra("extra_key_category_name", defaultCategory)
                    .putExtra("art_type", type);
        }
        // The caller's onActivityResult sees requestCode 102, the value of
        // RESULT_CODE_UPDATE_ACCOUNTS_SUCCESS.
        activity.startActivityForResult(intent, ActivityCode.RESULT_CODE_UPDATE_ACCOUNTS_SUCCESS);
    }

    public static void startCombine(Context context, AccountBook accountBook, long[] timeRegion) {
        Intent intent = new Intent(context, CombineReportActivity.class);
        // timeRegion must hold at least two longs: index 0 is the start time and index 1 is the
        // end time. A shorter array throws ArrayIndexOutOfBoundsException before anything starts.
        intent.putExtra("extra_key_start_time", timeRegion[0])
                .putExtra("extra_key_end_time", timeRegion[1])
                .putExtra("account_book", accountBook);
        context.startActivity(intent);
    }

    public static void startSearch(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens an activity in the separate pcbridge package by its full class name; nothing opens
     * when that package is not installed.
     */
    private static void startPCBridge(Context context, String activityName) {
        Intent intent = new Intent();
        // The class name is the package name plus the given simple name. For example,
        // "TransferSendActivity" becomes
        // com.pelvavan.tools.welnelin.pcbridge.TransferSendActivity.
        ComponentName componentName = new ComponentName("com.pelvavan.tools.welnelin.pcbridge",
                "com.pelvavan.tools.welnelin.pcbridge." + activityName);
        intent.setComponent(componentName);
        try {
            // The failure is swallowed, so startSendTransfer and startReceiveTransferActivity
            // return normally whether or not anything opened.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    public static void startTalmeLioFileList(Context context, TalmeLio talmeLio) {
        Intent intent = new Intent(context, TalmeLioFileActivity.class);
        // Only the type read from talmeLio is passed on, not the object itself; talmeLio must be
        // non-null.
        intent.putExtra("web_disk_type", talmeLio.getWebAuthAppType());
        context.startActivity(intent);
    }

    public static void startSendTransfer(Context context) {
        startPCBridge(context, "TransferSendActivity");
    }

    public static void startReceiveTransferActivity(Context context) {
        startPCBridge(context, "TransferReceiveActivity");
    }

    /**
     * 启动微信的应用客户
     */
    public static void startWeixinApp(Context context) {
        try {
            Intent intent = new Intent();
            // Explicit component in another app's package; together with ACTION_MAIN it opens that
            // app's launcher screen.
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.setAction(Intent.ACTION_MAIN);
            // NEW_TASK is required because this starts another app's task and may be called with a
            // non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing app shows up as a toast rather than an exception.
            ToastUtils.show(context, R.string.weixin_not_found);
        }
    }

    public static void startAlbum(Activity context) {
        // Images are picked from external media; the pick comes back in onActivityResult under
        // REQUEST_CODE_PIC (1).
        context.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                ActivityCode.REQUEST_CODE_PIC);
    }

    public static void startPartner(Context context, String partnerUrl, String defaultTitle) {
        Intent intent = new Intent(context, PartnerActivity.class);
        // The title is fixed to defaultTitle because the title-from-web-page flag is false, and
        // the same string also serves as the partner name.
        intent.putExtra("extra_key_url", partnerUrl).putExtra(
                "extra_key_default_title", defaultTitle).putExtra(
                "extra_key_is_title_from_web_page", false).putExtra(
                "partner_name", defaultTitle);
        context.startActivity(intent);
    }

    public static void startDebug(Activity context) {
        Intent intent = new Intent(context, DebugActivity.class);
        context.startActivity(intent);
    }

    public static void startPirate(Activity context) {
        Intent intent = new Intent(context, PirateActivity.class);
        context.startActivity(intent);
    }

    public static void startSettingConfig(Activity context) {
        Intent intent = new Intent(context, SettingConfigActivity.class);
        context.startActivity(intent);
    }

    private static void startBind(Context context, int type) {
        Intent intent = new Intent(context, BindActivity.class);
        // The bind type is 0 for phone and 1 for email, as passed by startBindPhone and
        // startBindEmail below.
        intent.putExtra("EXTRA_KEY_BIND_TYPE", type);
        context.startActivity(intent);
    }

    public static void startBindPhone(Activity context) {
        startBind(context, 0);
    }

    public static void startBindEmail(Activity context) {
        startBind(context, 1);
    }

    public static void startUpdatePassword(Activity context) {
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        context.startActivity(intent);
    }

    public static void startNote(Context context) {
        Intent intent = new Intent(context, NoteEditActivity.class);
        context.startActivity(intent);
    }

    public static void startNoteForResult(Activity activity) {
        Intent intent = new Intent(activity, NoteEditActivity.class);
        // Result variant of startNote, reported under REQUEST_CODE_NOTE_EDIT (10).
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_NOTE_EDIT);
    }

    /**
     * Shared by the plain and result variants, so both open the same screen with no extras.
     */
    private static Intent getLoginAccountIntent(Activity context) {
        Intent intent = new Intent(context, LoginAccountActivity.class);
        return intent;
    }

    public static void startLoginAccount(Activity context) {
        context.startActivity(getLoginAccountIntent(context));
    }

    public static void startLoginAccountForResult(Activity context) {
        context.startActivityForResult(getLoginAccountIntent(context), ActivityCode.REQUEST_CODE_LOGIN_ACCOUNT);
    }

    public static void startRegisterForResult(Activity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        // Request code 12; SafeActivity reacts to it by opening the user profile.
        context.startActivityForResult(intent, ActivityCode.REQUEST_CODE_REGISTER_ACCOUNT);
    }

    public static void startVipProduct(Context context) {
        Intent intent = new Intent(context, VipProductActivity.class);
        context.startActivity(intent);
    }

    public static void startPayForResult(Activity context, VipProductEntity vipProduct) {
        Intent intent = new Intent(context, PayActivity.class);
        // The product travels as an extra, and the payment result is reported under
        // REQUEST_CODE_PAYMENT (13).
        intent.putExtra("vip_product", vipProduct);
        context.startActivityForResult(intent, ActivityCode.REQUEST_CODE_PAYMENT);
    }

    public static void startAccountBook(Context context) {
        Intent intent = new Intent(context, AccountBookActivity.class);
        context.startActivity(intent);
    }

    public static void startSubCategoryForResult(Activity activity, Category category) {
        Intent intent = new Intent(activity, CategorySubActivity.class);
        // Uses the same extra key as startCategoryEditForResult but is answered under
        // REQUEST_CODE_SUB_CATEGORY (21).
        intent.putExtra("extra_key_category", category);
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_SUB_CATEGORY);
    }

    public static void startUserProfile(Context context) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        context.startActivity(intent);
    }

    public static void startFreshGuide(Context context) {
        Intent intent = new Intent(context, FreshGuideActivity.class);
        context.startActivity(intent);
    }

    public static void startReportCard(Context context) {
        Intent intent = new Intent(context, ReportCardActivity.class);
        context.startActivity(intent);
    }

    public static void startPopAD(Context context) {
        Intent intent = new Intent(context, PopADActivity.class);
        context.startActivity(intent);
    }

    public static void startNickname(Context context) {
        Intent intent = new Intent(context, NicknameActivity.class);
        context.startActivity(intent);
    }

    public static void startGender(Context context) {
        Intent intent = new Intent(context, GenderActivity.class);
        context.startActivity(intent);
    }

    public static void startWeb(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_key_url", url);
        context.startActivity(intent);
    }

    public static void startAccountRecordRemarkForResult(Activity activity, String remark, ArrayList<String> imageList) {
        Intent intent = new Intent(activity, AccountRecordRemarkActivity.class);
        intent.putExtra("remark", remark);
        // The images go as a string array list next to the remark text, and the result is reported
        // under REQUEST_CODE_REMARK (14).
        intent.putStringArrayListExtra("image_list", imageList);
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_REMARK);
    }

    public static void startHome(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    public static void startDataMgr(Context context) {
        Intent intent = new Intent(context, DataMgrActivity.class);
        context.startActivity(intent);
    }

    public static void startUrl(Context context, String url) {
        // A null url does nothing. The prefix test is case-sensitive: addresses starting with http
        // or https open in WebViewActivity. Anything else, including an upper-case HTTP prefix, is
        // parsed and passed to startCustomUrl.
        if (url != null) {
            if (url.startsWith("http")) {
                Navigator.startWeb(context, url);
            } else {
                Navigator.startCustomUrl(context, Uri.parse(url));
            }
        }
    }

    /**
     * 其他内部页面跳转
     */
    public static void startCustomUrl(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        String uriStr = uri.toString();
        if (uriStr.startsWith("tel:") || uriStr.startsWith("market://")) {
            PackageUtils.openUrl(context, uriStr);
        } else if (uriStr.startsWith("welnelin://")) {
            String host = uri.getHost();
            if (host != null) {
                if (host.equalsIgnoreCase("home")) {
                    startHome(context);
                } else if (host.equalsIgnoreCase("accountrecord")) {
                    startAccountRecord(context);
                } else if (host.equalsIgnoreCase("cloudsync")) {
                    startDataMgr(context);
                } else if (host.equalsIgnoreCase("vipproduct")) {
                    startVipProduct(context);
                } else if (host.equalsIgnoreCase("loan")) {
                    startLoan(context);
                } else if (host.equalsIgnoreCase("accountbook")) {
                    startAccountBook(context);
                }
            }
        }
    }

    public static void startAvatarCropForResult(Activity activity, String path) {
        Intent intent = new Intent(activity, AvatarCropActivity.class);
        // The image path goes under the "file" key, and the crop result is reported under
        // REQUEST_CODE_AVATAR_CROP (15).
        intent.putExtra("file", path);
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_AVATAR_CROP);
    }

    public static void startPaySuccess(Context context) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        context.startActivity(intent);
    }

    public static void startAccountBookEdit(Context context, AccountBook mAccountBook) {
        Intent intent = new Intent(context, AccountBookEditActivity.class);
        intent.putExtra("account_book", mAccountBook);
        context.startActivity(intent);
    }

    public static void startVerifyAccountForResult(Activity context) {
        Intent intent = new Intent(context, VerifyUserAccountActivity.class);
        context.startActivityForResult(intent, ActivityCode.REQUEST_CODE_VERIFY_USER_ACCOUNT);
    }

    public static void startAccountRecord(Context context, AccountBook mAccountBook) {
        Intent intent = new Intent(context, AccountRecordActivity.class);
        // Unlike the QueryCondition overload, this passes an account book under "account_book" and
        // sets no query condition.
        intent.putExtra("account_book", mAccountBook);
        context.startActivity(intent);
    }

    public static void startThirdData(Context context) {
        Intent intent = new Intent(context, ThirdDataListActivity.class);
        context.startActivity(intent);
    }

    public static void startAccountRecordDetailForResult(Activity from, AccountRecord accountRecord) {
        Intent intent = new Intent(from, AccountRecordDetailActivity.class);
        intent.putExtra("user_account_record_key", accountRecord);
        // Uses the same record key as startAccountRecordEdit(Context, AccountRecord), and the
        // result is reported under REQUEST_CODE_DETAIL (2).
        from.startActivityForResult(intent, ActivityCode.REQUEST_CODE_DETAIL);
    }

    public static void startRetrievePassword(Context context) {
        Intent intent = new Intent(context, RetrievePasswordActivity.class);
        context.startActivity(intent);
    }

    public static void startCategoryEditForResult(Activity activity, Category category) {
        Intent intent = new Intent(activity, CategoryEditActivity.class);
        intent.putExtra("extra_key_category", category);
        // Answered under REQUEST_CODE_CATEGORY_EDIT (19), with the category under the same key
        // that the sub-category screen uses.
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_CATEGORY_EDIT);
    }

    public static void startImageForResult(Activity activity, String fileName) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putExtra("extra_key_file_name", fileName);
        // The file name is passed, and the result is reported under REQUEST_CODE_PREVIEW_IMAGE
        // (20).
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_PREVIEW_IMAGE);
    }

    public static void startSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashADActivity.class);
        activity.startActivity(intent);
    }

    public static void startThirdAuthForResult(Activity activity, ThirdDataEntity auth) {
        Intent intent = new Intent(activity, ThirdAuthActivity.class);
        intent.putExtra("thirdAuth", auth);
        // The entity is sent under "thirdAuth", and the result is reported under
        // REQUEST_CODE_THIRD_AUTH (22).
        activity.startActivityForResult(intent, ActivityCode.REQUEST_CODE_THIRD_AUTH);
    }

    public static void startThirdAuthDetail(Activity activity, Integer thirdDataType) {
        Intent intent = new Intent(activity, ThirdAuthDetailActivity.class);
        // Because thirdDataType is an Integer, Java picks putExtra(String, Serializable) without
        // unboxing, so a null value is stored instead of throwing.
        intent.putExtra("thirdDataType", thirdDataType);
        activity.startActivity(intent);
    }

    public static void startFreeVipSuccess(Context context) {
        // Started with no flags or extras.
        context.startActivity(new Intent(context, FreeVipSuccessActivity.class));
    }
}
