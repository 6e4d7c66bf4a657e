/*
 * Connects to Evernote's user and note stores over Thrift HTTP clients and moves single files in
 * and out as resources attached to notes. A two-argument login builds the user-store client,
 * authenticates, stores the token in default shared preferences, then builds the note-store client
 * from the user's shard ID and saves the credentials. downloadNote and sendFile share mNoteStore:
 * when it is null they first replay the saved credentials, and each call reads the token back from
 * preferences, so a successful login must come before any transfer.
 */
package com.talmelio.evernote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.evernote.edam.error.EDAMNotFoundException;
import com.evernote.edam.error.EDAMSystemException;
import com.evernote.edam.error.EDAMUserException;
import com.evernote.edam.notestore.NoteStore;
import com.evernote.edam.type.Note;
import com.evernote.edam.type.Resource;
import com.evernote.edam.type.User;
import com.evernote.edam.userstore.AuthenticationResult;
import com.evernote.edam.userstore.UserStore;
import com.talmelio.DiskSize;
import com.talmelio.FileInfo;
import com.talmelio.NeedAuthException;
import com.talmelio.UploadManager;
import com.talmelio.TalmeLio;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.evernote.thrift.TException;
import com.evernote.thrift.protocol.TBinaryProtocol;
import com.evernote.thrift.transport.THttpClient;
import com.evernote.thrift.transport.TTransportException;

public class EvernoteDisk extends TalmeLio {

	private static final String EVERNOTE_HOST = "sendbox.evernote.com";
	private static final String NOTESTORE_URL_BASE = "https://" + EVERNOTE_HOST
			+ "/edam/note/";
	private static final String USERSTORE_URL = "https://" + EVERNOTE_HOST
			+ "/edam/user";
	private static final String USER_AGENT = "Evernote/HelloEDAM (Android) 1.19";
	private static final String CONSUMER_KEY = "YOUR_CONSUMER_KEY";
	private static final String CONSUMER_SECRET = "YOUR_CONSUMER_SECRET";

	/**
	 * Joined around the HTML-encoded title in sendFile to form the note's XML content.
	 */
	private static final String NOTE_PREFIX = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
			+ "<!DOCTYPE en-note SYSTEM \"http://xml.evernote.com/pub/enml2.dtd\">"
			+ "<en-note>";
	private static final String NOTE_SUFFIX = "</en-note>";

	/**
	 * These three keys share the default preferences file, so they must stay distinct from any
	 * other keys written there.
	 */
	private static final String EVERNOTE_USERNAME = "username";
	private static final String EVERNOTE_PASSWORD = "password";
	private static final String EVERNOTE_TOKEN_KEY = "evernote_token_key";

	/**
	 * Set only when login succeeds, so null means no working session yet.
	 */
	private NoteStore.Client mNoteStore;
	private SharedPreferences mSharedPreferences;
	UserStore.Client mUserStore;

	public EvernoteDisk(Context context) {
		super(context, 3);
		mSharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
	}

	private File getTempDir() {
		return mContext.getCacheDir();
	}

	/**
	 * Builds only the user-store client; the note-store client depends on the shard ID returned by
	 * authentication and is built in login.
	 */
	private void initNoteStore() throws TTransportException {
		THttpClient userStoreTrans = new THttpClient(apiUrl(USERSTORE_URL));
		userStoreTrans.setCustomHeader("User-Agent", USER_AGENT);
		TBinaryProtocol userStoreProt = new TBinaryProtocol(userStoreTrans);
		mUserStore = new UserStore.Client(userStoreProt, userStoreProt);
	}

	@Override
	public boolean login(String username, String password, String captchaId) {
		return false;
	}

	/**
	 * Returns true only when every step succeeds. An EDAMUserException yields false without
	 * printing anything, while the other caught exceptions are printed. The token is stored before
	 * the note-store client is built, so a later failure can leave a fresh token saved while
	 * returning false.
	 */
	public boolean login(String username, String password) {
		boolean result = false;
		try {
			initNoteStore();
			AuthenticationResult authResult = mUserStore.authenticate(username,
					password, CONSUMER_KEY, CONSUMER_SECRET, false);
			User user = authResult.getUser();
			setAuthToken(authResult.getAuthenticationToken());
			// A shard ID of "s1" gives NOTESTORE_URL_BASE followed by "s1", ending in
			// "/edam/note/s1".
			String noteStoreUrl = NOTESTORE_URL_BASE + user.getShardId();
			THttpClient noteStoreTrans = new THttpClient(apiUrl(noteStoreUrl));
			noteStoreTrans.setCustomHeader("User-Agent", USER_AGENT);
			TBinaryProtocol noteStoreProt = new TBinaryProtocol(noteStoreTrans);
			mNoteStore = new NoteStore.Client(noteStoreProt, noteStoreProt);

			// Saved only after authentication and client setup, so authBySavedUserInfo replays
			// just a pair that has worked before.
			saveUserInfo(username, password);
			result = true;
		} catch (EDAMUserException e) {

		} catch (TTransportException e) {
			e.printStackTrace();
		} catch (EDAMSystemException e) {
			e.printStackTrace();
		} catch (TException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Returns false when no pair is saved, throws NeedAuthException when a saved pair no longer
	 * logs in, and returns true after a successful replay.
	 */
	private boolean authBySavedUserInfo() throws NeedAuthException {
		boolean result = false;
		String[] userInfo = getUserInfo();
		if (userInfo != null) {
			if (!login(userInfo[0], userInfo[1])) {
				throw new NeedAuthException();
			} else {
				result = true;
			}
		}
		return result;
	}

	@Override
	public DiskSize getDiskSize() throws NeedAuthException {
		return null;
	}

	@Override
	public FileInfo getFullFileInfo(FileInfo fileInfo) throws NeedAuthException {
		return null;
	}

	@Override
	public boolean deleteFile(FileInfo fileInfo) throws NeedAuthException {
		return false;
	}

	public boolean downloadNote(String noteGuid, String targetFilePath)
			throws NeedAuthException {

		// Lazy login: without a saved pair the method returns false without contacting the note
		// store.
		if (mNoteStore == null) {
			if (!authBySavedUserInfo()) {
				return false;
			}
		}

		FileOutputStream targetFileStream = null;
		try {
			// The true flags ask for resource data along with the note, which the write below
			// reads.
			Note note = mNoteStore.getNote(getAuthToken(), noteGuid, true, true,
					true, true);
			// A note without attachments yields false and no target file is created.
			if (note.getResources() == null || note.getResources().isEmpty()) {
				return false;
			}
			targetFileStream = new FileOutputStream(new File(targetFilePath));

			// Only the first resource is written; any further attachments are ignored.
			targetFileStream.write(note.getResources().get(0)
					.getData().getBody());
			targetFileStream.flush();

			return true;
		} catch (EDAMUserException e) {
			e.printStackTrace();
		} catch (EDAMSystemException e) {
			e.printStackTrace();
		} catch (EDAMNotFoundException e) {
			e.printStackTrace();
		} catch (TException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closes the stream on every path, including the successful return.
			if (targetFileStream != null) {
				try {
					targetFileStream.close();
				} catch (IOException e) {
				}
			}
		}

		// Reached only after one of the caught exceptions.
		return false;
	}

	@Override
	public UploadManager uploadFileAsync(String sourceFilePath,
			String targetSubDirPath, UploadManager.UploadListener uploadListener,
			boolean forceOverwrite) throws NeedAuthException {
		return null;
	}

	@Override
	public void refreshToken() {

	}

	@Override
	public int getIcon() {
		return 0;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public List<FileInfo> getSimpleFileList(FileInfo parentDir)
			throws NeedAuthException {
		return null;
	}

	@Override
	public FileInfo ensureRootDirExist(String rootDirName)
			throws NeedAuthException {
		return null;
	}

	/**
	 * Returns the created note, or null when no session can be set up or any step throws. Because
	 * Exception is caught, a NeedAuthException from the saved-credential replay also ends as null.
	 */
	public Note sendFile(String filePath, String title) {

		Note result = null;
		try {
			// Short-circuit evaluation means the saved credentials are replayed only when no
			// note-store client exists yet.
			if (mNoteStore != null || authBySavedUserInfo()) {
				// attach file to it
				InputStream in = new BufferedInputStream(new FileInputStream(
						filePath));

				FileData data = new FileData(EDAMUtil.hash(in), new File(
						filePath));
				// The stream is used only for the hash and is closed before the note is sent.
				in.close();

				Resource resource = new Resource();
				resource.setData(data);
				// The same MIME type is set for every file, whatever its contents.
				resource.setMime("text/xml");

				Note note = new Note();
				note.setTitle(title);
				note.addToResources(resource);
				// Encoding keeps markup characters in the title from breaking the XML, so "A&B"
				// becomes "A&amp;B".
				note.setContent(NOTE_PREFIX + TextUtils.htmlEncode(title) + NOTE_SUFFIX);

				result = mNoteStore.createNote(getAuthToken(), note);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * commit writes synchronously, so getAuthToken sees the new token straight away.
	 */
	private void setAuthToken(String authToken) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(EVERNOTE_TOKEN_KEY, authToken);
		editor.commit();
	}

	private String getAuthToken() {
		return mSharedPreferences.getString(EVERNOTE_TOKEN_KEY, null);
	}

	private void saveUserInfo(String username, String password) {
		SharedPreferences.Editor editor = mSharedPreferences.edit();
		editor.putString(EVERNOTE_USERNAME, username);
		editor.putString(EVERNOTE_PASSWORD, password);
		editor.commit();
	}

	/**
	 * Returns the pair only when both values are stored, so a half-saved pair counts as no saved
	 * login.
	 */
	private String[] getUserInfo() {
		String username = mSharedPreferences
				.getString(EVERNOTE_USERNAME, null);
		String password = mSharedPreferences
				.getString(EVERNOTE_PASSWORD, null);
		if (username != null && password != null) {
			return new String[] { username, password };
		}
		return null;
	}
}
