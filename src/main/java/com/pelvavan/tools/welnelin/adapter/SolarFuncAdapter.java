/*
 * Two-level expandable list of main function types and their sub types: groups come from the map
 * given to the constructor, and each group's children are fetched from JobUtils by the group's key
 * on first use, then cached in mSubTypes. Group and child positions index into the maps' key
 * iteration order, so that order must stay the same between calls. Each child is handed out as a
 * two-element array of key and display name.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.third.job51.JobUtils;

import java.util.HashMap;
import java.util.Map;

public class SolarFuncAdapter extends BaseExpandableListAdapter {
	private Map<String, String> mFuncMainTypes;
	private Map<String, Map<String, String>> mSubTypes = new HashMap<String, Map<String, String>>();
	private Context mContext;
	
	public SolarFuncAdapter(Context context, Map<String, String> funcMainTypes) {
		mFuncMainTypes = funcMainTypes;
		mContext = context;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.solar_group_item, null);
			holder = new GroupHolder();
			holder.funcMainName = (TextView) convertView.findViewById(R.id.func_main_name);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		
		String name = getGroup(groupPosition).toString();
		
		holder.funcMainName.setText(name);
		
		return convertView;
	}
	

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		Map<String, String> subTypes = makesureGetChildren(groupPosition);
		// The key set is copied to an array on every call, so each child lookup costs time linear
		// in the number of sub types.
		String id = subTypes.keySet().toArray(new String[0])[childPosition];
		return new String[] {id, subTypes.get(id)};
	}
	
	/**
	 * Loads and caches a group's sub types on demand; getChildrenCount calls this too, so children
	 * load as soon as the list asks for a group's size.
	 */
	private Map<String, String> makesureGetChildren(int groupPosition) {
        String id = mFuncMainTypes.keySet().toArray(new String[0])[groupPosition];
        Map<String, String> subTypes = mSubTypes.get(id);
        if(subTypes == null) {
            subTypes = JobUtils.getSubFuncTypes(mContext, id);
            mSubTypes.put(id, subTypes);
        }
        return subTypes;
    }

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildHolder holder;
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.solar_children_item, null);
			holder = new ChildHolder();
			holder.name = (TextView) convertView.findViewById(R.id.func_sub_name);
			convertView.setTag(holder);
		} else {
			holder = (ChildHolder) convertView.getTag();
		}
		
		// Index 1 holds the display name; index 0 is the sub type key.
		String name = ((String[]) getChild(groupPosition, childPosition))[1];
		
		holder.name.setText(name);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return makesureGetChildren(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the display value rather than the key; getGroupView shows it through toString.
		String id = mFuncMainTypes.keySet().toArray(new String[0])[groupPosition];
		return mFuncMainTypes.get(id);
	}

	@Override
	public int getGroupCount() {
		return mFuncMainTypes.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are plain positions, so they name the same item only while the maps keep their order and
	 * contents.
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	private class GroupHolder {
		TextView funcMainName;
	}
	
	private class ChildHolder {
		TextView name;
	}

}
