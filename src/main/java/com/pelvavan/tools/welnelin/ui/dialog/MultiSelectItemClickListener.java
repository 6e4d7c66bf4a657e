/*
 * Keeps the multi-select account book list in step with the grid's check boxes, and enables the OK
 * button only while at least one book is selected.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelvavan.tools.welnelin.R;
import com.pelvavan.tools.welnelin.model.AccountBook;

import java.util.List;

final class MultiSelectItemClickListener implements OnItemClickListener {
    final List selecteds;
    final TextView okButton;

    MultiSelectItemClickListener(List selecteds, TextView okButton) {
        this.selecteds = selecteds;
        this.okButton = okButton;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CheckBox selectedBox = (CheckBox) view.findViewById(R.id.checkbox);
        // The check box is toggled by hand, and its new state then decides whether the book is
        // added or removed.
        selectedBox.setChecked(!selectedBox.isChecked());
        AccountBook account = (AccountBook) parent
                .getItemAtPosition(position);
        if (selectedBox.isChecked()) {
            selecteds.add(account);
        } else {
            selecteds.remove(account);
        }

        // For example, select two books and deselect one and the button stays enabled; deselect
        // the last one and it is disabled.
        if (selecteds.isEmpty()) {
            okButton.setEnabled(false);
        } else {
            okButton.setEnabled(true);
        }
    }
}
