/*
 * Statistics menu built from CombineDateAdapter in an expandable list, with group 1 expanded at
 * start. Children of group 1 open the month, year, week or quarter comparison screens directly.
 * Children of the other groups first ask for an account book, then route by group and child: group
 * 0 opens GraphActivity with the book id and time-by value 0 or 1, or opens CombinePieActivity,
 * and group 3 opens CategoryPieActivity. The back bottom button finishes the screen.
 */
package com.pelvavan.tools.welnelin.ui.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.adapter.CombineDateAdapter;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.ActivityUtils;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.Calendar;
import java.util.List;

public class StatActivity extends FrameActivity implements
		ExpandableListView.OnChildClickListener{
	private long mTime[];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statistic_combine);
		ExpandableListView listView = (ExpandableListView) findViewById(R.id.list);
		listView.setAdapter(new CombineDateAdapter(this));
		listView.setOnChildClickListener(this);
		// Called after setAdapter, since the groups come from the adapter.
		listView.expandGroup(1);
	}

	private void initBottomMenus(){
		setBottomMenu(new Button[] {
				createBottomButton(R.id.btn_back, R.string.button_text_back)
		});
	}

	@Override
	protected void onBottomButtonClicked(int id) {
		switch (id) {
		case R.id.btn_back:
			finish();
			break;
		}
	}

	class StatAdapter extends CustomerBaseAdapter<String, Object>{
		public StatAdapter(Context context, List<String> list) {
			super(context, list);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return null;
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View view,
			final int groupPosition, final int childPosition, long id) {
		// The comparison screens are opened without choosing an account book.
		if(groupPosition == 1){
			if (childPosition == 0) {
				startActivity(new Intent(this, MonthCompareActivity.class));
			}else if(childPosition == 1){
				startActivity(new Intent(this, YearCompareActivity.class));
			}else if(childPosition == 2){
				startActivity(new Intent(this, WeekCompareActivity.class));
			}else if(childPosition == 3){
				startActivity(new Intent(this, QuarterCompareActivity.class));
			}
		}else{
			// The chosen book arrives later in onSelected; a null selection opens nothing.
			DialogUtils.showAccountBookSelectDialog(this, 0L, true,
					new DialogUtils.OnSelectItemListener() {
						@Override
						public void onSelected(Object obj) {
							AccountBook ab = (AccountBook)obj;
							if(ab != null){
								switch (groupPosition) {
								case 0:
									//按天
									if(childPosition == 0){
										startActivity(new Intent(StatActivity.this,GraphActivity.class)
										.putExtra(
												"account_book_id",ab.getId())
										.putExtra(
												"extra_key_graph_time_by",
												0));
									} else if (childPosition == 1) {
										// 按月
										startActivity(new Intent(StatActivity.this,GraphActivity.class)
										.putExtra(
												"account_book_id",ab.getId())
										.putExtra(
												"extra_key_graph_time_by",
												1));
									} else if (childPosition == 2) {
										startActivity(new Intent(
												StatActivity.this,
												CombinePieActivity.class));
									}
									break;
								case 2:
									break;
								case 3:
									if (childPosition == 0) {
										startActivity(new Intent(StatActivity.this,CategoryPieActivity.class));
									}
									break;
								}
							}
						}
					});
		}
		// Returning false tells the list the click was not consumed.
		return false;
	}
	
	private void showDateDialog(){
		// Both calendars start at the current time; the dialog overwrites them with the chosen day
		// bounds before their millis are passed on.
		CombineDateDialog.showDateDialog(this, Calendar.getInstance(), Calendar.getInstance(), new CombineDateDialog.OnDateSelectedListener() {
			@Override
			public void onSelected(Calendar start, Calendar end) {
				ActivityUtils.startCombineActivity(StatActivity.this, null, start.getTimeInMillis(), end.getTimeInMillis());
			}
		});
	}
}
