/*
 * Lists account books with a check box each, checking those whose ids are in the current id array.
 * The constructor loads the books once, leaves out one id when that id is positive, and appends
 * the all-books entry when mustHaveOne is set. setCurrentAccountBookIds swaps the checked ids and
 * redraws the list.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.AccountBookLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

public class SelectAccountBookAdapter extends CustomerBaseAdapter<AccountBook, SelectAccountBookAdapter.Holder> {
    private AccountBookLogic mAccountBookLogic;
    private long[] mCurrentAccountBookIds;

    static class Holder {
        TextView name;
        CheckBox checkBox;
    }

    /**
     * 构造函数
     * 
     * @param context
     *            上下文
     * @param excludedAccountBookId
     *            不列出的账本Id
     * @param accountBookIds
     *            账本Id列表
     */
    public SelectAccountBookAdapter(Context context, boolean mustHaveOne, long excludedAccountBookId, long... accountBookIds) {
        super(context, R.layout.select_account_book_item, null);
        this.mCurrentAccountBookIds = accountBookIds;
        this.mAccountBookLogic = LogicFactory.getAccountBookLogic(context);
        List<AccountBook> list;
        // Only a positive id is excluded; 0 or a negative value lists every book.
        if (excludedAccountBookId > 0) {
            list = mAccountBookLogic.listAccountBooksExcept(excludedAccountBookId);
        } else {
            list = mAccountBookLogic.listAccountBooks();
        }
        // The all-books entry is added at the end, so the list returned by the logic must accept
        // add.
        if (mustHaveOne) {
            list.add(AccountBook.allAccountBook(getContext()));
        }
        setList(list);
    }

    @Override
    protected Holder onPrepareHolder(View convertView) {
        Holder holder = new Holder();
        holder.name = (TextView) convertView.findViewById(R.id.account_book_name);
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
        return holder;
    }

    @Override
    protected void onRenderItem(View convertView, Holder holder, int position) {
        AccountBook data = getItem(position);
        holder.name.setText(data.getName());
        holder.name.setBackgroundColor(data.getRgbColor());
        // The box is cleared first because a recycled row keeps the previous row's check state.
        holder.checkBox.setChecked(false);
        // A null id array leaves every box unchecked, and so does an empty array from a call with
        // no ids.
        if (mCurrentAccountBookIds == null) {
            return;
        }
        // A linear scan that stops at the first matching id, so duplicate ids in the array change
        // nothing.
        for (long accountBookId : mCurrentAccountBookIds) {
            if (accountBookId == data.getId()) {
                holder.checkBox.setChecked(true);
                break;
            }
        }
    }

    /**
     * The array is stored as passed, and notifyDataSetChanged makes the list render again so the
     * check boxes follow the new ids.
     */
    public void setCurrentAccountBookIds(long... accountBookId) {
        this.mCurrentAccountBookIds = accountBookId;
        notifyDataSetChanged();
    }
}
