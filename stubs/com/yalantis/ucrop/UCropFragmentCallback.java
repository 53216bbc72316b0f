// Stand-in for uCrop's com.yalantis.ucrop.UCropFragmentCallback (uCrop is not served on Maven Central).
package com.yalantis.ucrop;

/**
 * Host of a crop fragment: shows its progress and receives its result.
 */
public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
