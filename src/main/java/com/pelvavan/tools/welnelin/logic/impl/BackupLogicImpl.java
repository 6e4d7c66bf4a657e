/*
 * Backs up the app's bookkeeping data to an XML file in external storage, restores it from such a
 * file, and lists, prunes and describes the backup files. A backup writes account books with their
 * records, then categories, accounts, indebtedness entries and working funds as plain XML into a
 * temp file in the cache directory. It then encrypts that into a temp file in the backup directory
 * and renames it to the final name. Progress goes to a FileProcessListener, or to state broadcasts
 * when none is given. Restore decrypts when needed, parses the file once with no effect, then
 * deletes current data and parses it again, importing each object. Both backup entry points start
 * new threads that run the write under one shared lock.
 */
package com.pelvavan.tools.welnelin.logic.impl;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateFormat;

import com.pelvavan.tools.welnelin.Logger;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.DAOFactory;
import com.pelvavan.tools.welnelin.dao.ICurrencyDAO;
import com.pelvavan.tools.welnelin.global.AccountBookColorUtils;
import com.pelvavan.tools.welnelin.global.ConfigManager;
import com.pelvavan.tools.welnelin.logic.IAccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.IAddressLogic;
import com.pelvavan.tools.welnelin.logic.IBackupLogic;
import com.pelvavan.tools.welnelin.logic.ICategoryLogic;
import com.pelvavan.tools.welnelin.logic.IIndebtednessLogic;
import com.pelvavan.tools.welnelin.logic.IWorkingFundLogic;
import com.pelvavan.tools.welnelin.logic.backup.TalmeLioManager;
import com.pelvavan.tools.welnelin.logic.backup.locale.RestoreHandler;
import com.pelvavan.tools.welnelin.logic.backup.locale.XmlSerializerUtils;
import com.pelvavan.tools.welnelin.logic.exception.AccountAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.AccountRecordAlreadyExistException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountBookNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyAccountRecordNameException;
import com.pelvavan.tools.welnelin.logic.exception.EmptyCurrencyException;
import com.pelvavan.tools.welnelin.logic.exception.UnSupportCopyException;
import com.pelvavan.tools.welnelin.model.Account;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.model.Indebtedness;
import com.pelvavan.tools.welnelin.model.WorkingFund;
import com.pelvavan.tools.welnelin.model.XmlSerializable;
import com.pelvavan.tools.welnelin.utils.BackupUtils;
import com.pelvavan.tools.welnelin.utils.BroadcastUtils;
import com.pelvavan.tools.welnelin.utils.DESTools;
import com.pelvavan.tools.welnelin.utils.FileUtils;
import com.pelvavan.tools.welnelin.utils.SDCardUtils;
import com.pelvavan.tools.welnelin.utils.WelneLinUtils;
import com.pelvavan.tools.welnelin.utils.DateUtils;
import com.brivino.talmelio.FileInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xmlpull.v1.XmlSerializer;

public class BackupLogicImpl extends BasicBackupLogic implements IBackupLogic
{
	/**
	 * Collaborators are obtained from LogicFactory in the constructor; backups read data through
	 * them and restores write data through them.
	 */
	private IAccountBookLogic mAccountBookLogic;
	private IAccountRecordLogic mAccountRecordLogic;
	private ICategoryLogic mCategoryLogic;
	private IAccountLogic mAccountLogic;
	private IIndebtednessLogic mIndebtednessLogic;
	private IWorkingFundLogic mWorkingFundLogic;
	private IAddressLogic mAddressLogic;
	private TalmeLioManager mTalmeLioManager;
	private ConfigManager mConfigManager;
	private static IBackupLogic instance = null;
	/**
	 * Set once in the constructor to "<cacheDir>/data.xml.tmp". Backup writes its plain XML here
	 * before encryption, and restore decrypts into it.
	 */
	private String mTempFile = null;
	/**
	 * Volatile because backupAsXml sets it on a worker thread while backup2LocaleAndAuthedWebDisks
	 * reads it on the caller's thread.
	 */
	private volatile boolean isBackuping = false;
	/**
	 * Held by both backup threads around backupAsXml, so only one backup writes the temp and
	 * destination files at a time.
	 */
	private final Object mBackupLock = new Object();
	/**
	 * Used both for the cache temp file and for the temp file in the backup directory;
	 * isLastBackupSuccess looks for the latter.
	 */
	private static final String TEMP_BACKUP_FILENAME = "data.xml.tmp";

	/**
	 * Private; instances come only from getInstance.
	 */
	private BackupLogicImpl(Application context)
	{
		super(context);
		mTempFile = new StringBuilder(context.getCacheDir().getPath())
				.append("/").append(TEMP_BACKUP_FILENAME).toString();
		mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		mAddressLogic = LogicFactory.getAddressLogic(context);
		mCategoryLogic = LogicFactory.getCategoryLogic(context);
		mAccountLogic = LogicFactory.getAccountLogic(context);
		mIndebtednessLogic = LogicFactory.getIndebtednessLogic(context);
		mWorkingFundLogic = LogicFactory.getWorkingFundLogic(context);
		mTalmeLioManager = TalmeLioManager.getInstance(mContext);
		mConfigManager = ConfigManager.getInstance(mContext);
	}

	/**
	 * Creates the instance on the first call and returns that same instance afterwards, so the
	 * context passed on later calls is not used.
	 */
	static IBackupLogic getInstance(Application context)
	{
		if (instance == null)
		{
			instance = new BackupLogicImpl(context);
		}
		return instance;
	}

	@Override
	public void restore(final FileProcessListener listener,
			final String backupFile, final String passwrod)
	{
		// Runs the restore on a new plain thread and returns at once, so every listener callback
		// arrives on that thread.
		new Thread()
		{
			public void run()
			{
				restoreXml(listener, backupFile, passwrod);
			}
		}.start();
	}

	@Override
	public void restoreByFile(final FileProcessListener listener,
			final String backupFilePath)
	{
		// Unlike restore, the password is not passed in; it is read from PasswordLogicImpl inside
		// the background step.
		AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>()
		{

			@Override
			protected Void doInBackground(Void... arg0)
			{
				String pwd = PasswordLogicImpl.getInstance(mContext)
						.getDataMgrPwd();
				restoreXml(listener, backupFilePath, pwd);
				return null;
			}
		};
		task.execute();
	}

	/**
	 * Returns 0 when the backup directory holds no .sry or .xml file. Otherwise it returns the
	 * last-modified time of the directory itself, not of any one file; isNeedBackup and
	 * getLastBackupTime rely on this value.
	 */
	public static long getLastbackupTime()
	{
		if (!isBackupFileExist())
		{
			return 0;
		}
		File file = new File("/sdcard/WelneLin/backup/");
		return file.lastModified();
	}

	@Override
	public boolean isFileEncrypted(String distFile)
	{
		InputStreamReader isr = null;
		BufferedReader reader = null;
		// Starts as true, so an empty file, a file of blank lines, or an IOException all report
		// the file as encrypted.
		boolean isEncrypted = true;
		try
		{
			isr = new InputStreamReader(new FileInputStream(new File(distFile)));
			reader = new BufferedReader(isr);
			String line = null;
			// Skips blank lines and stops at the first line with content; if none is found, line
			// ends as null.
			while ((line = reader.readLine()) != null)
			{
				line = line.trim();
				if (!"".equals(line))
				{
					break;
				}
			}
			// a plain backup starts with the XML declaration
			if (line != null && line.indexOf("xml") > -1)
			{
				isEncrypted = false;
			}
		} catch (IOException e)
		{
			Logger.e("isFileEncrypted", e);
		} finally
		{
			try
			{
				if (isr != null)
				{
					isr.close();
				}
				if (reader != null)
				{
					reader.close();
				}
			} catch (Exception ex)
			{
				Logger.e(ex);
			}
		}
		return isEncrypted;
	}

	/**
	 * Callbacks run in this order: onSDCardError alone if storage is not mounted, otherwise
	 * onPrepare, onDecryptFile, one onProcess per imported object, then onFinish or onError.
	 */
	private void restoreXml(final FileProcessListener listener,
			final String filePath, final String password)
	{
		String distFile = null;
		if (!SDCardUtils.isExternalStorageMounted())
		{
			if (listener != null)
			{
				listener.onSDCardError();
			}
			return;
		}
		if (listener != null)
		{
			listener.onPrepare();
		}
		if (listener != null)
		{
			listener.onDecryptFile();
		}
		// A file whose first non-blank line mentions xml is parsed in place; anything else is
		// decrypted into mTempFile first.
		boolean isEncrypted = isFileEncrypted(filePath);
		if (isEncrypted)
		{
			try
			{
				DESTools tools = DESTools.getInstance();
				tools.decrypt(filePath, mTempFile);
				distFile = mTempFile;
			} catch (Exception e)
			{
				Logger.e(e);
				// The early return happens only when a listener exists. Without one, distFile
				// stays null and the null check below ends the restore.
				if (listener != null)
				{
					listener.onError(e);
					return;
				}
			}
		} else
		{
			distFile = filePath;
		}
		// Null here only when decryption failed and no listener was given.
		if (distFile == null)
		{
			if (listener != null)
			{
				listener.onError(new Exception("No file found"));
			}
			return;
		}
		SAXParserFactory spf = SAXParserFactory.newInstance();
		try
		{
			SAXParser sp = spf.newSAXParser();
			XMLReader xmlReader = sp.getXMLReader();
			// backup files never need external entities
			try
			{
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e)
			{
				Logger.e(e);
			}
			// read the whole file once before any existing data is deleted
			xmlReader.setContentHandler(new RestoreHandler(
					new RestoreHandler.OnImportListener()
					{
						@Override
						public void onProcess(int total, int index,
								XmlSerializable obj)
						{
						}
					}));
			xmlReader.parse(new InputSource("file://" + distFile));
			// Categories, accounts, indebtedness entries and working funds are cleared here.
			// Account books and records are not; old books are removed after the import instead.
			mCategoryLogic.deleteAll();
			mAccountLogic.deleteAll();
			mIndebtednessLogic.deleteAll();
			mWorkingFundLogic.deleteAll();
			// Captured before the second parse, so the list holds only books that existed before
			// the restore.
			final List<AccountBook> existAccountBookList = mAccountBookLogic
					.getAccountBookList();
			RestoreHandler handler = new RestoreHandler(
					new RestoreHandler.OnImportListener()
					{
						@Override
						public void onProcess(int total, int index,
								XmlSerializable obj)
						{
							// Dispatches on the runtime type. An object of any other type imports
							// nothing but is still reported to the listener.
							if (obj instanceof Account)
							{
								importAccount((Account) obj);
							} else if (obj instanceof AccountRecord)
							{
								importAccountRecord((AccountRecord) obj);
							} else if (obj instanceof Category)
							{
								importCategory((Category) obj);
							} else if (obj instanceof Indebtedness)
							{
								importIndebtedness((Indebtedness) obj);
							} else if (obj instanceof AccountBook)
							{
								importAccountBook((AccountBook) obj);
							} else if (obj instanceof WorkingFund)
							{
								importWorkingFund((WorkingFund) obj);
							}
							if (listener != null)
							{
								listener.onProcess(obj, index, total);
							}
						}
					});
			xmlReader.setContentHandler(handler);
			String fileName = "file://" + distFile;
			xmlReader.parse(new InputSource(fileName));
			// Removing the pre-restore books and running fixTransferType both happen only when a
			// listener was passed.
			if (listener != null)
			{
				mAccountBookLogic
						.deleteAccountBooksIngoreDefault(existAccountBookList);
				DAOFactory.getAccountRecordDAO(mContext).fixTransferType();
				listener.onFinish(distFile);
			}
		} catch (Exception e)
		{
			Logger.e("import xml file exception", e);
			if (listener != null)
			{
				listener.onError(e);
			}
		}
		// Runs after success and after failure alike. If a failure came after accounts were
		// deleted, this recreates a default account.
		Account account = mAccountLogic.getDefaultAccount();
		if (account == null)
		{
			mAccountLogic.createDefaultAccount();
		}
	}

	/**
	 * A duplicate account is logged and skipped; the restore continues with the next object.
	 */
	private void importAccount(Account account)
	{
		Logger.i(account.getAlias() + ":" + account.getBalance());
		try
		{
			mAccountLogic.toggleAccount(account);
		} catch (AccountAlreadyExistException e)
		{
			Logger.e("save account error", e);
		}
	}

	/**
	 * An entry whose account book does not exist is skipped after printing the stack trace.
	 */
	private void importIndebtedness(Indebtedness inde)
	{
		try
		{
			mIndebtednessLogic.toggleSaveIndebtedness(inde);
		} catch (AccountBookNotExistException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only books with id 0 are saved; any book carrying a nonzero id is skipped.
	 */
	private void importAccountBook(AccountBook accountBook)
	{
		if (accountBook.getId() == 0)
		{
			try
			{
				mAccountBookLogic.toggleSave(accountBook);
			} catch (EmptyAccountBookNameException e)
			{
				e.printStackTrace();
			}
		}
	}

	private void importWorkingFund(WorkingFund workingFund)
	{
		mWorkingFundLogic.restore(workingFund);
	}

	private void importCategory(Category category)
	{
		mCategoryLogic.restoreCategory(category);
	}

	/**
	 * Any of the five checked failures skips this record only; the parse keeps importing the rest.
	 */
	private void importAccountRecord(AccountRecord accountRecord)
	{
		try
		{
			mAccountRecordLogic.toggleSave(accountRecord, false);
		} catch (EmptyAccountRecordNameException e)
		{
			e.printStackTrace();
		} catch (AccountBookNotExistException e)
		{
			e.printStackTrace();
		} catch (EmptyCurrencyException e)
		{
			e.printStackTrace();
		} catch (UnSupportCopyException e)
		{
			e.printStackTrace();
		} catch (AccountRecordAlreadyExistException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The synchronized modifier covers only starting the thread. The write itself is serialized by
	 * mBackupLock, and pruning runs outside the lock.
	 */
	@Override
	public synchronized void backupTransferFile(
			final FileProcessListener listener)
	{
		new Thread()
		{
			public void run()
			{
				String normalFileName = BackupUtils.getTransferFileName();
				synchronized (mBackupLock)
				{
					backupAsXml("/sdcard/WelneLin/backup/", normalFileName,
							listener, null);
				}
				deleteExtraBackupFileList();
				Logger.i("Back as xml file finish");
			};
		}.start();
	}

	/**
	 * Builds the same path that backupTransferFile writes to, by joining the backup directory and
	 * BackupUtils.getTransferFileName().
	 */
	@Override
	public String getBackupTransferFilePath()
	{
		return "/sdcard/WelneLin/backup/"
				.concat(BackupUtils.getTransferFileName());
	}

	@Override
	public synchronized void backup2LocaleOnly(
			final FileProcessListener listener, final String password)
	{
		new Thread()
		{
			public void run()
			{
				String normalFileName = BackupUtils.getNormalFileName();
				synchronized (mBackupLock)
				{
					backupAsXml("/sdcard/WelneLin/backup/", normalFileName,
							listener, password);
				}
				deleteExtraBackupFileList();
				Logger.i("Back as xml file finish");
			};
		}.start();
	}

	/**
	 * Returns without starting anything while a backup is flagged as running. Otherwise it backs
	 * up under the data manager password, using a listener that ignores every callback except
	 * onFinish.
	 */
	@Override
	public synchronized void backup2LocaleAndAuthedWebDisks()
	{
		if (isBackuping)
		{
			return;
		}
		Logger.i("start backup data to sdcard...");
		String password = PasswordLogicImpl.getInstance(mContext)
				.getDataMgrPwd();
		backup2LocaleOnly(new FileProcessListener()
		{

			@Override
			public void onSavingFile()
			{

			}

			@Override
			public void onSaveFileFinish(String url, String userId)
			{

			}

			@Override
			public void onSDCardError()
			{

			}

			@Override
			public void onProcess(XmlSerializable serializableXml, int index,
					int total)
			{

			}

			@Override
			public void onPrepare()
			{

			}

			@Override
			public void onFinish(String... backupFilePaths)
			{
				// Uploads only on Wi-Fi, with network auto-backup enabled and a path reported.
				// onFinish runs on the backup's own new thread, so Looper.prepare gives that
				// thread a Looper before the upload, and each thread prepares only once.
				boolean isInternetAutoBackup = mConfigManager
						.isNetworkAutoBackup();
				if (WelneLinUtils.isWifiNetwork(mContext)
						&& isInternetAutoBackup
						&& backupFilePaths != null
						&& backupFilePaths.length > 0)
				{
					Looper.prepare();
					mTalmeLioManager
							.batchUpload2AuthedWebDisksIfWifi(backupFilePaths[0]);
				}
			}

			@Override
			public void onError(Exception e)
			{

			}

			@Override
			public void onEncryptFile()
			{

			}

			@Override
			public void onDecryptFile()
			{

			}
		}, password);
	}

	/**
	 * Example: with no backup file, getLastbackupTime gives 0, so any positive last-add time means
	 * a backup is needed.
	 */
	@Override
	public boolean isNeedBackup()
	{
		long lastBackupTime = getLastbackupTime();
		long lastAddTime = mAccountRecordLogic.getLastAddTime();
		return lastAddTime > lastBackupTime;
	}

	/**
	 * Flow: create the directory and get DESTools, create the directory temp file, write plain XML
	 * to mTempFile, encrypt it into the directory temp, rename that to fileName, then delete
	 * mTempFile.
	 */
	private void backupAsXml(final String dir, final String fileName,
			final FileProcessListener listener, String password)
	{
		long startTime = System.currentTimeMillis();
		// Set here and reset before each return below.
		isBackuping = true;
		// Without a listener, progress is reported only by broadcasts: code 1 at start, code 2
		// with elapsed milliseconds on success, and code 3 on failure.
		if (listener == null)
		{
			BroadcastUtils.sendBackupStateBroadcast(mContext, 1);
		}
		boolean isSendFailedBroadcast = false;
		DESTools tools = null;
		// An IOException or any other exception sends broadcast 3 and returns. A StorageException
		// instead calls onSDCardError and returns with no broadcast.
		try
		{
			SDCardUtils.createDirectories(dir);
			tools = DESTools.getInstance();
		} catch (IOException e)
		{
			Logger.e(e);
			if (listener != null)
			{
				listener.onError(e);
			}
			isSendFailedBroadcast = true;
		} catch (SDCardUtils.StorageException e)
		{
			Logger.e(e);
			if (listener != null)
			{
				listener.onSDCardError();
			}
			isBackuping = false;
			return;
		} catch (Exception e)
		{
			isSendFailedBroadcast = true;
			Logger.e(e);
		}
		if (isSendFailedBroadcast)
		{
			BroadcastUtils.sendBackupStateBroadcast(mContext, 3);
			isBackuping = false;
			return;
		}
		if (listener != null)
		{
			listener.onPrepare();
		}
		// Created empty before writing and consumed by the rename at the end. If a backup stops
		// early, it remains, which isLastBackupSuccess reports as failure.
		String tempDestFile = FileUtils.joinPaths(dir, TEMP_BACKUP_FILENAME);
		File tempDestFileInst = new File(tempDestFile);
		if (!tempDestFileInst.exists())
		{
			try
			{
				tempDestFileInst.createNewFile();
			} catch (IOException e)
			{
				Logger.e(e);
			}
		}
		// startBody writes the total attribute first, then every account book with its records,
		// then the other lists in a fixed order.
		XmlSerializerUtils.createDocument(mTempFile,
				new XmlSerializerUtils.XmlSerializerListener()
				{
					@Override
					public void startBody(XmlSerializer xml) throws IOException
					{
						List<AccountBook> accountBookList = mAccountBookLogic
								.getAccountBookList();
						int accountRecordCount = mAccountRecordLogic.getCount(0);
						int categoryCount = mCategoryLogic.getCount(-1);
						int accountCount = mAccountLogic.getCount();
						int cyclicTaskCount = mIndebtednessLogic.getCount();
						int workingFundCount = mWorkingFundLogic.getCount();
						// The total drives the listener's progress. Example: 10 records, 5
						// categories, 2 accounts, 1 indebtedness and 0 funds give 18. Categories
						// are then numbered 11 to 15, accounts 16 to 17, and indebtedness 18.
						int total = accountRecordCount + categoryCount
								+ accountCount + cyclicTaskCount
								+ workingFundCount;
						int index = 0;
						xml.attribute("",
								"total",
								new StringBuilder(String.valueOf(total))
										.toString());
						for (AccountBook accountBook : accountBookList)
						{
							xml.startTag("", "AccountBook");
							xml.startTag("", "AccountBookUUID");
							xml.text(accountBook.getUid());
							xml.endTag("", "AccountBookUUID");
							xml.startTag("", "Name");
							xml.text(accountBook.getName());
							xml.endTag("", "Name");
							xml.startTag("", "AccountBookType");
							xml.text(String.valueOf(accountBook.getType()));
							xml.endTag("", "AccountBookType");
							xml.startTag("", "RGB_Color");
							xml.text(String.valueOf(accountBook.getRgbColor()));
							xml.endTag("", "RGB_Color");
							xml.startTag("", "List");
							List<AccountRecord> list = mAccountRecordLogic
									.getAccountRecordList(accountBook.getId());
							if (list != null)
							{
								for (AccountRecord ua : list)
								{
									// Before serializing, replaces the record's address object
									// with the one loaded by its id.
									if (ua.getAddress() != null)
									{
										ua.setAddress(mAddressLogic
												.getAddressById(ua.getAddress()
														.getId()));
									}
									ua.toXML(xml);
									if (listener != null)
									{
										listener.onProcess(ua, ++index, total);
									}
								}
							}
							xml.endTag("", "List");
							xml.endTag("", "AccountBook");
						}
						// Each helper gets its starting index from the counts above, not from
						// index, so numbering restarts from those sums even if fewer records were
						// written.
						serializerCategoryXml(xml, accountRecordCount, total,
								listener);
						serializerAccountXml(xml, accountRecordCount
								+ categoryCount, total, listener);
						serializerCyclicTaskXml(xml, accountRecordCount
								+ categoryCount + accountCount, total, listener);
						serializerWorkingFundXml(xml, accountRecordCount
								+ categoryCount + accountCount + cyclicTaskCount, total, listener);
					}
				});
		if (listener != null)
		{
			listener.onSavingFile();
		}
		String destFile = FileUtils.joinPaths(dir, fileName);
		if (listener != null)
		{
			listener.onEncryptFile();
		}
		try
		{
			// The encrypted output goes to the directory temp first and reaches destFile only
			// through the rename, so a final-named file is produced only after encryption
			// finishes.
			tools.encrypt(mTempFile, tempDestFile);
			File file = new File(tempDestFile);
			file.renameTo(new File(destFile));
			FileUtils.deleteFile(mTempFile);
			if (listener == null)
			{
				Bundle data = new Bundle();
				data.putLong("extra_key_backup_millis_seconds",
						System.currentTimeMillis() - startTime);
				BroadcastUtils.sendBackupStateBroadcast(mContext, 2, data);
			}
		} catch (Exception e)
		{
			Logger.e(e);
			BroadcastUtils.sendBackupStateBroadcast(mContext, 3);
			if (listener != null)
			{
				listener.onError(e);
			}
			isBackuping = false;
			return;
		}
		if (listener != null)
		{
			listener.onFinish(destFile);
		}
		isBackuping = false;
	}

	/**
	 * True when no leftover temp file exists in the backup directory; see the temp creation in
	 * backupAsXml.
	 */
	@Override
	public boolean isLastBackupSuccess()
	{
		return !FileUtils
				.isFileExist("/sdcard/WelneLin/backup/" + TEMP_BACKUP_FILENAME);
	}

	/**
	 * The accountRecordCount parameter is the index offset; it is incremented before each
	 * callback. A null list writes no WorkingFundList element.
	 */
	private void serializerWorkingFundXml(XmlSerializer xml, int accountRecordCount, int total,
			FileProcessListener listener)
			throws IOException
	{
		List<WorkingFund> list = mWorkingFundLogic.getAllList();
		if (list != null)
		{
			xml.startTag("", "WorkingFundList");
			for (WorkingFund wf : list)
			{
				wf.toXML(xml);
				if (listener != null)
				{
					listener.onProcess(wf, ++accountRecordCount, total);
				}
			}
			xml.endTag("", "WorkingFundList");
		}
	}

	/**
	 * Writes indebtedness entries under a CyclicTaskList element; restore dispatches them as
	 * Indebtedness objects.
	 */
	private void serializerCyclicTaskXml(XmlSerializer xml, int accountRecordCount, int total,
			FileProcessListener listener) throws IOException
	{
		List<Indebtedness> list = mIndebtednessLogic.getIndebtednessList();
		if (list != null)
		{
			xml.startTag("", "CyclicTaskList");
			for (Indebtedness inde : list)
			{
				inde.toXML(xml);
				if (listener != null)
				{
					listener.onProcess(inde, ++accountRecordCount, total);
				}
			}
			xml.endTag("", "CyclicTaskList");
		}
	}

	/**
	 * Here and in the category helper the callback fires before toXML, whereas the fund and
	 * indebtedness helpers call it after.
	 */
	private void serializerAccountXml(XmlSerializer xml, int accountRecordCount, int total,
			FileProcessListener listener) throws IOException
	{
		List<Account> accountList = mAccountLogic.getAccountList(true);
		if (accountList != null)
		{
			xml.startTag("", "AccountList");
			for (Account account : accountList)
			{
				if (listener != null)
				{
					listener.onProcess(account, ++accountRecordCount, total);
				}
				account.toXML(xml);
			}
			xml.endTag("", "AccountList");
		}
	}

	private void serializerCategoryXml(XmlSerializer xml, int accountRecordCount, int total,
			FileProcessListener listener) throws IOException
	{
		List<Category> categoryList = mCategoryLogic.getAllCategoryList();
		if (categoryList != null)
		{
			xml.startTag("", "CategoryList");
			for (Category category : categoryList)
			{
				if (listener != null)
				{
					listener.onProcess(category, ++accountRecordCount, total);
				}
				// Attaches the parent relations found by the category's uid, so toXML can write
				// them with the category.
				category.setParentRelationList(mCategoryLogic
						.getCategoryRelationByChildUuid(category.getUid()));
				category.toXML(xml);
			}
			xml.endTag("", "CategoryList");
		}
	}

	/**
	 * True only when no account book exists.
	 */
	@Override
	public boolean isMustLoadDefaultData()
	{
		int count = mAccountBookLogic.getCount();
		return count == 0;
	}

	/**
	 * Clears the tables directly through the DAOs, not through the logic layer, then reseeds
	 * books, accounts, currencies and optionally categories.
	 */
	@Override
	public void loadDefaultData(boolean isResetCategory)
	{
		// delete all first
		DAOFactory.getAccountBookDAO(mContext).deleteAll();
		DAOFactory.getAccountDAO(mContext).deleteAll();
		DAOFactory.getAccountRecordDAO(mContext).deleteAll();
		DAOFactory.getAddressDAO(mContext).deleteAll();
		DAOFactory.getBillDAO(mContext).deleteAll();
		DAOFactory.getBillLogDAO(mContext).deleteAll();
		DAOFactory.getCurrencyDAO(mContext).deleteAll();
		DAOFactory.getIndebtednessDAO(mContext).deleteAll();
		DAOFactory.getPasswordDAO(mContext).deleteAll();
		DAOFactory.getPasswordDAO(mContext).deleteAll();
		DAOFactory.getDelayMoneyDAO(mContext).deleteAll();
		DAOFactory.getTaobaoTradeDAO(mContext).deleteAll();
		DAOFactory.getTemplateDAO(mContext).deleteAll();
		AccountBookColorUtils.resetRgbColorIndex(mContext);
		// then init data
		try
		{
			String[] bookNames = mContext.getResources().getStringArray(
					R.array.init_account_books);
			for (int i = 0, size = bookNames.length; i < size; i++)
			{
				// The first name gets type 0 and the rest type 1; three names give types 0, 1, 1.
				AccountBook book = new AccountBook(bookNames[i], i == 0 ? 0 : 1);
				book.setRgbColor(AccountBookColorUtils
						.getRemindRgbColor(mContext));
				mAccountBookLogic.toggleSave(book);
			}
		} catch (EmptyAccountBookNameException e)
		{
			Logger.e(e);
		}
		DAOFactory.getAccountDAO(mContext).initData();
		if (isResetCategory)
		{
			mCategoryLogic.resetCategoryData();
		}
		ICurrencyDAO currencyDAO = DAOFactory.getCurrencyDAO(mContext);
		currencyDAO.initDefaultData();
	}

	/**
	 * Without mounted storage this gives the SD-card error text; otherwise it gives the last
	 * backup line plus an optional next-backup line.
	 */
	public static String getBackupFileSummary(Context context)
	{
		return SDCardUtils.isExternalStorageMounted() ? getBackupTime(context) : context
				.getString(R.string.text_sdcard_error);
	}

	/**
	 * Today, yesterday and tomorrow are shown as a localized word followed by kk:mm; any other
	 * time uses the full yyyy/MM/dd kk:mm pattern.
	 */
	private static String getBackupFormattedDateString(Context context,
			long time)
	{
		String timeStr = null;
		CharSequence inFormat = "yyyy/MM/dd kk:mm";
		if (DateUtils.isToday(time))
		{
			timeStr = context.getString(R.string.text_today) + " "
					+ DateFormat.format("kk:mm", time);
		} else if (DateUtils.isYesterday(time))
		{
			timeStr = context.getString(R.string.text_yestoday) + " "
					+ DateFormat.format("kk:mm", time);
		} else if (DateUtils.isTomorrow(time))
		{
			timeStr = context.getString(R.string.text_tomorrow) + " "
					+ DateFormat.format("kk:mm", time);
		} else
		{
			timeStr = DateFormat.format(inFormat, time).toString();
		}
		return timeStr;
	}

	/**
	 * Appends a second line with the next backup time only when local auto-backup is on and that
	 * time is positive.
	 */
	private static String getBackupTime(Context context)
	{
		String timeStr = getLastBackupTime(context);
		ConfigManager cm = ConfigManager.getInstance(context);
		if (cm.isLocallyAutoBackup())
		{
			long nextBackup = cm.getNextBackupTime();
			if (nextBackup > 0)
			{
				timeStr += "\n"
						+ context
								.getString(
										R.string.text_next_backup,
										getBackupFormattedDateString(context,
												nextBackup));
			}
		}
		return timeStr;
	}

	/**
	 * Gives one of three texts: an SD-card error, the formatted last backup time lowercased for
	 * the default locale, or not backed up when the time is 0.
	 */
	public static String getLastBackupTime(Context context)
	{
		String summary = null;
		if (!SDCardUtils.isExternalStorageMounted())
		{
			summary = context.getString(R.string.text_sdcard_error);
		} else
		{
			long time = getLastbackupTime();
			if (time > 0)
			{
				String timeStr = getBackupFormattedDateString(context, time);
				summary = context.getString(R.string.text_last_backup,
						timeStr.toLowerCase(Locale.getDefault()));
			} else
			{
				summary = context.getString(R.string.text_not_backup);
			}
		}
		return summary;
	}

	/**
	 * Adds a line with the backup path only when the backup directory exists.
	 */
	public static String getBackupFileDetail(Context context)
	{
		String s;
		if (SDCardUtils.isExternalStorageMounted())
		{
			File f = new File("/sdcard/WelneLin/backup/");
			if (f.exists())
			{
				s = getBackupFileSummary(context)
						+ "\n"
						+ context.getString(R.string.text_backup_path,
								"/sdcard/WelneLin/backup/");
			} else
			{
				s = getBackupFileSummary(context);
			}
		} else
		{
			s = context.getString(R.string.text_sdcard_error);
		}
		return s;
	}

	/**
	 * Returns files newest first; an empty list when the directory cannot be listed.
	 */
	@Override
	public List<FileInfo> getLocaleFileList()
	{
		List<FileInfo> ret = new ArrayList<FileInfo>();
		File[] files = getBackupFiles();
		if (files != null)
		{
			Arrays.sort(files, new CompratorByLastModified());
			for (File f : files)
			{
				FileInfo fi = new FileInfo(null);
				fi.setUrl(f.getPath());
				fi.setByteSize(f.length());
				fi.setName(CommonUtils.getFileName(f.getPath()));
				fi.setCreateTime(f.lastModified());
				ret.add(fi);
			}
		}
		return ret;
	}

	/**
	 * Returns 0 when listFiles gives null, for example when the directory is missing.
	 */
	@Override
	public int getBackupFileCount()
	{
		File[] files = getBackupFiles();
		return files == null ? 0 : files.length;
	}

	@Override
	public boolean deleteBackupFile(String path)
	{
		return FileUtils.deleteFile(path);
	}

	/**
	 * True as soon as one entry has a .sry or .xml extension, in any case.
	 */
	public static boolean isBackupFileExist()
	{
		File dir = new File("/sdcard/WelneLin/backup/");
		if (dir.exists() && dir.isDirectory())
		{
			String[] files = dir.list();
			if (files != null)
			{
				for (String f : files)
				{
					if (isBackupFileExt(f))
					{
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Matching ignores case, so DATA.XML and backup.Sry both count; a null extension never
	 * matches.
	 */
	private static boolean isBackupFileExt(String filename)
	{
		String ext = CommonUtils.getFileExtension(filename);
		if (ext != null)
		{
			ext = ext.toLowerCase();
		}
		return ext != null
				&& (ext.toLowerCase().equals("sry") || ext.toLowerCase()
						.equals("xml"));
	}

	/**
	 * File.listFiles returns null when the path is not a listable directory; callers check for
	 * that.
	 */
	private File[] getBackupFiles()
	{
		File dir = new File("/sdcard/WelneLin/backup/");
		File[] files = dir.listFiles(new FilenameFilter()
		{
			public boolean accept(File dir, String filename)
			{
				return isBackupFileExt(filename);
			}
		});
		return files;
	}

	/**
	 * Runs only when keep-recent is enabled. It sorts newest first and deletes from index 20
	 * onward. Example: 23 files delete the 3 oldest; 20 files delete none.
	 */
	@Override
	public void deleteExtraBackupFileList()
	{
		boolean isKeepRecentBackupFile = ConfigManager.getInstance(mContext)
				.isKeepRecentBackupFile();
		if (!isKeepRecentBackupFile)
		{
			return;
		}
		int max = 20;
		File[] files = getBackupFiles();
		if (files != null && files.length >= max)
		{
			Arrays.sort(files, new CompratorByLastModified());
			for (int i = max; i < files.length; i++)
			{
				FileUtils.deleteFile(files[i].getPath());
			}
		}
	}

	// newest files first
	private static class CompratorByLastModified implements Comparator<File>
	{
		@Override
		public int compare(File f1, File f2)
		{
			// Maps the sign of the difference so the larger lastModified sorts first. Example:
			// 2000 against 1000 gives -1, putting the first file ahead.
			long diff = f1.lastModified() - f2.lastModified();
			if (diff > 0)
				return -1;
			else if (diff == 0)
				return 0;
			else
				return 1;
		}
	}
}
