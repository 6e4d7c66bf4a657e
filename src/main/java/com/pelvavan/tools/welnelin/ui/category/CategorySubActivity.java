/*
 * Lists the subcategories of one parent category passed in the launching intent. updateListView
 * builds a new adapter from the logic layer on every call. It runs once at creation and again when
 * request 19 comes back with RESULT_OK. Item taps open an inline action row, and Back closes that
 * row before it can leave the screen. Edits and deletes set result code 108 for the caller.
 */
package com.pelvavan.tools.welnelin.ui.category;

import butterknife.Bind;
import butterknife.ButterKnife;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.adapter.CategoryAdapter;
import com.pelvavan.tools.welnelin.ui.base.FrameActivity;

import java.util.List;

public class CategorySubActivity extends FrameActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.parent_category_name)
    TextView mParentNameView;
    @Bind(R.id.child_count)
    TextView mSubCountView;
    @Bind(R.id.list)
    ListView mListView;

    private Category mParentCategory;
    private CategoryLogic mCategoryLogic;
    private CategoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the required view lookups fail.
        setContentView(R.layout.category_sub_list_layout);
        ButterKnife.bind(this);
        // 获取分类
        Intent data = getIntent();
        // The extra must hold a Category; if it is absent, getName on the next lines throws.
        mParentCategory = (Category) data.getSerializableExtra("extra_key_category");

        mCategoryLogic = LogicFactory.getCategoryLogic(this);
        mParentNameView.setText(mParentCategory.getName());
        updateListView();
    }

    private void updateListView() {
        // The header count comes from the Category object received in the intent, not from the
        // size of the list loaded below.
        String text = getString(R.string.category_manager_sub_count, mParentCategory.getChildrenCount());
        mSubCountView.setText(text);
        String motherCid = mParentCategory.getUid();
        List<Category> subcategorise = mCategoryLogic.listSubCategories(motherCid);
        mAdapter = new CategoryAdapter(this, subcategorise, false);
        // Adds result 108 on top of the default edit and delete handling. For edit it is set as
        // soon as the edit screen is launched, before its outcome is known.
        mAdapter.setCategoryActionListener(new DefaultCategoryActionListener(this) {
            public void onEdit(CategoryAdapter adapter, int position) {
                super.onEdit(adapter, position);
                setResult(108);
            }

            public void onDelete(CategoryAdapter adapter, int position) {
                super.onDelete(adapter, position);
                setResult(108);
            }

        });
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        // Shows the no-children text when the fresh list is empty and hides it otherwise, so a
        // reload after edits updates it.
        if (mListView.getAdapter().getCount() == 0) {
            showEmptyText(R.string.category_no_child);
        } else {
            hideEmptyText();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back first collapses an open action row (position -1 hides it) and consumes the key;
        // only a second Back reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mAdapter.isActionViewShown()) {
            mAdapter.showActionView(-1);
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mAdapter.showActionView(position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and any result other than RESULT_OK, leave the list as it is.
        if (requestCode == 19 && resultCode == RESULT_OK) {
            updateListView();
        }
    }
}
