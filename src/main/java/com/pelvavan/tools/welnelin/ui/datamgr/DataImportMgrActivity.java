/*
 * Drives the screen that imports a backup file, either XML or CSV, into a chosen account book. The
 * user picks a book and a file; a CSV choice first goes through a field-mapping control that
 * yields the CsvConfig used later. Start asks for confirmation, then hands the book id, path and
 * this activity, as listener, to a BackupImporter. The importer's callbacks are turned into
 * Bundle-carrying messages for mProgressHandler, whose switch on the process type locks or unlocks
 * the inputs, updates the progress views and closes the screen on success. The isImporting flag,
 * set and cleared by that handler, decides whether Back is allowed.
 */
package com.pelvavan.tools.welnelin.ui.datamgr;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.backup.xml.BackupImporter;
import com.pelvavan.tools.welnelin.logic.impl.BasicBackupLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.SyncInfoEntity;
import com.pelvavan.tools.welnelin.tools.fileconvertor.CsvConfig;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.ui.base.BaseSwipeBackActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.FetechCsvControl;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.SystemFileDialog;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.util.ArrayList;

public class DataImportMgrActivity extends BaseSwipeBackActivity implements View.OnClickListener, BasicBackupLogic.BackupListener {

    /**
     * Bundle keys and type codes read by mProgressHandler; every message carries its type under
     * PROCESS_TYPE_KEY.
     */
    private static final String INDEX_KEY = "index_key";
    private static final String KEY = "key";
    /**
     * Only progress messages set what to this value (onProcess writes the literal 10), so removing
     * messages by it leaves prepare, finish and error messages queued.
     */
    private static final int MSG_WHAT_PROCESS = 10;
    private static final int PROCESS_TYEP_FINISH = 2;
    private static final int PROCESS_TYPE_ERROR = 3;
    private static final String PROCESS_TYPE_KEY = "process_type_key";
    private static final int PROCESS_TYPE_ONPROCESS = 1;
    /**
     * Because this is 0, a message whose bundle has no type key reads as PREPARE, since
     * Bundle.getInt defaults to 0.
     */
    private static final int PROCESS_TYPE_PREPARE = 0;

    private static final String TOTAL_KEY = "total_key";
    AccountBook mAccountBook;
    private AccountBookLogic mAccountBookLogic;
    Button mStartButton;
    EditText mInfo;
    ProgressBar mProgressBar;
    private SystemFileDialog mSystemFileDialog;
    /**
     * True from the PREPARE message until FINISH or ERROR; onKeyDown blocks Back while it is set.
     */
    boolean isImporting = false;
    /**
     * The file the import reads; its extension picks the XML or CSV route.
     */
    String mPath;
    private Thread mThread;
    /**
     * Set only when the CSV field mapping is confirmed, and passed to the importer for CSV files.
     */
    CsvConfig mConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_import_mgr);
        mAccountBookLogic = LogicFactory.getAccountBookLogic(getApplication());
        mInfo = (EditText) findViewById(R.id.info);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        findViewById(R.id.field_select_account_book).setOnClickListener(this);
        findViewById(R.id.field_file_path).setOnClickListener(this);

        // The dialog lists only these two extensions; each pick is routed by extension, CSV
        // through the mapping control, XML straight to the path view.
        ArrayList<String> filters = null;
        filters = new ArrayList<String>();
        filters.add("xml");
        filters.add("csv");
        mSystemFileDialog = new SystemFileDialog(this, filters, new SystemFileDialog.OnFileSelectedListener() {
            @Override
            public void onSelected(String path) {
                String pathEx = CommonUtils.getFileExtension(path);
                if ("csv".equalsIgnoreCase(pathEx)) {
                    showCsvExampleDialog(path);
                } else if ("xml".equalsIgnoreCase(pathEx)) {
                    updatePathView(path);
                }
            }
        });
        // The current book sets the default path below, so it must be loaded before setDefaultPath
        // runs.
        mAccountBook = mAccountBookLogic.getCurrentAccountBook();
        updateAccountBookView();
        setDefaultPath();
        initBottomMenus();
    }

    private void initBottomMenus() {
        mStartButton = createBottomButton(R.id.btn_start, R.string.button_start);
        Button cancelButton = createBottomButton(R.id.btn_cancel, R.string.button_cancel);
        setBottomMenu(new Button[]{mStartButton, cancelButton});
    }

    @Override
    protected void onBottomButtonClick(int buttonId) {
        switch (buttonId) {
            case R.id.btn_start: {
                startImport();
                break;
            }
            case R.id.btn_cancel: {
                // Stops the import thread if one is held, then closes the screen whatever its
                // state.
                if (mThread != null)
                    mThread.stop();
                finish();
                break;
            }
            default:
                break;
        }
    }

    final void updateAccountBookView() {
        ((TextView) findViewById(R.id.account_book)).setText(mAccountBook.getName());
    }

    private void setDefaultPath() {
        // The default path is built from the book name, so the book "Home" gives
        // /sdcard/WelneLin/Home.xml.
        String path = "/sdcard/WelneLin/" + mAccountBook.getName() + ".xml";
        updatePathView(path);
    }

    final void updatePathView(String path) {
        mPath = path;
        ((TextView) findViewById(R.id.file_path)).setText(mPath);
    }

    /**
     * Both import methods pass this activity as the BackupListener; the CSV variant also passes
     * mConfig.
     */
    final void importXml() {
        new BackupImporter(mAccountBook.getId(), mPath,
                this).start(getApplication());
    }

    final void importCsv() {
        new BackupImporter(mAccountBook.getId(), mPath,
                this).start(mConfig, getApplication());
    }

    /**
     * A null book shows a toast; otherwise nothing starts until the user confirms the dialog.
     */
    private void startImport() {
        if (null == mAccountBook) {
            ToastUtils.show(this, R.string.toast_msg_select_account_book);
        } else {
            DialogUtils.showAlertDialog(this, R.string.dialog_title_text,
                    getString(R.string.data_mgr_import_confirm),
                    new View.OnClickListener() {

                        public void onClick(View v) {
                            // This comparison is case-sensitive, unlike the file dialog's, so a
                            // path ending in ".XML" reaches the unsupported-type toast here.
                            String ex = CommonUtils.getFileExtension(mPath);
                            if (ex.equals("xml")) {
                                importXml();
                            } else if (ex.equals("csv")) {
                                importCsv();
                            } else {
                                ToastUtils.show(DataImportMgrActivity.this,
                                        getString((R.string.data_mgr_unsupport_import_file_type)));
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored; otherwise the returned file_path follows the same CSV
        // or XML routing as the file dialog.
        if (data != null) {
            String path = data.getStringExtra("file_path");
            String pathEx = CommonUtils.getFileExtension(path);
            if ("csv".equalsIgnoreCase(pathEx)) {
                showCsvExampleDialog(path);
            } else if ("xml".equalsIgnoreCase(pathEx)) {
                updatePathView(path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.field_select_account_book: {
                // The chosen book only changes the displayed name; the file path stays as it was.
                DialogUtils.showAccountBookSelectDialog(this, 0, false, new DialogUtils.OnSelectItemListener() {
                    @Override
                    public void onSelected(Object selectedItem) {
                        mAccountBook = (AccountBook) selectedItem;
                        updateAccountBookView();
                    }
                });
                break;
            }
            case R.id.field_file_path: {
                // Open the file dialog in the directory of the current path
                String path = CommonUtils.getParentPath(mPath);
                mSystemFileDialog.show(path);
                break;
            }
            default:
                break;
        }
    }

    public void onFinish(String... paths) {
        // This empty message has no type key, so the handler treats it as PREPARE and locks the
        // inputs once more. The FINISH message sent after it then unlocks them and closes the
        // screen.
        mProgressHandler.sendEmptyMessage(PROCESS_TYPE_PREPARE);
        Bundle bundle = new Bundle();
        bundle.putInt(PROCESS_TYPE_KEY, PROCESS_TYEP_FINISH);
        Message msg = new Message();
        msg.setData(bundle);
        mProgressHandler.sendMessage(msg);
        // Clears the thread reference, so a later Cancel does not try to stop it.
        mThread = null;
    }

    @Override
    public void onPrepare() {
        Bundle bundle = new Bundle();
        bundle.putInt(PROCESS_TYPE_KEY, PROCESS_TYPE_PREPARE);
        Message msg = new Message();
        msg.setData(bundle);
        mProgressHandler.sendMessage(msg);
    }

    /**
     * Carries the current entry, the processed count and the total. Each call first removes any
     * progress message still queued, so only the newest is shown: if counts 5, 6 and 7 arrive
     * before the handler runs, only 7 is drawn.
     */
    @Override
    public void onProcess(SyncInfoEntity entry, int processed, int total) {
        Message msg = new Message();
        msg.what = 10;
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY, entry);
        bundle.putInt(INDEX_KEY, processed);
        bundle.putInt(TOTAL_KEY, total);
        bundle.putInt(PROCESS_TYPE_KEY, PROCESS_TYPE_ONPROCESS);
        msg.setData(bundle);
        mProgressHandler.removeMessages(10);
        mProgressHandler.sendMessage(msg);
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it uses that
     * thread's Looper; every view change from the importer callbacks happens here.
     */
    private Handler mProgressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            int type = bundle.getInt(PROCESS_TYPE_KEY);
            // The cancel button is created by initBottomMenus, so it is null-checked before use in
            // some cases.
            View accountBookView = findViewById(R.id.field_select_account_book);
            View cancelView = findViewById(R.id.btn_cancel);
            switch (type) {
                case PROCESS_TYPE_PREPARE: {
                    isImporting = true;
                    mInfo.setText(R.string.text_import_doing_analysis_file);
                    mStartButton.setEnabled(false);

                    accountBookView.setEnabled(false);
                    if (null != cancelView) {
                        cancelView.setEnabled(false);
                    }
                    findViewById(R.id.file_path).setEnabled(false);
                    break;
                }
                case PROCESS_TYPE_ONPROCESS: {
                    SyncInfoEntity entry = (SyncInfoEntity) bundle.getSerializable(KEY);
                    int index = bundle.getInt(INDEX_KEY);
                    int total = bundle.getInt(TOTAL_KEY);
                    // The maximum is reset on each message, so a total that changes mid-import
                    // rescales the bar; with total 200 and processed 50 the bar shows a quarter.
                    mProgressBar.setMax(total);
                    mProgressBar.setProgress(index);
                    mInfo.setText(getString(R.string.text_import_importing_s, entry.getProcessInfo()));
                    ((EditText) findViewById(R.id.total)).setText(String.valueOf(total));
                    ((EditText) findViewById(R.id.success_total)).setText(String.valueOf(index));
                    break;
                }
                // On success the inputs are unlocked, OK is returned to the caller and the screen
                // closes.
                case PROCESS_TYEP_FINISH: {
                    isImporting = false;
                    mInfo.setText(R.string.text_import_finish);
                    mStartButton.setEnabled(true);

                    accountBookView.setEnabled(true);
                    if (null != cancelView) {
                        cancelView.setEnabled(true);
                    }
                    findViewById(R.id.file_path).setEnabled(true);

                    ToastUtils.show(DataImportMgrActivity.this, R.string.toast_msg_import_finish);

                    setResult(RESULT_OK);
                    finish();
                    break;
                }
                // On error the screen stays open with Start and the book field enabled again, so
                // the user can retry; the caller gets RESULT_CANCELED if the screen is then
                // closed.
                case PROCESS_TYPE_ERROR: {
                    isImporting = false;
                    findViewById(R.id.btn_cancel).setEnabled(true);
                    mInfo.setText(R.string.toast_msg_import_failure);
                    ToastUtils.show(DataImportMgrActivity.this, R.string.toast_msg_import_failure);

                    mStartButton.setEnabled(true);
                    accountBookView.setEnabled(true);
                    setResult(RESULT_CANCELED);

                    break;
                }
            }
        }

    };

    /**
     * The exception is not passed on; only the ERROR type reaches the handler.
     */
    public void onError(Exception e) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putInt(PROCESS_TYPE_KEY, PROCESS_TYPE_ERROR);
        msg.setData(bundle);
        mProgressHandler.sendMessage(msg);
    }

    /**
     * Callbacks from BackupListener that this import screen does not use.
     */
    public void onSavingFile() {
    }

    public void onSaveFileFinish(String path, String key) {
    }

    @Override
    public void onDecryptFile() {
    }

    @Override
    public void onEncryptFile() {
    }

    @Override
    public void onSDCardError() {
        // Shows the message only; no import state is changed.
        ToastUtils.show(this, getResources().getString(R.string.toast_msg_export_sdcard_error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During an import the Back key is swallowed with a toast instead of being passed to the
        // base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && isImporting) {
            ToastUtils.show(this, R.string.data_mgr_importing_back);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The chosen path becomes mPath only after the mapping is confirmed, so mConfig and mPath
     * change together for a CSV file.
     */
    final void showCsvExampleDialog(final String path) {
        FetechCsvControl control = new FetechCsvControl(this,
                path, new FetechCsvControl.OnConfirmCsvFieldListener() {
                    public void onConfirm(CsvConfig config) {
                        mConfig = config;
                        updatePathView(path);
                    }
                });
    }
}
