/*
 * Static factory methods build, configure and usually show the app's dialogs on top of
 * CustomDialog. A typical method inflates or sets a layout, fills a list or grid through an
 * adapter, sets the title and buttons, then shows the dialog. Each clickable element gets one of
 * the small listener classes in this package, often holding the dialog so it can dismiss it after
 * reporting a choice. Results flow back through the three callback interfaces declared at the end,
 * carrying a chosen object, a color, or a start and end time. These methods touch views and start
 * activities, so they run on the UI thread.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.Version;
import com.pelvavan.tools.welnelin.ui.adapter.AccountAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.BankAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.CategoryManagerAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.CategoryNameAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.CurrencyAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.PlaceAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.SelectAccountBookAdapter;
import com.pelvavan.tools.welnelin.ui.localpassword.PasswordMgrActivity;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.pelvavan.tools.welnelin.wxapi.WeixinShareUtils;
import com.welnelin.api.entity.VipEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.DateCtrl;

public class DialogUtils {

	/**
	 * Reads the window background color resource, which the gray-background factories below paint
	 * onto their dialogs.
	 */
	public static int getGrayColor(Context context) {
		return context.getResources().getColor(R.color.window_bg);
	}
	
	/**
	 * Inflates without a parent, so the root view's layout parameters from the XML are not
	 * applied.
	 */
	private static View inflateView(Context context,int resId){
		return LayoutInflater.from(context).inflate(resId, null);
	}

	/**
	 * Returns a newly constructed CheckVersionProgressDialog; no show call is made here.
	 */
	public static CustomDialog showCheckNewVersionDialog(Context context) {
		return new CheckVersionProgressDialog(context);
	}

	/**
	 * Delegates to the share utility singleton to post the app to the timeline; no dialog is built
	 * here.
	 */
	public static void showShareAppDialog(Context context) {
		WeixinShareUtils.getInstance(context).shareAppToTimeline();
	}

	public final static CustomDialog createGrayBackgroundMoreInfoDialog(
			Context context) {
		CustomDialog dialog = CustomDialog.createMoreInfoDialog(context);
		dialog.setBackgroundColor(getGrayColor(context));
		return dialog;
	}
	
	public final static CustomDialog createGrayBackgroundDialog(
			Context context) {
		CustomDialog dialog = CustomDialog.create(context);
		dialog.setBackgroundColor(getGrayColor(context));
		return dialog;
	}

	/**
	 * Builds the color picker. The number of entries in AccountBookColorUtils.ALL decides how many
	 * swatch views are wired, so the layout needs at least that many matching views.
	 */
	public static CustomDialog showColorDialog(Context context,
			final OnColorSelectedListener onConfirmListener) {
		CustomDialog dialog = CustomDialog.create(context);
		dialog.setView(R.layout.color_dashborad);
		dialog.setTitle(R.string.account_book_color);
		int count = AccountBookColorUtils.ALL.length;
		Resources res = context.getResources();
		String packageName = context.getPackageName();
		// the layout holds one view per color, with ids color0, color1, ...
		for (int i = 0; i < count; i++) {
			int color = res.getColor(AccountBookColorUtils.ALL[i]);
			// The id is looked up by name at run time, so for i = 2 the view named color2 is used.
			// A name the layout lacks yields no view here.
			View view = dialog.findViewById(res.getIdentifier("color" + i,
					"id", packageName));
			view.setBackgroundColor(color);
			// Every swatch listener holds the same dialog, so any swatch closes it.
			view.setOnClickListener(new ColorItemClickListener(onConfirmListener, color, dialog));
		}
		dialog.setButton(R.string.button_text_back);
		dialog.show();
		return dialog;
	}

	/**
	 * This overload passes 0 as the account book id to the listing call below.
	 */
	public static void showAccountDialog(Context context,
			final OnSelectItemListener selectListener) {
		showAccountDialog(context, selectListener, 0L);
	}

	/**
	 * The dialog is shown before the list is filled. Because the view was inflated beforehand, its
	 * ListView can still be found and populated after show.
	 */
	public static void showAccountDialog(Context context,
			final OnSelectItemListener selectListener, long accountBookId) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.dialog_list, null);
		final CustomDialog dialog = CustomDialog
				.createMoreInfoDialog(context);
		dialog.setTitle(R.string.dialog_title_select_account);
		dialog.setView(dialogView);
		dialog.setButton(R.string.button_text_back);
		dialog.show();

		ListView listView = (ListView) dialogView.findViewById(R.id.list);
		// The false flag and the book id go straight to listAccounts. The resulting list backs the
		// adapter, and AccountItemClickListener reports the tapped row's item.
		List<Account> accounts = LogicFactory.getAccountLogic(context).listAccounts(false,
				accountBookId);
		AccountAdapter adapter = new AccountAdapter(context, accounts);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AccountItemClickListener(dialog, selectListener));
	}

	/**
	 * Shows the licence text, with buttons that depend on the stored agreement. Once agreed, there
	 * is a single OK button. Otherwise the dialog cannot be cancelled and offers Cancel, which
	 * finishes the activity, and Agree, which records agreement and then calls onConfirmListener.
	 */
	public static CustomDialog showLicenceDialog(final Activity activity,
			final OnClickListener onConfirmListener) {
		final AppConfigManager configManager = AppConfigManager
				.getInstance(activity);
		final CustomDialog dialog = CustomDialog
				.createMoreInfoDialog(activity);
		dialog.setTitle(R.string.lisence_title);
		// Outside touches are ignored in both branches.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContent(activity.getString(R.string.lisence));

		if (configManager.isLicenseAgreed()) {
			dialog.setButton(activity.getString(R.string.button_ok));
		} else {
			// Back-key cancel is blocked only before agreement, leaving Cancel or Agree as the
			// ways out.
			dialog.setCancelable(false);
			dialog.setButton(activity.getString(R.string.button_cancel),
					new FinishActivityClickListener(activity));
			dialog.setButton(activity.getString(R.string.button_agree),
					new AgreeLicenseClickListener(configManager, onConfirmListener));
		}
		dialog.show();
		return dialog;
	}

	/**
	 * Multi-select variant of the account book grid: taps toggle books in and out of a shared
	 * list, and OK hands that list over.
	 */
	public static void showMultipleSelectAccountBookDialog(Context context,
			long accountBookId, boolean includeAll,
			final OnSelectItemListener onSelectedListener) {
		// This list is shared by the item listener, which adds and removes books, and by the OK
		// listener, which reports it. It starts empty.
		final List selecteds = new ArrayList();

		final CustomDialog dialog = createAccountBookDialog(context,
				accountBookId, includeAll);
		dialog.setButton(R.string.button_cancel);

		final TextView okButton = dialog.setButton(R.string.button_ok,
				new MultiSelectOkClickListener(onSelectedListener, selecteds, dialog));
		// OK starts disabled because nothing is selected yet; MultiSelectItemClickListener enables
		// it while the list is non-empty.
		okButton.setEnabled(false);
		// The grid is found through the dialog because createAccountBookDialog already set the
		// inflated layout as its view.
		GridView gridView = (GridView) dialog.findViewById(R.id.list);
		gridView.setOnItemClickListener(new MultiSelectItemClickListener(selecteds, okButton));
	}

	/**
	 * Shared by both account book pickers. It inflates the grid layout, attaches a
	 * SelectAccountBookAdapter built from includeAll and the book id, and returns the shown gray
	 * dialog so callers can add buttons and a click listener.
	 */
	private static CustomDialog createAccountBookDialog(final Context context,
			long accountBookId, boolean includeAll) {
		final View dialogView = LayoutInflater.from(context).inflate(
				R.layout.select_account_book, null);
		GridView gridView = (GridView) dialogView.findViewById(R.id.list);
		gridView.setAdapter(new SelectAccountBookAdapter(context, includeAll,
				accountBookId));

		final CustomDialog dialog = createGrayBackgroundMoreInfoDialog(context);
		dialog.setTitle(R.string.dialog_title_select_account_book);
		dialog.setView(dialogView);
		dialog.show();
		return dialog;
	}

	/**
	 * Single-choice account book picker: a tap reports the AccountBook and closes the dialog. The
	 * back button is added after the dialog is already showing.
	 */
	public static void showAccountBookSelectDialog(final Context context,
			long accountBookId, boolean inludeAll,
			final OnSelectItemListener listener) {
		CustomDialog dialog = createAccountBookDialog(context, accountBookId,
				inludeAll);
		GridView gridView = (GridView) dialog.findViewById(R.id.list);
		gridView.setOnItemClickListener(new AccountBookItemClickListener(listener, dialog));
		dialog.setButton(R.string.button_text_back);
	}

	/**
	 * Place picker. Places come from the place logic obtained with the application context, and
	 * ItemSelectClickListener reports the tapped place and dismisses the dialog.
	 */
	public static void showAddressDialog(final Context context,
			final OnSelectItemListener listener) {
		View dialogView = LayoutInflater.from(context).inflate(
				R.layout.select_place_dialog_layout, null);
		Application app = (Application) context.getApplicationContext();
		PlaceAdapter adapter = new PlaceAdapter(context, LogicFactory
				.getPlaceLogic(app).listPlaces());
		GridView gridView = (GridView) dialogView.findViewById(R.id.list);

		gridView.setAdapter(adapter);

		final CustomDialog dialog = createGrayBackgroundMoreInfoDialog(context);
		dialog.setTitle(R.string.dialog_title_address);
		dialog.setView(dialogView);
		dialog.setButton(R.string.button_text_back);
		dialog.show();

		gridView.setOnItemClickListener(new ItemSelectClickListener(listener, dialog));
	}

	/**
	 * If no local pattern password is enabled, opens the password settings screen for a result.
	 * Otherwise it asks whether to reset or clear the existing password.
	 */
	public static void showSetPaaswordDialog(final Activity activity) {
		boolean isPaawordSet = LogicFactory.getPasswordLogic(activity).isLocalPatternPwdEnabled();
		if (!isPaawordSet) {
			Intent intent = PasswordMgrActivity.getSettingIntent(activity);
			activity.startActivityForResult(intent, 17);
		} else {
			CustomDialog dialog = CustomDialog
					.createSimpleMsgDialog(activity);
			dialog.setTitle(R.string.text_home_password);
			dialog.setContent(R.string.password_select_action);
			dialog.setButton(R.string.button_text_reset_password, new ResetPasswordClickListener(activity));
			dialog.setButton(R.string.button_text_clear_password, new ClearPasswordClickListener(activity));
			dialog.setButton(R.string.button_cancel);
			dialog.show();
		}
	}

	/**
	 * Forwards to the int-and-String overload below with a fixed title resource; the given content
	 * becomes the body.
	 */
	public static CustomDialog showAlertDialog(Context context, String content,
			OnClickListener onYesListener) {
		return showAlertDialog(context, R.string.dialog_title_wenxin_text,
				content, onYesListener);
	}
	
	/**
	 * Yes runs onYesListener and No gets no listener. The content is centered and the dialog is
	 * shown before it is returned.
	 */
	public static CustomDialog showAlertDialog(Context context,String title, String content,
			OnClickListener onYesListener) {
		CustomDialog dialog = CustomDialog
				.createSimpleMsgDialog(context);
		dialog.setContentLayoutCenter();
		dialog.setTitle(title);
		dialog.setContent(content);
		dialog.setButton(context.getString(R.string.button_yes), onYesListener);
		dialog.setButton(context.getString(R.string.button_no));
		dialog.show();
		return dialog;
	}

	/**
	 * Formats the VIP end time with the date pattern from resources and puts it into the expiry
	 * message. Renew opens the VIP product screen through VipRenewClickListener.
	 */
	public static CustomDialog showVipExpireDailog(Context context,
			VipEntity vipInfo) {
		CustomDialog dialog = CustomDialog
				.createSimpleMsgDialog(context);
		dialog.setContentLayoutCenter();
		dialog.setContent(context.getString(R.string.vip_expire_content,
				DateFormat.format(context
						.getString(R.string.text_date_format_yyyy_MM_dd),
						vipInfo.getEndTime()).toString()));
		dialog.setButton(R.string.button_renew,  new VipRenewClickListener(context));
		dialog.setButton(R.string.button_text_later);
		dialog.show();
		return dialog;
	}

	/**
	 * Despite the parameter names, the resource id is resolved into the dialog title and the
	 * String becomes the body text, as passed to the String, String overload.
	 */
	public static CustomDialog showAlertDialog(Context context,
			int messageResId, String filePath, OnClickListener onYesListener) {
		return showAlertDialog(context, context.getString(messageResId),
				filePath, onYesListener);
	}

	/**
	 * Builds the restore confirmation text, adding the file path on a new line only when
	 * showDetails is true. Yes starts a RestoreProcessorDialog for that file.
	 */
	public static CustomDialog showRestoreConfirmDialog(Context context,
			String filePath, boolean showDetails) {
		String content = context.getString(R.string.text_restore_confirm);
		if (showDetails) {
			content = content + "\n" + filePath;
		}

		CommonUtils.getFileExtension(filePath);
		return showAlertDialog(context,
				R.string.dialog_title_text, content, new RestoreClickListener(context, filePath));
	}

	/**
	 * Opens the date range picker preset to start and end, both in epoch milliseconds. Two paths
	 * report a range: a quick-date child of fast_date_layout reports a preset range and closes the
	 * dialog, while OK reads the two wheels through DateScopeConfirmClickListener.
	 */
	public final static void showDateScopeDialog(Context context, long start,
			long end, final OnDateScopeSelectedListener listener) {
		final Calendar startCal = Calendar.getInstance();
		startCal.setTimeInMillis(start);
		final Calendar endCal = Calendar.getInstance();
		endCal.setTimeInMillis(end);
		final CustomDialog dialog = createGrayBackgroundMoreInfoDialog(context);
		dialog.setTitle(R.string.date_scope_dialog_title);
		// The layout must be set before the findViewById calls, since the wheels and the
		// quick-date row live in it.
		dialog.setView(R.layout.date_scope_layout);

		final DateCtrl startCtrl = (DateCtrl) dialog.findViewById(R.id.start);
		final DateCtrl endCtrl = (DateCtrl) dialog.findViewById(R.id.end);

		startCtrl.setDate(startCal);
		endCtrl.setDate(endCal);

		LinearLayout fastDateLayout = (LinearLayout) dialog.findViewById(R.id.fast_date_layout);
		// Every direct child of the quick-date row shares one listener, which tells the children
		// apart by view id; a child with an unknown id reports 0 to 0.
		int count = fastDateLayout.getChildCount();
		DateScopeClickListener clickListener = new DateScopeClickListener(listener, dialog);
		for (int i = 0; i < count; i++) {
			View childView = fastDateLayout.getChildAt(i);
			childView.setOnClickListener(clickListener);
		}
		dialog.setButton(R.string.button_cancel);
		dialog.setButton(R.string.button_ok, new DateScopeConfirmClickListener(startCtrl, endCtrl, listener));
		dialog.show();
	}

	/**
	 * Lists the records of one category over a time span; tapping a row opens that record's detail
	 * screen.
	 */
	public static final void showCategoryNameDialog(Activity activity,
			long oeprateType, String name, long start, long end) {
		View view = LayoutInflater.from(activity).inflate(
				R.layout.simple_list, null);
		CategoryNameAdapter adapter = new CategoryNameAdapter(activity,oeprateType, name, start, end);
		ListView lv = (ListView) view.findViewById(R.id.list);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new CategoryNameItemClickListener(activity));
		
		CustomDialog dialog;
		// With more than 5 rows the more-info dialog is used: 6 records get createMoreInfoDialog,
		// while 5 get the plain create.
		int count = adapter.getCount();
		if(count > 5){
			dialog = CustomDialog.createMoreInfoDialog(activity);
		}else{
			dialog = CustomDialog.create(activity);
		}
		dialog.setView(view);
		// The title is the category name followed by the record count in parentheses, formatted
		// through the account_record_unit string.
		dialog.setTitle(name +"("+activity.getString(R.string.account_record_unit, count)+")");
		dialog.setButton(R.string.button_text_back);
		dialog.show();
	}

	/**
	 * Single-choice currency list, with the selected currency passed to the adapter. This method
	 * never calls show itself.
	 */
	public static CustomDialog createCurrencyDialog(Context context,
			String selected, OnItemClickListener onItemClickListener) {

		CustomDialog dialog = CustomDialog.createSingleChoiceDialog(context,
				new CurrencyAdapter(context, selected), onItemClickListener);
		dialog.setButton(R.string.button_text_back);
		dialog.setTitle(context.getString(R.string.change_currency));
		return dialog;
	}

	/**
	 * Wraps the caller's listener in DelegatingItemClickListener so that a null listener is
	 * tolerated. Like the currency dialog, it does not call show.
	 */
	public static CustomDialog createBankDialog(final Context context,
			int selected, final OnItemClickListener onItemClickListener) {
		CustomDialog dialog = CustomDialog.createSingleChoiceDialog(context,
				new BankAdapter(context, selected),
				new DelegatingItemClickListener(onItemClickListener));
		dialog.setTitle(R.string.account_edit_bank);
		dialog.setButton(R.string.button_text_back);
		
		return dialog;
	}

	/**
	 * Shows content with two buttons; the uninstall button passes packageName to
	 * UninstallPirateClickListener.
	 */
	public static CustomDialog showUninstallPirateDialog(final Activity activity, final String packageName) {
		CustomDialog dialog = CustomDialog.create(activity);
		dialog.setContent(R.string.pirate_uninstall);
		dialog.setButton(R.string.upgrade_btn_download_later);
		dialog.setButton(R.string.pirate_button_uninstall,new UninstallPirateClickListener(activity, packageName));
		dialog.show();
		return dialog;
	}

	/**
	 * Offers two buttons. Receive opens the receive screen, and send first runs a backup dialog
	 * and then opens the send screen when the backup finishes.
	 */
	public static CustomDialog showTransferDialog(Context context) {
		CustomDialog dialog = CustomDialog.create(context);
		dialog.setView(R.layout.transfer_dialog_layout);
		dialog.setTitle(R.string.transfer_data_file);
		dialog.setButton(R.string.button_receive_data, new ReceiveTransferClickListener(context));
		dialog.setButton(R.string.button_send_data, new SendTransferClickListener(context));
		dialog.show();
		return dialog;
	}

	/**
	 * Category picker over an expandable list. operateType selects the title: 1 gives the income
	 * title, 0 the payout title, and any other value the all title. The same value goes to the
	 * adapter.
	 */
	public static void showCategoryDialog(Context context,
			OnSelectItemListener selectItemListener, int operateType) {
		View view = inflateView(context, R.layout.category_list_layout);
		CategoryManagerAdapter adapter = new CategoryManagerAdapter(context,operateType, false);
		String title;
		switch(operateType){
			case 1:
				title = context.getString(R.string.cyclic_income);
				break;
			case 0:
				title = context.getString(R.string.cyclic_payout);
				break;
			default:
				title = context.getString(R.string.text_all);
				break;
		}
		CustomDialog dialog = CustomDialog
				.createMoreInfoDialog(context);
		dialog.setView(view);
		dialog.setTitle(title);
		dialog.setButton(R.string.button_text_back);
		dialog.show();
		ExpandableListView listView = (ExpandableListView) view.findViewById(R.id.list);
		// Both click listeners are attached before setAdapter; a group can be chosen only when it
		// has no children, while a child can always be chosen.
		listView.setOnGroupClickListener(new CategoryGroupClickListener(adapter, selectItemListener, dialog));
		listView.setOnChildClickListener(new CategoryChildClickListener(selectItemListener, adapter, dialog));
		listView.setAdapter(adapter);
	}

	/**
	 * Network error prompt. The settings button opens the wireless settings, and onCancelListener
	 * runs both for the cancel button and when the dialog is cancelled, in the latter case with a
	 * null view.
	 */
	public static void showNetworkSettingDialog(Context context,
			final OnClickListener onCancelListener) {
		CustomDialog dialog = CustomDialog
				.createSimpleMsgDialog(context);
		dialog.setTitle(R.string.dialog_title_network_setting);
		dialog.setContent(R.string.server_error_set_network);
		dialog.setButton(R.string.button_text_set_network, new NetworkSettingsClickListener(context));
		dialog.setButton(R.string.button_cancel,  onCancelListener);
		dialog.setOnCancelListener(new NetworkCancelListener(onCancelListener));
		dialog.show();
	}
	
	/**
	 * Common base for the changelog dialogs: the version name goes into the title and the
	 * description becomes the content, and the dialog is shown at once.
	 */
	private static CustomDialog showVersionDialog(Context context, Version version) {
		CustomDialog dialog = new CustomDialog(context);
		dialog.setTitle(context.getString(R.string.dialog_title_update_log,
				version.getVersionName()));
		dialog.setContent(version.getDescription());
		dialog.show();
		return dialog;
	}

	public static CustomDialog showNewVersionChangelog(Context context,
			Version version) {
		// The base dialog is reused and its title replaced with the new-version wording. The
		// buttons are added, the content is set again and show is called once more.
		CustomDialog dialog = showVersionDialog(context, version);
		dialog.setTitle(context.getString(R.string.upgrade_title_new_version,
				version.getVersionName()));
		dialog.setButton(context.getString(R.string.upgrade_btn_download_at_once), new DownloadNewVersionClickListener(context, version));
		dialog.setButton(R.string.upgrade_btn_download_later);
		dialog.setContent(version.getDescription());
		dialog.show();
		return dialog;
	}

	/**
	 * Shows the current version's changelog. The buttons are added after showVersionDialog has
	 * already shown it, and rate opens the app's market page.
	 */
	public static CustomDialog showCurVersionChangeLog(Context context) {
		CustomDialog dialog = showVersionDialog(context, Version.currVersion(context));
		dialog.setButton(R.string.button_star_rate, new RateAppClickListener(context));
		dialog.setButton(context.getString(R.string.button_text_iknown));
		return dialog;
	}

	/**
	 * Receives a start and end in epoch milliseconds; the OK path sends an inclusive range that
	 * ends at the day's last millisecond.
	 */
	public interface OnDateScopeSelectedListener {
		public void onSelected(long start, long end);
	}

	/**
	 * Receives the resolved color value, not a resource id.
	 */
	public interface OnColorSelectedListener {
		public void onSelected(int color);
	}

	/**
	 * Receives the tapped adapter item, such as an AccountBook, or the whole List of selected
	 * books from the multi-select picker.
	 */
	public interface OnSelectItemListener {
		public void onSelected(Object object);
	}
}
