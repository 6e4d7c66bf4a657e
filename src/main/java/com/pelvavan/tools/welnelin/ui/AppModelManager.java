/*
 * Builds the feature entries (AppModel) shown in the home-screen model list and opens the screen
 * behind each one. For every entry it reads a visibility flag, a sort order and a "new" flag from
 * AppConfigManager under keys built from the type id, falling back to hard-coded defaults.
 * getVisibleModels clears and refills the shared MODELS map on each call, with a smaller fixed set
 * when the App status is 1 (guest), and updateList then refreshes badge counts on the entries
 * already in that map, so it has effect only after a fill. startActivityByModel maps an entry's
 * type id to an Activity, a Navigator call or a dialog.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.bank.BankManager;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.bill.BillActivity;
import com.pelvavan.tools.welnelin.ui.common.ChineseNumberActivity;
import com.pelvavan.tools.welnelin.ui.common.ExchangeActivity;
import com.pelvavan.tools.welnelin.ui.common.FeedbackActivity;
import com.pelvavan.tools.welnelin.ui.common.ModelManagerActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingsActivity;
import com.pelvavan.tools.welnelin.ui.datamgr.TalmeLioActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.DownloadApkProgressDialog;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.ui.recurring.RecurrentActivity;
import com.pelvavan.tools.welnelin.ui.stat.chart.ChartActivity;
import com.pelvavan.tools.welnelin.ui.workingfund.WorkingFundActivity;
import com.pelvavan.tools.welnelin.utils.ChangeLocaleUtils;
import com.pelvavan.tools.welnelin.utils.IntentUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 对列表子项进行管理
 */
public class AppModelManager {
    /**
     * Created lazily by the first getInstance call and then returned to every later caller.
     */
    private static AppModelManager instance;
    private AppConfigManager mConfigManager;
    /**
     * Held only in memory and never written to AppConfigManager, so every new instance starts with
     * false.
     */
    private boolean isVisibleChanged = false;
    private Context mContext;
    /**
     * Keyed by type id, so each type appears at most once. LinkedHashMap keeps insertion order,
     * which is the order the build methods add entries, not their stored order values.
     * getVisibleModels fills it and updateList reads from it.
     */
    private final Map<Integer, AppModel> MODELS = new LinkedHashMap<Integer, AppModel>();

    /**
     * 房贷计算，包名
     */
    public static final String PACKAGE_NAME_HOUSE_LOAN = "com.example.tools.superloan";

    public static final String PACKAGE_NAME_PCBRIDGE = "com.example.tools.welnelin.pcbridge";

    /**
     * mConfigManager has to be set before initNewFlag runs, because initNewFlag reads and writes
     * through it.
     */
    private AppModelManager(Context context) {
        this.mContext = context;
        mConfigManager = AppConfigManager.getInstance(mContext);
        initNewFlag();
    }

    /**
     * The context is swapped for the application context before the null check, so the singleton
     * never keeps an Activity alive. A later call with a different context still gets the first
     * instance.
     */
    public static AppModelManager getInstance(Context context) {
        context = context.getApplicationContext();
        if (instance == null) {
            instance = new AppModelManager(context);
        }
        return instance;
    }

    /**
     * Writes true under "model_new_<type>", so isNewModel reports the entry as new until
     * setNotNewModel clears it.
     */
    public void setNewModel(int type) {
        String key = getNewModelKey(type);
        mConfigManager.putBoolean(key, true);
    }

    /**
     * The STAT and LOAN new flags are written only when their key is absent. A flag that
     * setNotNewModel already set to false therefore stays false when the process restarts.
     */
    private void initNewFlag() {
        String key = getNewModelKey(AppModelType.TYPE_STAT);
        if (!mConfigManager.hasKey(key)) {
            mConfigManager.putBoolean(key, true);
        }

        String key2 = getNewModelKey(AppModelType.TYPE_LOAN);
        if (!mConfigManager.hasKey(key2)) {
            mConfigManager.putBoolean(key2, true);
        }
        // Unlike the new flags, these visibility values are overwritten every time the singleton
        // is built while the app is on its first run, so a new user starts without these models.
        if (mConfigManager.isFirstRun()) {
            setVisible(AppModelType.TYPE_LOCATION, false);
            setVisible(AppModelType.TYPE_EXCHANGE, false);
            setVisible(AppModelType.TYPE_CHINESE_NUMBER_SEARCH, false);
            setVisible(AppModelType.TYPE_OUT, false);
        }
    }

    public void setVisibleChanged() {
        isVisibleChanged = true;
    }

    public boolean isVisibleChanged() {
        return isVisibleChanged;
    }

    /**
     * Does nothing while MODELS is empty, for example before getVisibleModels has run. The entries
     * it changes are the same objects already handed out by getVisibleModels, so callers see the
     * new counts without fetching a new list.
     */
    public void updateList(Context context) {
        if (MODELS.isEmpty()) {
            return;
        }
        App app = (App) context.getApplicationContext();
        // 状态 1 为游客模式
        if (app.getStatus() != 1) {
            // A null check is needed because a hidden entry, or a guest-mode list, leaves these
            // types out of MODELS.
            AppModel bill = MODELS.get(AppModelType.TYPE_BILL);
            if (bill != null) {
                bill.setTipCount(LogicFactory.getBillLogic(app).getTipCount());
            }
            AppModel sms = MODELS.get(AppModelType.TYPE_SMS);
            if (sms != null) {
                sms.setTipCount(BankManager.getInstance(app).getTipCount());

            }
            // A recurring entry that is still flagged as new keeps whatever tip count it already
            // has.
            AppModel recurringModel = MODELS.get(AppModelType.TYPE_RECURRING);
            if (recurringModel != null && !recurringModel.isNew()) {
                recurringModel.setTipCount(LogicFactory.getRecurrentLogic(mContext).getTipCount());
            }
        }
    }

    /**
     * For example, type 4 gives "model_new_4". The visibility and order keys follow the same
     * pattern: "model_visible_4" and "model_order_4".
     */
    private String getNewModelKey(int type) {
        return "model_new_" + type;
    }

    private String getVisibleKey(int type) {
        return "model_visible_" + type;
    }

    private String getOrderKey(int type) {
        return "model_order_" + type;
    }

    /**
     * Defaults to true, so a type that has never been hidden is shown.
     */
    private boolean isVisible(int type) {
        return mConfigManager.getBoolean(getVisibleKey(type), true);
    }

    public void updateOrder(int type, int order) {
        mConfigManager.putInt(getOrderKey(type), order);
    }

    public void setVisible(int type, boolean isVisible) {
        mConfigManager.putBoolean(getVisibleKey(type), isVisible);
    }

    /**
     * Returns the stored order, or the given default when nothing is stored. For example, STAT
     * with no stored value gets 4. This class only attaches the value to each AppModel and never
     * sorts by it.
     */
    private int getOrderByModelId(int type, int order) {
        return mConfigManager.getInt(getOrderKey(type), order);
    }

    public void setNotNewModel(int type) {
        mConfigManager.putBoolean(getNewModelKey(type), false);
    }

    /**
     * Defaults to false, so only types explicitly flagged through setNewModel or initNewFlag count
     * as new.
     */
    private boolean isNewModel(int type) {
        return mConfigManager.getBoolean(getNewModelKey(type), false);
    }

    /**
     * 游客模式下的列表项
     */
    private void setGuestModeList(Application application) {
        AppModel exchangeModel = new AppModel();
        exchangeModel.setId(AppModelType.TYPE_EXCHANGE);
        exchangeModel.setVisible(isVisible(exchangeModel.getId()));
        exchangeModel.setOrder(getOrderByModelId(exchangeModel.getId(), 10));
        exchangeModel.setTitle(application.getString(R.string.exchange_title));
        exchangeModel.setIconRes(R.drawable.model_ico_exchange);
        exchangeModel.setNew(isNewModel(exchangeModel.getId()));
        MODELS.put(exchangeModel.getId(), exchangeModel);

        if (new ChangeLocaleUtils(application).isChinese()) {
            AppModel upcaseModel = new AppModel();
            upcaseModel.setId(AppModelType.TYPE_CHINESE_NUMBER_SEARCH);
            upcaseModel.setVisible(isVisible(upcaseModel.getId()));
            upcaseModel.setTitle(application.getString(R.string.chinese_number_search));
            upcaseModel.setIconRes(R.drawable.model_ico_upcase);
            upcaseModel.setOrder(getOrderByModelId(upcaseModel.getId(), 13));
            upcaseModel.setNew(isNewModel(upcaseModel.getId()));
            MODELS.put(upcaseModel.getId(), upcaseModel);
        }

        AppModel loanModel = new AppModel();
        loanModel.setId(AppModelType.TYPE_LOAN);
        loanModel.setVisible(isVisible(loanModel.getId()));
        loanModel.setTitle(application.getString(R.string.model_name_loan));
        loanModel.setIconRes(R.drawable.model_ico_loan);
        loanModel.setOrder(getOrderByModelId(loanModel.getId(), 16));
        loanModel.setNew(isNewModel(loanModel.getId()));
        MODELS.put(loanModel.getId(), loanModel);
    }

    /**
     * Passing false makes buildModelList add every entry whatever its visibility. Record list,
     * account book and account are always the first three entries added, so subList(3, ...) drops
     * exactly those. For example, a non-Chinese locale builds 11 entries and 8 are returned. The
     * manager entry is never part of this list because only getVisibleModels adds it.
     */
    public List<AppModel> getCanCustomizedModels(final Application application) {
        List<AppModel> models = map2List(buildModelList(application, false));
        return models.subList(3, models.size());
    }

    /**
     * Each call rebuilds MODELS from the stored settings, so later changes to visibility or order
     * show up on the next call.
     */
    public List<AppModel> getVisibleModels() {
        List<AppModel> models;
        App app = (App) mContext.getApplicationContext();
        if (app.getStatus() == 1) {//游客模式
            MODELS.clear();
            setGuestModeList(app);
            models = map2List(MODELS);
        } else {
            MODELS.clear();
            MODELS.putAll(buildModelList(app, true));
            // Added after buildModelList, so it is always the last entry. It is added whatever its
            // stored visibility, which is only copied onto it.
            AppModel managerModel = new AppModel();
            managerModel.setTitle(app.getString(R.string.model_name_manager));
            managerModel.setIconRes(R.drawable.model_ico_manager);
            managerModel.setId(AppModelType.TYPE_MANAGER);
            managerModel.setOrder(getOrderByModelId(managerModel.getId(), 17));
            managerModel.setVisible(isVisible(managerModel.getId()));
            managerModel.setNew(isNewModel(managerModel.getId()));
            MODELS.put(managerModel.getId(), managerModel);
            // map2List copies the entries into a new ArrayList, so changing the returned list does
            // not change MODELS. The AppModel objects themselves are shared with MODELS.
            models = map2List(MODELS);
        }
        return models;
    }

    private List<AppModel> map2List(Map<Integer, AppModel> models) {
        List<AppModel> list = new ArrayList<AppModel>();
        list.addAll(models.values());
        return list;
    }

    /**
     * When includeHidden is true, only entries whose stored visibility is true are added. When it
     * is false, every entry is added. Visibility is read first in each block because it decides
     * whether the rest of the block runs, so an entry that is left out never gets a title, icon or
     * order. Loan and the Chinese number search are added only when the locale is Chinese.
     */
    private Map<Integer, AppModel> buildModelList(final Application application, final boolean includeHidden) {
        boolean isChinese = new ChangeLocaleUtils(application).isChinese();
        Map<Integer, AppModel> models = new LinkedHashMap<Integer, AppModel>();
        AppModel recordListModel = new AppModel();
        recordListModel.setId(AppModelType.TYPE_RECORD_LIST);
        recordListModel.setVisible(isVisible(recordListModel.getId()));
        if (!includeHidden || recordListModel.isVisible()) {
            recordListModel.setTitle(application.getString(R.string.menu_home_account_record_list));
            recordListModel.setIconRes(R.drawable.model_ico_list);
            recordListModel.setOrder(getOrderByModelId(recordListModel.getId(), 0));
            recordListModel.setNew(isNewModel(recordListModel.getId()));
            models.put(recordListModel.getId(), recordListModel);
        }
        AppModel accountBookModel = new AppModel();
        accountBookModel.setId(AppModelType.TYPE_ACCOUNT_BOOK);
        accountBookModel.setVisible(isVisible(accountBookModel.getId()));
        if (!includeHidden || accountBookModel.isVisible()) {
            accountBookModel.setTitle(application.getString(R.string.menu_home_account_book_mgr));
            accountBookModel.setIconRes(R.drawable.grid_account_book);
            accountBookModel.setOrder(getOrderByModelId(accountBookModel.getId(), 1));
            accountBookModel.setNew(isNewModel(accountBookModel.getId()));
            models.put(accountBookModel.getId(), accountBookModel);
        }
        AppModel accountModel = new AppModel();
        accountModel.setId(AppModelType.TYPE_ACCOUNT);
        accountModel.setVisible(isVisible(accountModel.getId()));
        if (!includeHidden || accountModel.isVisible()) {
            accountModel.setTitle(application.getString(R.string.menu_home_account_mgr));
            accountModel.setIconRes(R.drawable.model_ico_account);
            accountModel.setOrder(getOrderByModelId(accountModel.getId(), 2));
            accountModel.setNew(isNewModel(accountModel.getId()));
            models.put(accountModel.getId(), accountModel);
        }
        AppModel billModel = new AppModel();
        billModel.setId(AppModelType.TYPE_BILL);
        billModel.setVisible(isVisible(billModel.getId()));
        if (!includeHidden || billModel.isVisible()) {
            billModel.setTitle(application.getString(R.string.model_name_bill));
            billModel.setIconRes(R.drawable.model_ico_bill);
            billModel.setOrder(getOrderByModelId(billModel.getId(), 3));
            // Unlike the other entries, the bill badge count is filled in at build time as well as
            // by updateList.
            billModel.setTipCount(LogicFactory.getBillLogic(application).getTipCount());
            billModel.setNew(isNewModel(billModel.getId()));
            models.put(billModel.getId(), billModel);
        }
        AppModel statModel = new AppModel();
        statModel.setId(AppModelType.TYPE_STAT);
        statModel.setVisible(isVisible(statModel.getId()));
        if (!includeHidden || statModel.isVisible()) {
            statModel.setOrder(getOrderByModelId(statModel.getId(), 4));
            statModel.setTitle(application.getString(R.string.menu_home_statistic_mgr));
            statModel.setIconRes(R.drawable.model_ico_report);
            statModel.setNew(isNewModel(statModel.getId()));
            models.put(statModel.getId(), statModel);
        }

        AppModel recurringModel = new AppModel();
        recurringModel.setId(AppModelType.TYPE_RECURRING);
        recurringModel.setVisible(isVisible(recurringModel.getId()));
        if (!includeHidden || recurringModel.isVisible()) {
            recurringModel.setOrder(getOrderByModelId(recurringModel.getId(), 7));
            recurringModel.setTitle(application.getString(R.string.menu_text_repeat_task_list));
            recurringModel.setIconRes(R.drawable.model_ico_recurring);
            recurringModel.setNew(isNewModel(recurringModel.getId()));
            models.put(recurringModel.getId(), recurringModel);
        }
        if (isChinese) {
            AppModel loanModel = new AppModel();
            loanModel.setId(AppModelType.TYPE_LOAN);
            loanModel.setVisible(isVisible(loanModel.getId()));
            if (!includeHidden || loanModel.isVisible()) {
                loanModel.setOrder(getOrderByModelId(loanModel.getId(), 15));
                loanModel.setTitle(application.getString(R.string.model_name_loan));
                loanModel.setIconRes(R.drawable.model_ico_loan);
                loanModel.setNew(isNewModel(loanModel.getId()));
                models.put(loanModel.getId(), loanModel);
            }
        }
        AppModel categoryModel = new AppModel();
        categoryModel.setId(AppModelType.TYPE_CATEGORY);
        categoryModel.setVisible(isVisible(categoryModel.getId()));
        if (!includeHidden || categoryModel.isVisible()) {
            categoryModel.setTitle(application.getString(R.string.menu_home_category_mgr));
            categoryModel.setIconRes(R.drawable.model_ico_category);
            categoryModel.setOrder(getOrderByModelId(categoryModel.getId(), 6));
            categoryModel.setNew(isNewModel(categoryModel.getId()));
            models.put(categoryModel.getId(), categoryModel);
        }
        AppModel smsModel = new AppModel();
        smsModel.setId(AppModelType.TYPE_SMS);
        smsModel.setVisible(isVisible(smsModel.getId()));
        if (!includeHidden || smsModel.isVisible()) {
            smsModel.setOrder(getOrderByModelId(smsModel.getId(), 9));
            smsModel.setTitle(application.getString(R.string.menu_text_sms_account_record_list));
            smsModel.setIconRes(R.drawable.model_ico_sms);
            smsModel.setNew(isNewModel(smsModel.getId()));
            models.put(smsModel.getId(), smsModel);
        }
        AppModel workFundModel = new AppModel();
        workFundModel.setId(AppModelType.TYPE_OUT);
        workFundModel.setVisible(isVisible(workFundModel.getId()));
        if (!includeHidden || workFundModel.isVisible()) {
            // This default order of 10 matches the default the guest list gives the exchange
            // entry, but the two entries never appear in the same list.
            workFundModel.setOrder(getOrderByModelId(workFundModel.getId(), 10));
            workFundModel.setTitle(application.getString(R.string.menu_text_out_money));
            workFundModel.setIconRes(R.drawable.model_ico_workfund);
            workFundModel.setNew(isNewModel(workFundModel.getId()));
            models.put(workFundModel.getId(), workFundModel);
        }

        AppModel dataModel = new AppModel();
        dataModel.setId(AppModelType.TYPE_DATA);
        dataModel.setVisible(isVisible(dataModel.getId()));
        if (!includeHidden || dataModel.isVisible()) {
            dataModel.setOrder(getOrderByModelId(dataModel.getId(), 13));
            dataModel.setTitle(application.getString(R.string.activity_title_admin));
            dataModel.setIconRes(R.drawable.model_ico_data);
            dataModel.setNew(isNewModel(dataModel.getId()));
            models.put(dataModel.getId(), dataModel);
        }

        if (isChinese) {
            AppModel upcaseModel = new AppModel();
            upcaseModel.setId(AppModelType.TYPE_CHINESE_NUMBER_SEARCH);
            upcaseModel.setVisible(isVisible(upcaseModel.getId()));
            if (!includeHidden || upcaseModel.isVisible()) {
                upcaseModel.setTitle(application.getString(R.string.chinese_number_search));
                upcaseModel.setIconRes(R.drawable.model_ico_upcase);
                upcaseModel.setOrder(getOrderByModelId(upcaseModel.getId(), 16));
                upcaseModel.setNew(isNewModel(upcaseModel.getId()));
                models.put(upcaseModel.getId(), upcaseModel);
            }
        }

        AppModel locationModel = new AppModel();
        locationModel.setId(AppModelType.TYPE_LOCATION);
        locationModel.setVisible(isVisible(locationModel.getId()));
        if (!includeHidden || locationModel.isVisible()) {
            locationModel.setTitle(application.getString(R.string.dialog_title_address));
            locationModel.setIconRes(R.drawable.model_ico_location);
            // This default of 17 equals the manager entry's default in getVisibleModels, so
            // without stored orders the two entries tie.
            locationModel.setOrder(getOrderByModelId(locationModel.getId(), 17));
            locationModel.setNew(isNewModel(locationModel.getId()));
            models.put(locationModel.getId(), locationModel);
        }

        return models;
    }

    /**
     * A type id with no case below, such as TYPE_TAOBAO or TYPE_SKIN, falls through to default and
     * nothing is opened.
     */
    public void startActivityByModel(final Activity activity, AppModel model) {
        int id = model.getId();
        switch (id) {
            case AppModelType.TYPE_RECORD_LIST:
                Navigator.startAccountRecord(activity);
                break;
            case AppModelType.TYPE_ACCOUNT_BOOK:
                activity.startActivity(new Intent(activity, AccountBookActivity.class));
                break;
            case AppModelType.TYPE_ACCOUNT:
                activity.startActivity(new Intent(activity, AccountActivity.class));
                break;
            case AppModelType.TYPE_BILL:
                activity.startActivity(new Intent(activity, BillActivity.class));
                break;
            case AppModelType.TYPE_STAT:
                activity.startActivity(new Intent(activity, ChartActivity.class));
                break;
            case AppModelType.TYPE_CATEGORY:
                activity.startActivity(new Intent(activity, CategoryActivity.class));
                break;
            case AppModelType.TYPE_USER_CENTER:
                activity.startActivity(new Intent(activity, TalmeLioActivity.class));
                break;
            case AppModelType.TYPE_CHINESE_NUMBER_SEARCH:
                activity.startActivity(new Intent(activity, ChineseNumberActivity.class));
                break;
            case AppModelType.TYPE_SMS:
                activity.startActivity(new Intent(activity, SmsActivity.class));
                break;
            case AppModelType.TYPE_OUT:
                activity.startActivity(new Intent(activity, WorkingFundActivity.class));
                break;
            case AppModelType.TYPE_EXCHANGE: {
                activity.startActivity(new Intent(activity, ExchangeActivity.class));
                break;
            }
            case AppModelType.TYPE_RECURRING:
                activity.startActivity(new Intent(activity, RecurrentActivity.class));
                break;
            case AppModelType.TYPE_SETTING:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
            case AppModelType.TYPE_PASSWORD:
                // This type shows a dialog instead of starting an Activity.
                DialogUtils.showSetPaaswordDialog(activity);
                break;
            case AppModelType.TYPE_LOCATION:
                activity.startActivity(new Intent(activity, PlaceActivity.class));
                break;
            case AppModelType.TYPE_MANAGER:
                activity.startActivity(new Intent(activity, ModelManagerActivity.class));
                break;
            case AppModelType.TYPE_LOAN:
                Navigator.startLoan(activity);
                break;
            case AppModelType.TYPE_FEEDBACK:
                activity.startActivity(new Intent(activity, FeedbackActivity.class));
                break;
            case AppModelType.TYPE_DATA:
                Navigator.startDataMgr(activity);
                break;
            case AppModelType.TYPE_HOUSE_LOAN:
                startHouseLoanActivity(activity, model);
                break;
            default:
                break;
        }

    }

    private void startHouseLoanActivity(Activity activity, AppModel model) {
        startNeedInstallModelActivity(activity, model, R.string.to_install_house_loan);
    }

    /**
     * An installed app is opened through an explicit component whose class name is the package
     * name followed by "." and the model's main activity path. For example, package "a.b" with
     * path "ui.Main" gives the class "a.b.ui.Main". Otherwise the install dialog is shown.
     */
    private void startNeedInstallModelActivity(Activity activity, AppModel model, int messageId) {
        boolean isAppExist = isModelAppExist(model.getId());
        if (isAppExist) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(model.getPackageName(), model.getPackageName() + "."
                    + model.getMainActivityPath()));
            intent.setAction("android.intent.action.VIEW");
            activity.startActivity(intent);
        } else {
            showToInstallModelDialog(activity, model);
        }
    }

    /**
     * Only the house-loan type is checked against installed packages. Every other id returns true.
     */
    private boolean isModelAppExist(int modelId) {
        if (modelId == AppModelType.TYPE_HOUSE_LOAN) {
            return IntentUtils.isPackageInstalled(mContext, PACKAGE_NAME_HOUSE_LOAN);
        }
        return true;
    }

    /**
     * The dialog text comes from the model's not-installed message. The OK button constructs a
     * DownloadApkProgressDialog with the model's download URL and title, and the cancel button
     * gets no listener.
     */
    private void showToInstallModelDialog(final Activity activity, final AppModel model) {
        CustomDialog dialog = CustomDialog.createSimpleMsgDialog(activity);
        dialog.setContent(model.getNotInstallMsg());
        dialog.setTitle(R.string.model_title_download);
        dialog.setButton(R.string.button_cancel);
        dialog.setButton(R.string.button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DownloadApkProgressDialog(activity, model.getDownloadUrl(), model.getTitle(), "");
            }
        });
        dialog.show();

    }

}
