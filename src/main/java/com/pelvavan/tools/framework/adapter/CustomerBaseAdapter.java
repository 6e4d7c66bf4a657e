/*
 * Base list adapter that keeps its items in one List and builds rows with the view-holder pattern.
 * getView inflates the item layout only for a new row, asks the subclass for a Holder, stores it
 * as the view's tag, and then passes each position to onRenderItem. Subclasses fill in the empty
 * hooks onInfateView, onPrepareHolder, onRenderItem and onItemRemoved. Every method that changes
 * the list then calls notifyDataSetChanged so the attached views redraw.
 */
package com.pelvavan.tools.framework.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class CustomerBaseAdapter<Item, Holder> extends BaseAdapter {

	/**
	 * This can become null through setList(null) or refresh(null), so reads go through getList,
	 * which puts a new empty list in its place.
	 */
	private List<Item> mDataList = new ArrayList<Item>(0);

	private LayoutInflater mInflater;

	private Context mContext;

	private int mItemLayoutId;

	public CustomerBaseAdapter(Context context, int itemLayoutId,
			List<Item> dataList) {
		this.setContext(context);
		this.mItemLayoutId = itemLayoutId;
		this.mInflater = LayoutInflater.from(context);
		// The caller's list object itself is kept, so later edits made through the adapter change
		// that same list.
		setList(dataList);
	}

	/**
	 * 旧版子类用：自己重写 getView，不需要 item 布局
	 */
	public CustomerBaseAdapter(Context context, List<Item> dataList) {
		this(context, 0, dataList);
	}

	protected LayoutInflater getInflater() {
		return mInflater;
	}

	protected void onInfateView(View convertView) {

	}

	protected View inflate(int itemLayoutId) {
		// Because no parent is passed, the root element's layout parameters from the XML are not
		// applied.
		return mInflater.inflate(itemLayoutId, null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			convertView = inflate(mItemLayoutId);
			onInfateView(convertView);
			holder = onPrepareHolder(convertView);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder from its tag, which is null if onPrepareHolder was
			// not overridden.
			holder = (Holder) convertView.getTag();
		}
		onRenderItem(convertView, holder, position);
		return convertView;
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public Item getItem(int position) {
		// This is null only for an empty list, and a position out of range in a non-empty list
		// still throws IndexOutOfBoundsException.
		return getCount() == 0 ? null : mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 通过反射调用 item 返回的pojo对象的，get+fieldName()方法
	 * <p>
	 * 例如：fieldName==name，则调用pojo里的getName()方法，返回值：pojo.getName()
	 * </p>
	 * <p>
	 * 注：如果pojo.getName()返回null,此方法返回null
	 * </p>
	 *
	 * @param fieldName
	 * @param position
	 * @return
	 */
	protected Object getFieldValue(String fieldName, int position) {
		Object o = null;
		if (fieldName != null) {
			Item item = getItem(position);
			try {
				// For example, "name" becomes "getName". An empty name or a null item throws here,
				// and the exception is logged and null is returned.
				String firstLetter = fieldName.substring(0, 1);
				String rest = fieldName.substring(1, fieldName.length());
				String methodName = "get" + firstLetter.toUpperCase(Locale.getDefault())
						+ rest;
				// getMethod finds only public, no-argument methods, including inherited ones.
				Method method = item.getClass().getMethod(methodName);
				if (method != null) {
					Object obj = method.invoke(item);
					if (obj != null) {
						o = obj;
					}
				}
			} catch (Exception e) {
				Log.e("CustomerBaseAdapter.getFieldValue", e.toString());
			}
		}
		return o;
	}

	/**
	 * 渲染item
	 * 
	 * @param convertView
	 * @param holder
	 * @param position
	 */
	protected void onRenderItem(View convertView, Holder holder,
			int position) {
	}
	/**
	 * 初始化holder
	 * @param convertView
	 * @return
	 */
	protected Holder onPrepareHolder(View convertView) {
		return null;
	}

	
	protected final TextView getTextView(View convertView,int tvId){
		return (TextView) convertView.findViewById(tvId);
	}
	
	protected final ImageView getImageView(View convertView,int ivId){
		return (ImageView) convertView.findViewById(ivId);
	}
	
	public final void remove(int position){
		// A position outside 0..getCount()-1 is ignored without any notice.
		if(position>=0&&position<getCount()){
			getList().remove(position);
			// The hook runs after the item is gone but before the views are told to redraw.
			onItemRemoved(position);
			notifyDataSetChanged();
		}
	}
	
	public void clear(){
		getList().clear();
		notifyDataSetChanged();
	}
	
	public void remove(Item item){
		if(getList()!=null){
			getList().remove(item);
			notifyDataSetChanged();
		}
	}
	
	protected void onItemRemoved(int position){
		
	}
	
	public void addItems(List<Item>items){
		if(getList()==null){
			List<Item> list=new ArrayList<Item>();
			setList(list);
		}	
		// A null items argument makes addAll throw NullPointerException.
		getList().addAll(items);
		notifyDataSetChanged();
	}
	
	public void addItem(Item item){
		if(item!=null){
			if(getList()==null){
				List<Item> list=new ArrayList<Item>();
				setList(list);
			}		
			getList().add(item);
			notifyDataSetChanged();
		}		
	}
	

	protected Context getContext() {
		return mContext;
	}

	protected void setContext(Context mContext) {
		this.mContext = mContext;
	}

	public List<Item> getList() {
		if(mDataList==null){
			setList(new ArrayList<Item>());
		}
		return mDataList;
	}

	protected void setList(List<Item> mDataList) {
		this.mDataList = mDataList;
	}

	/**
	 * 刷新adapter里的数据集
	 */
	public void refresh(List<Item> datas) {
		// When given a different list, its items are copied into the current list, so the adapter
		// keeps its own instance. Passing getList() itself skips the copy, because clear() would
		// empty the source before addAll reads it.
		if (mDataList != null && mDataList != datas) {
			mDataList.clear();
			mDataList.addAll(datas);
		} else {
			mDataList = datas;
		}
		notifyDataSetChanged();
	}

	public String getString(int resId, Object... formatArgs) {
		return getContext().getString(resId, formatArgs);
	}

	protected final String getString(int resId){
		return getContext().getString(resId);
	}
	
	//在第几个位置插入新的item
	public void insert(int position,Item item){
		if(item!=null){
			// The position must be between 0 and getCount(), or add throws
			// IndexOutOfBoundsException.
			getList().add(position, item);
			notifyDataSetChanged(); 
		}
	}
}
