package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 以网格列出能处理某个意图的应用，点一项就交给那个应用：createImageShareDialog 分享文字和截图，
 * createMarketDialog 在应用市场打开本应用（评分、下载）。
 */
public class ShareDialog extends CustomDialog implements AdapterView.OnItemClickListener {

	private final Intent mIntent;

	private final List<ResolveInfo> mTargets = new ArrayList<ResolveInfo>();

	private final BaseAdapter mAdapter;

	private String mImagePath;

	private ShareDialog(Context context, Intent intent, int titleResId, int emptyTextResId) {
		super(context);
		mIntent = intent;
		setTitle(titleResId);
		setView(R.layout.custom_dialog_share);
		GridView gridView = (GridView) findViewById(R.id.gridview);
		TextView emptyView = (TextView) findViewById(R.id.empty_text);
		emptyView.setText(emptyTextResId);
		gridView.setEmptyView(emptyView);
		mAdapter = new TargetAdapter();
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(this);
		setButton(R.string.button_cancel);
	}

	public static ShareDialog createImageShareDialog(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		return new ShareDialog(context, intent, R.string.text_share, R.string.text_empty_text);
	}

	public static ShareDialog createMarketDialog(Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + context.getPackageName()));
		return new ShareDialog(context, intent, R.string.button_star_rate, R.string.no_market_found);
	}

	/**
	 * @param imagePath 要附上的图片文件，为 null 时只分享文字
	 */
	public void setShareInfo(String title, String content, String imagePath) {
		mIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		mIntent.putExtra(Intent.EXTRA_TEXT, content);
		mImagePath = imagePath;
		mIntent.setType(imagePath != null ? "image/*" : "text/plain");
	}

	/**
	 * 每次显示时重新列出可用的应用
	 */
	@Override
	public void show() {
		mTargets.clear();
		mTargets.addAll(getContext().getPackageManager().queryIntentActivities(mIntent, 0));
		mAdapter.notifyDataSetChanged();
		super.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ResolveInfo target = mTargets.get(position);
		Intent intent = new Intent(mIntent);
		intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (mImagePath != null) {
			// 文件路径不能直接交给别的应用，先放进媒体库换成 content 地址
			try {
				String uri = MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
						mImagePath, null, null);
				if (uri != null) {
					intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
				}
			} catch (FileNotFoundException e) {
				intent.setType("text/plain");
			}
		}
		getContext().startActivity(intent);
		dismiss();
	}

	private class TargetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mTargets.size();
		}

		@Override
		public ResolveInfo getItem(int position) {
			return mTargets.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflateView(R.layout.custom_share_dialog_gridview_item);
			}
			PackageManager pm = getContext().getPackageManager();
			ResolveInfo target = getItem(position);
			((ImageView) convertView.findViewById(R.id.icon)).setImageDrawable(target.loadIcon(pm));
			((TextView) convertView.findViewById(R.id.text)).setText(target.loadLabel(pm));
			return convertView;
		}
	}
}
