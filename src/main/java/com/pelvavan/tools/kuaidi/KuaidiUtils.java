/*
 * Looks up parcel tracking data for many carriers through an HTTP JSON tracking service. A static
 * table, filled once at class load, maps carrier codes to string resources; getCompList turns it
 * into code/name pairs for display. Each query method builds "com" (carrier code) and "nu"
 * (tracking number) parameters and sends them through HttpJsonClient to a root from a system
 * property plus one of two paths. getTextState sits on top of getStateList and flattens its
 * entries into one string. No other state is shared.
 */
package com.pelvavan.tools.kuaidi;

import android.content.Context;

import com.pelvavan.tools.welnelin.utils.HttpJsonClient;
import com.pelvavan.tools.taobao.utils.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KuaidiUtils {

    /**
     * Appended to the root; only getState uses this path, while getHtmlState and getStateList use
     * API_URL_2.
     */
    private static final String API_URL = "/apione";
    private static final String API_URL_2 = "/api";
    /**
     * Sent as the "id" parameter, only in requests to API_URL_2.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * 查询服务器的根地址，系统属性 welnelin.kuaidi.root 可改为别的服务器
     */
    private static String getApiRoot() {
        // Read on every call, so changing the property at runtime redirects later queries. The
        // hard-coded root is used when the property is unset.
        return System.getProperty("welnelin.kuaidi.root", "http://api.kuaidi100.com");
    }

    /**
     * Keys are the codes sent as "com". LinkedHashMap keeps insertion order, so getCompList lists
     * carriers in the order put below.
     */
    private static final Map<String, Integer> KUAID_DI_RES = new LinkedHashMap<String, Integer>();
    
    static {
        KUAID_DI_RES.put("aae", R.string.kd_aae);
        KUAID_DI_RES.put("andaxin", R.string.kd_andaxin);
        KUAID_DI_RES.put("baifudongfang", R.string.kd_baifudongfang);
        KUAID_DI_RES.put("bht", R.string.kd_bht);
        KUAID_DI_RES.put("cces", R.string.kd_cces);
        KUAID_DI_RES.put("coe", R.string.kd_coe);
        KUAID_DI_RES.put("datianwuliu", R.string.kd_datianwuliu);
        KUAID_DI_RES.put("debangwuliu", R.string.kd_debangwuliu);
        KUAID_DI_RES.put("dhl", R.string.kd_dhl);
        KUAID_DI_RES.put("dpex", R.string.kd_dpex);
        KUAID_DI_RES.put("dsukuaidi", R.string.kd_dsukuaidi);
        KUAID_DI_RES.put("ems", R.string.kd_ems);
        KUAID_DI_RES.put("fedex", R.string.kd_fedex);
        KUAID_DI_RES.put("feikangda", R.string.kd_feikangda);
        KUAID_DI_RES.put("feikuaida", R.string.kd_feikuaida);
        KUAID_DI_RES.put("ganzhongnengda", R.string.kd_ganzhongnengda);
        KUAID_DI_RES.put("gls", R.string.kd_gls);
        KUAID_DI_RES.put("guangdongyouzhengwuliu", R.string.kd_guangdongyouzhengwuliu);
        KUAID_DI_RES.put("haiwaihuanqiu", R.string.kd_haiwaihuanqiu);
        KUAID_DI_RES.put("hengluwuliu", R.string.kd_hengluwuliu);
        KUAID_DI_RES.put("huaxialongwuliu", R.string.kd_huaxialongwuliu);
        KUAID_DI_RES.put("huitongkuaidi", R.string.kd_huitongkuaidi);
        KUAID_DI_RES.put("jiajiwuliu", R.string.kd_jiajiwuliu);
        KUAID_DI_RES.put("jiayiwuliu", R.string.kd_jiayiwuliu);
        KUAID_DI_RES.put("jiayunmeiwuliu", R.string.kd_jiayunmeiwuliu);
        KUAID_DI_RES.put("jinguangsudikuaijian", R.string.kd_jinguangsudikuaijian);
        KUAID_DI_RES.put("jinyuekuaidi", R.string.kd_jinyuekuaidi);
        KUAID_DI_RES.put("jixianda", R.string.kd_jixianda);
        KUAID_DI_RES.put("kuaijiesudi", R.string.kd_kuaijiesudi);
        KUAID_DI_RES.put("lanbiaokuaidi", R.string.kd_lanbiaokuaidi);
        KUAID_DI_RES.put("lianbangkuaidi", R.string.kd_lianbangkuaidi);
        KUAID_DI_RES.put("lianhaowuliu", R.string.kd_lianhaowuliu);
        KUAID_DI_RES.put("longbanwuliu", R.string.kd_longbanwuliu);
        KUAID_DI_RES.put("minghangkuaidi", R.string.kd_minghangkuaidi);
        KUAID_DI_RES.put("quanchenkuaidi", R.string.kd_quanchenkuaidi);
        KUAID_DI_RES.put("quanfengkuaidi", R.string.kd_quanfengkuaidi);
        KUAID_DI_RES.put("quanjitong", R.string.kd_quanjitong);
        KUAID_DI_RES.put("quanritongkuaidi", R.string.kd_quanritongkuaidi);
        KUAID_DI_RES.put("quanyikuaidi", R.string.kd_quanyikuaidi);
        KUAID_DI_RES.put("rufengda", R.string.kd_rufengda);
        KUAID_DI_RES.put("saiodi", R.string.kd_saiodi);
        KUAID_DI_RES.put("santaisudi", R.string.kd_santaisudi);
        KUAID_DI_RES.put("shandonghaihong", R.string.kd_shandonghaihong);
        KUAID_DI_RES.put("shangda", R.string.kd_shangda);
        KUAID_DI_RES.put("shengfengwuliu", R.string.kd_shengfengwuliu);
        KUAID_DI_RES.put("shenghuiwuliu", R.string.kd_shenghuiwuliu);
        KUAID_DI_RES.put("suer", R.string.kd_suer);
        KUAID_DI_RES.put("tiandihuayu", R.string.kd_tiandihuayu);
        KUAID_DI_RES.put("tiantian", R.string.kd_tiantian);
        KUAID_DI_RES.put("tnt", R.string.kd_tnt);
        KUAID_DI_RES.put("ups", R.string.kd_ups);
        KUAID_DI_RES.put("wanjiawuliu", R.string.kd_wanjiawuliu);
        KUAID_DI_RES.put("wxwl", R.string.kd_wxwl);
        KUAID_DI_RES.put("xinfengwuliu", R.string.kd_xinfengwuliu);
        KUAID_DI_RES.put("xinbangwuliu", R.string.kd_xinbangwuliu);
        KUAID_DI_RES.put("xinhongyukuaidi", R.string.kd_xinhongyukuaidi);
        KUAID_DI_RES.put("yafengsudi", R.string.kd_yafengsudi);
        KUAID_DI_RES.put("yibangwuliu", R.string.kd_yibangwuliu);
        KUAID_DI_RES.put("youshuwuliu", R.string.kd_youshuwuliu);
        KUAID_DI_RES.put("yuananda", R.string.kd_yuananda);
        KUAID_DI_RES.put("yuanchengwuliu", R.string.kd_yuanchengwuliu);
        KUAID_DI_RES.put("yuanfeihangwuliu", R.string.kd_yuanfeihangwuliu);
        KUAID_DI_RES.put("yuantong", R.string.kd_yuantong);
        KUAID_DI_RES.put("yuanweifeng", R.string.kd_yuanweifeng);
        KUAID_DI_RES.put("yuanzhijiecheng", R.string.kd_yuanzhijiecheng);
        KUAID_DI_RES.put("yuefengwuliu", R.string.kd_yuefengwuliu);
        KUAID_DI_RES.put("yunda", R.string.kd_yunda);
        KUAID_DI_RES.put("yuntongkuaidi", R.string.kd_yuntongkuaidi);
        KUAID_DI_RES.put("zhaijisong", R.string.kd_zhaijisong);
        KUAID_DI_RES.put("zhimakaimen", R.string.kd_zhimakaimen);
        KUAID_DI_RES.put("zhongtiewuliu", R.string.kd_zhongtiewuliu);
        KUAID_DI_RES.put("zhongtong", R.string.kd_zhongtong);
        KUAID_DI_RES.put("zhongxinda", R.string.kd_zhongxinda);
        KUAID_DI_RES.put("zhongyouwuliu", R.string.kd_zhongyouwuliu);
    }
    
    /**
     * Pairs a carrier code with its localized name. toString returns the name, so anything that
     * prints the object shows the readable name. The constructor is package-private, so instances
     * come from getCompList.
     */
    public static class KuaidiComp {
        public final String id;
        public final String name;
        KuaidiComp(String id, String name) {
            this.id = id;
            this.name = name;
        }
        
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * One tracking event: its time and the text describing it. toString joins them with a colon.
     */
    public static class KuaidiState {
        public final String time;
        public final String context;
        protected KuaidiState(String time, String context) {
            this.time = time;
            this.context = context;
        }
        @Override
        public String toString() {
            return time + ":" + context;
        }
    }

    public static List<KuaidiComp> getCompList(Context context) {
        List<KuaidiComp>ret = new ArrayList<KuaidiComp>();
        // Each key is looked up again in the map to get its resource id, and the key string
        // becomes the KuaidiComp id.
        Object[] keys = KUAID_DI_RES.keySet().toArray();
        for(Object key: keys) {
            // Resolving through the Context makes names follow the device's locale resources.
            String name = context.getString(KUAID_DI_RES.get(key.toString()));
            ret.add(new KuaidiComp(key.toString(), name));
        }
        return ret;
    }
    
    /**
     * Queries API_URL with show=0 and returns the response's "context" field. It returns null when
     * HttpJsonClient yields no JSON. When the field is missing, it returns the exception's text
     * instead of throwing.
     */
    public static String getState(String kuaidiCom, String kuaidiNum) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("com", kuaidiCom));
        params.add(new BasicNameValuePair("nu", kuaidiNum));
        params.add(new BasicNameValuePair("show", "0"));
        JSONObject json = HttpJsonClient.getJson(params, getApiRoot() + API_URL);
        if (json == null) {
            return null;
        }
        try {
            return json.getString("context");
        } catch (JSONException e) {
            return e.toString();
        }
    }
    
    /**
     * Entries are separated by a blank line, added only before the second and later ones. Example:
     * two entries give "t1:c1\n\nt2:c2". No entries give "".
     */
    public static String getTextState(String kuaidiCom, String kuaidiNum) {
        StringBuilder sb = new StringBuilder();
        List<KuaidiState> list = getStateList(kuaidiCom, kuaidiNum);
        if(list != null) {
            for(KuaidiState ks: list) {
                if(sb.length() > 0) {
                    sb.append("\n\n");
                }
                sb.append(ks.toString());
            }
        }
        return sb.toString();
    }

    /**
     * Asks API_URL_2 with show=2, muti=1 and ascending order. It returns the response text
     * unparsed instead of going through JSON.
     */
    public static String getHtmlState(String kuaidiCom, String kuaidiNum) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("com", kuaidiCom));
        params.add(new BasicNameValuePair("nu", kuaidiNum));
        params.add(new BasicNameValuePair("show", "2"));
        params.add(new BasicNameValuePair("muti", "1"));
        params.add(new BasicNameValuePair("order", "asc"));
        params.add(new BasicNameValuePair("id", API_KEY));
        return HttpJsonClient.getText(params, getApiRoot() + API_URL_2 );
    }
    
    public static List<KuaidiState> getStateList(String kuaidiCom, String kuaidiNum) {
        // The returned list is never null. It is empty when an argument is null, when no JSON
        // comes back, or when "data" cannot be read.
        List<KuaidiState> ret = new ArrayList<KuaidiUtils.KuaidiState>();
        // A null carrier or number skips the request entirely.
        if (kuaidiCom != null && kuaidiNum != null) {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("com", kuaidiCom));
            params.add(new BasicNameValuePair("nu", kuaidiNum));
            params.add(new BasicNameValuePair("show", "0"));
            // Same parameters as getHtmlState except show=0, and the reply is parsed as JSON.
            params.add(new BasicNameValuePair("muti", "1"));
            params.add(new BasicNameValuePair("order", "asc"));
            params.add(new BasicNameValuePair("id", API_KEY));
            JSONObject json = HttpJsonClient.getJson(params, getApiRoot() + API_URL_2);
            if (json != null) {
                try {
                    // getJSONArray throws when "data" is missing or not an array; the catch below
                    // handles that.
                    JSONArray array = json.getJSONArray("data");
                    if (array != null) {
                        for (int i = 0; i < array.length(); i++) {
                            // Reuses the json variable for each element. Each element must carry
                            // both "time" and "context", or parsing stops at it.
                            json = array.getJSONObject(i);
                            ret.add(new KuaidiState(json.getString("time"), json.getString("context")));
                        }
                    }
                } catch (JSONException e) {
                    // The error is only printed. Entries added before the failing element stay in
                    // the returned list, so callers can get a partial, ascending history.
                    e.printStackTrace();
                }
            }
        }
        return ret;
    }
}
