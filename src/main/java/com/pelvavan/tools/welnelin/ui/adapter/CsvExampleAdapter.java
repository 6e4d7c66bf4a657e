package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;

import java.util.HashMap;
import java.util.Map;

/**
 * CSV 导入时的列对应列表：每行显示示例行中一列的内容，并用下拉框选这一列导入成哪个字段。
 * 选择结果写入 getFieldMap() 返回的同一个 Map（列序号 -> CsvExporter 导入用的字段代码），
 * 下拉框第 0 项表示这一列不导入。
 */
public class CsvExampleAdapter extends BaseAdapter {

	/**
	 * 导出的 csv 各列对应的字段代码（CsvExporter.writeCsvRow 的列顺序：日期、币种、金额、类型、
	 * 类别、账户、账户类型、地点、备注、账户编号），打开导出的文件时不用再逐列选择。
	 */
	private static final int[] EXPORTED_COLUMN_FIELDS = { 4, 6, 2, 5, 0, 7, 8, 3, 1, 9 };

	private Context mContext;
	private String[] mRow;
	private Map<Integer, Integer> mFieldMap = new HashMap<Integer, Integer>();

	public CsvExampleAdapter(Context context, String[] row) {
		mContext = context;
		mRow = row;
		for (int i = 0; i < row.length && i < EXPORTED_COLUMN_FIELDS.length; i++) {
			mFieldMap.put(i, EXPORTED_COLUMN_FIELDS[i]);
		}
	}

	public Map<Integer, Integer> getFieldMap() {
		return mFieldMap;
	}

	@Override
	public int getCount() {
		return mRow.length;
	}

	@Override
	public Object getItem(int position) {
		return mRow[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.csv_example_list_row, null);
			Spinner fieldView = (Spinner) convertView.findViewById(R.id.field_type);
			ArrayAdapter<CharSequence> fieldAdapter = ArrayAdapter.createFromResource(mContext,
					R.array.csv_field_type, android.R.layout.simple_spinner_item);
			fieldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			fieldView.setAdapter(fieldAdapter);
		}
		((TextView) convertView.findViewById(R.id.value)).setText(mRow[position]);
		Spinner fieldView = (Spinner) convertView.findViewById(R.id.field_type);
		// 复用的行先去掉旧的监听，再按本列已选的字段设置
		fieldView.setOnItemSelectedListener(null);
		Integer field = mFieldMap.get(position);
		fieldView.setSelection(field == null ? 0 : field + 1, false);
		fieldView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> spinner, View view, int index, long id) {
				if (index == 0) {
					mFieldMap.remove(position);
				} else {
					mFieldMap.put(position, index - 1);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> spinner) {
			}
		});
		return convertView;
	}
}
