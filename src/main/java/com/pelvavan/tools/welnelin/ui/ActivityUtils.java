/*
 * Static helpers that build intents for the app's screens and start them, so callers pass only a
 * context and the values the target reads. The record-adding helpers send type 2 to
 * TransferActivity and every other type to AccountRecordEditActivity with book id, category name
 * and type extras. The for-result variant starts with request code 102. Helpers that address
 * another package by component name catch ActivityNotFoundException.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordActivity;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.partner.caipiao.CaipiaoActivity;
import com.pelvavan.tools.welnelin.ui.partner.haodai.LoanActivity;
import com.pelvavan.tools.welnelin.ui.software.game.SoftwareActivity;
import com.pelvavan.tools.welnelin.ui.stat.CombineReportActivity;

public class ActivityUtils {
    public static void startRecommendActivity(Context context) {
        context.startActivity(getRecommendIntent(context));
    }
    
    public static Intent getRecommendIntent(Context context){
        return new Intent(context, SoftwareActivity.class);
    }
    
    public static void startCaipiaoActivity(Context context){
        // Passes a null url, so the "extra_key_url" extra is present but null.
        startCaipiaoActivity(context, null);
    }
    
    public static void startCaipiaoActivity(Context context, String url){
        Intent intent = new Intent(context, CaipiaoActivity.class);
        intent.putExtra("extra_key_url", url);
        // The partner name comes from a string resource, so it follows the device locale.
        intent.putExtra("partner_name", context.getString(R.string.partner_name_iletou));
        context.startActivity(intent);
    }
    
    public static void startLoanActivity(Context context){
    	Intent intent = new Intent(context, LoanActivity.class);
    	intent.putExtra("partner_name", context.getString(R.string.partner_name_haodai));
        context.startActivity(intent);
    }

    public static void startAccountRecordActivity(Context context) {
        // A null condition is stored as a null "query_condition" extra.
        startAccountRecordActivity(context, null);
    }

    public static void startAccountRecordActivity(Context context, AccountRecordDAOImpl.QueryCondition condition) {
        Intent intent = new Intent(context, AccountRecordActivity.class);
        intent.putExtra("query_condition", condition);
        context.startActivity(intent);
    }
    
    /**打开拍照记账*/
    public static void startCameraPayoutAccountRecordActivity(Context context){
    	// Uses record type 0 with "open_camera" set to true, so the edit screen is asked to start
    	// the camera.
    	context.startActivity(new Intent(context, AccountRecordEditActivity.class)
		.putExtra("art_type", 0)
        .putExtra("open_camera", true));
    }

    public static void startAddAccountRecordActivity(Context context, int type, long bookId, String categoryName) {
        startAddAccountRecordActivity(context, type, bookId, categoryName, null);
    }

    public static void startAddAccountRecordActivity(Context context, int type) {
        // Defaults to book id 0, a null category name and no account.
        startAddAccountRecordActivity(context, type, 0, null);
    }

    public static void startAddAccountRecordActivity(Context context, int type, long bookId,
            String categoryName, Account account) {
        // This empty intent is always replaced in one of the two branches below.
        Intent intent = new Intent();
        // For type 2 the book id, category name and account are dropped, because TransferActivity
        // receives no extras.
        if (type==2) {
            intent = new Intent(context, TransferActivity.class);
        } else {
            intent = new Intent(context, AccountRecordEditActivity.class)
            .putExtra("account_book_id", bookId)
            .putExtra("extra_key_category_name", categoryName)
            .putExtra("art_type", type)
            .putExtra("extra_key_account", account);
        }
        context.startActivity(intent);
    }
    
    public static void startAddAccountRecordActivityForResult(Activity activity, int type, long bookId,
            String categoryName) {
        Intent intent = new Intent();
        if (type==2) {
            intent = new Intent(activity, TransferActivity.class);
        } else {
            intent = new Intent(activity, AccountRecordEditActivity.class)
            .putExtra("account_book_id", bookId)
            .putExtra("extra_key_category_name", categoryName)
            .putExtra("art_type", type);
        }
        // Request code 102 is what the caller's onActivityResult must match on. The account extra
        // from the other overload is not sent here.
        activity.startActivityForResult(intent, 102);
    }

    public static void startCombineActivity(Context context, AccountBook accountBook, long startTime, long endTime) {
        Intent intent = new Intent(context, CombineReportActivity.class);
        intent.putExtra("extra_key_start_time", startTime)
            .putExtra("extra_key_end_time", endTime)
            .putExtra("account_book", accountBook);
        context.startActivity(intent);
    }
    
    public static void startSearchActivity(Context context){
        context.startActivity(new Intent(context, SearchActivity.class));
    }
    
    private static void startPCBridgeActivity(Context context, String activityName){
        Intent intent = new Intent();
        // Targets an activity in a separate package by name. startActivity throws
        // ActivityNotFoundException when that package is not installed, and that is caught
        // here.
        intent.setComponent(new ComponentName("com.pelvavan.tools.welnelin.pcbridge", "com.pelvavan.tools.welnelin.pcbridge." + activityName));
        try{
            context.startActivity(intent);
        }catch(ActivityNotFoundException e){
            // The bridge package is not installed; nothing to open.
        }
    }
    
    public static void startSendTransferActivity(Context context){
        // The activity name is appended to the bridge package prefix to form the full class name.
        startPCBridgeActivity(context, "TransferSendActivity");
    }
    
    public static void startReceiveTransferActivity(Context context){
        startPCBridgeActivity(context, "TransferReceiveActivity");
    }
    
    public static void startWeixinApp(Context context){
        try{
            Intent intent = new Intent(); 
            // Addresses an external app's launcher activity by package and class name. NEW_TASK is
            // needed when the context is not an Activity.
            ComponentName cmp = new ComponentName("com.tencent.mm",   
                "com.tencent.mm.ui.LauncherUI"); 
            intent.setAction(Intent.ACTION_MAIN); 
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
            intent.setComponent(cmp); 
            context.startActivity(intent);
        }catch(ActivityNotFoundException e){
            // If that app is not installed, a toast is shown instead of throwing.
            ToastUtils.show(context, R.string.weixin_not_found);
        }
    }
    
    public static void startAlbum(Activity context){
        // ACTION_GET_CONTENT with an image MIME type, wrapped in a chooser. The picked item is
        // returned to this activity's onActivityResult with request code 1.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        context.startActivityForResult(
                Intent.createChooser(i, context.getString(R.string.dialog_select_album)), 1);
    }
}
