package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 统计首页的分组列表：0 图表，1 对比，2 按时间汇总（子项带时间段），3 分类饼图；
 * 分组和子项的顺序就是 StatActivity.onChildClick 按位置处理的顺序。
 */
public class CombineDateAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private List<CombineGroup> mGroupList;

	public CombineDateAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		mGroupList = new ArrayList<CombineGroup>();

		List<CombineDate> graphs = new ArrayList<CombineDate>();
		graphs.add(new CombineDate(R.string.text_year_graph_line, null));
		graphs.add(new CombineDate(R.string.text_week_graph_line, null));
		graphs.add(new CombineDate(R.string.combine_pie_chart, null));
		mGroupList.add(new CombineGroup(R.string.stat_graph_line, graphs));

		List<CombineDate> compares = new ArrayList<CombineDate>();
		compares.add(new CombineDate(R.string.stat_month_compare, null));
		compares.add(new CombineDate(R.string.stat_year_compare, null));
		compares.add(new CombineDate(R.string.stat_week_compare, null));
		compares.add(new CombineDate(R.string.stat_quarter_compare, null));
		mGroupList.add(new CombineGroup(R.string.compare_stat, compares));

		List<CombineDate> dates = new ArrayList<CombineDate>();
		dates.add(new CombineDate(R.string.text_today, DateUtils.getTodayRange()));
		dates.add(new CombineDate(R.string.text_this_week, DateUtils.getThisWeekRange()));
		dates.add(new CombineDate(R.string.text_this_month, DateUtils.getCurrentMonthRange()));
		dates.add(new CombineDate(R.string.text_last_month, DateUtils.getLastMonthRange()));
		mGroupList.add(new CombineGroup(R.string.stat_text_combine, dates));

		List<CombineDate> pies = new ArrayList<CombineDate>();
		pies.add(new CombineDate(R.string.pie_chart_type_account_record, null));
		mGroupList.add(new CombineGroup(R.string.stat_pie_chart, pies));
	}

	@Override
	public int getGroupCount() {
		return mGroupList.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mGroupList.get(groupPosition).getChildrenList().size();
	}

	@Override
	public CombineGroup getGroup(int groupPosition) {
		return mGroupList.get(groupPosition);
	}

	@Override
	public CombineDate getChild(int groupPosition, int childPosition) {
		return mGroupList.get(groupPosition).getChildrenList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.statistic_group_list_item, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(getGroup(groupPosition).getNameResId());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.statistics_list_row, parent, false);
		}
		TextView name = (TextView) convertView.findViewById(R.id.name);
		name.setText(getChild(groupPosition, childPosition).getDateResId());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
