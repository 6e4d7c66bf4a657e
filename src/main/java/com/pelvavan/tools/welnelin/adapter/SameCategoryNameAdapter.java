/*
 * Lists the account records matched by a keyword, loading them once at construction through the
 * record logic from LogicFactory. Each row shows the record's gain text, its creation date as
 * yyyy/MM/dd and its money after a yuan sign. getIds exposes the ids of the loaded records in list
 * order.
 */
package com.pelvavan.tools.welnelin.adapter;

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

public class SameCategoryNameAdapter extends CustomerBaseAdapter<AccountRecord, Object> {

    private IAccountRecordLogic mAccountRecordLogic;

    private SameCategoryNameAdapter(Context context, List<AccountRecord> list) {
        super(context, list);
    }

    public SameCategoryNameAdapter(Context context, String name) {
        // The cast picks the private List constructor, since a bare null would match both
        // two-argument constructors; the real list is set a few lines later.
        this(context, (List<AccountRecord>) null);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
        List<AccountRecord> results = mAccountRecordLogic.listRecordsByKeyword(name);
        // Replaces the null list handed to the base class with the keyword search results, so the
        // adapter holds data only once the constructor ends.
        setList(results);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if (convertView == null) {
            convertView = inflate(R.layout.category_same_name_list_item);

            holder = new Holder();
            holder.description = (TextView) convertView
                    .findViewById(R.id.description);
            holder.occurAt = (TextView) convertView.findViewById(R.id.occur_at);
            holder.money = (TextView) convertView.findViewById(R.id.money);
            convertView.setTag(holder);

        } else
            holder = (Holder) convertView.getTag();

        AccountRecord record = getItem(position);
        // The description column is filled from getGain, not from any description field.
        holder.description.setText(record.getGain());
        holder.occurAt.setText(DateFormatter.getFormatter("yyyy/MM/dd")
                .format(record.getCreateAt()));
        holder.money.setText("￥" + record.getMoney());

        return convertView;
    }

    private static class Holder {
        public TextView description;
        public TextView occurAt;
        public TextView money;
    }

    public long[] getIds() {
        // The array length equals getCount, and ids keep list order; three records give a
        // three-element array, while zero records skip the loop and return an empty array.
        long[] ids = new long[getCount()];
        if (getCount() > 0) {
            int index = 0;
            for (AccountRecord it : getList()) {
                ids[index] = it.getId();
                index++;
            }
        }
        return ids;
    }
}
