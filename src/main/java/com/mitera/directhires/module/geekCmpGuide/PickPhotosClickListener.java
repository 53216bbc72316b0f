/*
 * Turns the photo adapter's add-button callback into a call to the upload screen's pickPhotos, so
 * tapping add starts photo picking.
 */
package com.mitera.directhires.module.geekCmpGuide;

import com.mitera.directhires.module.my.adapter.PhotoPickAdapter;

public final class PickPhotosClickListener implements PhotoPickAdapter.OnAddClickListener {
    private final GeekUpLoadImageAct act;

    public PickPhotosClickListener(GeekUpLoadImageAct act) {
        this.act = act;
    }

    @Override
    public final void onAddClickListener() {
        act.pickPhotos();
    }
}
