/*
 * Keeps the app's local record of the investment partner. It builds partner URLs tagged with a
 * channel id, fetches that id from a remote config no more often than every two hours, and stores
 * the latest scraped project and the user-progress flags as key-value settings. refreshProjectInfo
 * pulls a project through the HTML parser and saves it, keeping the read flag when the project is
 * unchanged. showNotifyIfNeed later reads the saved project and hands it to the fund logic,
 * skipping this when one was already shown today. refreshProjectInfo and getNearestProject make
 * blocking network calls, so they belong off the main thread.
 */
package com.pelvavan.tools.welnelin.ui.partner.licaifan;

import android.app.NotificationManager;
import android.content.Context;
import android.os.AsyncTask;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.FundLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.partner.InvestProject;
import com.pelvavan.tools.welnelin.ui.AppModelManager;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.HttpJsonClient;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class LicaifanApi {

    /**
     * 理财网站的根地址，系统属性 welnelin.licaifan.root 可改为别的服务器（在第一次用到本类之前设置）
     */
    public static final String ROOT = System.getProperty("welnelin.licaifan.root", "https://www.licaifan.com");
    public static final String HOST = "www.licaifan.com";
    public static final String URL_REGISTER = ROOT + "/site/register";
    /**
     * The activity matches URL_USER_INDEX, URL_LOGIN_SUCCESS, URL_RECHARGE and URL_INVESTDETAIL as
     * prefixes of finished page URLs, so changing one changes which pages set the user flags.
     */
    public static final String URL_USER_INDEX = ROOT + "/user/index";
    public static final String URL_LOGIN_SUCCESS = ROOT + "/site/login?act=char";
    public static final String URL_RECHARGE = ROOT + "/user/recharge";
    public static final String URL_INVESTDETAIL = ROOT + "/project/investdetail/";
    public static final String DEFAULT_CHANNEL_ID = "YOUR_CHANNEL_ID";
    /**
     * URL_HOME and URL_PROJECT end in '?', so buildChannelUrl appends refer=<id> to them directly,
     * with no separator.
     */
    private static final String URL_HOME = ROOT + "/?";
    private static final String URL_PROJECT = ROOT + "/index.php/site/index?";
    public static final String PARTNER_CONFIG_URL = "http://appconfig.example/partnerconfig.json";

    /**
     * These key strings name persisted settings; if one is renamed, values saved under the old
     * name are no longer read.
     */
    private static final String KEY_LAST_UPDATE_PARTNER_CONFIG_TIME = "last_update_partner_config_time";
    private static final String KEY_DETAIL_URL = "licaifan-detail-url";
    private static final String KEY_PROGRESS = "licaifan-project-progress";
    private static final String KEY_DESC = "licaifan-project-desc";
    private static final String KEY_YEAR_RATE = "licaifan-project-year-reate";
    private static final String KEY_TIME_LIMIT = "licaifan-project-time-limit";
    private static final String KEY_NAME = "licaifan-project-name";
    private static final String KEY_UID = "licaifan-project-uid";
    private static final String KEY_BEGIN_TIME = "licaifan-project-begin-time";
    private static final String KEY_AMOUNT = "licaifan-project-amount";
    private static final String KEY_CHANNEL_ID = "licaifan-channel-id";
    private static final String KEY_READ = "licaifan-project-read";
    private static final String KEY_INVEST_PERSON_COUNT = "invest-person-count";
    private static final String KEY_LAST_NOTIFY_SHOW = "last-notify-show";
    private static final String KEY_IS_CHARGE_USER = "is-charge-user";
    private static final String KEY_IS_REGISTER = "is-register";
    private static final String KEY_IS_IS_INVEST_USER = "is-invest-user";

    /**
     * Desktop-browser user-agent that the parser sends with its page requests.
     */
    public static final String UA = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_10_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.94 Safari/537.36";

    private Context mContext;
    private AppConfigManager mConfigManager;

    /**
     * Binds to the app-wide config instance for the context; instances hold no other state, so
     * callers create one per use.
     */
    public LicaifanApi(Context context) {
        mContext = context;
        mConfigManager = AppConfigManager.getInstance(mContext);
    }

    public static String getRegisterChannelUrl(Context context) {
        return buildChannelUrl(context, URL_REGISTER);
    }

    public static String getProjectChannelUrl(Context context) {
        return buildChannelUrl(context, URL_PROJECT);
    }

    public static String getHomeChannelUrl(Context context) {
        return buildChannelUrl(context, URL_HOME);
    }

    public static String getUserCeneterUrl(Context context) {
        return buildChannelUrl(context, URL_USER_INDEX);
    }

    /**
     * Appends the channel id as a refer parameter, reading it through ConfigManager with
     * DEFAULT_CHANNEL_ID as the fallback. For example, '/site/register' has no '?' and becomes
     * '/site/register?refer=ID'; '/site/login?act=char' becomes '/site/login?act=char&refer=ID';
     * '/index.php/site/index?' becomes '/index.php/site/index?refer=ID'.
     */
    private static String buildChannelUrl(Context context, String url) {
        ConfigManager configManager = ConfigManager.getInstance(context);
        String channelId = configManager.getString(KEY_CHANNEL_ID, DEFAULT_CHANNEL_ID);
        if (url.indexOf("?") > 0) {
            if (!url.endsWith("&") && !url.endsWith("?")) {
                url += "&";
            }
            url += "refer=" + channelId;
        } else {
            url += "?refer=" + channelId;
        }
        return url;
    }

    /**
     * Overwrites every project key, including the read flag, which takes the project's own isRead
     * value. Amount and year rate are narrowed to float and progress to int for storage.
     */
    private void saveProject(InvestProject project) {
        mConfigManager.putString(KEY_NAME, project.getName());
        mConfigManager.putString(KEY_UID, project.getUid());
        mConfigManager.putBoolean(KEY_READ, project.isRead());
        mConfigManager.putString(KEY_DESC, project.getDesc());
        mConfigManager.putFloat(KEY_AMOUNT, project.getAmount().floatValue());
        mConfigManager.putFloat(KEY_YEAR_RATE, project.getYearRate().floatValue());
        mConfigManager.putString(KEY_TIME_LIMIT, project.getTimeLimit());
        mConfigManager.putString(KEY_BEGIN_TIME, project.getBeginTime());
        mConfigManager.putInt(KEY_INVEST_PERSON_COUNT, project.getInvestPersonCount());
        mConfigManager.putString(KEY_DETAIL_URL, project.getDetailUrl());
        mConfigManager.putInt(KEY_PROGRESS, project.getProgress().intValue());
    }

    private void setUpdatePartnerConfigTime() {
        mConfigManager.putLong(KEY_LAST_UPDATE_PARTNER_CONFIG_TIME, System.currentTimeMillis());
    }

    private long getLastUpdatePartnerConfigTime() {
        return mConfigManager.getLong(KEY_LAST_UPDATE_PARTNER_CONFIG_TIME, 0L);
    }

    /**
     * Stores the channel id from the 'invest' object and stamps the update time only on success. A
     * null response leaves both unchanged. A missing 'invest' or 'channelId' throws JSONException,
     * which is logged, again leaving both unchanged, so the next updatePartnerConfig call fetches
     * again.
     */
    final void updatePartnerConfig(JSONObject json) {
        if (json != null) {
            try {
                JSONObject invest = json.getJSONObject("invest");
                if (invest != null) {
                    String channelId = invest.getString("channelId");
                    mConfigManager.putString(KEY_CHANNEL_ID, channelId);
                    setUpdatePartnerConfigTime();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void updatePartnerConfig() {
        long last = getLastUpdatePartnerConfigTime();
        long now = System.currentTimeMillis();
        // 2 * 3600 * 1000 = 7,200,000 ms, which is two hours. The stored time defaults to 0, so
        // the first call always fetches.
        if (now - last >= 2 * 3600 * 1000) {
            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    List<NameValuePair> paramsList = new ArrayList<>();
                    paramsList.add(new BasicNameValuePair("t", String.valueOf(System
                            .currentTimeMillis())));
                    // The system property welnelin.partner.config.url can replace the config
                    // address. The POST runs on the AsyncTask's background thread, and its result,
                    // which may be null, goes straight to the JSON overload.
                    JSONObject object = HttpJsonClient.postForm(paramsList,
                            System.getProperty("welnelin.partner.config.url", PARTNER_CONFIG_URL));
                    updatePartnerConfig(object);
                    return null;
                }
            }.execute();
        }
    }

    /**
     * A saved uid shows that a project was stored; without one, null is returned. The other fields
     * fall back to null, 0 or false when absent.
     */
    public InvestProject getSavedLicaifanProject() {
        InvestProject project = null;
        String uid = mConfigManager.getString(KEY_UID, null);
        if (uid != null) {
            String name = mConfigManager.getString(KEY_NAME, null);
            String beginTime = mConfigManager.getString(KEY_BEGIN_TIME, null);
            int progress = mConfigManager.getInt(KEY_PROGRESS, 0);
            String desc = mConfigManager.getString(KEY_DESC, null);

            float yearRate = mConfigManager.getFloat(KEY_YEAR_RATE, 0f);
            String timeLimit = mConfigManager.getString(KEY_TIME_LIMIT, null);
            float amount = mConfigManager.getFloat(KEY_AMOUNT, 0f);
            boolean read = mConfigManager.getBoolean(KEY_READ, false);
            String detailUrl = mConfigManager.getString(KEY_DETAIL_URL, null);
            int investPersonCount = mConfigManager.getInt(KEY_INVEST_PERSON_COUNT, 0);

            project = new InvestProject();
            project.setName(name);
            project.setProgress(progress);
            project.setDesc(desc);
            project.setYearRate(yearRate);
            project.setBeginTime(beginTime);
            project.setTimeLimit(timeLimit);
            project.setAmount(amount);
            project.setRead(read);
            project.setUid(uid);
            project.setDetailUrl(detailUrl);
            project.setInvestPersonCount(investPersonCount);
        }
        return project;
    }

    /**
     * Catches every exception from the parse, including runtime ones such as an unreachable home
     * page or a missing project box, and returns null in those cases. The call makes blocking
     * network requests.
     */
    public static InvestProject getNearestProject() {
        InvestProject investProject = null;
        try {
            investProject = LicaifanParserUtils.parserNewInvestProject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return investProject;
    }

    /**
     * Saves the fetched project, then restores the previous read flag when the new project equals
     * the saved one, so a project the user already read stays read. A different project keeps the
     * read value it was parsed with. Nothing is saved when the fetch returns null.
     */
    public void refreshProjectInfo() {
        InvestProject project = getNearestProject();
        if (project != null) {
            InvestProject oldProject = getSavedLicaifanProject();
            boolean oldRead = false;
            if (oldProject != null) {
                oldRead = oldProject.isRead();
            }
            saveProject(project);
            if (project.equals(oldProject)) {
                setProjectRead(oldRead);
            }
        }
    }

    // 标记当前项目为已读，并清除投资模块的新标记
    public void setHaveReadNewProject() {
        setProjectRead(true);
        // Model id 32 is the same one that showNotifyIfNeed marks as new.
        AppModelManager.getInstance(mContext).setNotNewModel(32);
    }

    private void setProjectRead(boolean isRead) {
        mConfigManager.putBoolean(KEY_READ, isRead);
    }

    /**
     * Toasts the saved project with the three user flags and passes it to the fund logic. It then
     * clears the read flag and resets the last-shown time to 0, so the next showNotifyIfNeed call
     * is stopped by neither the daily check nor the read check.
     */
    public void testNotify() {
        InvestProject project = getSavedLicaifanProject();
        if (project == null) {
            ToastUtils.show(mContext, "None");
        } else {
            String userInfo = "\nisRegister=" + isInvestRegisterUser();
            userInfo += "\n" + "isChargeUser=" + isInvestChargeUser();
            userInfo += "\n" + "isInvestUser=" + isInvestedUser();
            ToastUtils.show(mContext, project.toString() + userInfo);
            FundLogic fundLogic = LogicFactory.getFundLogic(mContext);
            fundLogic.addProject(project);
            mConfigManager.putBoolean(KEY_READ, false);
            mConfigManager.putLong(KEY_LAST_NOTIFY_SHOW, 0L);
        }
    }

    /**
     * The guards run in order and each returns early: a notification already shown today, a user
     * who has not registered, or notifications disabled for the app. force bypasses none of them.
     */
    public void showNotifyIfNeed(boolean force) {
        if (DateUtils.isToday(mConfigManager.getLong(KEY_LAST_NOTIFY_SHOW, 0L))) {
            return;
        }
        if (!isInvestRegisterUser()) {
            return;
        }
        if (!((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled()) {
            return;
        }
        long now = System.currentTimeMillis();
        FundLogic fundLogic = LogicFactory.getFundLogic(mContext);
        InvestProject recomandProject = getSavedLicaifanProject();
        // The condition reduces to this: a saved project exists, it can be invested in, and it is
        // unread or force is true. For example, a read project with force false adds nothing,
        // while the same project with force true is added.
        if ((recomandProject == null || force || !recomandProject.isRead())
                && recomandProject != null && recomandProject.canInvest()) {
            fundLogic.addProject(recomandProject);
            // Recording the time here makes the today check at the top stop further calls until
            // the next day.
            mConfigManager.putLong(KEY_LAST_NOTIFY_SHOW, now);
            AppModelManager.getInstance(mContext).setNewModel(32);
        }
    }

    /**
     * These user flags are only ever set to true here; none of these methods clears them.
     */
    public boolean isInvestRegisterUser() {
        return mConfigManager.getBoolean(KEY_IS_REGISTER, false);
    }

    public boolean isInvestChargeUser() {
        return mConfigManager.getBoolean(KEY_IS_CHARGE_USER, false);
    }

    public boolean isInvestedUser() {
        return mConfigManager.getBoolean(KEY_IS_IS_INVEST_USER, false);
    }

    public void setRegisterUser() {
        mConfigManager.putBoolean(KEY_IS_REGISTER, true);
    }

    /**
     * Investing sets the charge and register flags, and charging sets register, so an invest user
     * is always also a charge user and a registered user.
     */
    public void setInvestUser() {
        mConfigManager.putBoolean(KEY_IS_IS_INVEST_USER, true);
        setChargeUser();
        setRegisterUser();
    }

    public void setChargeUser() {
        mConfigManager.putBoolean(KEY_IS_CHARGE_USER, true);
        setRegisterUser();
    }

}
