/*
 * Builds the list of home-screen modules as AppModel entries and keeps per-module visibility,
 * order and a "new" flag in ConfigManager under keys made from the module id. getVisibleModels
 * clears and refills the shared MODELS map on each call: guest mode (status 1) gets a short fixed
 * set, otherwise every visible module from buildModelList plus the manager entry. updateList later
 * refreshes tip counts on the objects already in MODELS, so it only has effect after
 * getVisibleModels has run. The setters write straight to the config, and their effect shows on
 * the next build.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.pelvavan.tools.framework.ConfigManager;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.utils.PCBridgeUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ModelManager {

    /**
     * Created lazily by the first getInstance call and kept for the life of the process.
     */
    private static ModelManager instance;

    private ConfigManager mConfigManager;

    private Context mContext;

    /**
     * Starts false; setVisibleChanged turns it on and callers read it through isVisibleChanged.
     */
    private boolean isVisibleChanged = false; // 表示可见性是否改变了

    /**
     * Keyed by module id. LinkedHashMap keeps insertion order, which is the order map2List hands
     * out, and a put with an existing id replaces the value but keeps its first position.
     */
    private final Map<Integer, AppModel> MODELS = new LinkedHashMap<Integer, AppModel>();

    private ModelManager(Context mContext) {
        super();
        this.mContext = mContext;
        this.mConfigManager = ConfigManager.getInstance(mContext);
        // The constructor runs once per process, so the seeding below happens once per start.
        initNewFlag();
    }

    public static ModelManager getInstance(Context context) {
        // The application context is stored so no activity is held; the context passed on later
        // calls is ignored once the instance exists.
        Context app = context.getApplicationContext();
        if (instance == null) {
            instance = new ModelManager(app);
        }
        return instance;
    }

    /**
     * 初始模块的New标志
     */
    private void initNewFlag() {
        String safeModelKey = getNewModelKey(HomeGridId.GID_SAFE);
        // The hasKey guard seeds the flag only when absent, so once setNotNewModel has stored
        // false it is not turned back on. Only the safe and manager modules start as new; every
        // other id falls back to false in isNewModel.
        if (!mConfigManager.hasKey(safeModelKey)) {
            mConfigManager.setValue(safeModelKey, true);
        }
        String manageModelKey = getNewModelKey(HomeGridId.GID_MANAGER);
        if (!mConfigManager.hasKey(manageModelKey)) {
            mConfigManager.setValue(manageModelKey, true);
        }
    }

    /**
     * 设置可见性改变了
     */
    public void setVisibleChanged() {
        this.isVisibleChanged = true;
    }

    public boolean isVisibleChanged() {
        return isVisibleChanged;
    }

    /**
     * 非游客模式下更新账单和短信模块的提示数
     * 
     * @param activity
     */
    public void updateList(Activity activity) {
        // Before the first getVisibleModels call the map is empty and there is nothing to update.
        if (MODELS.isEmpty()) {
            return;
        }
        Application app = (Application) activity.getApplication();
        App sma = (App) app;
        // Status 1 is the guest branch of getVisibleModels, whose entries include neither bill nor
        // SMS.
        if (sma.getStatus() != 1) {
            // get returns null when the module was filtered out as hidden.
            AppModel model = MODELS.get(HomeGridId.GID_BILL);
            if (model != null) {
                int tipCount = LogicFactory.getBillLogic(app)
                        .getTipCount();
                // These are the same AppModel objects placed in the list by getVisibleModels,
                // since map2List copies references, so that list sees the new count without a
                // rebuild.
                model.setTipCount(tipCount);
            }
            model = MODELS.get(HomeGridId.GID_SMS);
            if (model != null) {
                int tipCount = BankManager.getInstance(app)
                        .getTipCount();
                model.setTipCount(tipCount);
            }
        }
    }

    /**
     * 返回模块是新模块的Key
     * 
     * @param modelId
     * @return
     */
    private String getNewModelKey(int modelId) {
        // For example, GID_SAFE (26) gives "model_new_26".
        return "model_new_" + modelId;
    }

    /**
     * 返回模块可见的的Key
     * 
     * @param modelId
     * @return
     */
    private String getVisibleKey(int modelId) {
        return "model_visible_" + modelId;
    }

    /**
     * 返回模块排序顺序的key
     * 
     * @param modelId
     * @return
     */
    private String getOrderKey(int modelId) {
        return "model_order_" + modelId;
    }

    /**
     * 获取指定ID模块可见性
     * 
     * @param modelId
     * @return
     */
    private boolean isVisible(int modelId) {
        // A module with no stored value counts as visible.
        return mConfigManager.getValue(getVisibleKey(modelId), true);
    }

    /**
     * 重新设置指定ID模块在列表中的顺序
     * 
     * @param modelId
     * @param sort
     */
    public void updateOrder(int modelId, int sort) {
        // Only the config changes; MODELS and any list already returned keep their old order
        // values until the next build.
        mConfigManager.setValue(getOrderKey(modelId), sort);
    }

    /**
     * 重新指定ID的模块的可见性
     * 
     * @param modelId
     * @param isVisible
     */
    public void setVisible(int modelId, boolean isVisible) {
        mConfigManager.setValue(getVisibleKey(modelId), isVisible);
    }

    /**
     * 获取指定ID的模块在列表中的顺序
     * 
     * @param modelId
     * @return
     */
    private int getOrderByModelId(int modelId, int defOrder) {
        // A stored value wins over defOrder. Defaults differ by call site: exchange defaults to 10
        // in the guest list and 12 in the full list, but once updateOrder stores a value both
        // lists use it.
        return mConfigManager.getValue(getOrderKey(modelId), defOrder);
    }

    /**
     * 将模块设置为不是新的
     * 
     * @param modelId
     */
    public void setNotNewModel(int modelId) {
        mConfigManager.setValue(getNewModelKey(modelId), false);
    }

    /**
     * 指定ID的模块是否是新模块
     * 
     * @param modelId
     * @return
     */
    private boolean isNewModel(int modelId) {
        // Absent key means not new.
        return mConfigManager.getValue(this.getNewModelKey(modelId), false);
    }

    /**
     * 设置游客模式启用的模块
     * 
     * @param app
     */
    private void setGuestModeList(Application app) {
        // 汇率转换
        AppModel aModel = new AppModel();
        aModel.setId(HomeGridId.GID_EXCHANGE);
        // Guest entries are added whatever their visibility; the flag is only copied onto the
        // model.
        aModel.setVisible(isVisible(aModel.getId()));
        aModel.setOrder(getOrderByModelId(aModel.getId(), 10));
        aModel.setTitle(app.getString(R.string.exchange_title));
        aModel.setIconRes(R.drawable.grid_exchange);
        aModel.setNew(isNewModel(aModel.getId()));
        MODELS.put(aModel.getId(), aModel);
        ChangeLocaleUtils cl = new ChangeLocaleUtils(app);
        // The lottery and upper-case number entries are added only when ChangeLocaleUtils reports
        // a Chinese locale.
        if (cl.isChinese()) {
            // 彩票
            aModel = new AppModel();
            aModel.setId(HomeGridId.GID_CAIPIAO);
            aModel.setVisible(isVisible(aModel.getId()));
            aModel.setOrder(getOrderByModelId(aModel.getId(), 12));
            aModel.setTitle(app.getString(R.string.caipiao));
            aModel.setIconRes(R.drawable.grid_caipiao);
            aModel.setNew(isNewModel(aModel.getId()));
            MODELS.put(aModel.getId(), aModel);

            // 中文大写数字
            aModel = new AppModel();
            aModel.setId(HomeGridId.GID_CHINESE_NUMBER_SEARCH);
            aModel.setVisible(isVisible(aModel.getId()));
            aModel.setTitle(app.getString(R.string.chinese_number_search));
            aModel.setIconRes(R.drawable.grid_upcase);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 13));
            aModel.setNew(isNewModel(aModel.getId()));
            MODELS.put(aModel.getId(), aModel);
        }
        // 换肤
        AppModel skinModel = new AppModel();
        skinModel.setId(HomeGridId.GID_SKIN);
        skinModel.setVisible(isVisible(skinModel.getId()));
        skinModel.setTitle(app.getString(R.string.skin_set));
        skinModel.setIconRes(R.drawable.grid_ico_themes);
        skinModel.setOrder(getOrderByModelId(skinModel.getId(), 15));
        skinModel.setNew(isNewModel(skinModel.getId()));
        MODELS.put(skinModel.getId(), skinModel);
        // 查看附加组件
        AppModel pluginModel = new AppModel();
        pluginModel.setId(HomeGridId.GID_PLUGIN);
        pluginModel.setVisible(isVisible(pluginModel.getId()));
        pluginModel.setTitle(app.getString(R.string.home_title_plugin));
        pluginModel.setIconRes(R.drawable.grid_setting);
        pluginModel.setOrder(getOrderByModelId(pluginModel.getId(), 16));
        pluginModel.setNew(isNewModel(pluginModel.getId()));
        MODELS.put(pluginModel.getId(), pluginModel);
    }

    /**
     * 返回可以添加到其它列表中的模块
     * 
     * @param app
     * @return
     */
    public List<AppModel> getCanCustomizedModels(Application app) {
        // With onlyVisible false every module is built, hidden ones too. The first three inserted,
        // record list, account book and account, lie outside the locale branch, so subList(3)
        // always drops exactly those. With a Chinese locale 20 entries are built and 17 returned;
        // otherwise 18 and 15. The result is a view backed by the local list ret.
        List<AppModel> ret = map2List(buildModelList(app, false));
        return ret.subList(3, ret.size());
    }

    /**
     * 构造需要显示的模块的列表
     * 
     * @param app
     * @return
     */
    public List<AppModel> getVisibleModels(Application app) {
        List<AppModel> list = null;
        App sma = (App) app;
        int mode = sma.getStatus();
        // Status 1 selects guest mode, as in updateList.
        if (mode == 1) { // 游客模式，只显示部分模块
            // Clearing first keeps entries from a previous mode or visibility state from
            // lingering.
            MODELS.clear();
            setGuestModeList(app);
            list = map2List(MODELS);
        } else {
            MODELS.clear();
            // putAll keeps buildModelList's insertion order, and the manager entry put after it
            // therefore comes last.
            MODELS.putAll(buildModelList(app, true));
            AppModel model = new AppModel();
            model.setTitle(app.getString(R.string.model_name_manager));
            model.setIconRes(R.drawable.model_icon_manager);
            model.setId(HomeGridId.GID_MANAGER);
            model.setOrder(getOrderByModelId(model.getId(), 17));
            // The manager entry is added whatever its stored visibility, unlike the entries
            // filtered by onlyVisible above.
            model.setVisible(isVisible(model.getId()));
            model.setNew(isNewModel(model.getId()));
            MODELS.put(model.getId(), model);
            list = map2List(MODELS);
        }
        return list;
    }

    private List<AppModel> map2List(Map<Integer, AppModel> models) {
        List<AppModel> ret = new ArrayList<AppModel>();
        // Values come out in map insertion order; the order field is not used to sort here.
        ret.addAll(models.values());
        return ret;
    }

    /**
     * 创建模块的列表
     * 
     * @param app
     * @param onlyVisible
     *            表示仅显示可见的模块
     * @return
     */
    private Map<Integer, AppModel> buildModelList(Application app,
            boolean onlyVisible) {
        // A new map per call, separate from MODELS; getVisibleModels copies it in.
        Map<Integer, AppModel> models = new LinkedHashMap<Integer, AppModel>();
        // 账目列表
        AppModel aModel = new AppModel();
        aModel.setId(HomeGridId.GID_RECORD_LIST);
        // Visibility is read first because it decides whether the rest of the entry is filled and
        // kept.
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app
                    .getString(R.string.menu_home_account_record_list));
            aModel.setIconRes(R.drawable.grid_liushui);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 0));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 账本管理
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_ACCOUNT_BOOK);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.menu_home_account_book_mgr));
            aModel.setIconRes(R.drawable.grid_account_book);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 1));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 账户管理
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_ACCOUNT);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.menu_home_account_mgr));
            aModel.setIconRes(R.drawable.grid_account);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 2));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 账单管理
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_BILL);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.menu_home_bill_mgr));
            aModel.setIconRes(R.drawable.grid_bill);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 3));
            // The bill entry gets its tip count at build time; the SMS entry gets one only through
            // updateList.
            int unReadCount = LogicFactory.getBillLogic(app)
                    .getTipCount();
            aModel.setTipCount(unReadCount);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 统计管理
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_STAT);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 4));
            aModel.setTitle(app.getString(R.string.menu_home_statistic_mgr));
            aModel.setIconRes(R.drawable.grid_report);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 收入支出图表
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_COMPARE_REPORT);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 5));
            aModel.setTitle(app.getString(R.string.compare_stat));
            aModel.setIconRes(R.drawable.ico_compare_report);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 分类管理
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_CATEGORY);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.menu_home_category_mgr));
            aModel.setIconRes(R.drawable.grid_category);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 6));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 重复记录
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_INDE);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 7));
            aModel.setTitle(app.getString(R.string.menu_text_repeat_task_list));
            aModel.setIconRes(R.drawable.grid_inde);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // pcbridge
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_PCBRIDGE);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 8));
            aModel.setTitle(app.getString(R.string.model_name_pcbridge));
            aModel.setIconRes(R.drawable.ico_pcbridge);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 短信记账
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_SMS);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 9));
            aModel.setTitle(app
                    .getString(R.string.menu_text_sms_account_record_list));
            aModel.setIconRes(R.drawable.grid_sms);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 我要花钱
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_OUT);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 10));
            aModel.setTitle(app.getString(R.string.menu_text_out_money));
            aModel.setIconRes(R.drawable.grid_out);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 安全中心
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_SAFE);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 11));
            aModel.setTitle(app.getString(R.string.safe_name));
            aModel.setIconRes(R.drawable.grid_safe);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 汇率换算
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_EXCHANGE);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 12));
            aModel.setTitle(app.getString(R.string.exchange_title));
            aModel.setIconRes(R.drawable.grid_exchange);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 数据中心
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_DATA);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setOrder(getOrderByModelId(aModel.getId(), 13));
            aModel.setTitle(app.getString(R.string.activity_title_admin));
            aModel.setIconRes(R.drawable.grid_data);
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }

        // When this check passes, the two entries below sit between data center and location in
        // insertion order.
        ChangeLocaleUtils cl = new ChangeLocaleUtils(app);
        if (cl.isChinese()) {
            // 彩票
            aModel = new AppModel();
            aModel.setId(HomeGridId.GID_CAIPIAO);
            aModel.setVisible(isVisible(aModel.getId()));
            if (!onlyVisible || aModel.isVisible()) {
                aModel.setOrder(getOrderByModelId(aModel.getId(), 14));
                aModel.setTitle(app.getString(R.string.caipiao));
                aModel.setIconRes(R.drawable.grid_caipiao);
                aModel.setNew(isNewModel(aModel.getId()));
                models.put(aModel.getId(), aModel);
            }
            // 中文大写数字
            aModel = new AppModel();
            aModel.setId(HomeGridId.GID_CHINESE_NUMBER_SEARCH);
            aModel.setVisible(isVisible(aModel.getId()));
            if (!onlyVisible || aModel.isVisible()) {
                aModel.setTitle(app.getString(R.string.chinese_number_search));
                aModel.setIconRes(R.drawable.grid_upcase);
                aModel.setOrder(getOrderByModelId(aModel.getId(), 15));
                aModel.setNew(isNewModel(aModel.getId()));
                models.put(aModel.getId(), aModel);
            }
        }
        // 我当前的位置
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_LOCATION);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.dialog_title_address));
            aModel.setIconRes(R.drawable.grid_location);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 16));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        // 换肤
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_SKIN);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.skin_set));
            aModel.setIconRes(R.drawable.grid_ico_themes);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 17));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }

        // 查看附加组件
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_PLUGIN);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.home_title_plugin));
            aModel.setIconRes(R.drawable.grid_setting);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 18));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }

        // 意见反馈
        aModel = new AppModel();
        aModel.setId(HomeGridId.GID_FEEDBACK);
        aModel.setVisible(isVisible(aModel.getId()));
        if (!onlyVisible || aModel.isVisible()) {
            aModel.setTitle(app.getString(R.string.model_name_feedback));
            aModel.setIconRes(R.drawable.feedback_icon);
            aModel.setOrder(getOrderByModelId(aModel.getId(), 19));
            aModel.setNew(isNewModel(aModel.getId()));
            models.put(aModel.getId(), aModel);
        }
        return models;
    }

    /**
     * 启动指定模块的Activity
     * 
     * @param activity
     * @param modelId
     */
    public void startModelActivity(Activity activity, int modelId) {
        // Only the pcbridge id starts anything; every other id falls through and does nothing.
        switch (modelId) {
            case HomeGridId.GID_PCBRIDGE:
                PCBridgeUtils.startPCBridgeActivity(activity);
                break;
            default:
                break;
        }
    }
}
