/*
 * Builds a themed dialog from one layout, then fills in its title, its text or custom content, and
 * its button row after construction. The constructor sets the layout first, then clamps the
 * content height to the screen, then sets a default title, because every setter finds its view by
 * id inside that layout. Buttons are added to a horizontal row, and each one dismisses the dialog
 * after running its listener. Static factories preset the content height for message and info
 * dialogs, or wrap a single-choice list whose row clicks also dismiss.
 */
package com.pelvavan.tools.welnelin.ui.ctrls;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.theme.ThemeManager;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

import java.util.List;

/**
 * 自定义标准样式对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // The layout must be set before setHeight and setTitle run, because both call findViewById
        // on it.
        super(context, R.style.Dialog);
        setContentView(R.layout.custom_dialog);
        setHeight();
        setTitle(R.string.dialog_title_text);
    }

    /**
     * 预设的内容高度超过屏幕可用尺寸时，将内容高度缩小到可用尺寸
     */
    private void setHeight() {
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        // min is the shorter screen side minus 24 scaled by density; for example, 1280x720 at
        // density 2 gives 720 - 48 = 672 px.
        int min = (int) (Math.min(screenHeight, screenWidth) - 24 * DensityUtils.getDensity(getContext()));

        View wrapper = findViewById(R.id.content_wrapper);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.custom_dialog_default_content_height);
        // This only shrinks the content: a default of, say, 800 px becomes 672 in the case above,
        // while a default at or under the limit keeps the layout's own height.
        if (height > min) {
            ViewGroup.LayoutParams params = wrapper.getLayoutParams();
            params.height = min;
            wrapper.setLayoutParams(params);
        }
    }

    public void setBackgroundColor(int color) {
        View wrapper = findViewById(R.id.content_wrapper);
        wrapper.setBackgroundColor(color);
    }

    /**
     * 设置为简单文本内容
     * 
     * @param resId
     */
    public void setContent(int resId) {
        setContent(getContext().getString(resId));
    }

    /**
     * 设置为简单文本内容
     * 
     * @param text
     *            字符串
     */
    public void setContent(CharSequence text) {
        TextView tv = (TextView) findViewById(R.id.content);
        tv.setText(text);
    }

    /**
     * Writes to the text view in the custom layout instead of the platform window title, so both
     * setTitle overloads end up here.
     */
    @Override
    public void setTitle(CharSequence title) {
        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    /**
     * 设置自定义内容
     * 
     * @param view
     */
    public void setView(View view) {
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        // Clearing first makes each call replace the previous content instead of stacking on it;
        // the new view fills the content area in both directions.
        contentLayout.removeAllViews();
        contentLayout.addView(view, params);
    }

    public void setView(int layoutID) {
        ThemeManager tm = ThemeManager.getInstance(getContext());
        setView(tm.inflate(layoutID));
    }

    public TextView setButton(int resId) {
        return setButton(getContext().getString(resId));
    }

    public TextView setButton(String text) {
        return setButton(text, null);
    }

    /**
     * 设置默认内容高度
     * 
     * @param height
     */
    public void setContentHeight(int height) {
        // Sets an absolute pixel height with no screen clamp, so it overrides the limit applied in
        // the constructor.
        View v = findViewById(R.id.content_wrapper);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = height;
        v.setLayoutParams(params);
    }

    public TextView setButton(int textResId, View.OnClickListener listener) {
        return setButton(getContext().getString(textResId), listener);
    }

    public TextView setButton(String text, final View.OnClickListener listener) {
        TextView btn = (TextView) ThemeManager.getInstance(getContext()).inflate(R.layout.custom_dialog_btn);
        btn.setText(text);
        // Every button dismisses after its listener runs, and also when the listener is null, so a
        // button without a listener acts as a plain close button.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        LinearLayout viewGroup = (LinearLayout) findViewById(R.id.button_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fill width with weight 1 makes the buttons split the row equally; three buttons each
        // take about a third, less the separators.
        params.weight = 1.0f;
        // A separator goes before every button except the first, so n buttons get n - 1
        // separators.
        if (viewGroup.getChildCount() > 0) {
            addSepratorView(viewGroup);
        }
        viewGroup.addView(btn, params);
        return btn;
    }

    private void addSepratorView(ViewGroup viewGroup) {
        ImageView sep = new ImageView(getContext());
        sep.setBackgroundResource(R.drawable.dialog_button_sep);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.FILL_PARENT);
        viewGroup.addView(sep, params);
    }

    public static CustomDialog createSimpleMsgDialog(Context context) {
        CustomDialog dlg = new CustomDialog(context);
        // Scales 180 by the display density; at density 2 the content area is 360 px tall.
        dlg.setContentHeight((int) (180 * DensityUtils.getDensity(context)));
        return dlg;
    }

    public final static CustomDialog createMoreInfoDialog(Context context) {
        CustomDialog dialog = new CustomDialog(context);
        // Uses four fifths of the screen height; a 1280 px screen gives 1024 px.
        dialog.setContentHeight(DensityUtils.getScreenHeight(context) * 4 / 5);
        return dialog;
    }

    public final static CustomDialog create(Context context) {
        return new CustomDialog(context);
    }

    public final static CustomDialog createSingleChoiceDialog(Context context, final Object[] indexText, final int checkedPosition,
            final AdapterView.OnItemClickListener listener) {
        ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(context, R.layout.simple_list_item_single_choice, R.id.text1, indexText) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Sets the check state on every row, whether reused or new, so only
                // checkedPosition shows as checked whichever row a recycled view came from.
                View view = super.getView(position, convertView, parent);
                boolean isChecked = position == checkedPosition;
                CheckedTextView checkedView = (CheckedTextView) view;
                checkedView.setChecked(isChecked);
                return view;
            }
        };
        final CustomDialog dialog = CustomDialog.create(context);
        ListView layout = (ListView) LayoutInflater.from(context).inflate(R.layout.custom_single_choice_list, null);
        layout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Calls the caller's listener first and then closes the dialog, so the choice is
                // reported before dismissal.
                listener.onItemClick(parent, view, position, id);
                dialog.dismiss();
            }
        });
        layout.setAdapter(adapter);
        dialog.setView(layout);
        return dialog;
    }

    public final static CustomDialog createSingleChoiceDialog(Context context, final List<Object> indexText, final int checkedPosition,
            final AdapterView.OnItemClickListener listener) {
        // Copies the list into a new array and delegates, so later changes to the list do not
        // reach the adapter.
        return createSingleChoiceDialog(context, indexText.toArray(), checkedPosition, listener);
    }
}
