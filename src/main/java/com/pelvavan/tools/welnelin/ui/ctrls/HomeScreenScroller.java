/*
 * Home screen pager: an optional FirstHomeView page followed by grid pages that split the visible
 * app models into fixed-size pages. The pager restores the last page index kept by
 * AppConfigManager, and each page change updates the NavLayout indicator, stores the new index and
 * reports it. notifyDataSetChanged refreshes the first page and grids, and when model visibility
 * changed it rebuilds the grid pages, carrying the click listener across. mViews is the shared
 * page list.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.App;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.global.AppConfigManager;
import com.pelvavan.tools.welnelin.model.AppModel;
import com.pelvavan.tools.welnelin.ui.AppModelManager;
import com.pelvavan.tools.welnelin.ui.adapter.HomeGridAdapter;
import com.pelvavan.tools.welnelin.ui.adapter.ViewPagerAdapter;
import com.pelvavan.tools.welnelin.utils.AndroidVersion;
import com.pelvavan.tools.welnelin.utils.DensityUtils;
import com.pelvavan.tools.welnelin.utils.ScreenLayoutUtils;
import com.pelvavan.tools.welnelin.utils.analytics.AnalyticsReporter;
import com.pelvavan.tools.welnelin.utils.analytics.AppStatFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeScreenScroller extends LinearLayout implements
		ViewPager.OnPageChangeListener {

	private static final int NO_PAGE = -1;
	private ViewPager mViewPager;
	private List<View> mViews;
	AnalyticsReporter mStat;
	AppConfigManager mConfigManager;

	public HomeScreenScroller(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public HomeScreenScroller(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		mStat = AppStatFactory.getInstance(context);
		mConfigManager = AppConfigManager.getInstance(context);
		mViews = new ArrayList<View>();
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		ViewGroup layout = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.home_screen_scroller, null);
		this.addView(layout, lp);
		App app = (App) context.getApplicationContext();
		mViewPager = (ViewPager) layout.findViewById(R.id.view_pager);
		// Only status 0 adds the FirstHomeView, so index 0 may be a grid; notifyDataSetChanged and
		// updateGridItemVisible check whether index 0 is the first view.
		if (app.getStatus() == 0) {
			FirstHomeView firstView = new FirstHomeView(getContext());
			mViews.add(firstView);
		}
		createGridViews(null);
	}

	/**
	 * Appends pages to mViews without clearing it, so a rebuild must clear the list first, as
	 * updateGridItemVisible does.
	 */
	private void createGridViews(AdapterView.OnItemClickListener listener) {
		Context context = getContext();
		List<AppModel> cardModels = AppModelManager.getInstance(context)
				.getVisibleModels();
		// Default is 3 columns by 2 rows; large non-tablet screens get 4 by 4 and tall screens 3
		// by 3. A tablet passing the first test keeps 3 by 2, because the else-if is then not
		// tried.
		int colNum = 3;
		int rowNum = 2;
		int sc = ScreenLayoutUtils.getScreenDiagonal(context);
		int width = DensityUtils.getScreenWidth(context);
		int height = DensityUtils.getScreenHeight(context);
		float density = DensityUtils.getDensity(context);
		if (sc >= 7
				&& width >= 800 && density > 1) {
			if (!AndroidVersion.isTablet(context)) {
				colNum = 4;
				rowNum = 4;
			}
		} else if (sc >= 4 && height >= 960) {
			colNum = 3;
			rowNum = 3;
		}
		int pageSize = colNum * rowNum;
		// Page count rounds up: 14 models at 6 per page gives 14 / 6 = 2, plus 1 for the
		// remainder, so 3 pages.
		int count = cardModels.size() / pageSize;
		if (cardModels.size() % pageSize != 0) {
			++count;
		}
		int begin = 0;
		for (int j = 0; j < count; j++) {
			int end = begin + pageSize;
			GridView gv = (GridView) inflate(getContext(), R.layout.home_grids,
					null);
			gv.setOnItemClickListener(listener);
			gv.setNumColumns(colNum);
			//attention: last end index
			if (end > cardModels.size()) {
				end = cardModels.size();
			}
			// With 14 models and 6 per page the slices are 0-6, 6-12 and 12-14.
			gv.setAdapter(new HomeGridAdapter(context, cardModels.subList(begin,
					end)));
			mViews.add(gv);
			begin = begin + pageSize;
		}
		ViewPagerAdapter adapter = new ViewPagerAdapter<View>(mViews);

		mViewPager.setAdapter(adapter);
		mViewPager.setOnPageChangeListener(this);

		int defIndex = mConfigManager.getLastHomeAreaIndex();
		int size = mViews.size();
		// A stored index past the current pages, e.g. after models were hidden, falls back to page
		// 1.
		if (defIndex >= size) {
			defIndex = 1;
		}
		mViewPager.setCurrentItem(defIndex);

		NavLayout nav = (NavLayout) this.findViewById(R.id.nav_layout);
		nav.setHiddenIfOnlyOneItem(true);
		// The indicator hides itself when there is only one page.
		nav.setIndex(mViewPager.getCurrentItem(), mViews.size());
	}

	/**
	 * Wraps the listener so tapping a model marked new clears its flag in memory and in
	 * AppModelManager before the caller's listener, which may be null, runs. Grids rebuilt later
	 * inherit this wrapper through updateGridItemVisible.
	 */
	public void setOnItemClickListener(final AdapterView.OnItemClickListener listener) {
		for (View view : mViews) {
			if (view instanceof GridView) {
				((GridView) view)
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								AppModel model = (AppModel) parent.getItemAtPosition(position);
								if (model.isNew()) {
									model.setNew(false);
									AppModelManager.getInstance(getContext())
											.setNotNewModel(model.getId());
								}
								if (listener != null) {
									listener.onItemClick(parent, view,
											position, id);
								}
							}
						});
			}
		}
	}

	/**
	 * Only grids present at call time get this listener.
	 */
	public void setOnItemLongClickListener(
			AdapterView.OnItemLongClickListener onItemLongClickListener) {
		for (View view : mViews) {
			if (view instanceof GridView) {
				((GridView) view)
						.setOnItemLongClickListener(onItemLongClickListener);
			}
		}
	}

	/**
	 * Rebuilds grids first when visibility changed, so the adapter refresh below covers the new
	 * grids; the manager's updateList runs last.
	 */
	public void notifyDataSetChanged(Activity activity) {

		AppModelManager cm = AppModelManager.getInstance(activity);
		if (mViews.get(0) instanceof FirstHomeView) {
			FirstHomeView view = (FirstHomeView) mViews.get(0);
			view.updateView();
		}

		if (cm.isVisibleChanged()) {
			updateGridItemVisible();
		}

		for (View view : mViews) {
			if (view instanceof GridView) {
				GridView gridView = (GridView) view;
				HomeGridAdapter adapter = (HomeGridAdapter) gridView.getAdapter();
				adapter.notifyDataSetChanged();
			}
		}
		cm.updateList(activity);
	}

	private void updateGridItemVisible() {
		View firstView = mViews.get(0);
		// The first grid is at index 1 when the home page leads the list, otherwise at 0; it is
		// read before mViews is cleared.
		GridView gv = (GridView) mViews.get(firstView instanceof FirstHomeView ? 1 : 0);
		mViews.clear();
		if (firstView instanceof FirstHomeView) {
			mViews.add(firstView);
		}
		// The rebuilt grids reuse the click listener from the old first grid; long-click
		// listeners are not carried over.
		createGridViews(gv.getOnItemClickListener());
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(final int pos) {
		// Posted, so the indicator update, saved index and report run on a later pass of the UI
		// queue rather than inside the pager's callback.
		post(new Runnable() {
			@Override
			public void run() {
				NavLayout nav = (NavLayout) findViewById(R.id.nav_layout);
				nav.setIndex(pos);
				mConfigManager.setLastHomeAreaIndex(pos);
				mStat.ignoreCode(pos);
			}
		});
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

}
