/*
 * Builds and shows the app's dialogs as static helpers. Each helper creates a CustomDialog, fills
 * it with an inflated layout or an adapter-backed list or grid, wires button and item listeners,
 * and usually calls show before returning. Selections go back to callers through listener
 * interfaces: OnSelectItemListener for accounts, account books and addresses, and the two nested
 * interfaces here for colors and date ranges. Both account-book pickers start from
 * createAccountBookDialog, which shows the dialog before the caller adds buttons and item
 * listeners. The showAlertDialog overloads funnel into the String-title one, and the only state
 * kept between calls is the tap count that test stores in a view's tag.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.appoptimize.UpdateOptimizeService;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.AccountAdapter;
import com.pelvavan.tools.welnelin.adapter.AddressAdapter;
import com.pelvavan.tools.welnelin.adapter.BankAdapter;
import com.pelvavan.tools.welnelin.adapter.CategoryNameAdapter;
import com.pelvavan.tools.welnelin.adapter.CurrencyAdapter;
import com.pelvavan.tools.welnelin.adapter.SelectAccountBookAdapter;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.global.AppVersionHelper;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.ui.base.BasicActivity.OnSelectItemListener;
import com.pelvavan.tools.welnelin.ui.common.FeedbackActivity;
import com.pelvavan.tools.welnelin.ui.common.PasswordMgrActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.BackupProcessorDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.CheckVersionProgressDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.CustomDialog;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.RestoreProcessorDialog;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanActivity;
import com.pelvavan.tools.welnelin.ui.partner.licaifan.LicaifanApi;
import com.pelvavan.tools.welnelin.utils.PackageUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.wxapi.WeixinShareUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.time.DateCtrl;

public class DialogUtils {

    /**
     * Reads the window background color from resources; the gray-background dialog factories below
     * paint their dialogs with it.
     */
    public static int getGrayColor(Context parContext) {
        return parContext.getResources().getColor(R.color.window_bg);
    }

    /**
     * Inflates with no parent, so the root view's layout_* attributes are not applied and the
     * dialog that receives the view decides its size.
     */
    private static View inflateView(Context parContext, int parId) {
        LayoutInflater inflater = LayoutInflater.from(parContext);
        return inflater.inflate(parId, null);
    }

    /**
     * Shows the about dialog with version text from AppVersionHelper, three buttons (feedback,
     * update check, back) and five link views inside the content. The link listeners are attached
     * after show, on the same view object the dialog holds.
     */
    public static void showAboutDialog(final Activity parActivity) {
        View view = inflateView(parActivity, R.layout.about_layout);
        TextView aboutBasicText = ((TextView) view.findViewById(R.id.about_basic_text));
        aboutBasicText.setText(parActivity.getString(R.string.about_basic_text,
                        AppVersionHelper.getVersionName(parActivity), AppVersionHelper.getVersionCode()));

        final CustomDialog lDialog = new CustomDialog(parActivity);
        lDialog.setContentHeight(CustomDialog.getMostHeight(parActivity));
        lDialog.setView(view);
        lDialog.setTitle(R.string.about_title);
        lDialog.setButton(R.string.button_text_feedback, new OnClickListener() {

            @Override
            public void onClick(View parV) {
                parActivity.startActivity(new Intent(parActivity, FeedbackActivity.class));
            }
        });
        lDialog.setButton(R.string.button_text_update, new OnClickListener() {

            @Override
            public void onClick(View parV) {
                DialogUtils.showCheckNewVersionDialog(parActivity);
            }
        });
        lDialog.setButton(R.string.button_text_back);
        lDialog.show();

        // One listener serves all five link views and branches on the view id. Every branch except
        // follow closes the about dialog after launching its screen, while follow only counts taps
        // through test and leaves the dialog open.
        OnClickListener linkClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                case R.id.follow:
                    test(parActivity, v);
                    break;
                case R.id.yjzb:
                    AppModelManager.startScanTicketActivity(parActivity);
                    lDialog.dismiss();
                    break;
                case R.id.licaifan:
                    LicaifanActivity.startInvestActivity(parActivity);
                    lDialog.dismiss();
                    break;
                case R.id.iletou:
                    ActivityUtils.startCaipiaoActivity(parActivity);
                    lDialog.dismiss();
                    break;
                case R.id.haodai:
                    ActivityUtils.startLoanActivity(parActivity);
                    lDialog.dismiss();
                    break;
                }
            }
        };

        view.findViewById(R.id.follow).setOnClickListener(linkClickListener);
        view.findViewById(R.id.licaifan).setOnClickListener(linkClickListener);
        view.findViewById(R.id.iletou).setOnClickListener(linkClickListener);
        view.findViewById(R.id.haodai).setOnClickListener(linkClickListener);
        view.findViewById(R.id.yjzb).setOnClickListener(linkClickListener);
    }

    // Counts taps on the view; every eleventh tap runs the test routines.
    static void test(Context parActivity, View v) {
        // The count lives in the tapped view's own tag, so it lasts only as long as that view
        // instance; an untagged view starts at 0.
        Object obj = v.getTag();
        Integer num = (obj == null ? 0 : (Integer) obj);
        // Trace: taps one to ten raise the tag from 0 to 10; the eleventh tap sees 10, runs the
        // three routines and stores 0, so the cycle starts over.
        if (num == 10) {
            num = 0;
            testInvest(parActivity);
            testOptimize(parActivity);
            LogicFactory.getOptimizeLogic(parActivity).optimize();
        } else {
            num += 1;
        }
        v.setTag(num);
    }

    /**
     * Builds a fresh LicaifanApi on each call and runs its refresh and notify calls in that order.
     */
    private static void testInvest(Context parActivity) {
        LicaifanApi api = new LicaifanApi(parActivity);
        api.refreshProjectInfo();
        api.testNotify();
    }

    private static void testOptimize(Context parActivity) {
        UpdateOptimizeService.start(parActivity);
    }

    /**
     * Only constructs CheckVersionProgressDialog and returns it; unlike the other show helpers, no
     * setup or show call is made on it here.
     */
    public static CustomDialog showCheckNewVersionDialog(Context parActivity) {
        final CheckVersionProgressDialog dialog = new CheckVersionProgressDialog(parActivity);
        return dialog;
    }

    /**
     * Hands sharing to the WeixinShareUtils instance for this context; no dialog is built in this
     * method.
     */
    public static void showShareAppDialog(Context parActivity) {
        WeixinShareUtils weixinShareUtils = WeixinShareUtils.getInstance(parActivity);
        weixinShareUtils.shareAppToTimeline();
    }

    /**
     * Same as createGrayBackgroundDialog but starts from CustomDialog.createMoreInfoDialog;
     * neither factory shows the dialog.
     */
    public static final CustomDialog createGrayBackgroundMoreInfoDialog(Context parContext) {
        CustomDialog lDialog = CustomDialog.createMoreInfoDialog((parContext));
        lDialog.setBackgroundColor(getGrayColor(parContext));
        return lDialog;
    }

    public final static CustomDialog createGrayBackgroundDialog(Context parContext) {
        CustomDialog lDialog = CustomDialog.create((parContext));
        lDialog.setBackgroundColor(getGrayColor(parContext));
        return lDialog;
    }

    /**
     * Shows a palette with one button per entry of AccountBookColorUtils.ALL. Tapping a button
     * reports its resolved color value, not the resource id, and closes the dialog.
     */
    public static CustomDialog showColorDialog(Context parContext, final OnColorSelectedListener parListener) {
        final CustomDialog lDialog = CustomDialog.create(parContext);
        lDialog.setView(R.layout.color_dashborad);
        lDialog.setTitle(R.string.account_book_color);
        int count = AccountBookColorUtils.ALL.length;
        String packageName = parContext.getPackageName();
        Resources res = parContext.getResources();
        for (int i = 0; i < count; i++) {
            // The color is resolved once per index and captured in a final local, so each click
            // listener reports the color of its own button rather than that of the last loop pass.
            final int color = res.getColor(AccountBookColorUtils.ALL[i]);
            String idName = "color" + i;
            // Buttons are looked up by the id names color0, color1 and so on, so the layout must
            // hold one such view per entry in AccountBookColorUtils.ALL; getIdentifier returns 0
            // for a missing name, and btn would then be null.
            int id = res.getIdentifier(idName, "id", packageName);
            View btn = lDialog.findViewById(id);
            btn.setBackgroundColor(color);
            btn.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (parListener != null) {
                        parListener.onSelected(color);
                    }
                    lDialog.dismiss();
                }
            });
        }
        lDialog.setButton(R.string.button_text_back);
        lDialog.show();
        return lDialog;
    }

    public interface OnColorSelectedListener {
        void onSelected(int parColor);
    }

    /**
     * Delegates with account book id 0, which is passed straight on to getAccounts.
     */
    public static void showAccountDialog(Context parContext, OnSelectItemListener parListener) {
        showAccountDialog(parContext, parListener, 0);
    }

    /**
     * Lists the accounts returned by getAccounts(false, accountBookId) and reports the tapped
     * Account. The dialog is shown before the list is filled, so the adapter is set on a view that
     * is already visible.
     */
    public static void showAccountDialog(Context parContext, final OnSelectItemListener parListener,
                    long accountBookId) {
        LayoutInflater inflater = LayoutInflater.from(parContext);
        View dlgView = inflater.inflate(R.layout.dialog_list, null);
        final CustomDialog dialog = CustomDialog.createMoreInfoDialog(parContext);
        dialog.setTitle(R.string.dialog_title_select_account);
        dialog.setView(dlgView);
        dialog.setButton(R.string.button_text_back);
        dialog.show();
        ListView listView = (ListView) dlgView.findViewById(R.id.list);
        List<Account> list = LogicFactory.getAccountLogic(parContext).getAccounts(false, accountBookId);
        final AccountAdapter adapter = new AccountAdapter(parContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parAdapterView, View parV, int parInt, long parLong) {
                // The dialog closes before the listener runs; the reported object comes from
                // getItemAtPosition, that is, from the adapter's list.
                dialog.dismiss();
                if (parListener != null) {
                    parListener.onSelected(parAdapterView.getItemAtPosition(parInt));
                }
            }
        });
    }

    /**
     * Shows the licence text in one of two modes. After the user has agreed there is only an OK
     * button; before that the dialog cannot be cancelled, Cancel finishes the activity and Agree
     * stores the agreement before forwarding the click.
     */
    public static CustomDialog showLicenceDialog(final Activity parContext, final View.OnClickListener parListener) {
        final AppConfigManager lConfigManager = AppConfigManager.getInstance(parContext);
        CustomDialog ldlg = CustomDialog.createMoreInfoDialog(parContext);
        ldlg.setTitle(R.string.lisence_title);
        ldlg.setContent(parContext.getString(R.string.lisence));
        if (lConfigManager.isLicenseAgreed()) {
            ldlg.setButton(parContext.getString(R.string.button_ok));
        } else {
            // Because the dialog is not cancelable, the back key or an outside tap cannot skip the
            // choice; one of the two buttons must be pressed.
            ldlg.setCancelable(false);
            ldlg.setButton(parContext.getString(R.string.button_cancel), new View.OnClickListener() {

                @Override
                public void onClick(View parV) {
                    parContext.finish();
                }
            });
            ldlg.setButton(parContext.getString(R.string.button_agree), new View.OnClickListener() {

                @Override
                public void onClick(View parV) {
                    // The agreement is recorded before parListener runs, so a listener that checks
                    // isLicenseAgreed already sees true.
                    lConfigManager.agreeLicense();
                    if (parListener != null) {
                        parListener.onClick(parV);
                    }
                }
            });
        }
        ldlg.show();
        return ldlg;
    }

    /**
     * Lets the user tick several account books and hands the whole selection list to the listener
     * on OK. The same ArrayList instance is kept in step with the checkboxes for the life of the
     * dialog.
     */
    public static void showMultipleSelectAccountBookDialog(Context parContext, long parDefaultId,
                    boolean parWithTotal, final OnSelectItemListener onSelectedListener) {
        final List<AccountBook> selectedList = new ArrayList<AccountBook>();
        final CustomDialog dialog = createAccountBookDialog(parContext, parDefaultId, parWithTotal, true);
        dialog.setButton(R.string.button_cancel);
        final TextView okButton = dialog.setButton(R.string.button_ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(selectedList);
                }
                // The listener runs on every OK click, yet the dialog closes only when at least
                // one book is selected.
                if (!selectedList.isEmpty()) {
                    dialog.dismiss();
                }
            }
        });
        // OK starts disabled because nothing is ticked yet; the item listener below enables it
        // once the list holds a book.
        okButton.setEnabled(false);
        GridView lGridView = (GridView) dialog.findViewById(R.id.list);
        lGridView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                View checkbox = view.findViewById(R.id.checkbox);
                CheckBox cb = (CheckBox) checkbox;
                // The checkbox is flipped by hand on each row tap, and the list follows it:
                // checked adds the book, unchecked removes it. remove matches by
                // AccountBook.equals, so the entry removed is the one equal to the tapped item.
                cb.setChecked(!cb.isChecked());
                AccountBook book = (AccountBook) parent.getItemAtPosition(position);
                if (cb.isChecked()) {
                    selectedList.add(book);
                } else {
                    selectedList.remove(book);
                }
                // Example: tick A (size 1, OK enabled), tick B (size 2), untick A (size 1), untick
                // B (size 0, OK disabled again).
                if (selectedList.isEmpty()) {
                    okButton.setEnabled(false);
                } else {
                    okButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Shared by both account-book pickers. It fills a grid with a SelectAccountBookAdapter built
     * from the total flag, default id and multiple flag, puts the grid in a gray more-info dialog
     * and shows it. Callers add buttons and the grid's item listener after the dialog is already
     * visible.
     */
    private static CustomDialog createAccountBookDialog(Context parContext, long parDefaultId, boolean parWithTotal,
                    boolean parMutiple) {
        LayoutInflater inflater = LayoutInflater.from(parContext);
        View dlgView = inflater.inflate(R.layout.select_account_book, null);
        GridView lGridView = (GridView) dlgView.findViewById(R.id.list);
        SelectAccountBookAdapter adapter = new SelectAccountBookAdapter(parContext, parWithTotal, parDefaultId,
                        parMutiple);
        lGridView.setAdapter(adapter);
        CustomDialog dialog = createGrayBackgroundMoreInfoDialog(parContext);
        dialog.setTitle(R.string.dialog_title_select_account_book);
        dialog.setView(dlgView);
        dialog.show();
        return dialog;
    }

    /**
     * Single-choice picker: a tap reports the AccountBook at that position.
     */
    public static void showAccountBookSelectDialog(Context parContext, long parDefaultId, boolean parWithTotal,
                    final OnSelectItemListener parListener) {
        final CustomDialog dialog = createAccountBookDialog(parContext, parDefaultId, parWithTotal, false);
        GridView lGridView = (GridView) dialog.findViewById(R.id.list);
        lGridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parAdapterView, View parV, int parInt, long parLong) {
                // With a null parListener a tap neither reports nor closes, and the dialog stays
                // open until the back button is pressed.
                AccountBook item = (AccountBook) parAdapterView.getAdapter().getItem(parInt);
                if (parListener != null) {
                    parListener.onSelected(item);
                    dialog.dismiss();
                }
            }
        });
        dialog.setButton(R.string.button_text_back);
    }

    /**
     * Shows a grid of addresses from the address logic. A tap reports the adapter item and then
     * closes the dialog, whether or not a listener is set.
     */
    public static void showAddressDialog(Context parContext, final OnSelectItemListener parListener) {
        LayoutInflater inflater = LayoutInflater.from(parContext);
        View dlgView = inflater.inflate(R.layout.select_address_dialog_layout, null);

        // The address logic is looked up with the application context, while the adapter gets the
        // caller's context for its views.
        Application context = (Application) parContext.getApplicationContext();
        AddressAdapter lAddressAdapter = new AddressAdapter(parContext,
                        LogicFactory.getAddressLogic(context).getAddresses());
        final GridView lGridView = (GridView) dlgView.findViewById(R.id.list);
        lGridView.setAdapter(lAddressAdapter);
        final CustomDialog dialog = createGrayBackgroundMoreInfoDialog(parContext);
        dialog.setTitle(R.string.dialog_title_address);
        dialog.setView(dlgView);
        dialog.setButton(R.string.button_text_back);
        dialog.show();
        lGridView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parAdapterView, View parV, int parInt, long parLong) {
                if (parListener != null) {
                    Object obj = parAdapterView.getAdapter().getItem(parInt);
                    parListener.onSelected(obj);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Without a stored password this skips the dialog and opens the password setup screen for a
     * result, with request code 0. With a password it offers reset, clear or cancel, and the first
     * two each open PasswordMgrActivity with their own intent.
     */
    public static void showSetPaaswordDialog(final Activity parActivity) {
        if (!LogicFactory.getPasswordLogic(parActivity).isPasswordSet()) {
            parActivity.startActivityForResult(PasswordMgrActivity.getSettingIntent(parActivity), 0);
        } else {
            final CustomDialog lDialog = CustomDialog.createSimpleMsgDialog(parActivity);
            lDialog.setTitle(R.string.text_home_password);
            lDialog.setContent(R.string.password_select_action);
            lDialog.setButton(R.string.button_text_reset_password, new OnClickListener() {

                @Override
                public void onClick(View parV) {
                    parActivity.startActivity(PasswordMgrActivity.getResetIntent(parActivity));
                }
            });
            lDialog.setButton(R.string.button_text_clear_password, new OnClickListener() {

                @Override
                public void onClick(View parV) {
                    parActivity.startActivity(PasswordMgrActivity.getClearIntent(parActivity));
                }
            });
            lDialog.setButton(R.string.button_cancel);
            lDialog.show();
        }
    }

    /**
     * Uses the fixed title resource and passes parMessage on. The chain ends in the String
     * overload below, where the second argument becomes the title and the third the content.
     */
    public static CustomDialog showAlertDialog(Context parContext, String parMessage,
                    View.OnClickListener parListener) {
        return showAlertDialog(parContext, R.string.dialog_title_wenxin_text, parMessage, parListener);
    }

    /**
     * parMessage is set as the title and parHint as the body text. Only the Yes button gets
     * parListener; No has none.
     */
    public static CustomDialog showAlertDialog(Context parContext, String parMessage, String parHint,
                    View.OnClickListener parListener) {
        CustomDialog lDialog = CustomDialog.createSimpleMsgDialog(parContext);
        lDialog.setTitle(parMessage);
        lDialog.setContent(parHint);
        lDialog.setButton(parContext.getString(R.string.button_no));
        lDialog.setButton(parContext.getString(R.string.button_yes), parListener);
        lDialog.show();
        return lDialog;
    }

    /**
     * Resolves the title resource to a string and passes parMessage on as the content text.
     */
    public static CustomDialog showAlertDialog(Context parContext, int parTitle, String parMessage,
                    View.OnClickListener parListener) {
        return showAlertDialog(parContext, parContext.getString(parTitle), parMessage, parListener);
    }

    /**
     * Asks the user to confirm a restore; with parProcess true, the backup file name is appended
     * on its own line under the message. Confirming starts a RestoreProcessorDialog for
     * parBackFile.
     */
    public static CustomDialog showRestoreConfirmDialog(final Context parContext, final String parBackFile,
                    boolean parProcess) {
        String msg = parContext.getString(R.string.text_restore_confirm);
        if (parProcess) {
            msg += "\n" + parBackFile;
        }
        return showAlertDialog(parContext, R.string.dialog_title_text, msg,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View parV) {
                                new RestoreProcessorDialog(parContext, parBackFile);
                            }
                        });
    }

    public interface OnDateScopeSelectedListener {
        void onSelected(long parStartDate, long parEndDate);
    }

    /**
     * Lets the user pick a start and end day, either with the two date controls plus OK or with
     * one of the quick-range buttons in fast_date_layout. Both ends are reported in milliseconds.
     */
    public final static void showDateScopeDialog(Context parContext, long parStartDate, long parEndDate,
                    final OnDateScopeSelectedListener parListener) {
        // The incoming millisecond values only preset the two controls; the range reported on OK
        // is rebuilt from what the controls show.
        Calendar lStart = Calendar.getInstance();
        lStart.setTimeInMillis(parStartDate);
        Calendar lEnd = Calendar.getInstance();
        lEnd.setTimeInMillis(parEndDate);
        final CustomDialog dialog = createGrayBackgroundMoreInfoDialog(parContext);
        dialog.setTitle(R.string.date_scope_dialog_title);
        dialog.setView(R.layout.date_scope_layout);
        final DateCtrl start = (DateCtrl) dialog.findViewById(R.id.start);
        final DateCtrl end = (DateCtrl) dialog.findViewById(R.id.end);
        start.setDate(lStart);
        end.setDate(lEnd);
        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.fast_date_layout);
        // Every child of fast_date_layout gets the same listener, so a child added there needs one
        // of the ids below to report a real range.
        int count = layout.getChildCount();
        OnClickListener dateClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Defaults to {0, 0}, so a child whose id is not in the switch reports 0 as both
                // start and end.
                long[] calendar = new long[] { 0, 0 };
                switch (v.getId()) {
                case R.id.today:
                    calendar = DateUtils.getTodayRange();
                    break;
                case R.id.yestoday:
                    calendar = DateUtils.getYesterdayRange();
                    break;
                case R.id.this_week:
                    calendar = DateUtils.getThisWeekRange();
                    break;
                case R.id.last_week:
                    calendar = DateUtils.getLastWeekRange();
                    break;
                case R.id.this_month:
                    calendar = DateUtils.getCurrentMonthRange();
                    break;
                case R.id.last_month:
                    calendar = DateUtils.getLastMonthRange();
                    break;
                }
                // A quick range closes the dialog right after it is reported.
                if (parListener != null) {
                    parListener.onSelected(calendar[0], calendar[1]);
                }
                dialog.dismiss();
            }
        };
        for (int i = 0; i < count; i++) {
            layout.getChildAt(i).setOnClickListener(dateClickListener);
        }
        dialog.setButton(R.string.button_cancel);
        dialog.setButton(R.string.button_ok, new OnClickListener() {

            @Override
            public void onClick(View v) {
                int year = start.getYear();
                // DateCtrl months are one-based here while Calendar months start at 0, hence the
                // minus one; a control month of 3 becomes index 2, which is March.
                int month = start.getMonth() - 1;
                int dayOfMonth = start.getDayOfMonth();
                Calendar startDate = Calendar.getInstance();
                // set with six fields leaves the millisecond field as getInstance filled it, so
                // clearing it first keeps the start at exactly 00:00:00.000.
                startDate.clear(Calendar.MILLISECOND);
                startDate.set(year, month, dayOfMonth, 0, 0, 0);
                year = end.getYear();
                month = end.getMonth() - 1;
                dayOfMonth = end.getDayOfMonth();
                Calendar endDate = Calendar.getInstance();
                // The end covers the whole last day, up to 23:59:59.999, so records stamped any
                // time that day fall inside. Choosing the same day in both controls gives a span
                // of 86,399,999 ms on a day without a clock change.
                endDate.set(year, month, dayOfMonth, 23, 59, 59);
                endDate.set(Calendar.MILLISECOND, 999);
                if (parListener != null) {
                    parListener.onSelected(startDate.getTimeInMillis(), endDate.getTimeInMillis());
                }
            }
        });
        dialog.show();
    }

    /**
     * Lists the records of one category for a book and date span. Tapping a record opens
     * AccountRecordDetailActivity with that record under the extra key user_account_record_key.
     */
    public final static void showCategoryNameDialog(final Activity parActivity, long parBookId, String parCateName,
                    long parStartDate, long parEndDate) {
        LayoutInflater inflater = LayoutInflater.from(parActivity);
        View view = inflater.inflate(R.layout.simple_list, null);
        CategoryNameAdapter adapter = new CategoryNameAdapter(parActivity, parBookId, parCateName, parStartDate,
                        parEndDate);
        ListView lListView = (ListView) view.findViewById(R.id.list);
        lListView.setAdapter(adapter);
        lListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parAdapterView, View parV, int parInt, long parLong) {
                AccountRecord lRecord = (AccountRecord) parAdapterView.getItemAtPosition(parInt);
                Intent intent = new Intent(parActivity, AccountRecordDetailActivity.class);
                intent.putExtra("user_account_record_key", lRecord);
                parActivity.startActivity(intent);
            }
        });
        CustomDialog dialog;
        int count = adapter.getCount();
        // The dialog kind depends on the adapter's count: 6 or more records use the more-info
        // dialog, 5 or fewer the plain one. The count is read once, so the number in the title is
        // the count at build time.
        if (count > 5) {
            dialog = CustomDialog.createMoreInfoDialog(parActivity);
        } else {
            dialog = CustomDialog.create(parActivity);
        }
        dialog.setView(view);
        // The title is the category name followed by the formatted record count in parentheses.
        String title = parCateName + "(" + parActivity.getString(R.string.account_record_unit, count) + ")";

        dialog.setTitle(title);
        dialog.setButton(R.string.button_text_back);
        dialog.show();
    }

    /**
     * Builds a single-choice currency list, passing the current currency to the adapter; the title
     * ends with the number of entries, so 12 currencies give "... (12)". The dialog is returned
     * without show, so the caller must show it.
     */
    public static CustomDialog createCurrencyDialog(Context parContext, String parCurrency,
                    AdapterView.OnItemClickListener parListener) {
        CurrencyAdapter adapter = new CurrencyAdapter(parContext, parCurrency);
        CustomDialog lDialog = CustomDialog.createSingleChoiceDialog(parContext, adapter, parListener);
        lDialog.setButton(R.string.button_text_back);
        String title = parContext.getString(R.string.change_currency) + " (" + adapter.getCount() + ")";
        lDialog.setTitle(title);
        return lDialog;
    }

    /**
     * Wraps parListener so that a null listener is allowed, and forwards each tap unchanged. Like
     * createCurrencyDialog, the dialog is returned without show.
     */
    public static CustomDialog createBankDialog(Context parContext, int parBankId,
                    final AdapterView.OnItemClickListener parListener) {
        BankAdapter adapter = new BankAdapter(parContext, parBankId);
        CustomDialog lDialog = CustomDialog.createSingleChoiceDialog(parContext, adapter,
                        new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parAdapterView, View parView, int parPosition,
                                            long parID) {
                                if (parListener != null) {
                                    parListener.onItemClick(parAdapterView, parView, parPosition, parID);
                                }
                            }
                        });
        lDialog.setTitle(R.string.account_edit_bank);
        lDialog.setButton(R.string.button_text_back);
        return lDialog;
    }

    /**
     * Offers to uninstall parPackageName through PackageUtils.uninstallApk; the other button
     * carries the later-download label and no listener.
     */
    public static CustomDialog showUninstallPirateDialog(final Activity parActivity, final String parPackageName) {
        CustomDialog dialog = CustomDialog.create(parActivity);
        dialog.setContent(R.string.pirate_uninstall);
        dialog.setButton(R.string.upgrade_btn_download_later);
        dialog.setButton(R.string.pirate_button_uninstall, new OnClickListener() {

            @Override
            public void onClick(View parV) {
                PackageUtils.uninstallApk(parActivity, parPackageName, 0);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Offers two routes for moving data. Receive opens the receive screen directly, while send
     * first runs a BackupProcessorDialog and opens the send screen only from its finish callback,
     * so sending starts after the backup step finishes.
     */
    public static CustomDialog showTransferDialog(final Context parContext) {
        final CustomDialog dialog = CustomDialog.create(parContext);
        dialog.setView(R.layout.transfer_dialog_layout);
        dialog.setTitle(R.string.transfer_data_file);
        dialog.setButton(R.string.button_receive_data, new OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityUtils.startReceiveTransferActivity(parContext);
            }
        });
        dialog.setButton(R.string.button_send_data, new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The two boolean flags are passed as they stand, and the name handed to handle is
                // not used here.
                new BackupProcessorDialog(parContext, false, true, new BackupProcessorDialog.OnFinishListener() {

                    @Override
                    public void handle(String parName) {
                        ActivityUtils.startSendTransferActivity(parContext);
                    }
                });
            }
        });
        dialog.show();
        return dialog;
    }

}
