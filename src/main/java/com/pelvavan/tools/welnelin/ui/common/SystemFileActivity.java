/*
 * File picker that lists subdirectories plus .xml and .csv files of one directory at a time,
 * starting at root or at a directory passed in the intent. Tapping a directory rebuilds the list
 * and adapter for that path through getFileDir. Tapping a file returns its path as a result under
 * the same extra key and closes the screen. mCurrPath, mFileList and mAdapter are replaced
 * together on every navigation, so clicks always index the list currently shown.
 */
package com.pelvavan.tools.welnelin.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.adapter.IconAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;
import com.pelvavan.tools.welnelin.ui.ctrls.dlg.SystemFileDialog.FileListItem;
import com.pelvavan.tools.welnelin.utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统文件选择器
 */
@Deprecated
public class SystemFileActivity extends FrameActivity implements
		OnItemClickListener {

	/**
	 * Serves as both the input key for the starting directory and the output key for the chosen
	 * file.
	 */
	public static final String EXTRA_KEY_FILE_PATH = "file_path";
	private static final String ROOT_PATH = "/";
	private String mCurrPath = ROOT_PATH;
	private List<FileListItem> mFileList = null;

	IconAdapter<FileListItem> mAdapter = null;

	private TextView mPathTextView = null;
	private ListView mFilelistView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_file);
		String path = getIntent().getStringExtra(EXTRA_KEY_FILE_PATH);
		// A missing extra, or a path that is not an existing directory, leaves the start at "/".
		if (path != null) {
			File dir = new File(path);
			if (dir.exists() && dir.isDirectory()) {
				mCurrPath = path;
			}
		}
		mFilelistView = (ListView) this.findViewById(R.id.file_list);
		mFilelistView.setOnItemClickListener(this);
		mPathTextView = (TextView) this.findViewById(R.id.path);
		getFileDir(mCurrPath);
		initBottomMenus();
		
	}
	
	private void initBottomMenus(){
		Button[] buttons = new Button[]{
				createBottomButton(R.id.btn_cancel, R.string.button_cancel)
		};
		setBottomMenu(buttons);
	}

	private void getFileDir(String path) {
		if (path != null) {
			mCurrPath = path;
			File file = new File(path);
			mFileList = new ArrayList<FileListItem>();
			// At "/" the check is true and no navigation items are added. For "/sdcard",
			// "/".endsWith("/sdcard") is false, so back-to-root and back-to-parent items come
			// first.
			if (!ROOT_PATH.endsWith(path)) {
				mFileList.add(FileListItem.createBackRootItem(this));
				mFileList.add(FileListItem.createBackLastItem(this,
						file.getParent()));
			}
			// listFiles returns null when the path cannot be listed, in which case only the
			// navigation items are shown.
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					String name = f.getName();
					if (f.isFile()) {
						// Only files whose extension is xml or csv, in any case, are kept;
						// directories are always listed.
						if (isXml(name)) {
							String ext = CommonUtils.getFileExtension(f.getPath());
							int fileIcon = getFileIcon(ext);
							FileListItem item = new FileListItem(f.getName(),
									f.getPath(), fileIcon, false);
							mFileList.add(item);
						}
					} else {
						FileListItem item = new FileListItem(f.getName(),
								f.getPath(), R.drawable.dir, true);
						mFileList.add(item);
					}
				}
			}
			// A new adapter is created on each call, so onItemClick's position refers to this
			// list.
			mAdapter = new IconAdapter<FileListItem>(this, mFileList, "name",
					"icon");
			mFilelistView.setAdapter(mAdapter);
			mPathTextView.setText(mCurrPath);
		}
	}

	/**
	 * 根据后缀名获取图标id
	 */
	private int getFileIcon(String ext) {
		// Matching ignores case. Any other extension yields -1, though only xml and csv files
		// reach this method from getFileDir.
		if (ext.equalsIgnoreCase("xml")) {
			return R.drawable.file_type_xml;
		} else if (ext.equalsIgnoreCase("csv")) {
			return R.drawable.file_type_csv;
		}
		return -1;
	}

	/**
	 * 判断是否是xml或csv文件
	 */
	private boolean isXml(String name) {
		String extension = CommonUtils.getFileExtension(name);
		// A null extension counts as no match.
		return (extension != null && (extension.equalsIgnoreCase("xml") || extension
				.equalsIgnoreCase("csv")));
	}

	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
		FileListItem fileListItem = mAdapter.getItem(position);
		// Directory items, including any whose isDir is true, navigate instead of returning a
		// result.
		if (fileListItem.isDir()) {
			getFileDir(fileListItem.getPath());
		} else {
			Intent i = new Intent();
			this.setResult(Activity.RESULT_OK, i.putExtra(EXTRA_KEY_FILE_PATH,
					fileListItem.getPath()));
			this.finish();
		}
	}

}
