/*
 * Shows an array of items as a list inside a CustomDialog with a Back button; tapping an item
 * forwards the tap to the caller's listener and then closes the dialog.
 */
package com.pelvavan.tools.welnelin.ui.ctrls.dlg;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.ui.dialog.CustomDialog;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

public class CustomListDialog<T> extends CustomDialog {

  public CustomListDialog(Context context) {
    super(context);
    setButton(R.string.button_text_back);
  }

  /**
   * Each item is shown through ArrayAdapter's default toString rendering; the list height is fixed
   * at two thirds of the screen height, so a 1920 px screen gives 1280.
   */
  public void setListView(T[] contents, final AdapterView.OnItemClickListener listener) {
    ListView lv = (ListView) inflateView(R.layout.custom_dialog_list_layout);
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
          listener.onItemClick(parent, view, position, id);
        }
        // The dialog closes after any tap, even when no listener was given.
        dismiss();
      }
    });
    Context context = getContext();
    setView(lv);
    lv.setAdapter(new ArrayAdapter<T>(context, R.layout.custom_dialog_list_item_layout, contents));
    setContentHeight(DensityUtils.getScreenHeight(getContext()) * 2 / 3);
  }
}
