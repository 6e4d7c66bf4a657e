package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.CommonUtils;
import com.talmelio.FileInfo;

import java.util.List;

/**
 * 备份文件列表：每行显示文件名、大小、创建时间和所在存储的说明。
 */
public class BackupFileInfoAdapter extends CustomerBaseAdapter<FileInfo, BackupFileInfoAdapter.Holder> {

	static class Holder {
		TextView name;
		TextView size;
		TextView time;
		TextView description;
	}

	public BackupFileInfoAdapter(Context context, List<FileInfo> fileInfos) {
		super(context, R.layout.backup_file_item, fileInfos);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.name = getTextView(convertView, R.id.name);
		holder.size = getTextView(convertView, R.id.size);
		holder.time = getTextView(convertView, R.id.time);
		holder.description = getTextView(convertView, R.id.description);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, int position) {
		FileInfo info = getItem(position);
		holder.name.setText(info.getName());
		holder.size.setText(CommonUtils.formatFileSize(info.getByteSize()));
		holder.time.setText(DateFormat.format("yyyy-MM-dd kk:mm", info.getCreateTime()));
		holder.description.setText(info.getDescription());
	}
}
