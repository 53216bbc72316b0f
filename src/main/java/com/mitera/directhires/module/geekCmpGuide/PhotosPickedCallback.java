/*
 * Receives the list chosen in the image picker's multi-select flow and passes it, as given, to the
 * upload screen's onPhotosPicked.
 */
package com.mitera.directhires.module.geekCmpGuide;

import com.mitera.directhires.utils.ImagePicker;

import java.util.List;

public final class PhotosPickedCallback implements ImagePicker.MultiSelectCallback {
    private final GeekUpLoadImageAct act;

    public PhotosPickedCallback(GeekUpLoadImageAct act) {
        this.act = act;
    }

    @Override
    public final void onSelectCallback(List list) {
        act.onPhotosPicked(list);
    }
}
