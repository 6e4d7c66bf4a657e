/*
 * Lets the user pick a category and returns a home-screen shortcut description as the activity
 * result. initView builds two tabs. Each tab is a grid backed by a CategoryShortcutAdapter over
 * the child categories of parent 0 or parent 1, and this activity is the click listener of both
 * grids. A tap in either grid reaches onItemClick. It packs the category's name, an icon chosen by
 * its type and an intent that opens AccountRecordEditActivity for that category into the result,
 * then finishes.
 */
package com.pelvavan.tools.welnelin.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.accountrecord.AccountRecordEditActivity;
import com.pelvavan.tools.welnelin.ui.base.TabFrameActivity;

import java.util.List;

public class CategoryShortcutActivity extends TabFrameActivity implements
        AdapterView.OnItemClickListener {

    private CategoryLogic mCategoryLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The logic object must exist before the tabs are created because both tab lists are
        // loaded from it right here.
        mCategoryLogic = LogicFactory.getCategoryLogic(this);
        createTab(R.string.shortcut_category_payout,
                mCategoryLogic.listChildCategories(0));
        createTab(R.string.shortcut_category_income,
                mCategoryLogic.listChildCategories(1));
        createTab();
        setTitleVisible(false);
    }

    /**
     * Each call inflates its own layout, so the two tabs get separate grids and adapters but share
     * this activity as their item click listener.
     */
    private void createTab(int titleRid, List<Category> categories) {
        View view = inflateView(R.layout.category_shortcut);
        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        CategoryShortcutAdapter adapter = new CategoryShortcutAdapter(this,
                categories);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        addTab(titleRid, view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The returned intent follows the Android launcher shortcut contract: a name, an icon
        // resource, and the intent to fire when the shortcut is tapped.
        Intent shortcut = new Intent();
        Category category = (Category) parent.getItemAtPosition(position);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, category.getName());

        // Type 0 gets the payout icon; any other type, such as 1, gets the income icon.
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource
                .fromContext(this, category.getType() == 0 ? R.drawable.ico_payout2
                        : R.drawable.ico_income2);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        // These extras let the edit screen open preset to the tapped category: its name, its uid,
        // and its type under the key art_type.
        Intent intent = new Intent(this, AccountRecordEditActivity.class);
        intent.putExtra("extra_key_category_name",
                category.getName());
        intent.putExtra("extra_key_category_id",
                category.getUid());
        intent.putExtra("art_type",
                category.getType());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        // The result goes to the caller that started this activity for a result, and finish closes
        // the picker after a single tap.
        setResult(RESULT_OK, shortcut);
        finish();
    }

    private class CategoryShortcutAdapter extends CustomerBaseAdapter<Category, Object> {

        public CategoryShortcutAdapter(Context context,
                List<Category> entities) {
            super(context, entities);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView already carries its Holder as a tag, so the name view is
            // looked up only when a row is first inflated.
            Holder holder;
            if (convertView == null) {
                convertView = inflate(R.layout.category_shortcut_item);
                holder = new Holder();
                holder.name = (TextView) convertView
                        .findViewById(R.id.category_name);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            Category category = (Category) getItem(position);
            holder.name.setText(category.getName());
            return convertView;
        }

        class Holder {
            TextView name;
        }
    }
}
