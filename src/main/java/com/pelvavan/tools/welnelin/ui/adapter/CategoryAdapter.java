package com.pelvavan.tools.welnelin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelvavan.tools.framework.adapter.CustomerBaseAdapter;
import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.Category;

import java.util.List;

/**
 * 分类列表：一级分类的行显示子分类个数和箭头（点箭头看子分类）；showActionView 打开某一行的
 * 操作栏（删除、修改、账目、取消），各操作交给 CategoryActionListener。
 */
public class CategoryAdapter extends CustomerBaseAdapter<Category, CategoryAdapter.Holder> {
	private boolean mIsRootCategory;
	/**
	 * 打开操作栏的行，-1 表示没有
	 */
	private int mActionPosition = -1;
	private CategoryActionListener mActionListener;

	public CategoryAdapter(Context context, List<Category> data, boolean isRootCategory) {
		super(context, R.layout.category_manager_list_item_layout, data);
		mIsRootCategory = isRootCategory;
	}

	public void setCategoryActionListener(CategoryActionListener listener) {
		mActionListener = listener;
	}

	public boolean isActionViewShown() {
		return mActionPosition > -1 && mActionPosition < getCount();
	}

	/**
	 * -1 关闭操作栏
	 */
	public void showActionView(int position) {
		mActionPosition = position;
		notifyDataSetChanged();
	}

	@Override
	protected void onItemRemoved(int position) {
		if (mActionPosition == position) {
			mActionPosition = -1;
		}
	}

	@Override
	protected Holder onPrepareHolder(View convertView) {
		Holder holder = new Holder();
		holder.name = getTextView(convertView, R.id.name);
		holder.subCountView = getTextView(convertView, R.id.sub_count);
		holder.arrowView = convertView.findViewById(R.id.right_arrow);
		holder.actionView = convertView.findViewById(R.id.action);
		holder.deleteView = convertView.findViewById(R.id.delete);
		holder.modifyView = convertView.findViewById(R.id.modify);
		holder.cancelView = convertView.findViewById(R.id.cancel);
		holder.recordView = convertView.findViewById(R.id.record);
		return holder;
	}

	@Override
	protected void onRenderItem(View convertView, Holder holder, final int position) {
		Category item = getItem(position);
		holder.name.setText(item.getName());
		if (mIsRootCategory) {
			holder.subCountView.setText(getString(R.string.category_manager_sub_count, item.getChildrenCount()));
			holder.subCountView.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.arrowView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mActionListener != null) {
						mActionListener.onShowSubCategory(CategoryAdapter.this, position);
					}
				}
			});
		} else {
			holder.subCountView.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.GONE);
		}
		if (position == mActionPosition) {
			holder.actionView.setVisibility(View.VISIBLE);
			// 每次绑定都重设监听，复用的行不会带着上一项的位置
			View.OnClickListener actionClickListener = new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (view.getId() == R.id.cancel) {
						showActionView(-1);
					} else if (mActionListener != null) {
						switch (view.getId()) {
						case R.id.delete:
							mActionListener.onDelete(CategoryAdapter.this, position);
							break;
						case R.id.modify:
							mActionListener.onEdit(CategoryAdapter.this, position);
							break;
						case R.id.record:
							mActionListener.onShowAccountRecord(CategoryAdapter.this, position);
							break;
						}
					}
				}
			};
			holder.deleteView.setOnClickListener(actionClickListener);
			holder.modifyView.setOnClickListener(actionClickListener);
			holder.cancelView.setOnClickListener(actionClickListener);
			holder.recordView.setOnClickListener(actionClickListener);
		} else {
			holder.actionView.setVisibility(View.GONE);
		}
	}

	static class Holder {
		TextView name;
		TextView subCountView;
		View arrowView;
		View actionView;
		View deleteView;
		View modifyView;
		View cancelView;
		View recordView;
	}

	/**
	 * 行操作的回调，position 是行在适配器里的位置
	 */
	public interface CategoryActionListener {
		void onShowSubCategory(CategoryAdapter adapter, int position);

		void onShowAccountRecord(CategoryAdapter adapter, int position);

		void onEdit(CategoryAdapter adapter, int position);

		void onDelete(CategoryAdapter adapter, int position);
	}
}
