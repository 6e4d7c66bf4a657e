/*
 * A dialog that shows an array as a plain list in the shared dialog frame. A tap forwards the item
 * to the optional listener and then dismisses. The content height is fixed at two thirds of the
 * screen.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.utils.DensityUtils;

public class CustomListDialog<T> extends CustomDialog {

    public CustomListDialog(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public void setListView(T[] data, final AdapterView.OnItemClickListener l){
    	ListView listView = (ListView)inflateView(R.layout.custom_dialog_list_layout);
    	listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
                if(l!=null){
                    l.onItemClick(parent, view, position, id);
                }
				CustomListDialog.this.dismiss();
			}
    	}) ;
        Context context = getContext();
        setView(listView);
    	listView.setAdapter(new ArrayAdapter(context, R.layout.custom_dialog_list_item_layout, data));
    	// Overrides any earlier height, e.g. 1920 px screen gives 1280 px.
    	setContentHeight(DensityUtils.getScreenHeight(getContext())*2/3);
    }
}
