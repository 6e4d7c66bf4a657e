/*
 * Shows a grid of account books that slides down from the top when shown and slides back up before
 * it goes gone. initView inflates the layout, binds the grid and installs the adapter and item
 * listener; toggleShow refreshes the adapter's current book and flips visibility; picking a book
 * informs the listener and hides the panel. The isHidding flag links setVisibility to the hide
 * animation's end callback.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;
import com.pelvavan.tools.welnelin.ui.adapter.SelectAccountBookAdapter;

@SuppressLint("NewApi")
public class AccountBookView extends LinearLayout implements AdapterView.OnItemClickListener {

	@Bind(R.id.list)
	GridView mGridView;

	private Animation mShowAnim;
	private Animation mHideAnim;
	/**
	 * True from the start of the hide animation until it ends; while set, setVisibility calls are
	 * ignored.
	 */
	boolean isHidding = false;

	private AccountBook mCheckedAccountBook;
	private long mCurrentAccountBookId;
	
	public AccountBookView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		initView();
	}

	public AccountBookView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public AccountBookView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AccountBookView(Context context) {
		super(context);
		initView();
	}
	
	public void setCurrentAccountBookId(long currentId){
		mCurrentAccountBookId = currentId ;
	}
	

	@Override
	public void setVisibility(int visibility) {
		if (isHidding) {
			return;
		}

		// Showing scrolls the grid to its first item, starts the slide-in and makes the view
		// visible at once; hiding only starts the slide-out, and GONE is applied in the
		// animation's end callback.
		if (visibility == View.VISIBLE) {
			mGridView.smoothScrollToPosition(0);
			mGridView.startAnimation(mShowAnim);
			super.setVisibility(visibility);
			if (mListener != null) {
				mListener.onVisibleChanged(true);
			}
		} else {
			isHidding = true;
			mGridView.startAnimation(mHideAnim);
		}
	}

	public void toggleShow(long accountBookId) {
		if (mGridView != null ) {
			SelectAccountBookAdapter adapter = ((SelectAccountBookAdapter) mGridView.getAdapter());
			adapter.setCurrentAccountBookIds(accountBookId);
			adapter.notifyDataSetChanged();
		}

		// Any state other than GONE, including INVISIBLE, counts as shown and leads to hiding.
		if (getVisibility() == View.GONE) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
	}

	private void initView() {
		// Both animations last 300 ms: showing moves the content from one own height above into
		// place, hiding does the reverse.
		mShowAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0f);
		mShowAnim.setDuration(300);

		mHideAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1.0f);
		mHideAnim.setDuration(300);
		mHideAnim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Calls the parent implementation directly, because this class's setVisibility
				// would start the hide animation again.
				AccountBookView.super.setVisibility(View.GONE);
				if (mListener != null) {
					mListener.onVisibleChanged(false);
				}
				isHidding = false;
			}
		});

		// A tap on this view's own area outside the grid hides the panel.
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setVisibility(View.GONE);
			}
		});
		inflate(getContext(), R.layout.account_book_view_layout, this);

		setBackgroundColor(getContext().getResources()
				.getColor(R.color.half_translucent));

		ButterKnife.bind(this);

		mGridView.setAdapter(new SelectAccountBookAdapter(getContext(), false, 0, mCurrentAccountBookId));
		mGridView.setOnItemClickListener(this);
	}

	public AccountBook getCheckedAccountBook() {
		return mCheckedAccountBook;
	}

	public interface AccountBookListener {

		/**
		 * 用户选择了账本
		 * 
		 * @param accountBook
		 */
		void onSelectAccountBook(AccountBook accountBook);

		/**
		 * 显示或隐藏状态改变
		 * 
		 * @param isVisible
		 */
		void onVisibleChanged(boolean isVisible);
	}

	AccountBookListener mListener;

	public void setAccountBookListener(AccountBookListener listener) {
		mListener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Without a listener item clicks do nothing; with one, the chosen book is stored, marked
		// current in the adapter and reported before hiding.
		if (mListener != null) {
			AccountBook accountBook = (AccountBook) parent.getItemAtPosition(position);
			mCheckedAccountBook = accountBook;
			((SelectAccountBookAdapter)parent.getAdapter()).setCurrentAccountBookIds(accountBook.getId());
			mListener.onSelectAccountBook(accountBook);
			setVisibility(GONE);
		}
	}
}
