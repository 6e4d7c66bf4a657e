/*
 * Plugs a web-authenticated storage backend into the TalmeLio framework. getAuthType reports WEB,
 * and getWebAuthInfo builds the Intent that opens AuthActivity. That Intent carries the client-id
 * and redirect parameter names, APP_ID, the authorization URL and the backend type. The URL is
 * passed through apiUrl after String.format receives device details from the private getIp, getOS,
 * getMachine and getVersion helpers.
 */
package com.talmelio.tencent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.brivino.talmelio.R;
import com.talmelio.AuthActivity;
import com.talmelio.AuthType;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.UploadManager;
import com.talmelio.TalmeLio;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class TencentDisk extends TalmeLio {

    private static final String APP_ID = "YOUR_TENCENT_APP_ID";
    private static final String APP_KEY = "YOUR_TENCENT_APP_KEY";
    /**
     * Requesting response_type=token asks for the OAuth 2.0 implicit grant, in which the access
     * token comes back in the redirect itself rather than as an authorization code to exchange.
     */
    private static final String API_AUTH = "https://graph.qq.com/oauth2.0/authorize?" +
            "response_type=token";

    public TencentDisk(Context context) {
        // The 8 is handed to the TalmeLio constructor as this backend's identifier value.
        super(context, 8);
    }

    @Override
    public String getName() {
        return mContext.getString(R.string.tencent_disk);
    }

    @Override
    public int getIcon() {
        return R.drawable.disk_tencent;
    }

    @Override
    public DiskSize getDiskSize() throws NeedAuthException {
        return null;
    }

    @Override
    public boolean login(String email, String passwd, String name) {
        return false;
    }

    @Override
    public FileInfo getFullFileInfo(FileInfo file) throws NeedAuthException {
        return null;
    }

    @Override
    public List<FileInfo> getSimpleFileList(FileInfo dir) throws NeedAuthException {
        return null;
    }

    @Override
    public UploadManager uploadFileAsync(
            String filename, String directory, UploadManager.UploadListener listener, boolean needDelete) 
            throws NeedAuthException {
        return null;
    }

    @Override
    public boolean deleteFile(FileInfo file) throws NeedAuthException {
        return false;
    }

    @Override
    public FileInfo ensureRootDirExist(String dirname) throws NeedAuthException {
        return null;
    }

    /**
     * Returns the Android release string of the running OS, one of the four device values handed
     * to String.format for the authorization URL.
     */
    private String getOS(){
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Returns the device model as reported by Build.MODEL.
     */
    private String getMachine(){
        return android.os.Build.MODEL;
    }

    /**
     * Returns the API level as a string from Build.VERSION.SDK.
     */
    private String getVersion(){
        return  android.os.Build.VERSION.SDK;
    }

    /**
     * Walks every network interface and each of its addresses in enumeration order and returns the
     * first non-loopback address, which can be IPv4 or IPv6 depending on that order; if none
     * exists, or listing interfaces throws SocketException (which is logged), the result is the
     * empty string.
     */
    private String getIp(){
        try {
            for (Enumeration en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = (NetworkInterface) en.nextElement();
                for (Enumeration enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = (InetAddress) enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.d("TAG", ex.toString());
        }
        return "";
    }

    @Override
    public AuthType getAuthType() {
        return AuthType.WEB;
    }

    @Override
    public Intent getWebAuthInfo() {
        // The extras pair parameter names with values for AuthActivity: app_key_name and
        // app_key_value give client_id and APP_ID, and callback_param_name names redirect_uri as
        // the parameter for the callback address.
        Intent intent = new Intent(mContext, AuthActivity.class);
        intent.putExtra("app_key_name", "client_id");
        intent.putExtra("app_key_value", APP_ID);
        intent.putExtra("callback_param_name", "redirect_uri");
        intent.putExtra("url", apiUrl(String.format(API_AUTH,
                getIp(),
                getOS(),
                getMachine(),
                getVersion())));
        // Marks which backend started the auth flow, using the value from getWebAuthAppType.
        intent.putExtra("extra_key_talmelio_type", getWebAuthAppType());
        return intent;
    }

    @Override
    public void refreshToken() {
    }
}
