// Stands in for the crop settings of the app's copy of Matisse, which crops a pick or a shot with uCrop.
package com.zhihu.matisse;

import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.listener.OnResultListener;

/** The crop settings of a pick or a shot; the crop is done by uCrop's crop screen. */
public class CropSelectionCreator {

    final SelectionCreator selection;
    UCrop.Options options;
    int cropThemeId;
    float aspectRatioX;
    float aspectRatioY;
    int maxWidth;
    int maxHeight;

    CropSelectionCreator(SelectionCreator selection) {
        this.selection = selection;
    }

    public CropSelectionCreator withOptions(UCrop.Options options) {
        this.options = options;
        return this;
    }

    /** The crop screen's style. */
    public CropSelectionCreator cropTheme(int themeId) {
        this.cropThemeId = themeId;
        return this;
    }

    public CropSelectionCreator withAspectRatio(float x, float y) {
        this.aspectRatioX = x;
        this.aspectRatioY = y;
        return this;
    }

    public CropSelectionCreator withMaxResultSize(int width, int height) {
        this.maxWidth = width;
        this.maxHeight = height;
        return this;
    }

    /** Lets the user pick, then crop; the crop goes to the listener with the request code. */
    public void forResult(int requestCode, OnResultListener listener) {
        PickerFragment.start(selection, this, requestCode, false, listener);
    }

    /** Opens the camera, then crops the shot; the crop goes to the listener. */
    public void takePhoto(OnResultListener listener) {
        PickerFragment.start(selection, this, 0, true, listener);
    }
}
