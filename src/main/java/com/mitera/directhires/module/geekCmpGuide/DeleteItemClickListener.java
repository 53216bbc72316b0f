/*
 * Forwards each grid item click, with the parent view, clicked view, position and row id
 * unchanged, to the upload screen's showDeleteDialog.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.view.View;
import android.widget.AdapterView;

public final class DeleteItemClickListener implements AdapterView.OnItemClickListener {
    private final GeekUpLoadImageAct act;

    public DeleteItemClickListener(GeekUpLoadImageAct act) {
        this.act = act;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
        act.showDeleteDialog(parent, view, position, id);
    }
}
