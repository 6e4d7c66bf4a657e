/*
 * Gives every screen that extends it a shared toolkit. Lifecycle overrides report to
 * AppConfigManager and the analytics reporter, and one-shot checks handle first run and upgrades.
 * It also provides export and email-export entry points, pickers for categories, years, accounts,
 * account books and currencies, and a calculator-based fast-add flow. Subclasses opt into
 * broadcasts by calling the register methods and react by overriding the empty hooks such as
 * onAccountChanged, onSDCardChanged, onAppFirstRun, onAppUpdated and onFastAddSuccess. The
 * receiver fields are the only registration state, and onDestroy unregisters whichever of them are
 * non-null.
 */
package com.pelvavan.tools.welnelin.ui.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.AppBroadcasts;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.activity.LoginActivity;
import com.pelvavan.tools.welnelin.ui.adapter.CategoryManagerAdapter;
import com.pelvavan.tools.welnelin.global.ActivityLifecycleListener;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.exception.ApiException;
import com.pelvavan.tools.welnelin.logic.impl.AccountService;
import com.pelvavan.tools.welnelin.logic.impl.BillService;
import com.pelvavan.tools.welnelin.logic.impl.CategoryService;
import com.pelvavan.tools.welnelin.logic.impl.ExchangeRateService;
import com.pelvavan.tools.welnelin.logic.impl.ImageCacheService;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.impl.ServiceShutdownHelper;
import com.pelvavan.tools.welnelin.logic.impl.UserService;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Bill;
import com.pelvavan.tools.welnelin.model.Currency;
import com.pelvavan.tools.welnelin.ui.AccountBookEditActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.CustomSpinner;
import com.pelvavan.tools.welnelin.ui.ctrls.CaculateDialog;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.dialog.ExportEmailProcessorDialog;
import com.pelvavan.tools.welnelin.ui.dialog.ExportProcessorDialog;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.PackageInfoUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.util.List;

/**
 * 提供公共Activity相关操作的基类
 */
public abstract class BasicActivity extends Activity implements ActivityLifecycleListener {

	/**
	 * Item id given to every currency entry built by createCurrencyMenu, so all those entries
	 * share it and a handler must tell them apart by title.
	 */
	protected static final int MENU_ID_CURRENCY = 2;
	
	// 添加应用快捷方式的广播标识
	private final static String ACTION_ADD_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";
	
	/**
	 * Calculator dialog shared by the bind methods, getMoneyValueFromCaculate and
	 * showFastAddDialog; it stays null until one of them creates it.
	 */
	private CaculateDialog mCaculateDialog;
	
	/**
	 * Exit animation played on the fast-add button; its end listener, not the click itself, opens
	 * the dialog, so bindFastAdd must run before any click.
	 */
	Animation mFastAddAnim;

	/**
	 * Each receiver stays null until its register method runs and is reset to null on unregister,
	 * which lets onDestroy call every unregister method without checking first.
	 */
	private BroadcastReceiver mSdcardBroadcast = null;
	private BroadcastReceiver mAccountChangeBroadcast = null;
	private BroadcastReceiver mScreenOffBroadcast;
	
	/**
	 * Callbacks a subclass installs through the setters; the shown code only stores them for
	 * subclasses to read.
	 */
	protected OnGetCurrentAccountBookId mOnGetCurrentAccountBookId;
	protected OnGetCurrentCategoryName mOnGetCurrentCategoryName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Tells the config manager about each activity creation, right after the platform's own
		// setup.
		AppConfigManager.getInstance(this).onActivityCreate();
	}

	/**
	 * 让窗口使用自定义标题
	 */
	protected void hasTitle() {
		// requestWindowFeature must be called before setContentView, so a subclass has to call
		// this early in its onCreate.
		this.requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
	}

	protected void setOnGetCurrentAccountBookId(OnGetCurrentAccountBookId mOnGetCurrentAccountBookId) {
		this.mOnGetCurrentAccountBookId = mOnGetCurrentAccountBookId;
	}

	/**
	 * 订阅检测程序是否首次运行的事件
	 */
	protected final void checkIsAppFirstRun() {
		// On first run this creates the launcher shortcut, fires onAppFirstRun, records the
		// first-run time and only then clears the flag. If any earlier step throws, the flag stays
		// set and the next call repeats the whole sequence, shortcut included.
		AppConfigManager configer = AppConfigManager.getInstance(this);
		if (configer.isFirstRun()) {
			createAppShortcut();
			onAppFirstRun();
			configer.initFirstRunAppTime();
			// 保证应用的第一次运行只能被捕获一次
			configer.clearFirstRun();
		}
	}

	/**
	 * 检测应用是否更新过，只会通知一次更新
	 */
	protected final void checkIsAppUpdated() {
		// Compares the stored version code with the installed package's. A stored 0 returns
		// without notifying or saving, so this method never writes the first value itself.
		// Example: stored 5 and installed 7 calls onAppUpdated and then saveVersionCode; on the
		// next call both match, which is why the update fires only once.
		AppConfigManager configer = AppConfigManager.getInstance(this);
		int oldVersionCode = configer.getVersionCode();
		int newVersionCode = PackageInfoUtils.getVersionCode(this);

		if (oldVersionCode == 0) {
			return;
		}

		if (newVersionCode > oldVersionCode) {
			onAppUpdated();
			configer.saveVersionCode();
		}
	}

	// 应用更新的时候触发的事件
	protected void onAppUpdated() {

	}

	// 发布应用首次启动事件通知
	protected void onAppFirstRun() {

	}

	protected void setOnGetCurrentCategoryName(OnGetCurrentCategoryName currentCategoryName) {
		this.mOnGetCurrentCategoryName = currentCategoryName;
	}

	protected void setOrientationOnly() {
		// Locks this screen to portrait regardless of device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	protected void createCurrencyMenu(SubMenu structSubMenu) {

		// Adds one item per currency in getCurrencies order, each titled with the currency sign
		// and all carrying MENU_ID_CURRENCY.
		Currency[] ariCurrency = LogicFactory.getAccountLogic(getApplication()).getCurrencies();

		// 为每种货币添加菜单项
		for (Currency currency : ariCurrency) {
			structSubMenu.add(Menu.NONE, MENU_ID_CURRENCY, Menu.NONE, currency.getSign());
		}
	}

	protected void exit() {
		// Drops the service singletons and then finishes only this activity; other activities on
		// the back stack are not closed, and System.gc is merely a hint to the runtime.
		CategoryService.releaseInstance();
		BillService.releaseInstance();
		AccountService.releaseInstance();
		UserService.releaseInstance();
		ServiceShutdownHelper.releaseInstance();
		ExchangeRateService.releaseInstance();
		ImageCacheService.releaseInstance();
		System.gc();
		finish();
	}

	protected void export(Bill bill, int exportType) {
		// 导出数据
		new ExportProcessorDialog(this, bill, exportType);

	}

	protected void export(AccountBook accountBook, int exportType) {
		// A null book shows the not-selected toast instead of exporting.
		if (accountBook == null) {
			ToastUtils.show(this, R.string.toast_msg_not_select_account_book);
		} else {
			// 导出数据
			new ExportProcessorDialog(this, accountBook, exportType);
		}

	}

	public void export(List<AccountBook> accountBooks, int exportType) {
		// Null and empty lists are both treated as nothing selected.
		if (accountBooks == null || accountBooks.size() == 0) {
			ToastUtils.show(this, R.string.toast_msg_not_select_account_book);
		} else {
			// 导出数据
			new ExportProcessorDialog(this, accountBooks, exportType);
		}
	}

	public void exportAsEmail(Bill bill) {
		// Passes the bill straight to the email export dialog; no null check is made here.
		new ExportEmailProcessorDialog(this, bill);
	}

	public void exportAsEmail(AccountBook account) {
		new ExportEmailProcessorDialog(this, account);
	}

	public void exportAsEmail(List<AccountBook> listAccount) {
		new ExportEmailProcessorDialog(this, listAccount);
	}

	/**
	 * 显示SDCard不正常的对话框提示
	 */
	protected void showSDCardErrorDialog(DialogInterface.OnClickListener retryListener) {

		// Cancel only closes the dialog, while Retry calls the caller's listener, which may itself
		// be null.
		new AlertDialog.Builder(this).setIcon(R.drawable.error).setTitle(R.string.dialog_title_error)
				.setMessage(R.string.text_backup_sdcard_error).setNegativeButton(R.string.button_cancel, null)
				.setNeutralButton(R.string.button_retry, retryListener).show();
	}

	/**
	 * 绑定导出数据的操作
	 */
	protected void bindExportAction(int resourceId, long accountBookId) {

		// Looks the book up by id and does nothing, without a toast, when no book is found.
		AccountBook accountBook = LogicFactory.getAccountBookLogic(getApplication()).getAccountBook(accountBookId);

		if (accountBook == null)
			return;

		// 数据导出
		switch (resourceId) {
		case R.id.menu_export_xml:
			export(accountBook, 0);
			break;
		case R.id.menu_export_csv:
			export(accountBook, 3);
			break;
		case R.id.menu_export_html:
			export(accountBook, 2);
			break;
		case R.id.menu_export_as_email:
			exportAsEmail(accountBook);
			break;
		case R.id.menu_export_as_gdocs:
			export(accountBook, 4);
			break;
		case R.id.menu_export_txt:
			export(accountBook, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * 绑定导出数据的操作
	 */
	protected void bindExportAction(int resourceId, Bill bill) {

		// Uses the same menu-id to type-code mapping as the account-book overload; a null bill
		// does nothing.
		if (bill != null) {

			// 数据导出
			switch (resourceId) {
			case R.id.menu_export_xml:
				export(bill, 0);
				break;
			case R.id.menu_export_csv:
				export(bill, 3);
				break;
			case R.id.menu_export_html:
				export(bill, 2);
				break;
			case R.id.menu_export_as_email:
				exportAsEmail(bill);
				break;
			case R.id.menu_export_as_gdocs:
				export(bill, 4);
				break;
			case R.id.menu_export_txt:
				export(bill, 1);
				break;
			default:
				break;
			}

		}
	}

	/**
	 * 显示CSV格式说明对话框
	 */
	protected void showCsvExampleDialog() {
		ListView list = new ListView(this);
		// The start-import button has a null listener, so pressing it only dismisses the dialog.
		new AlertDialog.Builder(this).setView(list).setTitle(R.string.dialog_title_export_csv)
				.setIcon(R.drawable.data_import).setNegativeButton(R.string.button_text_start_import_csv, null).show();

		View filePath = list.findViewById(R.id.file_path);
		if (filePath != null) filePath.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
	}

	/**
	 * 显示选择分类的对话框
	 */
	protected void showCategoryDialog(final OnSelectItemListener onSelectItemListener, int type) {

		// Inflated without a parent; the dialog supplies the layout params once setView attaches
		// it.
		final View view = LayoutInflater.from(this).inflate(R.layout.category_list, null);

		// 创建分类适配器
		final CategoryManagerAdapter adapter = new CategoryManagerAdapter(this, type, false);

		String title = null;
		String typeText = null;
		// Type 1 gives the income label and 0 the payout label; any other value, such as -1, falls
		// to the "all" label, which then fills the title format.
		switch (type) {
		case 1:
			typeText = getString(R.string.text_income);
			break;
		case 0:
			typeText = getString(R.string.text_payout);
			break;
		default:
			typeText = getString(R.string.text_all);
			break;
		}

		title = getString(R.string.dialog_title_category, typeText);

		final CustomDialog dlg = CustomDialog.createMoreInfoDialog(this);
		dlg.setView(view);
		dlg.setTitle(title);
		dlg.setButton(R.string.button_text_back);
		dlg.show();

		ExpandableListView categoryList = (ExpandableListView) view.findViewById(R.id.list);
		categoryList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			/**
			 * Callback method to be invoked when a group in this expandable list
			 * has been clicked.
			 */
			@Override
			public boolean onGroupClick(ExpandableListView arg0, View arg1, int groupPosition, long arg3) {
				// A group with no children is itself a selectable leaf: it is reported and the
				// dialog closes. A group with children is not reported, and returning false lets
				// the list expand or collapse it as usual.
				int childCount = adapter.getChildrenCount(groupPosition);
				if (childCount <= 0) {
					if (onSelectItemListener != null) {
						Object category = adapter.getGroup(groupPosition);
						onSelectItemListener.onSelected(category);
					}

					dlg.dismiss();
				}

				return false;
			}
		});
		categoryList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView paramExpandableListView, View paramView, int groupPosition,
					int childPosition, long paramLong) {
				// A child click always closes the dialog, even when no listener was supplied.
				if (onSelectItemListener != null) {
					Object category = adapter.getChild(groupPosition, childPosition);
					onSelectItemListener.onSelected(category);
				}

				dlg.dismiss();
				return false;
			}
		});
		categoryList.setAdapter(adapter);
	}

	/**
	 * 绑定年份选择列表
	 */
	protected void setSelectYearSpinner(int stuctSpinner, long originyear, AdapterView.OnItemSelectedListener listener) {

		// The id must name a Spinner in the current layout; the entries are exactly what getYears
		// returns for originyear, shown through toString.
		Spinner yearSpin = (Spinner) findViewById(stuctSpinner);

		ArrayAdapter<?> yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
				LogicFactory.getAccountRecordLogic(getApplication()).getYears(originyear));
		yearSpin.setAdapter(yearAdapter);
		yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		yearSpin.setOnItemSelectedListener(listener);
	}

	/**
	 * 通过浏览器打开特定的地址
	 * 
	 * @param url
	 *            要打开的地址
	 */
	protected void openUrl(String url) {
		// Relies on some installed app handling ACTION_VIEW for this URI; with none, startActivity
		// throws ActivityNotFoundException.
		Uri uri = Uri.parse(url);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * 生成帐户列表
	 */
	protected ArrayAdapter<Account> getAccountAdapter() {

		List<Account> listAccounts = LogicFactory.getAccountLogic(getApplication()).getAccounts(false, 0L);

		// ArrayAdapter renders each Account through its toString, both in the spinner and in its
		// drop-down.
		ArrayAdapter<Account> accountAdapter = new ArrayAdapter<Account>(this, android.R.layout.simple_spinner_item,
				listAccounts);
		accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		return accountAdapter;
	}

	/**
	 * 生成帐本列表
	 */
	protected List<AccountBook> getAccountBookList(int structAccountBookType, boolean isAppendAll) {

		List<AccountBook> accountBooks = null;
		// A positive type loads only books of that type, while zero or negative loads every book.
		// With isAppendAll an extra "all account books" entry with id 0 is appended to the list
		// returned by the logic, so that list must be mutable.
		if (structAccountBookType > 0) {
			accountBooks = LogicFactory.getAccountBookLogic(getApplication()).getAccountBooksByType(structAccountBookType);
		} else {
			accountBooks = LogicFactory.getAccountBookLogic(getApplication()).getAccountBooks();
		}
		if (isAppendAll) {
			accountBooks.add(new AccountBook(0L, getString(R.string.text_all_account_book)));
		}

		return accountBooks;
	}
	
	/**
	 * 生成帐本适配器
	 */
	protected ArrayAdapter<AccountBook> getAccountBookAdapter(int structAccountBookType, boolean isAppendAll) {

		List<AccountBook> accountBooks = getAccountBookList(structAccountBookType, isAppendAll);
		// Each AccountBook is shown through its toString, including the appended "all" entry when
		// requested.
		ArrayAdapter<AccountBook> accountBookAdapter = new ArrayAdapter<AccountBook>(this,
				android.R.layout.simple_spinner_item, accountBooks);
		accountBookAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		return accountBookAdapter;
	}

	/**
	 * 取得出纳记录的文字标记
	 */
	public static int getAccountRecordTypeText(int structAccountRecordType) {
		int resourceId = 0;
		// Maps a record type code to a label string id, for example 9 gives text_transfer_out and
		// 10 gives text_transfer_in. Codes 2, 11 and any unlisted code leave 0, so callers must
		// check for 0 before using the result as a resource.
		switch (structAccountRecordType) {
		case 1:
			resourceId = R.string.text_income;
			break;
		case 0:
			resourceId = R.string.text_payout;
			break;
		case 3:
			resourceId = R.string.text_reimburse;
			break;
		case 4:
			resourceId = R.string.text_borrow;
			break;
		case 5:
			resourceId = R.string.text_loan;
			break;
		case 6:
			resourceId = R.string.text_return_out;
			break;
		case 7:
			resourceId = R.string.text_return_in;
			break;
		case 8:
			resourceId = R.string.text_reimbursed;
			break;
		case 9:
			resourceId = R.string.text_transfer_out;
			break;
		case 10:
			resourceId = R.string.text_transfer_in;
			break;
		}

		return resourceId;
	}

	/**
	 * 取得出纳记录类型的图标资源
	 */
	public static int getAccountRecordIcon(int structAccountRecordType) {
		int resourceId = 0;
		// Pairs of codes share an icon: 3 and 8 reimburse, 4 and 6 borrow, 5 and 7 loan, 9 and 10
		// transfer. Code 11 has an icon but no label in getAccountRecordTypeText, and 2 or any
		// unlisted code gives 0.
		switch (structAccountRecordType) {
		case 1:
			resourceId = R.drawable.ico_income;
			break;
		case 0:
			resourceId = R.drawable.ico_payout;
			break;
		case 3:
		case 8:
			resourceId = R.drawable.ico_reimburse;
			break;
		case 4:
		case 6:
			resourceId = R.drawable.ico_borrow;
			break;
		case 5:
		case 7:
			resourceId = R.drawable.ico_loan;
			break;
		case 9:
		case 10:
			resourceId = R.drawable.ico_transfer;
			break;
		case 11:
			resourceId = R.drawable.ico_note;
			break;
		}

		return resourceId;
	}

	/**
	 * 绑定货币选择列表
	 */
	@Deprecated
	protected void bindCurrencyAdapter(int spinner, String currencySign) {
		// Looks the view up by id and casts it, so that view must be a CustomSpinner.
		bindCurrencyAdapter((CustomSpinner) findViewById(spinner), currencySign);
	}

	/**
	 * 绑定货币选择列表
	 */
	protected final void bindCurrencyAdapter(CustomSpinner spinner, String currencySign) {

		// Selects the currency whose sign equals currencySign and falls back to index 0. Example:
		// with three currencies where the third sign matches, i reaches 2 and setList gets index
		// 2; a null or unmatched sign gets 0. A null array still reaches setList.
		int selectCurrencyIndex = 0;

		Currency[] ariCurrency = LogicFactory.getAccountLogic(getApplication()).getCurrencies();
		if (ariCurrency != null && currencySign != null) {
			int i = 0;
			for (Currency item : ariCurrency) {
				if (currencySign.equals(item.getSign())) {
					selectCurrencyIndex = i;
					spinner.setList(ariCurrency, selectCurrencyIndex);
					return;
				}
				i++;
			}
		}
		spinner.setList(ariCurrency, selectCurrencyIndex);
	}

	/**
	 * 注册帐本发生变化的事件通知
	 */
	protected final void registerAccountChangedBroadcast() {
		// The receiver forwards every matching broadcast to onAccountChanged on the main thread.
		mAccountChangeBroadcast = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				onAccountChanged();

			}
		};
		IntentFilter filter = new IntentFilter("com.pelvavan.tools.welnelin.ACTION_ACCOUNT_CHANGED");
		filter.addCategory("com.pelvavan.tools.welnelin.CATEGORY");
		registerReceiver(mAccountChangeBroadcast, filter);
	}

	/**
	 * 帐本发生变化的事件，该方法本身是空的实现，需要实现此事件的子类，在类中覆盖该方法
	 */
	protected void onAccountChanged() {

	}

	/**
	 * 注册SDCard介质发生变化的事件通知
	 */
	protected void registerSDCardBroadcast() {
		mSdcardBroadcast = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each mount, unmount or removal event re-reads the storage state instead of using
				// the action, and passes that state to onSDCardChanged.
				onSDCardChanged(SDCardUtils.isExternalStorageMounted());
			}
		};

		IntentFilter sdcardFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		sdcardFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		sdcardFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// Media broadcasts carry a file: data URI, so the filter needs this scheme to match them
		// at all.
		sdcardFilter.addDataScheme("file");

		registerReceiver(mSdcardBroadcast, sdcardFilter);
	}

	/**
	 * 取消帐本发生变化的事件通知
	 */
	protected void unRegisterAccountChangedBroadcast() {
		// unregisterReceiver throws for a receiver that is not registered, so the null check
		// guards repeat calls and the unconditional call in onDestroy.
		if (mAccountChangeBroadcast != null) {
			unregisterReceiver(mAccountChangeBroadcast);
			mAccountChangeBroadcast = null;
		}
	}

	/**
	 * SDCard状态发生变化的事件，本身是空的方法，需要实现此事件的子类，在子类中覆盖该方法
	 */
	protected void onSDCardChanged(boolean isSDCardAccess) {

	}

	/**
	 * 取消SDCard处理的事件通知
	 */
	protected void unRegisterSDCardBroadcast() {
		if (mSdcardBroadcast != null) {
			unregisterReceiver(mSdcardBroadcast);
			mSdcardBroadcast = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Every receiver this class may have registered is removed here, so a subclass that
		// overrides onDestroy must still call super.
		unRegisterSDCardBroadcast();
		unRegisterAccountChangedBroadcast();
		unRegisterScreenOffBroadcast();
	}
	
	private void unRegisterScreenOffBroadcast() {
		if (mScreenOffBroadcast != null) {
			unregisterReceiver(mScreenOffBroadcast);
			mScreenOffBroadcast = null;
		}
	}

	protected void onAccountBookSaved(AccountBook accountBook) {
	}

	/**
	 * Called by importTestData only after a successful import, following the success toast.
	 */
	protected void onImportTestData() {
	}

	protected void importTestData() {
		try {
			// A false result and DefaultAccountBookCannotDeleteException each get their own toast;
			// any other exception propagates to the caller.
			boolean isSuccess = LogicFactory.getAccountRecordLogic(getApplication()).importTestData();
			if (isSuccess) {
				ToastUtils.show(this, R.string.toast_msg_import_success);
				onImportTestData();
			} else {
				ToastUtils.show(this, R.string.toast_msg_import_test_failure);
			}
		} catch (DefaultAccountBookCannotDeleteException e) {
			ToastUtils.show(this, R.string.toast_msg_force_delete_account_book);
		}

	}

	// 打开帐本编辑界面
	protected void showAccountBookDialog(AccountBook accountBook) {
		Intent it = new Intent(this, AccountBookEditActivity.class);
		// The book is passed under the key "account_book"; a null book is passed as it is.
		it.putExtra("account_book", accountBook);
		startActivity(it);
	}

	/**
	 * 用于提供输入内容的对话框
	 */
	public interface OnSubmitListener {
		void onSubmit(String context);
	}

	// 与 DialogUtils 的选择监听是同一个，旧界面用这个名字把监听交给 DialogUtils
	public interface OnSelectItemListener extends DialogUtils.OnSelectItemListener {
		void onSelected(Object item);
	}

	public interface OnGetCurrentAccountBookId {
		long getAccountBookId();
	}

	public interface OnGetCurrentCategoryName {
		String getCategoryName();
	}

	protected void startVibrator() {
		Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The pattern waits 0 ms and then vibrates for 100 ms, and repeat index -1 plays it only
		// once; the app needs the VIBRATE permission.
		mVibrator.vibrate(new long[] { 0, 100 }, -1);
	}

	protected void showCreateShortcutDialog() {
		new AlertDialog.Builder(this).setTitle(R.string.dialog_title_text).setMessage(R.string.dialog_msg_create_shortcut)
				.setNeutralButton(R.string.button_yes, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Yes builds the shortcut, while No only closes the dialog.
						createAppShortcut();
					}
				}).setNegativeButton(R.string.button_no, null).show();
	}

	final void createAppShortcut() {

		// Sends the launcher's install-shortcut broadcast, which opens LoginActivity under the app
		// name; a launcher that does not handle this action ignores it.
		Intent shortcutIntent = new Intent(ACTION_ADD_SHORTCUT);

		// 快捷方式图标
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
				Intent.ShortcutIconResource.fromContext(this, R.drawable.app_icon));
		Intent mainIntent = new Intent(this, LoginActivity.class);
		// A false "duplicate" extra asks the launcher not to add a second icon when one with this
		// name already exists.
		shortcutIntent.putExtra("duplicate", false);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, mainIntent);
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
		sendBroadcast(shortcutIntent);
	}

	protected void showWebFailureMessage(Exception error) {
		// Only ApiException codes are mapped to specific toasts, for example 100 shows the
		// login-required message. Unlisted codes and every other exception type show the generic
		// network error.
		if (error instanceof ApiException) {
			ApiException webError = (ApiException) error;

			switch (webError.getCode()) {
			case 100:
				ToastUtils.show(this, R.string.text_login_require);
				break;
			case 2003: // 不正常的邮件
				ToastUtils.show(this, R.string.toast_msg_input_email);
				break;
			case 2000: // 没有选择城市
				ToastUtils.show(this, R.string.server_register_select_city);
				break;
			case 2001: // 邮件已注册
				ToastUtils.show(this, R.string.server_register_email_exist);
				break;
			case 2002: // 用户名已存在
				ToastUtils.show(this, R.string.server_register_username_exist);
				break;
			case 2005: // 登录失败
				ToastUtils.show(this, R.string.server_login_failed);
				break;
			case 2004: // 密码不正确
				ToastUtils.show(this, R.string.server_invalid_password);
				break;
			default:
				ToastUtils.show(this, R.string.text_unknown_net_error);
			}

		} else {
			ToastUtils.show(this, R.string.text_unknown_net_error);
		}
	}

	protected String getEditText(int textViewId) {
		// The id must name a TextView, which includes an EditText, in the current layout; the text
		// is returned as a String copy.
		TextView textView = (TextView) findViewById(textViewId);
		return textView.getText().toString();
	}

	/**
	 * 取得计算器的金额，不存在计算器对话框时返回0
	 */
	public Double getMoneyValueFromCaculate() {
		// Returns 0.0 when no calculator dialog exists yet, autoboxed to Double.
		return mCaculateDialog != null ? mCaculateDialog.getMoneyValue() : 0.0;
	}

	protected CaculateDialog getCaculateDialog() {
		return mCaculateDialog;
	}

	protected final CaculateDialog bindShowCaculateAction(View showView, TextView valueView, Double value) {
		/**
		 * 创建计算器，不设置监听
		 */
		mCaculateDialog = new CaculateDialog(this, null);

		/**
		 * 设置视图
		 */
		mCaculateDialog.setBindedView(showView, valueView);

		/**
		 * 设置金额回显值
		 */
		mCaculateDialog.setMoneyValue(value);

		return mCaculateDialog;
	}

	/**
	 * 绑定打开计算器操作
	 */
	protected final CaculateDialog bindShowCaculateAction(int showViewId, int valueViewId, Double value) {
		// Both ids must exist in the current layout, and the value view must be a TextView.
		TextView moneyText = (TextView) findViewById(valueViewId);
		return bindShowCaculateAction(findViewById(showViewId), moneyText, value);
	}

	final void showFastAddDialog() {
		// Builds the saving dialog only when none exists; a dialog already created here or by
		// bindShowCaculateAction is reused as it is.
		if (mCaculateDialog == null) {
			mCaculateDialog = new CaculateDialog(this, new CaculateDialog.OnGetNumberListener() {

				@Override
				public void setNumberFinish(CaculateDialog caclulateDialog, double sum) {
					// sum is the calculator's total. A non-null record counts as saved: the
					// account-changed broadcast goes out first, then the toast with the name and
					// sign joined to the amount, then onFastAddSuccess.
					AccountRecord record = LogicFactory.getAccountRecordLogic(getApplication()).addFastRecord(sum);
					if (record != null) {
						AppBroadcasts.sendAccountChanged(BasicActivity.this);
						ToastUtils.show(BasicActivity.this, getString(R.string.toast_msg_save_accounts_success, record.getName(),
								record.getCurrencySign() + record.getMoney()));
						onFastAddSuccess();
					} else {
						ToastUtils.show(BasicActivity.this, R.string.toast_msg_save_user_accounts_failure);
					}
				}
			});
		}

		// Resets the amount to 0 on every open so an earlier entry is not shown again, and
		// relabels the confirm button as save.
		mCaculateDialog.setMoneyValue(0.0);
		mCaculateDialog.setConfirmButtonText(getString(R.string.button_save));
		mCaculateDialog.show();
	}

	/**
	 * 快速记录成功后的通知事件
	 */
	protected void onFastAddSuccess() {

	}

	protected void bindFastAdd(int fastAddButtonId) {
		// Loaded with the application context; the interpolator and the 300 ms duration set next
		// replace whatever the animation resource declares.
		mFastAddAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.custom_dialog_exit);
		mFastAddAnim.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator));
		mFastAddAnim.setDuration(300);
		mFastAddAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 快速记录提示项
				AppConfigManager appConfigManager = AppConfigManager.getInstance(BasicActivity.this);

				// The first-use tip appears only while the flag is set; showFirstAddDialog clears
				// it and then continues to the calculator.
				if (appConfigManager.isFirstUseFastAdd()) {
					showFirstAddDialog(appConfigManager);
				} else {
					showFastAddDialog();
				}
			}
		});

		// 快速记录
		View fastAddButton = findViewById(fastAddButtonId);
		// When bound, the button slides up from one screen height below its place to its final
		// position over 700 ms.
		Animation showAnim = new TranslateAnimation(0, 0, DensityUtils.getScreenHeight(this), 0);
		showAnim.setDuration(700);
		fastAddButton.startAnimation(showAnim);
		fastAddButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A click only starts the exit animation and records the stat; the dialog opens
				// later from onAnimationEnd.
				v.startAnimation(mFastAddAnim);
				AppStatFactory.getInstance((Context) BasicActivity.this).reportQuickRecordIconClick();
				
			}
		});
	}

	final void showFirstAddDialog(final AppConfigManager appConfigManager) {
		CustomDialog dlg = CustomDialog.createSimpleMsgDialog(this);
		dlg.setContent(R.string.fast_add_first_msg);
		dlg.setTitle(R.string.dialog_title_wenxin_text);
		// Pressing the button and cancelling the dialog both clear the first-use flag and open the
		// calculator, so either way the tip is not shown again.
		dlg.setButton(R.string.button_text_iknown, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				appConfigManager.setFirstUseFastAdd(false);
				showFastAddDialog();
			}
		});

		dlg.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface paramDialogInterface) {
				appConfigManager.setFirstUseFastAdd(false);
				showFastAddDialog();
			}
		});
		dlg.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each pause of any subclass is reported with this activity, pairing with the resume
		// report in onResume.
		AppStatFactory.getInstance((Context) this).reportPagePause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppStatFactory.getInstance((Context) this).reportPageResume(this);
	}
	
	/**
	 * 展开view
	 * 
	 * @param layoutResId
	 *            布局资源id
	 * @return view
	 */
	protected final View inflateView(int layoutResId) {
		// Inflated without a parent, so layout_ attributes on the XML root are ignored until the
		// view is added to a container.
		return getLayoutInflater().inflate(layoutResId, null);
	}
	
	protected final ThemeManager getThemeManager() {
		// Looks up the theme manager with this activity on every call; nothing is cached here.
		return ThemeManager.getInstance(this);
	}

}
