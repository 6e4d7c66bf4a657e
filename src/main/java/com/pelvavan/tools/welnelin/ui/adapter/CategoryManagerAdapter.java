package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类用的两级列表：组是某类型（0 支出，1 收入，其他值为全部）的一级分类，子项是各自的子分类。
 * 组和子项都是 Category。
 */
public class CategoryManagerAdapter extends BaseExpandableListAdapter {
	private LayoutInflater mInflater;
	private List<Category> mGroups;
	private List<List<Category>> mChildren = new ArrayList<List<Category>>();

	/**
	 * 第三个参数：调用处都传 false，代码里没有别的取值可依，这里不用它。
	 */
	public CategoryManagerAdapter(Context context, int type, boolean unused) {
		mInflater = LayoutInflater.from(context);
		CategoryLogic categoryLogic = LogicFactory.getCategoryLogic(context);
		// 0、1 以外的类型列出全部一级分类
		mGroups = categoryLogic.listCategoriesByType(type == 0 || type == 1 ? type : -1);
		if (mGroups == null) {
			mGroups = new ArrayList<Category>();
		}
		for (Category group : mGroups) {
			List<Category> children = categoryLogic.listSubCategories(group.getUid());
			mChildren.add(children != null ? children : new ArrayList<Category>());
		}
	}

	@Override
	public int getGroupCount() {
		return mGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return mChildren.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mChildren.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return mGroups.get(groupPosition).getId();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return mChildren.get(groupPosition).get(childPosition).getId();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.category_group_list_item, parent, false);
		}
		Category category = mGroups.get(groupPosition);
		((TextView) convertView.findViewById(R.id.name)).setText(category.getName());
		// 有子分类的组显示子分类个数，点它只展开；没有子分类的组本身可选
		TextView countView = (TextView) convertView.findViewById(R.id.sub_count);
		int count = getChildrenCount(groupPosition);
		countView.setText(count > 0 ? String.valueOf(count) : "");
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.category_children_list_item, parent, false);
		}
		Category category = mChildren.get(groupPosition).get(childPosition);
		((TextView) convertView.findViewById(R.id.name)).setText(category.getName());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
