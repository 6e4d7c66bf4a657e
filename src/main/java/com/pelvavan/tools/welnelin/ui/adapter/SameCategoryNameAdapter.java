/*
 * Lists account records found by a keyword, each row showing the record's gain text, its creation
 * date as yyyy/MM/dd and its amount after a yuan sign. The public constructor runs the keyword
 * search once through the account record logic. getIds returns the ids of the loaded records in
 * list order.
 */
package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.IAccountRecordLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.AccountRecord;
import com.pelvavan.tools.welnelin.utils.DateFormatter;

import java.util.List;

public class SameCategoryNameAdapter extends CustomerBaseAdapter<AccountRecord, SameCategoryNameAdapter.Holder> {
    private IAccountRecordLogic mAccountRecordLogic;

    static class Holder {
        public TextView description;
        public TextView occurAt;
        public TextView money;
    }

    /**
     * Private, so outside callers go through the keyword constructor.
     */
    private SameCategoryNameAdapter(Context context, List<AccountRecord> list) {
        super(context, R.layout.category_same_name_list_item, list);
    }

    public long[] getIds() {
        // The array is sized by getCount and filled from getList in the same order, so both must
        // report the same items. With no records a zero-length array is returned. Example: records
        // with ids 7, 3 and 9 give {7, 3, 9}.
        long[] ids = new long[getCount()];
        if (getCount() > 0) {
            int i = 0;
            for (AccountRecord item : getList()) {
                ids[i++] = item.getId();
            }
        }
        return ids;
    }

    public SameCategoryNameAdapter(Context context, String description) {
        // The cast selects this two-argument constructor over the (Context, String) one, which a
        // bare null would make ambiguous.
        this(context, (List<AccountRecord>) null);
        mAccountRecordLogic = LogicFactory.getAccountRecordLogic(context);
        setList(mAccountRecordLogic.listRecordsByKeyword(description));
    }

    @Override
    protected Holder onPrepareHolder(View convertView) {
        Holder holder = new Holder();
        holder.description = (TextView) convertView.findViewById(R.id.description);
        holder.occurAt = (TextView) convertView.findViewById(R.id.occur_at);
        holder.money = (TextView) convertView.findViewById(R.id.money);
        return holder;
    }

    @Override
    protected void onRenderItem(View convertView, Holder holder, int position) {
        AccountRecord data = getItem(position);
        holder.description.setText(data.getGain());
        holder.occurAt.setText(DateFormatter.getFormatter("yyyy/MM/dd").format(data.getCreateAt()));
        // The amount is appended as it is after the yuan sign, with no money formatting.
        holder.money.setText("￥" + data.getMoney());
    }
}
