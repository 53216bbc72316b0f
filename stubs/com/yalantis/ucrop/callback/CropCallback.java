// Stand-in for uCrop's com.yalantis.ucrop.callback.CropCallback (uCrop is not served on Maven Central).
package com.yalantis.ucrop.callback;

/**
 * A crop screen that crops and saves when asked.
 */
public interface CropCallback {
    void onCropListener();
}
