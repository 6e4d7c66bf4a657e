/*
 * Lists account books as colored rows followed by one trailing add row. Each refresh appends a
 * blank AccountBook to the list, fills two maps keyed by book id with per-currency totals and
 * record counts, and passes the list on to the base adapter. One row at a time can show an action
 * mask, chosen through showActionView, and its buttons report the row position to an
 * AccountBookActionListener. The row whose book type is 0 is the default: it gets a colored line,
 * cannot be deleted, and its position is recorded while rendering.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps keyed by Long are used in place of SparseArray, which lint would otherwise flag.
 */
@SuppressLint("UseSparseArrays")
public class AccountBookAdapter extends CustomerBaseAdapter<AccountBook, AccountBookAdapter.Holder> {

	/**
	 * Per book id, index 0 holds the totals shown as payout and index 1 holds those shown as
	 * income; entries are overwritten on refresh but never cleared.
	 */
	private Map<Long, Map<String, Double>[]> moneyMap = new HashMap<Long, Map<String, Double>[]>();
	private Map<Long, Integer> mCountMap = new HashMap<Long, Integer>();
	private IAccountRecordLogic mAccountRecordLogic;
	private int mDefaultPosition = -1;// 默认账薄所在的位置

	/**
	 * Appends the blank add-row book to the caller's list. The public constructor passes null, so
	 * nothing is appended or counted until refresh.
	 */
	private AccountBookAdapter(Context context, List<AccountBook> books) {
		super(context, R.layout.account_book_list_item, books);
		if (books != null) {
			books.add(new AccountBook());
		}
		mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
		// Runs after mAccountRecordLogic is assigned, since every query goes through it.
		initCountInfo(books);
	}

	public AccountBookAdapter(Context context) {
		this(context, null);
	}

	private void initCountInfo(List<AccountBook> books) {
		if (books != null) {
			// One condition object is reused and only its book changes on each pass; the blank
			// trailing book is queried too.
			AccountRecordDAOImpl.QueryCondition condition = new AccountRecordDAOImpl.QueryCondition();
			for (AccountBook book : books) {
				condition.setAccountBook(book);
				Map<String, Double>[] sumMoney = mAccountRecordLogic.getQueryTotalsByCurrency(condition);
				moneyMap.put(book.getId(), sumMoney);
				mCountMap.put(book.getId(), mAccountRecordLogic.countByAccount(book.getId()));
			}
		}
	}

	@Override
	public void refresh(List<AccountBook> list) {
		// The caller's list is modified, so passing the same list twice adds a second blank book.
		// A null list skips both the blank book and the counts.
		if (list != null) {
			list.add(new AccountBook());
		}
		initCountInfo(list);
		super.refresh(list);
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.name = (TextView) convertView.findViewById(R.id.name);
		holder.total = (TextView) convertView.findViewById(R.id.total);
		holder.payout = (TextView) convertView.findViewById(R.id.payout);
		holder.income = (TextView) convertView.findViewById(R.id.income);
		holder.total = (TextView) convertView.findViewById(R.id.total);
		holder.infoLayout = convertView.findViewById(R.id.info_layout);
		holder.addLayout = convertView.findViewById(R.id.add);
		holder.color = convertView.findViewById(R.id.color);
		holder.line = convertView.findViewById(R.id.line);
		holder.maskView = convertView.findViewById(R.id.mask);
		holder.actionDefaultView = convertView.findViewById(R.id.action_set_default);
		holder.actionDeleteView = convertView.findViewById(R.id.action_delete);
		holder.actionModifyView = convertView.findViewById(R.id.action_modify);
		holder.actionShowThirdAuthView = convertView.findViewById(R.id.action_show_third_auth);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, final int position) {
		AccountBook book = getItem(position);
		// The last position is the add row; INVISIBLE keeps the info layout's space so the row
		// keeps its height.
		if (position == getCount() - 1) {
			holder.addLayout.setVisibility(View.VISIBLE);
			holder.infoLayout.setVisibility(View.INVISIBLE);
		} else {
			holder.addLayout.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
			holder.name.setText(book.getName());
			Map<String, Double>[] sumMoney = moneyMap.get(book.getId());
			Map<String, Double> moneySum = null;
			Map<String, Double> countSum = null;
			if (sumMoney != null) {
				moneySum = sumMoney[0];
				countSum = sumMoney[1];
			}
			String payoutTxt = getContext().getString(R.string.data_mgr_payout_total,
					mAccountRecordLogic.formatTotals(moneySum));
			String incomeTxt = getContext().getString(R.string.data_mgr_income_total,
					mAccountRecordLogic.formatTotals(countSum));
			holder.payout.setText(payoutTxt);
			holder.income.setText(incomeTxt);
			holder.total.setText(String.valueOf(mCountMap.get(book.getId())));
		}

		final boolean isDefault = book.getType() == 0;

		// Listeners are set on each render because a recycled holder may have served another
		// position, and each closure captures this row's position.
		if (position == mActionPosition) {
			holder.maskView.setVisibility(View.VISIBLE);
			holder.maskView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Passing -1 hides the mask, because -1 differs from the last position
					// whenever the list is non-empty.
					showActionView(-1);
				}
			});
			if (isDefault) {
				holder.actionDeleteView.setVisibility(View.GONE);
			} else {
				holder.actionDeleteView.setVisibility(View.VISIBLE);
			}
			holder.actionDeleteView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mActionListener != null) {
						mActionListener.onDelete(position);
					}
				}
			});
			holder.actionDefaultView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mActionListener != null) {
						mActionListener.onSetDefault(position);
					}
				}
			});
			// Data type 0 offers modify; any other type offers the third-party auth info instead.
			if (book.getDataType() == 0) {
				holder.actionShowThirdAuthView.setVisibility(View.GONE);
				holder.actionModifyView.setVisibility(View.VISIBLE);
				holder.actionModifyView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mActionListener != null) {
							mActionListener.onModify(position);
						}
					}
				});
			} else {
				holder.actionModifyView.setVisibility(View.GONE);
				holder.actionShowThirdAuthView.setVisibility(View.VISIBLE);
				holder.actionShowThirdAuthView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mActionListener != null) {
							mActionListener.onShowThirdAuthInfo(position);
						}
					}
				});
			}
		} else {
			holder.maskView.setVisibility(View.GONE);
		}
		holder.color.setBackgroundColor(book.getRgbColor());
		holder.name.setBackgroundColor(book.getRgbColor());
		if (isDefault) {
			// Recorded only when the default row is drawn, so the value follows rendering rather
			// than setDefaultAccountBookPosition alone.
			mDefaultPosition = position;
			holder.line.setBackgroundColor(book.getRgbColor());
			holder.line.setVisibility(View.VISIBLE);
		} else {
			holder.line.setVisibility(View.INVISIBLE);
		}

	}

	@Override
	protected void onItemRemoved(int position) {
		// Only an exact match is reset; stored positions after the removed row are left unchanged.
		if (mActionPosition == position) {
			mActionPosition = -1;
		}
		if (mDefaultPosition == position) {
			mDefaultPosition = -1;
		}
	}

	static class Holder {
		TextView name;
		TextView total;
		TextView payout;
		TextView income;
		View addLayout;
		View infoLayout;
		View color;
		View line;
		View maskView;
		View actionDeleteView;
		View actionDefaultView;
		View actionModifyView;
		View actionShowThirdAuthView;
	}

	public boolean isActionViewShown() {
		// Any index from 0 to getCount() - 1 counts as shown, and -1 means none.
		return mActionPosition > -1 && mActionPosition < getCount();
	}

	private int mActionPosition = -1;

	public void showActionView(int position) {
		// Ignores the add row and a repeated position, so only a real change redraws. For example,
		// with 3 books plus the add row, 3 is ignored and 1 selects the second book.
		if (mActionPosition != position && position != getCount() - 1) {
			mActionPosition = position;
			notifyDataSetChanged();
		}
	}

	public int getDefaultAccountBookPosition() {
		return mDefaultPosition;
	}

	public void setDefaultAccountBookPosition(int position) {
		mDefaultPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * May stay null; every button checks it before calling.
	 */
	AccountBookActionListener mActionListener;

	public interface AccountBookActionListener {

		public void onSetDefault(int position);

		public void onDelete(int position);

		public void onModify(int position);

		public void onShowThirdAuthInfo(int position);
	}

	public void setAccountBookActionListener(AccountBookActionListener listener) {
		mActionListener = listener;
	}

}
