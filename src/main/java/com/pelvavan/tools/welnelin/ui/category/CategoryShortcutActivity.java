/*
 * Lets the user pick a category and returns a launcher shortcut for it. initView fills two tabs,
 * each a grid of the categories returned by listChildCategories with argument 0 or 1. Both grids
 * send taps to this activity. A tap packs the category name, an icon and a launch intent for
 * AccountRecordEditActivity into the result, returns it with RESULT_OK and closes the screen, so
 * each visit yields at most one shortcut.
 */
package com.pelvavan.tools.welnelin.ui.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class CategoryShortcutActivity extends TabFrameActivity implements AdapterView.OnItemClickListener {

    private CategoryLogic mCategoryLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // The logic object must exist before the two tab calls below, because each tab reads its
        // category list from it.
        mCategoryLogic = LogicFactory.getCategoryLogic(this);

        createTab(R.string.shortcut_category_payout, mCategoryLogic.listChildCategories(0));
        createTab(R.string.shortcut_category_income, mCategoryLogic.listChildCategories(1));

        // The base-class createTab with no arguments runs only after both addTab calls have
        // registered their pages.
        createTab();
        setTitleVisible(false);
    }

    /**
     * Inflates one grid page, binds the given categories to it and registers it as a tab titled by
     * resId; an empty list gives an empty grid.
     */
    private void createTab(int resId, List<Category> data) {
        View view = inflateView(R.layout.category_shortcut);
        GridView gridView= (GridView) view.findViewById(R.id.gridview);
        gridView.setAdapter(new CategoryShortcutAdapter(this, data));
        gridView.setOnItemClickListener(this);
        addTab(resId, view);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // build the result intent that describes the shortcut to create
        Intent shortcut = new Intent();
        // Both grids share this listener, so the item is read from whichever grid was tapped,
        // which returns the category from that tab's own list.
        Category category = (Category) parent.getItemAtPosition(position);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, category.getName());
        // Type 0 gets the payout icon and any other type, such as 1, gets the income icon.
        Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(
                CategoryShortcutActivity.this,
                category.getType()==0 ? R.drawable.ico_payout2 : R.drawable.ico_income2);
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
        // The shortcut delivers these three extras to the edit screen each time it is launched.
        Intent intent = new Intent(CategoryShortcutActivity.this, AccountRecordEditActivity.class);
        intent.putExtra("extra_key_category_name", category.getName());
        intent.putExtra("extra_key_category_id", category.getUid());
        intent.putExtra("art_type", category.getType());
        shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

        setResult(RESULT_OK, shortcut);
        finish();
    }

    /**
     * Passes the item layout and list to the base adapter: onPrepareHolder looks up the name view,
     * and onRenderItem writes the name of the category at a position into it.
     */
    private class CategoryShortcutAdapter extends CustomerBaseAdapter<Category, Holder> {

        public CategoryShortcutAdapter(Context context, List<Category> data) {
            super(context, R.layout.category_shortcut_item, data);
        }

        @Override
        protected Holder onPrepareHolder(View view) {
            Holder holder = new Holder();
            holder.name = (TextView) view.findViewById(R.id.category_name);
            return holder;
        }

        @Override
        protected void onRenderItem(View view, Holder holder, int position) {
            Category category = getItem(position);
            holder.name.setText(category.getName());
        }

    }

    static class Holder {
        TextView name;
    }
}
