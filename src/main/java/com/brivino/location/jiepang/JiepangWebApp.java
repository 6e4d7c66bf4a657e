/*
 * Authorizes with the jiepang location service through a web page and then queries places near the
 * device's last known position. getWebAuthInfo builds the Intent for AuthActivity, and when the
 * page redirects to the callback URL, getTokenFromCallbackUrl reads the access token and lifetime
 * out of the URL fragment. AuthActivity stores that token in the session. getNearbyAddressList
 * then reads it back to call the search API. Password login is not supported; login always returns
 * false.
 */
package com.brivino.location.jiepang;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.brivino.AuthType;
import com.brivino.WebAuthApp;
import com.brivino.WebAuthAppType;
import com.brivino.location.AddressInfo;
import com.brivino.talmelio.AuthActivity;
import com.brivino.talmelio.R;
import com.talmelio.Token;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 非常特殊的一个“网盘”，其实是一个记录LBS的APP了。由于它使用的是webview授权的，所以也放到这里了。
 */
@Deprecated
public class JiepangWebApp extends WebAuthApp {

    private static String CLIENT_ID = "100988";
    /**
     * The %s is filled with CLIENT_ID; AuthActivity then appends the client_id and redirect_uri
     * parameters to this URL.
     */
    private String AUTH_URL = "http://jiepang.com/oauth/authorize?response_type=token&client_id=%s&state=ABCDEFG";
    /**
     * Placeholders in order: source (the client id), latitude, longitude, access token; at most 30
     * results are requested.
     */
    private String API_SEAECH = "http://api.jiepang.com/v1/locations/search?source=%s&lat=%s&lon=%s&access_token=%s&count=30";

    public JiepangWebApp(Context context) {
        super(context, WebAuthAppType.APP_JIEPANG);
    }

    @Override
    public AuthType getAuthType() {
        return AuthType.WEB;
    }
    
    @Override
    public Intent getWebAuthInfo() {
        Intent intent = new Intent(mContext, AuthActivity.class);
        intent.putExtra(AuthActivity.EXTRA_KEY_APPKEY_NAME, "client_id");
        intent.putExtra(AuthActivity.EXTRA_KEY_APPKEY_VALUE, CLIENT_ID);
        intent.putExtra(AuthActivity.EXTRA_KEY_CALLBACK_PARAM_NAME, "redirect_uri");
        // The type code lets AuthActivity find this same app through WebAppFactory when the
        // callback arrives.
        intent.putExtra(AuthActivity.EXTRA_KEY_URL, String.format(AUTH_URL, CLIENT_ID));
        intent.putExtra(AuthActivity.EXTRA_KEY_WEB_AUTH_APP_TYPE, getWebAuthAppType());
        return intent;
    }

    @Override
    public Token getTokenFromCallbackUrl(String callbackUrl) {
        // the token comes in the URL fragment; turn it into a query so Uri can parse it
        callbackUrl = callbackUrl.replaceAll("#", "?");

        String accessToken;
        // Lifetime used when expires_in is missing or not a number.
        long expireTime = 5 * 60 * 1000; // 默认为5分钟
        Uri uri = Uri.parse(callbackUrl);
        accessToken = uri.getQueryParameter(AuthActivity.EXTRA_KEY_ACCESS_TOKEN);
        String expiresInSeconds = uri.getQueryParameter("expires_in");
        try {
            // expires_in is in seconds, so "3600" gives 3,600,000 ms. A missing parameter makes
            // Long.valueOf throw NumberFormatException, which leaves the 5 minute default in
            // place.
            expireTime = Long.valueOf(expiresInSeconds) * 1000;
        } catch (NumberFormatException e) {
        }
        // Stored expiry is an absolute time in milliseconds since the epoch, not a duration.
        Token token = new Token(accessToken, expireTime + System.currentTimeMillis());
        return token;
    }

    @Override
    public String getName() {
        return mContext.getString(R.string.app_jiepang);
    }
    
    @Override
    public int getIcon() {
        return R.drawable.web_app_jiepang;
    }

    @Override
    public boolean login(String username, String password, String extra) {
        return false;
    }
    
    /**
     * Returns an empty list when neither GPS nor the network provider has a last known location,
     * or when the request yields no JSON.
     */
    public List<AddressInfo> getNearbyAddressList(){
        List<AddressInfo> addrList = new ArrayList<AddressInfo>();
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // The GPS fix is preferred; the network provider is asked only when GPS has none.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);   
        if(location == null){
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);   
        }
        if (location != null) {
            double lat = location.getLatitude();
            double lon = location.getLongitude();
            // Uses the access token stored in the session by AuthActivity, so this runs after web
            // authorization has completed.
            JSONObject jsonObject = HttpJsonClient.requestJson(null, String.format(API_SEAECH, CLIENT_ID, lat, lon, getSession().getStoredToken().getValue()));
            if(jsonObject!=null){
                try {
                    JSONArray jsonArray = jsonObject.getJSONArray("items");
                    if(jsonArray!=null){
                        int count = jsonArray.length();
                        for(int i = 0;i < count;i ++){
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            String name = jObject.getString("name");
                            AddressInfo item = new AddressInfo();
                            item.setName(name);
                            item.setCity(jObject.getString("city"));
                            item.setDist(jObject.getString("dist"));
                            addrList.add(item);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        
        return addrList;
    }

}
