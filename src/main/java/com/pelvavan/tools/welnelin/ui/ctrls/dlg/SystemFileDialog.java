/*
 * Shows a dialog that browses the device file system, starting at "/", and hands the full path of
 * a chosen file to an OnFileSelectedListener. getFileDir rebuilds the list each time the directory
 * changes: it puts back entries first, then one row per subdirectory and one per file whose
 * extension passes isXml. onItemClick is the only way forward. A directory row, including both
 * back rows, reloads the list for that path, and a file row reports the path and dismisses the
 * dialog. The dialog keeps the current path, the current rows and the adapter, and all three are
 * replaced on every reload.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.adapter.IconAdapter;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SystemFileDialog extends CustomDialog implements
		AdapterView.OnItemClickListener {

	public interface OnFileSelectedListener {
		void onSelected(String fullFileName);
	}

	private static final String ROOT_PATH = "/";
	public static final String EXTRA_KEY_FILE_PATH = "file_path";

	private String mCurrPath = ROOT_PATH;
	private List<FileListItem> mFileList = null;
	private IconAdapter<FileListItem> mAdapter = null;
	private ListView mFilelistView = null;
	private OnFileSelectedListener mOnFileSelectedListener;
	// 列出的文件扩展名，为 null 时列出 xml 和 csv
	private List<String> mFileTypes;

	public SystemFileDialog(Context context, OnFileSelectedListener listener) {
		super(context);
		mOnFileSelectedListener = listener;
		initView();
	}

	public SystemFileDialog(Context context, List<String> fileTypes, OnFileSelectedListener listener) {
		super(context);
		mFileTypes = fileTypes;
		mOnFileSelectedListener = listener;
		initView();
	}

	/**
	 * The list is filled with "/" right away, so a dialog that is never given a path through
	 * show(String) still opens at the root.
	 */
	private void initView() {
		setView(R.layout.system_file);
		setContentHeight(getMaxHeight(getContext()));
		setButton(R.string.button_text_back);
		mFilelistView = (ListView) findViewById(R.id.file_list);
		mFilelistView.setOnItemClickListener(this);
		getFileDir(mCurrPath);
	}

	/**
	 * Reloads after super.show(), so the same dialog can be shown again at a different directory
	 * without being rebuilt.
	 */
	public void show(String filePath) {
		super.show();
		mCurrPath = filePath;
		getFileDir(mCurrPath);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position indexes the adapter built by the latest getFileDir call, and that adapter wraps
		// exactly the rows now on screen.
		FileListItem item = mAdapter.getItem(position);
		if (item.isDir()) {
			getFileDir(item.getPath());
		} else {
			if (mOnFileSelectedListener != null) {
				mOnFileSelectedListener.onSelected(item.getPath());
			}
			dismiss();
		}
	}

	/**
	 * A null path is ignored, and the previous listing and title stay in place.
	 */
	private void getFileDir(String filePath) {
		if (filePath != null) {
			mCurrPath = filePath;
			File f = new File(filePath);
			mFileList = new ArrayList<FileListItem>();
			// The back-to-root and back-to-parent rows are skipped when the path is "/" itself.
			// Anywhere else they take positions 0 and 1, ahead of the directory contents.
			if (!ROOT_PATH.endsWith(filePath)) {
				mFileList.add(FileListItem.createBackRootItem(getContext()));
				mFileList.add(FileListItem.createBackLastItem(getContext(), f
						.getParent()));
			}
			// listFiles returns null when the path is not a readable directory, so the list then
			// holds only the back rows.
			File[] files = f.listFiles();
			if (files != null) {
				for (File fi : files) {
					// Directories are never filtered, and a file is listed only if its extension
					// passes isXml.
					if (fi.isFile()) {
						if (isXml(fi.getName())) {
							int icon = getFileIcon(CommonUtils
									.getFileExtension(fi.getPath()));
							mFileList.add(new FileListItem(fi.getName(), fi
									.getPath(), icon, false));
						}
					} else {
						mFileList.add(new FileListItem(fi.getName(), fi
								.getPath(), R.drawable.dir, true));
					}
				}
			}

			// A new adapter is built for each listing instead of updating the old one, so mAdapter
			// and the visible rows stay in step.
			mAdapter = new IconAdapter<FileListItem>(getContext(), mFileList,
					"name", "icon", false);
			mFilelistView.setAdapter(mAdapter);
			setTitle(mCurrPath);
		}
	}

	/**
	 * Only xml and csv have an icon. Any other extension allowed by a custom mFileTypes list gets
	 * -1.
	 */
	private int getFileIcon(String fileExtension) {
		if (fileExtension.equalsIgnoreCase("xml")) {
			return R.drawable.file_type_xml;
		} else if (fileExtension.equalsIgnoreCase("csv")) {
			return R.drawable.file_type_csv;
		}
		return -1;
	}

	/**
	 * Accepts the given extensions (xml and csv when none were given), ignoring case. A name with no
	 * extension is rejected.
	 */
	private boolean isXml(String fileName) {
		String fileExtension = CommonUtils.getFileExtension(fileName);
		// A non-null custom list replaces the defaults outright. For example, with ["txt"] a file
		// "a.xml" is hidden and "b.TXT" is shown.
		if (fileExtension != null && mFileTypes != null) {
			for (String type : mFileTypes) {
				if (fileExtension.equalsIgnoreCase(type)) {
					return true;
				}
			}
			return false;
		}
		if (fileExtension != null) {
			if (fileExtension.equalsIgnoreCase("xml")
					|| fileExtension.equalsIgnoreCase("csv")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A row model for one list entry. isDir decides whether a click navigates or selects.
	 */
	public static final class FileListItem {

		private int icon;
		private String name;
		private String path;
		private boolean isDir;

		public boolean isDir() {
			return isDir;
		}

		public void setDir(boolean isDir) {
			this.isDir = isDir;
		}

		public FileListItem(String name, String path) {
			setName(name);
			setPath(path);
		}

		public FileListItem(String name, String path, int icon) {
			this(name, path);
			setIcon(icon);
		}

		public FileListItem(String name, String path, int icon, boolean isDir) {
			this(name, path, icon);
			setDir(isDir);
		}

		public int getIcon() {
			return icon;
		}

		public void setIcon(int icon) {
			this.icon = icon;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		/**
		 * Marked as a directory so that a click reloads the parent path instead of selecting it.
		 */
		public static FileListItem createBackLastItem(Context context,
				String parentPath) {
			return new FileListItem(context.getString(R.string.file_back_last),
					parentPath, R.drawable.back, true);
		}

		public static FileListItem createBackRootItem(Context context) {
			return new FileListItem(context.getString(R.string.file_back_root),
					ROOT_PATH, R.drawable.root, true);
		}
	}
}
