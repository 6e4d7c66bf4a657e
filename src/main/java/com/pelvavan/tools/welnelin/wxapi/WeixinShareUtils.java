/*
 * Shares web-page cards to WeChat through the Tencent SDK and reacts to WeChat's replies. A lazily
 * created singleton holds an IWXAPI registered with the app id on the application context. Each
 * public share method fills a ShareMessage title and description, taken from resources or from the
 * account-record count. sendWebPageToWX wraps that message with the fixed link and the app icon as
 * thumbnail, then sends it either to the timeline or to a chat. When WeChat returns,
 * WXEntryActivity passes the intent to handleIntent, and onResp reports the result code and shows
 * a toast only on success.
 */
package com.pelvavan.tools.welnelin.wxapi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeixinShareUtils implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WEIXIN_APP_ID";
    private static final String WX_WELNELIN_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.pelvavan.tools.welnelin";

    /**
     * Created on the first getInstance call and then reused, so the context passed to any later
     * call is ignored.
     */
    private static WeixinShareUtils instance = null;
    private IWXAPI mWXAPI;
    private Context mContext;

    public static final WeixinShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinShareUtils(context);
        }
        return instance;
    }

    /**
     * Keeping only the application context means the singleton never holds on to the calling
     * activity. Registering here ensures every later sendReq goes through a registered API.
     */
    private WeixinShareUtils(Context context) {
        mContext = context.getApplicationContext();
        mWXAPI = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        mWXAPI.registerApp(APP_ID);
    }

    /**
     * The SDK parses the intent and calls back onReq or onResp on this object.
     */
    public void handleIntent(Intent intent) {
        mWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is reported, including cancels and failures. Only ERR_OK shows a toast;
        // the other listed codes end silently.
        AppStatFactory.getInstance(mContext).reportShareResult(resp.errCode);
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.show(mContext, R.string.weixin_share_success);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
        }
    }

    /**
     * 分享app到朋友圈
     */
    public void shareAppToTimeline() {
        sendWebPageToWX(getAppShareMessage(), true);
    }

    /**
     * 分享app到朋友
     */
    public void shareAppToFriends() {
        sendWebPageToWX(getAppShareMessage(), false);
    }

    /**
     * 分享记账信息到朋友
     */
    public void shareRecordInfoToFriends() {
        sendWebPageToWX(getRecordInfoShareMessage(), false);
    }

    /**
     * 分享红包信息到朋友圈
     */
    public void shareHongbaoToTimeline() {
        ShareMessage msg = new ShareMessage();
        msg.title = mContext.getString(R.string.weixin_share_title_hongbao);
        msg.description = mContext.getString(R.string.weixin_share_descs_hongbao);
        sendWebPageToWX(msg, true);
    }

    /**
     * 分享记账信息到朋友圈
     */
    public void shareRecordInfoToTimeline() {
        sendWebPageToWX(getRecordInfoShareMessage(), true);
    }

    public void shareStartUseApp() {
        ShareMessage msg = new ShareMessage();
        msg.title = mContext.getString(R.string.weixin_share_title_start_app);
        msg.description = mContext.getString(R.string.weixin_share_descs_start_app);
        sendWebPageToWX(msg, true);
    }

    /**
     * 分享到朋友圈
     */
    public void shareToTimeline(String title, String description) {
        ShareMessage msg = new ShareMessage();
        // The title becomes title, a dash, then description, so "Budget" and "Week" give
        // "Budget-Week", and the description appears in both fields.
        msg.title = title + "-" + description;
        msg.description = description;
        sendWebPageToWX(msg, true);
    }

    /**
     * The description uses the same record-count format as the record-info message, so 42 records
     * fills that format with 42, but the title is the fixed app title.
     */
    private ShareMessage getAppShareMessage() {
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(mContext);
        int count = logic.getRecordCount();
        String title = mContext.getString(R.string.weixin_share_title_app);
        String desc = mContext.getString(R.string.weixin_share_descs_record_info, Integer.valueOf(count));
        ShareMessage msg = new ShareMessage();
        msg.description = desc;
        msg.title = title;
        return msg;
    }

    private ShareMessage getRecordInfoShareMessage() {
        IAccountRecordLogic logic = LogicFactory.getAccountRecordLogic(mContext);
        int count = logic.getRecordCount();
        // The getStatusCode result fills the title's integer argument.
        int daysLeft = logic.getStatusCode();
        String title = mContext.getString(R.string.weixin_share_title_record_info, Integer.valueOf(daysLeft));
        String desc = mContext.getString(R.string.weixin_share_descs_record_info, Integer.valueOf(count));
        ShareMessage msg = new ShareMessage();
        msg.description = desc;
        msg.title = title;
        return msg;
    }

    private void sendWebPageToWX(ShareMessage shareMsg, boolean isTimelineMode) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = WX_WELNELIN_URL;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The icon is decoded again on every share and recycled right after it is compressed.
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon);
        msg.title = shareMsg.title;
        msg.description = shareMsg.description;
        msg.thumbData = bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The tag is "webpage" followed by the current millisecond timestamp, so two sends in the
        // same millisecond share one tag.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // true sends to the timeline, false to a chat session.
        req.scene = isTimelineMode ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWXAPI.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        long stamp = System.currentTimeMillis();
        return (type == null) ? String.valueOf(stamp) : type + stamp;
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. Recycling before toByteArray is fine
     * because the compressed bytes are already in the stream, and closing a ByteArrayOutputStream
     * does nothing.
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Plain title/description holder passed from the share methods to sendWebPageToWX.
     */
    private final class ShareMessage {
        String title;
        String description;
    }

}
