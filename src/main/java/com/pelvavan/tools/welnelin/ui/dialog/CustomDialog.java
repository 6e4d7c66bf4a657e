/*
 * A styled dialog that puts a title, a content area and an optional row of buttons into a shared
 * layout. Callers fill the content area with text, a single custom view or a list, and add buttons
 * that run their listener and then dismiss. Static factories choose the content height: a fixed
 * minimum, four fifths of the screen height, or the layout's default capped to fit the screen. The
 * single-choice variant keeps its adapter in mListChoiceAdapter so that getCheckedItem can read
 * the selection later.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.List;

import m.framework.utils.f;

@SuppressLint("InflateParams")
@SuppressWarnings("unchecked")
public class CustomDialog extends Dialog{
    /**
     * Set only by setListChoiceView, so it stays null on dialogs not built as single-choice
     * dialogs.
     */
    ListChoiceAdapter<Object> mListChoiceAdapter;
    /**
     * Mirrors the platform flag so that the click handler on main_dialog can honour it.
     */
    boolean isCanceledOnTouchOutside = true;
    public CustomDialog(Context context) {
        super(context, R.style.Dialog);
        setCancelable(true);
        setContentView(R.layout.custom_dialog);
        setHeight();
        setTitle(R.string.dialog_title_text);
        // Clicks on the main_dialog view dismiss the dialog only while isCanceledOnTouchOutside is
        // true.
        findViewById(R.id.main_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCanceledOnTouchOutside){
                    CustomDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceled) {
        super.setCanceledOnTouchOutside(canceled);
        this.isCanceledOnTouchOutside = canceled;
    }

    /**
     * Caps content_wrapper so the dialog fits the shorter screen side less 24dp. For example, at
     * 1080x1920 px and density 3 the cap is 1080 - 72 = 1008 px, and a larger default content
     * height is cut to 1008.
     */
    private void setHeight() {
        int minSize = Math.min(DensityUtils.getScreenHeight(getContext()), DensityUtils.getScreenWidth(getContext()));
        int maxHeight = (int) (minSize - 24*DensityUtils.getDensity(getContext()));
        View contentWrapper = findViewById(R.id.content_wrapper);
        int contentHeight = getContext().getResources().getDimensionPixelSize(R.dimen.custom_dialog_default_content_height);
        if(contentHeight>maxHeight){
            ViewGroup.LayoutParams layoutParams = contentWrapper.getLayoutParams();
            layoutParams.height = maxHeight;
            contentWrapper.setLayoutParams(layoutParams);
        }
    }

    public void setBackgroundColor(int color){
        findViewById(R.id.content_wrapper).setBackgroundColor(color);
    }

	public int setContent(int msgId) {
		return setContent(getContext().getString(msgId));
	}

	/**
	 * Returns the TextView line count, which is 0 until the view has been laid out, so a call
	 * before show usually reports 0.
	 */
	public int setContent(CharSequence msg) {
        TextView textView = (TextView)findViewById(R.id.content);
        textView.setText(msg);
        return textView.getLineCount();
	}

	/**
	 * set the dialog title
	 */
    @Override
    public void setTitle(CharSequence title) {
        TextView textView = (TextView)findViewById(R.id.title);
        textView.setText(title);
    }

    public void setTitleVisible(boolean isVisible){
        View titleView = findViewById(R.id.title);
        titleView.setVisibility(isVisible?View.VISIBLE:View.GONE);
    }
	/**
	 * set the dialog title from a string resource
	 */
	@Override
	public void setTitle(int titleId) {
		setTitle(getContext().getString(titleId));
	}

    /**
     * get the dialog title
     * @return the dialog title
     */
    public String getTitle() {
        TextView textView = (TextView)findViewById(R.id.title);
        return textView.getText().toString();
    }

	protected LinearLayout getContentLayout() {
		return (LinearLayout) findViewById(R.id.content_layout);
	}

	/**
	 * Replaces anything already in the content layout, so only one custom view is held at a time.
	 * The params are supplied here because inflateView inflates with no parent and the root layout
	 * params are lost.
	 */
	public void setView(View view) {
        LinearLayout contentLayout = getContentLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
	}

	public void setView(int viewId) {
		setView(inflateView(viewId));
	}

	/**
	 * Sets an exact pixel height on content_wrapper, overriding the cap set by setHeight.
	 */
	public void setContentHeight(int heightValue) {
		View contentLayout = findViewById(R.id.content_wrapper);
		ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
		params.height = heightValue;
		contentLayout.setLayoutParams(params);
	}

	public TextView setPrimaryButton(int msgId, View.OnClickListener listener) {
		return setPrimaryButton(getContext().getString(msgId), listener);
	}

	public TextView setPrimaryButton(String msg, View.OnClickListener listener) {
		return attachButtonView(msg, listener, true);
	}

	public TextView setButton(int msgId) {
		return setButton(getContext().getString(msgId));
	}

	public TextView setButton(String msg) {
		return setButton(msg, null);
	}

	public TextView setButton(int msgId, View.OnClickListener listener) {
		return setButton(getContext().getString(msgId), listener);
	}

    public TextView setButton(String msg, View.OnClickListener listener) {
        return attachButtonView(msg, listener, false);
    }

	protected View inflateView(int viewId) {
		return LayoutInflater.from(getContext()).inflate(viewId, null);
	}

	/**
	 * Every button dismisses the dialog after its optional listener runs, so a listener cannot
	 * keep the dialog open.
	 */
	private TextView attachButtonView(String msg,
			final View.OnClickListener listener, boolean isPrimary) {
		TextView textView = (TextView) inflateView(R.layout.custom_dialog_btn);
		textView.setText(msg);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View paramView) {
				if (listener != null) {
					listener.onClick(paramView);
				}
				CustomDialog.this.dismiss();
			}
		});
        LinearLayout buttonLayout = (LinearLayout)findViewById(R.id.button_layout);
		if (buttonLayout.getVisibility() != View.VISIBLE) {
			buttonLayout.setVisibility(View.VISIBLE);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.weight = 1;
		// A separator goes before each button except the first, so three buttons get two
		// separators. Each button has weight 1 so the buttons share the row.
		if (buttonLayout.getChildCount() > 0) {
			addSepratorView(buttonLayout);
		}
        buttonLayout.addView(textView, params);
		return textView;
	}

	private void addSepratorView(ViewGroup buttonLayout) {
		View view = new View(getContext());
		view.setBackgroundColor(getContext().getResources().getColor(
				R.color.gray_color4));
		int width = f.a(getContext(), 1);
		ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT);
		buttonLayout.addView(view, params);
	}

    /**
     * create a simple CustomDialog
     */
    public static CustomDialog createSimpleMsgDialog(Context context){
        CustomDialog dialog = new CustomDialog(context);
        dialog.setContentHeight(getMinHeight(context));
        return dialog;
    }

    /**
     * 220dp in pixels, e.g. 440 px at density 2.
     */
    public static int getMinHeight(Context context) {
        return (int)(220 * DensityUtils.getDensity(context));
    }

    /**
     * Multiplies before dividing so the integer result keeps precision: a 1920 px screen gives
     * 1536.
     */
    public static int getMaxHeight(Context context) {
        int screenHeight = DensityUtils.getScreenHeight(context);
        return 4*screenHeight/5;
    }

	/**
	 * create a CustomDialog with the maximum content height
	 */
    public static final CustomDialog createMoreInfoDialog(Context context){
    	CustomDialog dialog = new CustomDialog(context);
    	dialog.setContentHeight(getMaxHeight(context));
    	return dialog;
    }
    /**
     * create a nomal CustomDialog
     */
    public static final CustomDialog create(Context context){
    	return new CustomDialog(context);
    }

    public static final CustomDialog createSingleChoiceDialog(Context context, Object[] objects, int checkedPosition,
            final AdapterView.OnItemClickListener listener){
    	ListChoiceAdapter<Object> adapter = new ListChoiceAdapter<Object>(context, checkedPosition, objects){
			@Override
			public View getView(int position, View convertView,
					ViewGroup parent) {
				View view = super.getView(position, convertView, parent);
				boolean isChecked = position==mCheckedPostion;
				((CheckedTextView)view).setChecked(isChecked);
				return view;
			}
    	};
    	return createSingleChoiceDialog(context, adapter, listener);
    }


    public static final CustomDialog createSingleChoiceDialog(Context context, ListChoiceAdapter<Object> adapter,
            AdapterView.OnItemClickListener listener){
    	CustomDialog dialog = null;
    	// More than four items gets the tall dialog: five items uses createMoreInfoDialog, four
    	// uses create.
    	if(adapter.getCount()>4){
    		dialog = createMoreInfoDialog(context);
    	}else{
    		dialog = create(context);
    	}
    	dialog.setListChoiceView(adapter, listener);
    	return dialog;
    }

    private void setListChoiceView(ListChoiceAdapter<Object> adapter, final AdapterView.OnItemClickListener listener){
    	mListChoiceAdapter = adapter;
        ListView listView = (ListView)LayoutInflater.from(getContext()).inflate(R.layout.custom_single_choice_list, null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // The caller's listener runs before mCheckedPostion is updated, so getCheckedItem
                // inside it still returns the previous choice.
                if(listener!=null){
                    listener.onItemClick(parent, view, position, id);
                }
                mListChoiceAdapter.mCheckedPostion = position;
                mListChoiceAdapter.notifyDataSetChanged();
                CustomDialog.this.dismiss();
            }
        });
        listView.setAdapter(adapter);
        setView(listView);
    }

    /**
     * Requires the content view's parent to be a FrameLayout, otherwise the cast throws
     * ClassCastException.
     */
    public void setContentLayoutCenter() {
        View view = findViewById(R.id.content);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        view.setLayoutParams(layoutParams);
	}

    /**
     * Returns a CustomListDialog whose content height is two thirds of the screen.
     */
    public static CustomDialog createListDialog(Context context, Object[] objects, AdapterView.OnItemClickListener listener){
    	CustomListDialog<Object> dialog = new CustomListDialog<Object>(context);
    	dialog.setListView(objects, listener);
    	return dialog;
    }
    public static class ListChoiceAdapter<T> extends ArrayAdapter<T>{
        /**
         * Index compared in getView to tick the matching row; the item click handler updates it.
         */
        protected int mCheckedPostion;
		public ListChoiceAdapter(Context context, int checkedPosition, T[] objects) {
			super(context, R.layout.simple_list_item_single_choice, R.id.text1, objects);
			mCheckedPostion = checkedPosition;
		}
    }

    /**
     * Only valid after a single-choice dialog has set the adapter; the position must be within the
     * adapter's range.
     */
    public Object getCheckedItem(){
        return mListChoiceAdapter.getItem(mListChoiceAdapter.mCheckedPostion);
    }

    public static final CustomDialog createSingleChoiceDialog(Context context, List<Object> objects, int checkedPosition,
            AdapterView.OnItemClickListener listener) {
        return createSingleChoiceDialog(context,  objects.toArray(), checkedPosition, listener);
    }

    @Override
    public void show() {
    	super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
