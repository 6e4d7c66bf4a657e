/*
 * Lets the user manage categories in one of two modes, chosen by whether an "extra_key_category"
 * extra is present. Without it, the screen builds two tabs (payout, then income) listing root
 * categories, plus a bottom menu. With it, the screen shows a single list of that category's
 * sub-categories. Tapping a root item starts this same class again with the tapped category, so
 * the sub-category screen is this activity in its other mode. A long press opens an inline action
 * strip through the inner adapter, and scrolling or Back closes it. Edits go through
 * CategoryEditActivity, which is started for a result so that RESULT_OK reloads the lists.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.dao.impl.AccountRecordDAOImpl;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.model.Category;
import com.pelvavan.tools.welnelin.ui.base.TabFrameActivity;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends TabFrameActivity implements
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    private ListView mPayoutListView;
    private ListView mIncomeListView;
    private ListView mSubCategoryListView;
    /**
     * Null means root (two-tab) mode; otherwise this is the category whose children are listed. It
     * is set once in onCreate and decides the branch in updateListView and onCreate.
     */
    private Category mRootCategory;
    CategoryLogic mCategoryLogic;

    /**
     * Selects which query updateListView runs and whether rows show the child count and arrow.
     */
    private enum ListType {
        Income, Payout, Subs;
    }

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        mCategoryLogic = LogicFactory.getCategoryLogic(this);
        // The presence of this extra alone decides the mode, so onItemClick reuses the same key to
        // open sub-category mode.
        mRootCategory = (Category) getSerializIntentExtra("extra_key_category");
        if (mRootCategory == null) {
            setRootCategoryContentView();
        }
        else {
            setSubsCategoryContentView();
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
            long id) {
        ((CategoryAdapter) parent.getAdapter()).showActionView(position);
        // Returning true consumes the long press so it is not also delivered as an item click.
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped category is handed to a new instance of this same class, which therefore
        // opens in sub-category mode for it.
        Category category = (Category) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, getClass());
        intent.putExtra("extra_key_category", category);
        startActivity(intent);
    }

    private void setSubsCategoryContentView() {
        setContentView(R.layout.category_manager_layout);
        // In sub mode only the long-click listener is set, so items cannot be drilled into further
        // and scrolling does not close an open action strip.
        mSubCategoryListView = (ListView) findViewById(R.id.list);
        mSubCategoryListView.setOnItemLongClickListener(this);
        updateListView(mSubCategoryListView, ListType.Subs);
        setTitle(getString(R.string.category_manager_sub_title, mRootCategory.getName()));
    }

    private void setRootCategoryContentView() {
        // The bottom menu is shown only in root mode; sub mode never calls initBottomMenus.
        super.setBottomLayoutVisible(true);
        View payoutLayout = inflateView(R.layout.category_manager_layout);
        mPayoutListView = (ListView) payoutLayout.findViewById(R.id.list);
        initListView(mPayoutListView);
        View incomeLayout = inflateView(R.layout.category_manager_layout);
        mIncomeListView = (ListView) incomeLayout.findViewById(R.id.list);
        initListView(mIncomeListView);
        // Lists are filled before the tabs are added, and payout is added first, so tab index 0 is
        // payout and 1 is income, as checkIfHideActionView expects.
        updateListView();
        addTab(R.string.text_payout, payoutLayout);
        addTab(R.string.text_income, incomeLayout);
        createTab();
        initBottomMenus();
    }

    private void initListView(ListView listView) {
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        checkIfHideActionView();
    }

    private void initBottomMenus() {
        setBottomMenu(new String[] { getString(R.string.menu_text_add_category),
                getString(R.string.category_manager_reset_category) }, new int[] {
                R.drawable.bottom_menu_ico_add, R.drawable.bottom_menu_ico_setting });
    }

    @Override
    protected void onBottomMenuItemSelected(int position) {
        switch (position) {
            case 0:
                // Request code 0 is not checked in onActivityResult; only the result code matters
                // there.
                startActivityForResult(new Intent(CategoryActivity.this,
                        CategoryEditActivity.class), 0);
                break;
            case 1:
                resetCategory();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            updateListView();
        }
    }

    @Override
    protected void onBottomButtonClicked(int viewId) {
        if (viewId == R.id.bottom_btn_middle) {
            startActivityForResult(
                    new Intent(CategoryActivity.this, CategoryEditActivity.class), 0);
        }
    }

    /**
     * Reloads whichever lists the current mode owns. Each call installs new adapters, so any open
     * action strip and its position are discarded.
     */
    final void updateListView() {
        if (mRootCategory != null) {
            updateListView(mSubCategoryListView, ListType.Subs);
        }
        else {
            updateListView(mIncomeListView, ListType.Income);
            updateListView(mPayoutListView, ListType.Payout);
        }
    }

    /**
     * Builds a fresh CategoryAdapter from the logic layer on every call. Type code 1 is income and
     * 0 is payout, matching the type spinner positions in CategoryEditActivity. Only the two root
     * lists pass isRootCategory true.
     */
    private void updateListView(ListView listView, ListType type) {
        List<Category> categories = null;
        boolean isRootCategory = true;
        switch (type) {
            case Subs:
                String rootId = mRootCategory.getUid();
                categories = mCategoryLogic.listSubCategories(rootId);
                isRootCategory = false;
                break;
            case Income:
                categories = mCategoryLogic.listCategoriesByType(1);
                break;
            case Payout:
                categories = mCategoryLogic.listCategoriesByType(0);
                break;
            default:
                isRootCategory = false;
                break;
        }
        listView.setAdapter(new CategoryAdapter(this, categories, isRootCategory));
        // The empty text reflects only the list just filled. In root mode the payout list is
        // filled last, so the payout count alone decides whether the text shows: an empty income
        // list with a non-empty payout list hides it.
        if (listView.getAdapter().getCount() == 0) {
            showEmptyText(R.string.category_none);
        }
        else {
            hideEmptyText();
        }
    }

    /**
     * After the user confirms, categories are reloaded through a logic instance obtained with the
     * application context, and the lists are rebuilt from the new data.
     */
    private void resetCategory() {
        DialogUtils.showAlertDialog(this, R.string.dialog_title_text,
                getString(R.string.text_import_default_category_confirm),
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        LogicFactory.getCategoryLogic(
                                CategoryActivity.this.getApplication()).reloadCategories();
                        updateListView();
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open action strip and is consumed; only when no strip is open does
        // the default handling (leaving the screen) run.
        if (keyCode == KeyEvent.KEYCODE_BACK && checkIfHideActionView()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns true only if a strip was open and has now been closed. The adapter is taken from the
     * visible list: the sub list when it exists (sub mode only), otherwise payout at tab 0 and
     * income for any other tab.
     */
    private boolean checkIfHideActionView() {
        CategoryAdapter adpater = null;
        boolean status = false;
        if (mSubCategoryListView != null) {
            adpater = (CategoryAdapter) mSubCategoryListView.getAdapter();
        }
        else if (getCurrentTabIndex() == 0) {
            adpater = (CategoryAdapter) mPayoutListView.getAdapter();
        }
        else {
            adpater = (CategoryAdapter) mIncomeListView.getAdapter();
        }
        if (adpater.mShowActionPosition >= 0) {
            adpater.showActionView(-1);
            status = true;
        }
        return status;
    }

    /**
     * Renders category rows, with at most one row at a time showing the
     * delete/modify/cancel/record strip. It also owns the delete confirmation dialog.
     */
    class CategoryAdapter extends CustomerBaseAdapter<Category, CategoryAdapter.Holder> {
        /**
         * -1 means no row shows the strip; any other value is the adapter position of the open
         * row.
         */
        int mShowActionPosition = -1;
        private Animation mActionShowAnim;
        private Animation mActionHideAnim;
        private boolean isRootCategory;
        /**
         * Category waiting for delete confirmation. deleteCategory sets it and the dialog's yes
         * button consumes it.
         */
        Category mCurrentCategory;
        private CustomDialog mCustomDialog;

        public CategoryAdapter(Context context, List<Category> data,
                boolean isRootCategory) {
            super(context, data);
            this.isRootCategory = isRootCategory;
            mActionShowAnim = AnimationUtils.loadAnimation(context, R.anim.right_left);
            mActionHideAnim = AnimationUtils.loadAnimation(context, R.anim.left_right);
            mCustomDialog = CustomDialog.createSimpleMsgDialog(getContext());
            mCustomDialog.setButton(R.string.button_no);
            // On yes, the category is deleted through the logic layer and removed from this
            // adapter's data, and the strip state is reset so no stale position remains.
            mCustomDialog.setButton(R.string.button_yes, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mCategoryLogic.deleteCategory(mCurrentCategory.getUid());
                    remove(mCurrentCategory);
                    mShowActionPosition = -1;
                    mCurrentCategory = null;
                }
            });
        }

        /**
         * Only records the position; notifyDataSetChanged makes getView rebind the visible rows,
         * which is what shows or hides the strip. Passing -1 hides every strip.
         */
        public void showActionView(int position) {
            mShowActionPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Only asks for confirmation; the deletion itself runs in the dialog's yes listener.
         */
        final void deleteCategory(Category item) {
            mCurrentCategory = item;
            String msgContent = getString(R.string.text_delete_confirm, item.getName());
            mCustomDialog.setContent(msgContent);
            mCustomDialog.show();
        }

        /**
         * Opens the editor for this category; a RESULT_OK return reloads the lists through
         * onActivityResult.
         */
        final void startModifyActivity(Category category) {
            Intent intent = new Intent(getContext(), CategoryEditActivity.class);
            intent.putExtra("extra_key_category", category);
            startActivityForResult(intent, 0);
        }

        /**
         * Queries records for the category's own name plus the names of the sub-categories
         * returned by listSubCategories, limited to its type. For example, "Food" with children
         * "Lunch" and "Dinner" gives the names [Food, Lunch, Dinner].
         */
        final void startAccountRecordActivity(Category category) {
            String categoryId = category.getUid();
            List<Category> subCatagories = mCategoryLogic.listSubCategories(categoryId);
            List<String> categoryNames = new ArrayList<String>();
            categoryNames.add(category.getName());
            if (subCatagories != null) {
                for (Category subCategory : subCatagories) {
                    categoryNames.add(subCategory.getName());
                }
            }
            AccountRecordDAOImpl.QueryCondition queryCondition = new AccountRecordDAOImpl.QueryCondition();
            queryCondition.setCategories(categoryNames);
            queryCondition.setTypes(new int[] { category.getType() });
            ActivityUtils.startAccountRecordActivity(getContext(), queryCondition);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are recycled: child views are looked up once and cached in a Holder stored as
            // the view's tag.
            if (convertView == null) {
                convertView = inflate(R.layout.category_manager_list_item_layout);
                holder = new Holder();
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.actionView = convertView.findViewById(R.id.action);
                holder.deleteView = convertView.findViewById(R.id.delete);
                holder.modifyView = convertView.findViewById(R.id.modify);
                holder.cancelView = convertView.findViewById(R.id.cancel);
                holder.recordView = convertView.findViewById(R.id.record);
                holder.subCountView = (TextView) convertView
                        .findViewById(R.id.sub_count);
                holder.arrowView = convertView.findViewById(R.id.right_arrow);
                convertView.setTag(holder);
            }
            else {
                holder = (Holder) convertView.getTag();
            }
            final Category item = getItem(position);
            holder.name.setText(item.getName());
            // The child count and arrow appear only in root lists, since only there can an item be
            // opened further.
            if (isRootCategory) {
                String subCountText = getContext().getString(
                        R.string.category_manager_sub_count, item.getChildrenCount());
                holder.subCountView.setText(subCountText);
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.subCountView.setVisibility(View.VISIBLE);
            }
            else {
                holder.subCountView.setVisibility(View.GONE);
                holder.arrowView.setVisibility(View.GONE);
            }
            // Listeners are rebound on every bind because a recycled row may have shown another
            // item, and each listener captures this row's item.
            if (mShowActionPosition == position) {
                holder.actionView.setVisibility(View.VISIBLE);
                holder.actionView.startAnimation(mActionShowAnim);
                View.OnClickListener actionClickListener = new View.OnClickListener() {
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.delete:
                                // Delete leaves the strip open until the dialog's yes resets it.
                                // Modify and cancel close it at once, and record leaves it open.
                                deleteCategory(item);
                                break;
                            case R.id.modify:
                                startModifyActivity(item);
                                showActionView(-1);
                                break;
                            case R.id.cancel:
                                showActionView(-1);
                                break;
                            case R.id.record:
                                startAccountRecordActivity(item);
                                break;
                        }
                    }
                };
                holder.modifyView.setOnClickListener(actionClickListener);
                holder.deleteView.setOnClickListener(actionClickListener);
                holder.cancelView.setOnClickListener(actionClickListener);
                holder.recordView.setOnClickListener(actionClickListener);
            }
            else {
                // A recycled row that still shows a strip is slid out; otherwise the strip is
                // forced GONE so reused rows never show a stale strip.
                if (holder.actionView.getVisibility() == View.VISIBLE) {
                    startActionHideAnimation(holder);
                }
                else {// make sure listview's action view gone
                    holder.actionView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        /**
         * The strip is set GONE only when the slide-out ends, so it stays visible while the
         * animation plays.
         */
        private void startActionHideAnimation(final Holder holder) { // hide with
            // animation
            mActionHideAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    holder.actionView.setVisibility(View.GONE);
                }
            });
            holder.actionView.startAnimation(mActionHideAnim);
        }

        /**
         * Cached child views of one row, filled once when the row is inflated.
         */
        class Holder {
            TextView name;
            TextView subCountView;
            View actionView;
            View deleteView;
            View modifyView;
            View cancelView;
            View recordView;
            View arrowView;
        }
    }
}
