package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.view.View;

/**
 * A menu of text rows. {@link #setItems(String[], View.OnClickListener)} shows it; a tapped row
 * closes it and reaches the listener with the row's index as the view's tag.
 */
public class ListDialog extends DialogFrame {

    public ListDialog(Context context) {
        super(context);
    }

    /** Shows the rows; the listener gets the tapped row, whose tag is its index. */
    public ListDialog setItems(String[] items, final View.OnClickListener listener) {
        body.removeAllViews();
        for (int i = 0; i < items.length; i++) {
            final View[] row = new View[1];
            row[0] = addRow(items[i], new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onClick(row[0]);
                    }
                }
            });
            row[0].setTag(i);
        }
        show();
        return this;
    }
}
