/*
 * Lets the app's cloud-disk layer sign in to a QQ account through a web OAuth page. getAuthType
 * reports WEB, so callers launch the Intent from getWebAuthInfo, which opens AuthActivity with the
 * client id, the redirect parameter name, the authorize URL and the disk type. Small helpers read
 * the OS release, device model, SDK level and first non-loopback IP address.
 */
package com.brivino.talmelio.tencent;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brivino.AuthType;
import com.brivino.talmelio.AuthActivity;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.brivino.talmelio.NeedAuthException;
import com.brivino.talmelio.R;
import com.brivino.talmelio.UploadManager;
import com.brivino.talmelio.TalmeLio;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

public class TencentDisk extends TalmeLio {
    /**
     * The response_type=token parameter asks for the implicit grant, so the access token comes
     * back in the redirect rather than through a code exchange.
     */
    private static final String API_AUTH = "https://graph.qq.com/oauth2.0/authorize?response_type=token";

    private final static String APP_ID = "YOUR_APP_ID";
    private final static String APP_KEY = "YOUR_APP_KEY";

    public TencentDisk(Context context) {
        super(context, 8);
    }

    @Override
    public int getIcon() {
        return R.drawable.disk_tencent;
    }

    @Override
    public String getName() {
        return mContext.getString(R.string.tencent_disk);
    }

    @Override
    public DiskSize getDiskSize() throws NeedAuthException {
        return null;
    }

    @Override
    public FileInfo getFullFileInfo(FileInfo fileInfo) throws NeedAuthException {
        return null;
    }

    @Override
    public List<FileInfo> getSimpleFileList(FileInfo dirInfo) throws NeedAuthException {
        return null;
    }

    @Override
    public boolean deleteFile(FileInfo fileInfo) throws NeedAuthException {
        return false;
    }

    @Override
    public boolean login(String userNameOrEmail, String password, String uuid) {
        return false;
    }

    @Override
    public AuthType getAuthType() {
        // WEB tells callers to start the Intent from getWebAuthInfo instead of calling login.
        return AuthType.WEB;
    }

    @Override
    public Intent getWebAuthInfo() {
        Intent intent = new Intent(mContext, AuthActivity.class);
        // Parameter names go in separately from their values, so AuthActivity can add client_id
        // and redirect_uri to the request itself.
        intent.putExtra("app_key_name", "client_id");
        intent.putExtra("app_key_value", APP_ID);
        intent.putExtra("callback_param_name", "redirect_uri");
        intent.putExtra("url", String.format(API_AUTH, getIp(), getOS(), getMachine(), getVersion()));
        // Carries the disk type back with the result, so the token can be matched to this disk.
        intent.putExtra("extra_key_talmelio_type", getWebAuthAppType());
        return intent;
    }

    @Override
    public void refreshToken() {

    }

    @Override
    public FileInfo ensureRootDirExist(String remotePath) throws NeedAuthException {
        return null;
    }

    @Override
    public UploadManager uploadFileAsync(String localPath, String remotePath, UploadManager.UploadListener listener, boolean useMd5) throws NeedAuthException {
        return null;
    }

    private String getOS() {
        // User-visible Android release string.
        return android.os.Build.VERSION.RELEASE;
    }

    private String getMachine() {
        return android.os.Build.MODEL;
    }

    private String getVersion() {
        // Older string form of the API level.
        return android.os.Build.VERSION.SDK;
    }

    /**
     * Scans interfaces and addresses in enumeration order and returns the first non-loopback
     * address, in IPv4 or IPv6 text form; returns an empty string when none exists or when listing
     * throws SocketException.
     */
    private String getIp() {
        try {
            Enumeration<NetworkInterface> enNetI = NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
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
}
