/*
 * Shows account books as cards followed by an "add" card, with payout and income totals and a
 * record count per book, and handles deleting a book and making one the default. The add entry is
 * an empty AccountBook appended to each non-null list passed in, so getView treats the last
 * position as the add card. Payout and income are summarized on the calling thread through one
 * shared query condition, while the record count runs in an AsyncTask and fills the row when it
 * finishes. mDefaultPosition is set while rendering a type-0 book and read by setAsDefault to skip
 * a book that is already the default.
 */
package com.pelvavan.tools.welnelin.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.ToastUtils;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.exception.AccountBookNotExistException;
import com.pelvavan.tools.welnelin.logic.exception.DefaultAccountBookCannotDeleteException;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;
import java.util.Map;

public class AccountBookAdapter extends CustomerBaseAdapter<AccountBook, Object> {
	
	// 当前默认位置
	private int mDefaultPosition = -1;
	private AccountBookLogic mAccountBookLogic;
	IAccountRecordLogic mAccountRecordLogic;
	/**
	 * One condition object serves every row; getView sets its account book just before each
	 * summarize call.
	 */
	private AccountRecordDAOImpl.QueryCondition mQueryCondition = new AccountRecordDAOImpl.QueryCondition();

	/**
     * @category 构造函数
     * @param context  上下文对象
     * @param list        适配的数据源
     */
    private AccountBookAdapter(Context context, List<AccountBook> list) {
        super(context, list);
        // Appends the empty AccountBook that stands for the add card; the public constructor
        // passes null, so refresh is what supplies it there.
        if (list != null) {
        	list.add(new AccountBook());//add 增加菜单
        }
    }
    
    public AccountBookAdapter(Context context) {
    	this(context, null);
		// These fields are assigned only after the chained constructor returns, so nothing that
		// constructor runs can use them.
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
    }

	@Override
	public void refresh(List<AccountBook> list) {
		// Adds the add entry to the caller's own list before passing it to the base class.
		if (list != null) {
			list.add(new AccountBook());//add 增加菜单
		}
		super.refresh(list);
	}

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
    	final Holder viewHolder;
    	if (convertView == null) {
    		convertView = inflate(R.layout.account_book_list_item);
    		viewHolder = new Holder();
    		viewHolder.name = (TextView) convertView.findViewById(R.id.name);
    		viewHolder.total = (TextView)convertView.findViewById(R.id.total);
    		viewHolder.payout = (TextView)convertView.findViewById(R.id.payout);
    		viewHolder.income = (TextView)convertView.findViewById(R.id.income);
    		viewHolder.total = (TextView)convertView.findViewById(R.id.total);
    		viewHolder.infoLayout = convertView.findViewById(R.id.info_layout);
    		viewHolder.addLayout = convertView.findViewById(R.id.add);
    		viewHolder.color = convertView.findViewById(R.id.color);
    		viewHolder.wrapper = convertView.findViewById(R.id.account_book_item_wrapper);
    		convertView.setTag(viewHolder);
    	} else {
    		viewHolder = (Holder) convertView.getTag();
    	}
    	final AccountBook accountBook = getItem(position);
    	// The last position is the add card; INVISIBLE hides the info area while keeping its space
    	// in the layout.
    	if (position == getCount() -1) {
    		viewHolder.addLayout.setVisibility(View.VISIBLE);
    		viewHolder.infoLayout.setVisibility(View.INVISIBLE);
    	} else {
    		viewHolder.addLayout.setVisibility(View.GONE);
    		viewHolder.infoLayout.setVisibility(View.VISIBLE);
    		viewHolder.name.setText(accountBook.getName());
    		mQueryCondition.setAccountBook(accountBook);
    		// summary[0] feeds the payout text and summary[1] the income text, each map formatted
    		// by formatTotal.
    		Map<String, Double>[] summary = mAccountRecordLogic.summarize(mQueryCondition );
    		String payout = getContext().getString(R.string.data_mgr_payout_total, mAccountRecordLogic.formatTotal(summary[0]));
    		String income = getContext().getString(R.string.data_mgr_income_total, mAccountRecordLogic.formatTotal(summary[1]));
    		viewHolder.payout.setText(payout);
    		viewHolder.income.setText(income);
    		// Counting runs in doInBackground off the UI thread, and onPostExecute writes the
    		// count into the captured holder on the UI thread.
    		new AsyncTask<Void,Void,Integer>() {
				@Override
				protected Integer doInBackground(Void... params) {
		    		return mAccountRecordLogic.countRecords(accountBook.getId());
				}
				@Override
				protected void onPostExecute(Integer result) {
					viewHolder.total.setText(String.valueOf(result));
				}
    		}.execute();
    	}
    	// Also runs for the add card, so its color strip and background follow the empty
    	// AccountBook's values.
    	viewHolder.color.setBackgroundColor(accountBook.getRgbColor());
    	// Type 0 marks the default book: its position is remembered and it gets the default
    	// background, while any other type gets the normal one.
    	if (accountBook.getType() == 0) {
    		mDefaultPosition = position;
    		viewHolder.wrapper.setBackgroundResource(R.drawable.default_account_book_item_bg);
    	} else {
    		viewHolder.wrapper.setBackgroundResource(R.drawable.account_book_item_bg);
    	} 
        return convertView;
    }
    
    static class Holder {
    	TextView name;
    	TextView total;
    	TextView payout;
    	TextView income;
    	View addLayout;
    	View infoLayout;
    	View color;
    	View wrapper;
    }
    
    @Override
    protected boolean onDelete(int position) {
    	AccountBook accountBook = getItem(position);
    	try {
			// A missing book and the default book are reported by exceptions, each mapped to its
			// own toast, and both make the method return false.
			return mAccountBookLogic.deleteAccountBook(accountBook.getId(), true);
		} catch (AccountBookNotExistException e) {
			ToastUtils.show(getContext(), R.string.toast_msg_account_book_not_exist);
		} catch (DefaultAccountBookCannotDeleteException e) {
			ToastUtils.show(getContext(), R.string.toast_msg_default_account_book_cannot_delete);
		}
    	return false;
    }
    
	/**
	 * Does nothing if position is already the default. On success every other book of type 0 in
	 * the list gets type 1, and the list is redrawn so the
	 * backgrounds swap.
	 */
	public void setAsDefault(int position) {
		if (mDefaultPosition != position) {
			AccountBook accountBook = getItem(position);
			if (mAccountBookLogic.setDefaultAccountBook(accountBook)) {
				for (AccountBook book : getList()) {
					// The identity check spares the newly chosen book, so only the other type-0
					// books in this list are changed.
					if (book != accountBook && book.getType() == 0) {
						book.setType(1);
					}
				}
				mDefaultPosition = position;
				notifyDataSetChanged();
				ToastUtils.show(getContext(), getContext().getString(R.string.set_default_account_book_finish, accountBook.getName()));
			}
		}
	}

}
