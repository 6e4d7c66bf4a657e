/*
 * Fills its list once, in the public constructor, by querying the account-record logic from
 * LogicFactory with the book id, name and time range, then draws each row through a recycled
 * Holder.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.DateFormatter;

import java.util.List;

/**
 * List adapter showing the account records of one book that match a name within a time range; each
 * row shows the gain text, the date and the amount.
 * (原 adapter.TypeNameAdapter，调用处用的名字是 ui.adapter.CategoryNameAdapter)
 */
public class CategoryNameAdapter extends CustomerBaseAdapter<AccountRecord, CategoryNameAdapter.Holder> {

    private IAccountRecordLogic mAccountRecordLogic;

    /**
     * Starts with no list; the public constructor supplies it through setList after the query.
     */
    private CategoryNameAdapter(Context context, List<AccountRecord> list) {
        super(context, list);
    }

    public CategoryNameAdapter(Context context, long accountBookId, String name, long startTime, long endTime) {
        this(context, null);
        // LogicFactory takes an Application, so the application context is cast; the query runs on
        // the constructing thread.
        Application app = (Application) context.getApplicationContext();
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(app);
        List<AccountRecord> list = mAccountRecordLogic.listRecordsByNameBetween(accountBookId, name, startTime, endTime);
        setList(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.type_name_list_item, null);
            holder = new Holder();
            holder.description = (TextView) convertView.findViewById(R.id.description);
            holder.occurAt = (TextView) convertView.findViewById(R.id.occur_at);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        AccountRecord accountRecord = getItem(position);
        holder.description.setText(accountRecord.getGain());
        holder.occurAt.setText(DateFormatter.getFormatter("yyyy/MM/dd").format(accountRecord.getOccurAt()));
        // String concatenation uses Java's default text form of the amount, so no currency or
        // rounding is applied here.
        holder.money.setText("" + accountRecord.getMoney());
        return convertView;
    }

    /**
     * Holds the row's three text views so getView looks them up once per inflated row and reuses
     * them when the list recycles the view.
     */
    static class Holder {
        public TextView description;
        public TextView occurAt;
        public TextView money;
    }

}
