/*
 * A TextView that shows one entry of a list and lets the user change it through a single-choice
 * AlertDialog. setList, or a string-array attribute, wraps the entries in an ArrayAdapter, and
 * createList rebuilds the dialog from the shared builder, writes the checked entry's text and
 * notifies the listener. The dialog opens when a separate action view is clicked; that view is
 * found by id in the hosting Activity while measuring. Picking a row stores its position,
 * refreshes the text, closes the dialog and notifies the listener again.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ResourceIds;

import java.util.List;

public class CustomSpinner extends TextView implements DialogInterface.OnClickListener {
	private int mActionViewId;
	private int mTitleResId;
	private ArrayAdapter<?> mAdapter;
	private Dialog mDialog;
	private AlertDialog.Builder mBuilder;
	private int mCheckedItem;
	private OnItemSelectedListener mListener;
	
	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs); 
		mBuilder = new AlertDialog.Builder(context);
		// Styleable indices read below: 0 is a string-array with the entries, 1 the id of the view
		// that opens the dialog, 2 the dialog title; a missing value reads as 0 and skips that
		// feature.
		TypedArray a = context.obtainStyledAttributes(attrs,ResourceIds.Styleable.CustomSpinner);
		mActionViewId = a.getResourceId(1, 0);
		mTitleResId = a.getResourceId(2, 0);
		
		int entriesResId = a.getResourceId(0, 0);
		if (entriesResId > 0){
			setList(context.getResources().getStringArray(entriesResId), 0);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mActionViewId > 0){
			// Repeated on every measure pass, replacing the action view's click listener each
			// time; the context must be an Activity and the id must resolve to a view in its
			// current layout.
			setActionView(((Activity)getContext()).findViewById(mActionViewId));
		}
	}
	
	public void setOnItemSelectedListener(OnItemSelectedListener l){
		mListener = l;
		if (mListener != null){
			// The new listener is told the current selection at once; the data argument is null if
			// no list has been set yet.
			mListener.onItemSelected(this, getCheckedItem(), this.mCheckedItem);
		}
	}
	
	public CustomSpinner(Context context, List<Object> objects, int checkedItem) {
		super(context);
		mBuilder = new AlertDialog.Builder(context);
		setList(objects, checkedItem);
	}
	
	public CustomSpinner(Context context, Object[] objects, int checkedItem) {
		super(context);
		mBuilder = new AlertDialog.Builder(context);
		setList(objects, checkedItem);
	}
	
	private void createList(ListAdapter adapter, int checkedItem){
		// The builder is shared, so a title or items set earlier stay on it; each call creates a
		// fresh dialog that replaces mDialog.
		mBuilder.setSingleChoiceItems(adapter, checkedItem, this);
		
		if (mTitleResId > 0){
			mBuilder.setTitle(mTitleResId);
		}
		mDialog = mBuilder.create();
		
		fillText();
		if (mListener != null){
			mListener.onItemSelected(this, getCheckedItem(), checkedItem);
		}
	}
	
	public void setList(Object[] objects, int checkedItem) {
		mAdapter = new ArrayAdapter<Object>(getContext(),
				R.layout.simple_list_item_single_choice, R.id.text1, objects);
		this.mCheckedItem = checkedItem;
		createList(mAdapter, checkedItem);
	}
	
	public void setList(List<Object> objects, int checkedItem) {
		mAdapter = new ArrayAdapter<Object>(getContext(),
				R.layout.simple_list_item_single_choice, R.id.text1, objects);
		this.mCheckedItem = checkedItem;
		createList(mAdapter, checkedItem);
	}
	
	public void setSelection(int position) {
		mCheckedItem = position;
		// A list must already be set, since fillText reads the entry at this position from the
		// adapter.
		createList(mAdapter, position);
	}
	
	public Object getCheckedItem() {
		return mAdapter == null ? null : mAdapter.getItem(mCheckedItem);
	}
	
	public int getSelectedItemPosition(){
		return mCheckedItem;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		mCheckedItem = which;
		fillText();
		dismissPop();
		if (mListener != null){
			mListener.onItemSelected(this, getCheckedItem(), which);
		}
	}

	public void fillText() {
		setText(mAdapter.getItem(mCheckedItem).toString());
	}

	public void setActionView(View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showPop();
			}
		});
	}

	private void dismissPop() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	public void showPop() {
		if (mDialog == null) {
			mDialog = mBuilder.create();
		}
		mDialog.show();
	}
	
	public interface OnItemSelectedListener{
		void onItemSelected(CustomSpinner spinner, Object data, int position);
	}
}
