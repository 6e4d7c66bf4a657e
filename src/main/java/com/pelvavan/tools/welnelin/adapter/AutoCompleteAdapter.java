/*
 * Suggests categories while the user types a comma-separated list, matching only the term after
 * the last comma. The filter starts from a full copy of the initial categories and matches the
 * term, ignoring case, against each category's name, first letters and all letters. It publishes
 * the matches as the adapter's list, and onRenderItem highlights the term in red. The text before
 * the term is saved for getLastEditText so the caller can rebuild the input around a chosen
 * suggestion.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Category;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteAdapter extends CustomerBaseAdapter<Category, AutoCompleteAdapter.Holder> implements Filterable{
	
	/**
	 * Holds every category given at construction; each filtering pass starts from this, not from
	 * the list currently shown.
	 */
	private List<Category> mAllList = new ArrayList<Category>();
	private Filter mFilter;
	private CharSequence mText;
	private CharSequence mKeyText;

	public AutoCompleteAdapter(Context context, List<Category> list) {
		super(context, R.layout.category_auto_complete_item, list);
		mAllList.addAll(list);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder viewHolder = new Holder();
		viewHolder.content = (TextView) convertView.findViewById(R.id.content);
		return viewHolder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder viewHolder, int position) {
		Category item = getItem(position);
		String name = item.getName();
		name = name == null ? "" : name;
		if (mKeyText != null) {
			// String.replace is case-sensitive, so a match found by the case-insensitive search is
			// highlighted only where the case is identical.
			name = name.replace(mKeyText.toString(), "<font color='red'>"+mKeyText+"</font>");
		}
		viewHolder.content.setText(Html.fromHtml(name));
	}
	
	class Holder {
		TextView content;
	}

	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new ContactFilter();
		}
		
		return mFilter;
	}
	
	public CharSequence getLastEditText() {
		return mText;
	}

	@SuppressWarnings("unchecked")
	private class ContactFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Android's Filter calls performFiltering on a worker thread, and it writes mText and
			// mKeyText that the UI thread reads later.
			Log.i("ContactSearchAdapter", constraint != null ? constraint.toString() : "null");
			mText = constraint;
			FilterResults filterResults = new FilterResults();
			List<Category> tempCategoryList = new ArrayList<Category>();
			if (constraint != null) {
				// A trailing ASCII or full-width comma means a term was just finished, so results
				// come back carrying no list and a count of zero.
				if (constraint.toString().endsWith(",") || constraint.toString().endsWith("，")) {
					return filterResults;
				}
				String key = constraint.toString().replaceAll("，", ",");
				String[] words = key.split(",");
				// "food,tra" gives mText "food," and key "tra"; with no comma mText is empty. An
				// empty constraint gives key "", which every non-null name contains, so all
				// categories match.
				int index = key.lastIndexOf(",");
				if (index >= 0) {
					mText = key.substring(0, index + 1);
				} else {
					mText = "";
				}
				key = words[words.length - 1];
				mKeyText = key;
				for(Category contact : mAllList) {
					if (isContaint(contact.getName(), key.toString()) 
							|| isContaint(contact.getFirstLetters(), key.toString()) 
							|| isContaint(contact.getAllLetters(), key.toString())) {
						tempCategoryList.add(contact);
					}
				}
			} else {
				// A null constraint shows the full list unfiltered.
				tempCategoryList = mAllList;
			}
			filterResults.values = tempCategoryList;
			filterResults.count = tempCategoryList.size();
			return filterResults;
		}
		
		private boolean isContaint(String str, String key) {
			return str != null && key != null && str.toLowerCase().indexOf(key.toLowerCase()) > -1;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			if (results != null) {
				setList((List<Category>) results.values);
			}
			notifyDataSetChanged();
		}
	}


}
