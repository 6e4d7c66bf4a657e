package com.pelvavan.tools.welnelin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.common.AboutActivity;
import com.pelvavan.tools.welnelin.ui.common.FeedbackActivity;
import com.pelvavan.tools.welnelin.ui.common.SettingsActivity;
import com.pelvavan.tools.welnelin.ui.adapter.SelectAccountBookAdapter;
import com.pelvavan.tools.welnelin.ui.ctrls.AccountBookView;
import com.pelvavan.tools.welnelin.ui.ctrls.HomeScreenScroller;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.guide.HomeMaskGuideActivity;
import com.pelvavan.tools.welnelin.ui.navigation.Navigator;
import com.pelvavan.tools.welnelin.utils.IntentUtils;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;
import com.pelvavan.tools.welnelin.utils.SlidingRecentSummaryDrawer;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.util.Map;

/**
 * 首页：标题是当前帐本（点击展开帐本切换），下方是模块各屏、当前帐本今天和本月的收支、
 * 记账条和上拉的近期收支；右上角更多菜单。点模块经 AppModelManager 打开对应界面。
 */
public class HomeActivity extends FrameActivity implements AdapterView.OnItemClickListener,
        AccountBookView.AccountBookListener {

    // 更多菜单的项，顺序即 onMoreMenuItemClick 的位置
    private static final int MENU_SETTINGS = 0;
    private static final int MENU_FOLLOW_WEIXIN = 1;
    private static final int MENU_SHARE = 2;
    private static final int MENU_FEEDBACK = 3;
    private static final int MENU_ABOUT = 4;

    private HomeScreenScroller mScreenScroller;
    private AccountBookView mAccountBookView;
    private SlidingRecentSummaryDrawer mRecentSummaryDrawer;
    private AppConfigManager mConfigManager;
    private AccountBookLogic mAccountBookLogic;
    private IAccountRecordLogic mAccountRecordLogic;
    private AnalyticsReporter mStat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfigManager = AppConfigManager.getInstance(this);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(this);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(this);
        mStat = AppStatFactory.getInstance(this);
        setContentView(R.layout.home);
        hideBackView();

        mScreenScroller = (HomeScreenScroller) findViewById(R.id.screen_scroller);
        mScreenScroller.setOnItemClickListener(this);

        mAccountBookView = (AccountBookView) findViewById(R.id.account_book_view);
        mAccountBookView.setAccountBookListener(this);
        setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAccountBookView.toggleShow(mAccountBookLogic.getCurrentAccountBook().getId());
            }
        });

        mRecentSummaryDrawer = new SlidingRecentSummaryDrawer(
                (RelativeLayout) findViewById(R.id.home_main_layout));
        initMoreMenu();
        SkinManager.load(this);

        checkFirstRunOrUpdated();
        showNewVersion(getIntent());
        // 装有盗版时提示卸载
        String pirate = LogicFactory.getAuthLogic(this).getUserToken();
        if (pirate != null) {
            DialogUtils.showUninstallPirateDialog(this, pirate);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showNewVersion(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从其他界面回来时记录、帐本或模块可能已变（帐本切换列表也重新读取）
        updateSummaryView();
        ((SelectAccountBookAdapter) ((GridView) mAccountBookView.findViewById(R.id.list)).getAdapter())
                .refresh(mAccountBookLogic.listAccountBooks());
        mScreenScroller.notifyDataSetChanged(this);
        mRecentSummaryDrawer.setReloadRecentSummary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出首页即重新上锁，下次进入要再输密码
        if (isFinishing()) {
            LogicFactory.getPasswordLogic(this).logout();
        }
    }

    /**
     * 首次运行：显示首页遮罩引导和新手引导；升级后首次进入：显示本版的更新说明
     */
    private void checkFirstRunOrUpdated() {
        if (mConfigManager.isFirstRun()) {
            mConfigManager.initFirstRunAppTime();
            // 同时记下当前版本号
            mConfigManager.clearFirstRun();
            HomeMaskGuideActivity.startActivityIfNeed(this);
            Navigator.startFreshGuide(this);
        } else {
            int oldVersionCode = mConfigManager.getVersionCode();
            if (oldVersionCode != 0 && PackageInfoUtils.getVersionCode(this) > oldVersionCode) {
                mConfigManager.saveVersionCode();
                DialogUtils.showCurVersionChangeLog(this);
            }
        }
    }

    /**
     * 点新版本通知进来时带着新版本，显示其更新说明和下载按钮
     */
    private void showNewVersion(Intent intent) {
        Version version = (Version) intent.getSerializableExtra("extra_key_version");
        if (version != null) {
            DialogUtils.showNewVersionChangelog(this, version);
        }
    }

    /**
     * 标题显示当前帐本名；摘要是当前帐本今天和本月的支出、收入（游客模式不显示）
     */
    final void updateSummaryView() {
        AccountBook accountBook = mAccountBookLogic.getCurrentAccountBook();
        setTitle(accountBook.getName());
        TextView summaryView = (TextView) findViewById(R.id.payout_summary);
        App app = (App) getApplication();
        if (app.getStatus() == 1) {
            summaryView.setVisibility(View.GONE);
            return;
        }
        // 每组为 {收入, 支出}，各按币种合计
        Map<String, Double>[] today = mAccountRecordLogic.getBookTotalsByCurrency(accountBook);
        Map<String, Double>[] thisMonth = mAccountRecordLogic.getBookTotalsByName(accountBook);
        summaryView.setText(getString(R.string.home_summary,
                mAccountRecordLogic.formatTotals(today[1]),
                mAccountRecordLogic.formatTotals(today[0]),
                mAccountRecordLogic.formatTotals(thisMonth[1]),
                mAccountRecordLogic.formatTotals(thisMonth[0])));
        summaryView.setVisibility(View.VISIBLE);
    }

    private void initMoreMenu() {
        String[] items = new String[] {
                getString(R.string.menu_text_settings),
                getString(R.string.home_bottom_menu_follow_weixin),
                getString(R.string.text_share),
                getString(R.string.model_name_feedback),
                getString(R.string.about_title) };
        setMoreMenu(items);
        updateMoreMenuFlags();
    }

    /**
     * 关注微信一项在点过之前带提示标记
     */
    private void updateMoreMenuFlags() {
        SparseBooleanArray flags = new SparseBooleanArray();
        flags.put(MENU_FOLLOW_WEIXIN, !mConfigManager.isHomeFollowWeixinMenuItemClicked());
        mMoreMenu.update(flags);
    }

    @Override
    protected void onMoreMenuItemClick(int position) {
        mStat.reportHomeMenuClick();
        switch (position) {
        case MENU_SETTINGS:
            startActivity(new Intent(this, SettingsActivity.class));
            mStat.reportSettingsMenuClick();
            break;
        case MENU_FOLLOW_WEIXIN:
            // 复制公众号名称后打开微信
            IntentUtils.copyText(this, getString(R.string.about_content_weixin));
            ToastUtils.show(this, R.string.about_copy_weixin_success);
            mConfigManager.markHomeFollowWeixinMenuItemClicked();
            updateMoreMenuFlags();
            Navigator.startWeixinApp(this);
            mStat.reportFollowWeixinMenuClick();
            break;
        case MENU_SHARE:
            DialogUtils.showShareAppDialog(this);
            mStat.reportShareMenuClick();
            break;
        case MENU_FEEDBACK:
            startActivity(new Intent(this, FeedbackActivity.class));
            mStat.reportFeedbackMenuClick();
            break;
        case MENU_ABOUT:
            startActivity(new Intent(this, AboutActivity.class));
            mStat.reportAboutMenuClick();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppModel model = (AppModel) parent.getItemAtPosition(position);
        AppModelManager.getInstance(this).startActivityByModel(this, model);
    }

    @Override
    public void onSelectAccountBook(AccountBook accountBook) {
        // 选中的帐本设为当前（默认）帐本
        mAccountBookLogic.setDefaultAccountBook(accountBook);
        updateSummaryView();
    }

    @Override
    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键先收起帐本切换和近期收支
            if (mAccountBookView.getVisibility() == View.VISIBLE) {
                mAccountBookView.setVisibility(View.GONE);
                return true;
            }
            if (mRecentSummaryDrawer.closeRecentSummary()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
