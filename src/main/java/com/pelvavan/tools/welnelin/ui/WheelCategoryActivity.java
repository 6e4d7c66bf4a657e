/*
 * Shows two linked, cyclic wheels. The left wheel lists the categories returned for type 0, and
 * the right wheel lists the subcategories of the left wheel's current entry. The children are
 * loaded in the scroll listener each time the parent wheel stops scrolling.
 */
package com.pelvavan.tools.welnelin.ui;

import android.app.Activity;
import android.os.Bundle;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.logic.impl.LogicFactory;
import com.pelvavan.tools.welnelin.logic.CategoryLogic;
import com.pelvavan.tools.welnelin.model.Category;

import java.util.List;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class WheelCategoryActivity extends Activity {
    CategoryLogic mCategoryLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_category);
        initView();
    }

    private void initView() {
        mCategoryLogic = LogicFactory.getCategoryLogic(getApplication());
        // Kept final so the listener can map the wheel's current index back to a category. The
        // adapter is built from this same list, so index i on the wheel is element i here.
        final List<Category> listCategories = mCategoryLogic.listCategoriesByType(0);
        ArrayWheelAdapter<Category> adapter = new ArrayWheelAdapter<Category>(this,
                listCategories.toArray(new Category[0]));
        final WheelView parentCategory = (WheelView) findViewById(R.id.parent_category);
        final WheelView childrenCategory = (WheelView) findViewById(R.id.children_category);
        childrenCategory.setCyclic(true);
        parentCategory.setViewAdapter(adapter);
        parentCategory.setCyclic(true);
        parentCategory.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }
            
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Builds a new child adapter on each stop, replacing the previous children with
                // those of the category now under the wheel's current index.
                List<Category> listChildCategories = mCategoryLogic.listSubCategories(listCategories.get(wheel.getCurrentItem()).getUid());
                ArrayWheelAdapter<Category> childAdapter = new ArrayWheelAdapter<Category>(WheelCategoryActivity.this,
                        listChildCategories.toArray(new Category[0]));
                childrenCategory.setViewAdapter(childAdapter);
            }
        });
        parentCategory.setCurrentItem(0);
    }
}
