/*
 * Forwards list item clicks unchanged to a wrapped listener and ignores them when that listener is
 * null, so callers may pass null without a check.
 */
package com.pelvavan.tools.welnelin.ui.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

final class DelegatingItemClickListener implements OnItemClickListener {
    final OnItemClickListener listener;

    DelegatingItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        if (listener != null) {
            listener.onItemClick(parent, view, position, id);
        }
    }
}
