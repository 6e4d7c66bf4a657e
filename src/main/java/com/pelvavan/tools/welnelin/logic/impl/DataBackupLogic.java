/*
 * Backs up and restores the app's bookkeeping data as XML files in a WelneLin/backup folder on
 * each storage volume. A backup runs on a worker thread through doBackup: prepareTempFile hands
 * this instance to XmlBackupWriter, which writes plain XML into a cache scratch file, and the
 * write* methods each emit one list element per entity type. That file is then encrypted, renamed
 * to a .sryx name and copied to the other volumes. A restore runs on a thread or AsyncTask through
 * restoreFromFile: an encrypted file is decrypted to the same cache scratch path and checked for
 * well-formed XML, then the stores are cleared and the parser feeds each entity back through the
 * save* methods. The backingUp flag is set only while doBackup runs, and it makes startAutoBackup
 * skip.
 */
package com.pelvavan.tools.welnelin.logic.impl;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import android.content.Context;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.AppBroadcasts;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.dao.AccountRecordDAO;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.AccountLogic;
import com.pelvavan.tools.welnelin.logic.BackupLogic;
import com.pelvavan.tools.welnelin.logic.BudgetLogic;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.PlaceLogic;
import com.pelvavan.tools.welnelin.logic.RecurrentLogic;
import com.pelvavan.tools.welnelin.logic.WorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.logic.backup.xml.BackupXmlParser;
import com.pelvavan.tools.welnelin.logic.backup.xml.XmlUtils;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Budget;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Recurrent;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.utils.CryptoUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.LogUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.storage.StorageUtils;
import com.pelvavan.tools.welnelin.utils.storage.StorageVolume;
import com.talmelio.FileInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

public class DataBackupLogic extends BasicBackupLogic implements BackupLogic {

	/**
	 * Single shared instance created lazily by getInstance; the Context from the first call is the
	 * one kept.
	 */
	private static BackupLogic instance;
	/**
	 * Name used both for the cache-dir scratch file and for the scratch file that doBackup creates
	 * inside the backup folder.
	 */
	private static final String TMP_FILE_NAME = "data.xml.tmp";
	private static final String BACKUP_SUCCESS_KEY = "is_backup_success";
	/**
	 * Number of newest backup files that clearBackups keeps.
	 */
	private static final int MAX_BACKUP_COUNT = 50;

	AccountBookLogic accountBookLogic;
	IAccountRecordLogic accountRecordLogic;
	PlaceLogic dataLogic;
	CategoryLogic categoryLogic;
	AccountLogic accountLogic;
	BudgetLogic budgetLogic;
	RecurrentLogic recurrentLogic;
	WorkingFundLogic workingFundLogic;
	TalmeLioManager talmeLioManager;
	AppConfigManager appConfigManager;
	private AccountRecordDAO syncRecordDao;

	/**
	 * Scratch file in the app cache dir: it holds the plain XML before encryption during a backup
	 * and the decrypted XML during a restore.
	 */
	private String tmpFilePath = null;
	/**
	 * True while doBackup runs; startAutoBackup checks it so it does not start a second backup.
	 */
	private boolean backingUp = false;

	private DataBackupLogic(Context context) {
		super(context);
		tmpFilePath = context.getCacheDir().getPath() + "/" + TMP_FILE_NAME;
		accountBookLogic = LogicFactory.getAccountBookLogic(context);
		accountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		dataLogic = LogicFactory.getPlaceLogic(context);
		categoryLogic = LogicFactory.getCategoryLogic(context);
		accountLogic = LogicFactory.getAccountLogic(context);
		budgetLogic = LogicFactory.getBudgetLogic(context);
		recurrentLogic = LogicFactory.getRecurrentLogic(context);
		workingFundLogic = LogicFactory.getWorkingFundLogic(context);
		talmeLioManager = TalmeLioManager.getInstance(appContext);
		appConfigManager = AppConfigManager.getInstance(appContext);
		syncRecordDao = DAOFactory.getAccountRecordDAO(appContext);
	}

	/**
	 * Returns the shared instance, creating it on the first call; any context passed on a later
	 * call is ignored.
	 */
	static BackupLogic getInstance(Context appContext) {
		if (instance == null) {
			instance = new DataBackupLogic(appContext);
		}
		return instance;
	}

	@Override
	public void restore(BackupListener callback, String backupFile, String password) {
		new BackupThread(this, callback, backupFile).start();
	}

	@Override
	public void restore(BackupListener callback, String backupFile) {
		new BackupTask(this, callback, backupFile).execute();
	}

	/**
	 * Backup folder for one storage root; for example "/mnt/sdcard" gives
	 * "/mnt/sdcard/WelneLin/backup/".
	 */
	private String getBackupDir(String remoteDir) {
		return remoteDir + "/WelneLin/backup/";
	}

	@Override
	public long getBackupTime() {
		long lastModified = 0;
		if (isBackupAvailable()) {
			StorageUtils storageUtils = new StorageUtils(appContext);
			for (StorageVolume storageVolume : storageUtils.getStorageVolumes()) {
				String backupDirPath = getBackupDir(storageVolume.getPath());
				File backupDir = new File(backupDirPath);
				long time = backupDir.lastModified();
				lastModified = Math.max(lastModified, time);
			}
		}
		return lastModified;
	}

	// a file whose first non-empty line contains "xml" is plain, anything else counts as encrypted
	public boolean isFileEncrypted(String filePath) {
		InputStreamReader inputReader = null;
		BufferedReader reader = null;
		// Starts as true, so a file that cannot be opened or read, or that holds only blank lines,
		// is treated as encrypted and sent to decryption.
		boolean encrypted = true;
		try {
			inputReader = new InputStreamReader(new FileInputStream(new File(filePath)));
			reader = new BufferedReader(inputReader);
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (!"".equals(line)) {
					if (line.indexOf("xml") > -1) {
						encrypted = false;
					}
					// Only the first non-blank line is examined.
					break;
				}
			}
		} catch (IOException e) {
			LogUtils.logException("isFileEncrypted", e);
		} finally {
			try {
				if (inputReader != null) {
					inputReader.close();
				}
				if (reader != null) {
					reader.close();
				}
			} catch (Exception e) {
				LogUtils.logException(e);
			}
		}
		return encrypted;
	}

	/**
	 * Runs on the worker started by restore. On success the callbacks come in this order:
	 * onPrepare, onDecryptFile, onProcess for each parsed entity, then onFinish. Any step may
	 * instead end with onSDCardError or onError, and a null callback is allowed throughout.
	 */
	final void restoreFromFile(BackupListener callback, String xmlFilePath) {
		// 0. is external storage mounted?
		if (!SDCardUtils.isExternalStorageMounted()) {
			if (callback != null) {
				callback.onSDCardError();
			}
			return;
		}

		if (callback != null) {
			callback.onPrepare();
		}

		// decrypt file
		if (callback != null) {
			callback.onDecryptFile();
		}
		// An encrypted file is decrypted into the cache scratch file, and the rest of the restore
		// reads that copy. onFinish then receives the scratch path, not the file the user chose.
		if (isFileEncrypted(xmlFilePath)) {
			try {
				CryptoUtils.create().decryptFile(xmlFilePath, tmpFilePath);
				xmlFilePath = tmpFilePath;
			} catch (Exception ex) {
				LogUtils.logException(ex);
				// With a listener, the error is reported and the restore stops here; without one,
				// the path is set to null so the check below ends the restore.
				if (callback != null) {
					callback.onError(ex);
					return;
				}
				xmlFilePath = null;
			}

		}

		if (xmlFilePath == null) {
			if (callback != null) {
				callback.onError(new Exception("No file found"));
			}
			return;
		}

		// 1. parse file
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// BackupXmlParser 按 localName 取标签名，需开启命名空间处理（Android 的解析器默认开启）
		factory.setNamespaceAware(true);
		try {
			// make sure the whole file parses before existing data is cleared
			XMLReader checkReader = factory.newSAXParser().getXMLReader();
			checkReader.setContentHandler(new DefaultHandler());
			// A parse error here throws into the catch below before any store has been cleared.
			checkReader.parse(new InputSource("file://" + xmlFilePath));

			// The stores are emptied before the real parse, so the saved entities replace the
			// existing data instead of being added to it.
			categoryLogic.clearCategories();
			accountLogic.deleteAllAccounts();
			recurrentLogic.clearRecurrents();
			workingFundLogic.clearWorkingFunds();
			accountBookLogic.deleteAllAccountBooks();
			DAOFactory.getAccountRecordDAO(appContext).clearAll();

			SAXParser saxParser = factory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();

			// Second pass: BackupXmlParser hands each entity to ImportProgressListener, which
			// stores it through the save* methods below.
			xmlReader.setContentHandler(new BackupXmlParser(new ImportProgressListener(this, callback)));
			String path = "file://" + xmlFilePath;
			xmlReader.parse(new InputSource(path));

			if (callback != null) {
				callback.onFinish(xmlFilePath);
			}
		} catch (Exception ex) {
			LogUtils.logException("import xml file exception", ex);
			if (callback != null) {
				callback.onError(ex);
			}
		}

		// Runs after the parse whether it succeeded or failed, but not after the early returns
		// above; it recreates the default accounts when there is no default account.
		if (accountLogic.getDefaultAccount() == null) {
			accountLogic.createDefaultAccounts();
		}
	}

	void saveBudget(Budget budget) {
		budgetLogic.saveBudget(budget);
	}

	/**
	 * A duplicate account is only logged, so that one entity is skipped and the import keeps
	 * going.
	 */
	void saveAccount(Account account) {
		LogUtils.log(account.getAlias() + ":" + account.getBalance());
		try {
			accountLogic.saveAccount(account);
		} catch (AccountAlreadyExistException ex) {
			LogUtils.logException("save account error", ex);
		}
	}

	/**
	 * A missing account book only prints a trace, so the recurrent is dropped and the parse
	 * continues.
	 */
	void saveRecurrent(Recurrent recurrent) {
		try {
			recurrentLogic.saveRecurrent(recurrent);
		} catch (AccountBookNotExistException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only books with id 0 are saved; a book with any other id is ignored.
	 */
	void saveAccountBook(AccountBook accountBook) {
		if (accountBook.getId() == 0) {
			try {
				accountBookLogic.saveAccountBook(accountBook);
			} catch (EmptyAccountBookNameException e) {
				e.printStackTrace();
			}
		}
	}

	void saveWorkingFund(WorkingFund wf) {
		workingFundLogic.saveWorkingFund(wf);
	}

	void saveCategory(Category category) {

		categoryLogic.saveCategory(category);
	}

	/**
	 * Stores the record through updateRecord with false as the second argument. Each listed
	 * exception only prints its trace, so a bad record is dropped and the parse continues.
	 */
	void saveRecord(AccountRecord record) {

		try {
			accountRecordLogic.updateRecord(record, false);
		} catch (EmptyAccountRecordNameException e) {
			e.printStackTrace();
		} catch (AccountBookNotExistException e) {
			e.printStackTrace();
		} catch (EmptyCurrencyException e) {
			e.printStackTrace();
		} catch (UnSupportCopyException e) {
			e.printStackTrace();
		} catch (AccountRecordAlreadyExistException e) {
			e.printStackTrace();
		}
	}

	@Override
	public synchronized void backupWithPasswordPrompt(BackupListener callback) {
		new XmlBackupThread(this, callback).start();
	}

	@Override
	public synchronized void backup(BackupListener callback) {
		new XmlBackupAltThread(this, callback).start();
	}

	@Override
	public synchronized void startAutoBackup() {
		if (!backingUp) {
			LogUtils.log("start backup data to sdcard...");
			backup(new UploadAfterBackupCallback(this));
		}
	}

	@Override
	public boolean isBackupOutdated() {
		final long lastModified = getBackupTime();
		long dataModifiedTime = accountRecordLogic.getLatestTime();
		return dataModifiedTime > lastModified;
	}

	/**
	 * Writes the plain XML of all data into the cache scratch file through XmlBackupWriter,
	 * passing the listener along for progress.
	 */
	private void prepareTempFile(final BackupListener callback) {
		XmlBackupWriter writer = new XmlBackupWriter(this, callback);
		XmlUtils.writeXmlFile(tmpFilePath, writer);
	}

	/**
	 * Writes, encrypts and stores one backup, resetting backingUp before each return. With a null
	 * callback, it broadcasts state 1 at the start and sets BACKUP_SUCCESS_KEY to true on success.
	 * State 3 is broadcast on setup or encryption failure whether or not a callback is set.
	 */
	void doBackup(String backupPath, String backupFileName, final BackupListener callback) {
		long time = System.currentTimeMillis();
		backingUp = true;
		if (callback == null) {
			AppBroadcasts.sendBackupState(appContext, 1);
		}
		boolean error = false;
		CryptoUtils cryptoUtils = null;
		try {
			SDCardUtils.createDirectories(backupPath);
			cryptoUtils = CryptoUtils.create();
		} catch (IOException e) {
			LogUtils.logException(e);
			if (callback != null) {
				callback.onError(e);
			}
			// An I/O failure while creating the folder or the crypto helper is reported to the
			// listener, then goes to the shared error exit below.
			error = true;
		} catch (SDCardUtils.StorageException e) {
			LogUtils.logException(e);
			if (callback != null) {
				callback.onSDCardError();
			}
			backingUp = false;
			return;
		} catch (Exception e1) {
			LogUtils.logException(e1);
			error = true;
		}
		if (error) {
			AppBroadcasts.sendBackupState(appContext, 3);
			backingUp = false;
			return;
		}

		if (callback != null) {
			callback.onPrepare();
		}
		// backup to file
		String tmpPath = FileUtils.joinPaths(backupPath, TMP_FILE_NAME);
		File tmpFile = new File(tmpPath);
		if (!tmpFile.exists()) {
			try {
				tmpFile.createNewFile();
			} catch (IOException e) {
				LogUtils.logException(e);
			}
		}
		// A failure to create the scratch file is only logged; the step that has to succeed is
		// encryptFile below.
		prepareTempFile(callback);

		if (callback != null) {
			callback.onSavingFile();
		}

		String backupFilePath = FileUtils.joinPaths(backupPath, backupFileName);

		if (callback != null) {
			callback.onEncryptFile();
		}
		try {

			// Cleared before encrypting, so a failure leaves hasBackup false until a later backup
			// with no callback succeeds.
			appConfigManager.putBoolean(BACKUP_SUCCESS_KEY, false);
			cryptoUtils.encryptFile(tmpFilePath, tmpPath);
			// move tmpFile to backupFile
			File backupFile = new File(backupFilePath);
			// Renames the scratch file to its final name, removes the plain XML from the cache,
			// then copies the result to the other volumes.
			tmpFile.renameTo(backupFile);
			FileUtils.deleteFile(tmpFilePath);
			syncToOtherStorages(backupFile);

			if (callback == null) {
				AppBroadcasts.sendBackupDuration(appContext, time);
				appConfigManager.putBoolean(BACKUP_SUCCESS_KEY, true);
			}
		} catch (Exception ex) {
			LogUtils.logException(ex);
			markBackupFailed();
			appConfigManager.putBoolean(BACKUP_SUCCESS_KEY, false);
			if (callback != null) {
				callback.onError(ex);
			}
			backingUp = false;
			return;
		}

		if (callback != null) {
			callback.onFinish(backupFilePath);
		}
		backingUp = false;
	}

	private void markBackupFailed() {
		AppBroadcasts.sendBackupState(appContext, 3);
	}

	/**
	 * Copies the backup into the WelneLin/backup folder of every volume that has no file of that
	 * name yet, so the volume already holding it is skipped. A failure on one volume is printed
	 * and the loop moves on.
	 */
	private void syncToOtherStorages(File sourceFile) {
		StorageUtils storageUtils = new StorageUtils(appContext);
		for (StorageVolume storageVolume : storageUtils.getStorageVolumes()) {
			String targetDir = getBackupDir(storageVolume.getPath());
			try {
				SDCardUtils.createDirectories(targetDir);
				File target = new File(targetDir, sourceFile.getName());

				if (!target.exists()) {
					FileUtils.copyFile(sourceFile, target.getPath());
					LogUtils.log("Sync data file :" + target.getPath());
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean hasBackup() {
		return appConfigManager.getBoolean(BACKUP_SUCCESS_KEY, true);
	}

	/**
	 * Each write* method emits one list element with a child for each entity, and skips the
	 * element when the list is null. i is a copy, so counting up changes only the numbers sent to
	 * onProcess, not the caller's counter. Called with i = 10 and two working funds, the listener
	 * sees 11 and 12 while the caller still has 10. i advances only when a callback is set.
	 */
	final void writeWorkingFunds(XmlSerializer serializer, int i,
			int count, BackupListener callback) throws IOException {
		List<WorkingFund> workingFunds = workingFundLogic.listWorkingFunds();
		if (workingFunds != null) {
			serializer.startTag("", "WorkingFundList");
			for (WorkingFund wf : workingFunds) {
				wf.toXML(serializer);
				if (callback != null) {
					i++;
					callback.onProcess(wf, i, count);
				}
			}
			serializer.endTag("", "WorkingFundList");
		}
	}

	final void writeRecurrents(XmlSerializer serializer, int i, int count, BackupListener callback)
			throws IOException {
		List<Recurrent> recurrents = recurrentLogic.listRecurrents();
		if (recurrents != null) {
			serializer.startTag("", "CyclicTaskList");
			for (Recurrent r : recurrents) {
				r.toXML(serializer);
				if (callback != null) {
					i++;
					callback.onProcess(r, i, count);
				}
			}
			serializer.endTag("", "CyclicTaskList");
		}
	}

	final void writeAccounts(XmlSerializer serializer, int i, int count, BackupListener callback)
			throws IOException {
		final List<Account> accounts = accountLogic.listAccounts(true, 0);
		if (accounts != null) {
			serializer.startTag("", "AccountList");
			for (Account account : accounts) {
				// Unlike writeWorkingFunds and writeRecurrents, this reports progress before the
				// entity is serialized.
				if (callback != null) {
					i++;
					callback.onProcess(account, i, count);
				}
				account.toXML(serializer);
			}
			serializer.endTag("", "AccountList");
		}

	}

	final void writeBudgets(XmlSerializer serializer, int i, int count, BackupListener callback)
			throws IOException {
		final List<Budget> budgets = budgetLogic.listBudgets();
		if (budgets != null) {
			serializer.startTag("", "TotalBudgetList");
			for (Budget budget : budgets) {
				if (callback != null) {
					i++;
					callback.onProcess(budget, i, count);
				}
				budget.toXML(serializer);
			}
			serializer.endTag("", "TotalBudgetList");
		}

	}

	final void writeCategories(XmlSerializer serializer, int i, int count, BackupListener callback)
			throws IOException {
		final List<Category> categories = categoryLogic.listCategories();
		if (categories != null) {
			serializer.startTag("", "CategoryList");
			for (Category category : categories) {
				if (callback != null) {
					i++;
					callback.onProcess(category, i, count);
				}
				// Parent relations are loaded onto each category before serializing, so toXML can
				// write them with the category.
				category.setParentRelationList(categoryLogic.listCategoryRelations(category.getUid()));
				category.toXML(serializer);
			}
			serializer.endTag("", "CategoryList");
		}
	}

	@Override
	public String getBackupDateString() {
		if (!SDCardUtils.isExternalStorageMounted()) {
			String exceptionMsg = appContext.getString(R.string.text_sdcard_error);
			return exceptionMsg;
		}
		String statusStr = getStatusWithNextBackup();
		return statusStr;
	}

	/**
	 * Today, yesterday and tomorrow get the localized word plus "kk:mm" (hour 01 to 24); any other
	 * day gets the full "yyyy/MM/dd kk:mm" form.
	 */
	public static String formatBackupTime(Context context, long lastModified) {
		String statusStr;
		if (DateUtils.isToday(lastModified)) {
			statusStr = context.getString(R.string.text_today) + " "
					+ DateFormat.format("kk:mm", lastModified);
		} else if (DateUtils.isYesterday(lastModified)) {
			statusStr = context.getString(R.string.text_yestoday)
					+ " " + DateFormat.format("kk:mm", lastModified);
		} else if (DateUtils.isTomorrow(lastModified)){
			statusStr = context.getString(R.string.text_tomorrow)
					+ " " + DateFormat.format("kk:mm", lastModified);
		} else {
			statusStr = DateFormat.format("yyyy/MM/dd kk:mm", lastModified)
					.toString();
		}
		return statusStr;
	}

	/**
	 * Appends a second line with the next scheduled time only when auto backup is on and a
	 * positive next time is stored.
	 */
	private String getStatusWithNextBackup() {
		String statusStr = getBackupStatusText();
		AppConfigManager appConfigManager = AppConfigManager.getInstance(appContext);
		if (appConfigManager.isAutoBackup()) {
			long nextBackupTime = appConfigManager.getNextBackupTime();
			if (nextBackupTime > 0) {
				String nextBackupTimeStr = formatBackupTime(appContext,
						nextBackupTime);
				statusStr += "\n"
						+ appContext.getString(R.string.text_next_backup,
								nextBackupTimeStr);
			}
		}
		return statusStr;
	}

	@Override
	public String getBackupStatusText() {
		String statusStr;
		if (!SDCardUtils.isExternalStorageMounted()) {
			statusStr = appContext.getString(R.string.text_sdcard_error);
		} else {
			final long lastModified = getBackupTime();
			if (lastModified > 0) {
				String time = formatBackupTime(appContext, lastModified);
				statusStr = appContext.getString(R.string.text_last_backup,
						time.toLowerCase(Locale.getDefault()));
			} else {
				statusStr = appContext.getString(R.string.text_not_backup);
			}

		}
		return statusStr;
	}

	@Override
	public String getBackupUrl() {
		String backupUrl;
		try {
			String backupDir = SDCardUtils
					.getExternalPath("/WelneLin/backup/");
			File backupDirFile = new File(backupDir);
			if (backupDirFile.exists()) {
				backupUrl = getBackupDateString() + "\n"
						+ appContext.getString(R.string.text_backup_path, backupDir);
			} else {
				backupUrl = getBackupDateString();
			}
		} catch (SDCardUtils.StorageException e) {
			e.printStackTrace();
			backupUrl = appContext.getString(R.string.text_sdcard_error);
		}
		return backupUrl;
	}

	@Override
	public String getBackupDir() throws SDCardUtils.StorageException {
		String backupDir = SDCardUtils.getExternalPath("/WelneLin/backup/");
		return backupDir;
	}

	@Override
	public List<FileInfo> listBackupFiles() {
		List<FileInfo> backupFiles = new ArrayList<FileInfo>();
		StorageUtils storageUtils = new StorageUtils(appContext);
		for (StorageVolume storageVolume : storageUtils.getStorageVolumes()) {
			String backupDir = storageVolume.getPath() + "/WelneLin/backup/";
			File[] files = listFilesIn(backupDir);
			for (File file : files) {
				FileInfo info = new FileInfo(null);
				info.setUrl(file.getPath());
				info.setByteSize(file.length());
				info.setName(CommonUtils.getFileName(file.getPath()));
				info.setCreateTime(file.lastModified());
				info.setDescription(storageVolume.getDescription());
				backupFiles.add(info);
			}
		}
		Collections.sort(backupFiles, new FileCreateTimeComparator(this));
		return backupFiles;
	}

	@Override
	public int countBackupFiles() {
		int count = 0;
		StorageUtils storageUtils = new StorageUtils(appContext);
		for (StorageVolume storageVolume : storageUtils.getStorageVolumes()) {
			String backupDir = storageVolume.getPath() + "/WelneLin/backup/";
			File[] files = listFilesIn(backupDir);
			count += files.length;
		}

		return count;
	}

	@Override
	public boolean deleteBackup(String path) {
		return FileUtils.deleteFile(path);
	}

	@Override
	public boolean isBackupAvailable() {

		StorageUtils storageUtils = new StorageUtils(appContext);
		for (StorageVolume storageVolume : storageUtils.getStorageVolumes()) {
			File backupDir = new File(storageVolume.getPath() + "/WelneLin/backup/");
			if (backupDir.exists() && backupDir.isDirectory()) {
				String[] fileNames = backupDir.list();
				if (fileNames != null) {
					for (String fileName : fileNames) {
						if (isBackupFileName(fileName)) {
							return true;
						}
					}
				}
			}
		}

		return false;
	}

	static boolean isBackupFileName(String fileName) {
		// Case-insensitive extension test: "a.SRYX" passes, and a null extension fails.
		String extensionName = CommonUtils.getFileExtension(fileName);
		return extensionName == null ? false : extensionName
				.equalsIgnoreCase("sryx");
	}

	private File[] listBackupFilesInDir() throws SDCardUtils.StorageException {
		String backupDir = getBackupDir();
		return listFilesIn(backupDir);
	}

	/**
	 * A missing folder gives an empty array, so callers can loop without a null check.
	 */
	private File[] listFilesIn(String backupDir) {
		File dir = new File(backupDir);
		if (!dir.exists()) {
			return new File[0];
		}
		return dir.listFiles(new BackupFileFilter(this));
	}

	@Override
	public void clearBackups() {
		if (AppConfigManager.getInstance(appContext).isKeepRecentBackupFile()) {
			try {
				File[] files = listBackupFilesInDir();
				if (files != null && files.length >= MAX_BACKUP_COUNT) {
					Arrays.sort(files, new FileModifiedComparator());
					for (int i = MAX_BACKUP_COUNT; i < files.length; i++) {
						FileUtils.deleteFile(files[i].getPath());
					}
				}
			} catch (SDCardUtils.StorageException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Timestamped name down to the second, ending in the .sryx extension that isBackupFileName
	 * accepts.
	 */
	public static String createBackupFileName() {
		return "welnelin_"
				+ DateFormat.format("yyyy-MM-dd-kk.mm.ss",
						System.currentTimeMillis()) + ".sryx";
	}

	public static String getDataFileName() {
		return "welnelin_data.sryx";
	}

	@Override
	public int countRecordsSinceBackup() {
		long lastTime = getBackupTime();
		return syncRecordDao.countByCategory(lastTime);
	}

	/**
	 * Orders files newest first.
	 */
	private static class FileModifiedComparator implements
			Comparator<File> {

		@Override
		public int compare(File lhs, File rhs) {
			return compareByModified(lhs, rhs);
		}

		public int compareByModified(File lhs, File rhs) {
			// Uses the sign of the long difference instead of casting it to int, which could
			// overflow and flip the order. When lhs is newer, diff is above 0, compare returns -1,
			// and lhs sorts first.
			long diff = lhs.lastModified() - rhs.lastModified();
			return diff > 0 ? -1 : diff == 0 ? 0 : 1;
		}

	}

}
