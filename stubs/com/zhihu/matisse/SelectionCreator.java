// Stands in for com.zhihu.matisse.SelectionCreator of Matisse (the app's copy of it, with crop and result
// callbacks).
package com.zhihu.matisse;

import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnResultListener;

import java.util.Set;

/**
 * The settings of one pick. Picking goes to the system's picture picker and a shot to its camera (the
 * picker's own grid screen is not part of this stand-in); the look settings are kept for them.
 */
public class SelectionCreator {

    final Matisse matisse;
    final Set<MimeType> mimeTypes;
    boolean countable;
    boolean capture;
    CaptureStrategy captureStrategy;
    int orientation;
    float thumbnailScale = 0.5f;
    int maxOriginalSize;
    int spanCount = 3;
    int themeId;
    int maxSelectable = 1;
    int enterAnim;
    int exitAnim;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        this.matisse = matisse;
        this.mimeTypes = mimeTypes;
    }

    /** Whether picked pictures show their order numbers. */
    public SelectionCreator countable(boolean countable) {
        this.countable = countable;
        return this;
    }

    /** Whether the picker offers the camera too. */
    public SelectionCreator capture(boolean capture) {
        this.capture = capture;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        this.captureStrategy = captureStrategy;
        return this;
    }

    /** The screen orientation of the picker (an ActivityInfo.SCREEN_ORIENTATION_* value). */
    public SelectionCreator restrictOrientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        this.thumbnailScale = scale;
        return this;
    }

    /** The largest original picture that may be sent, in MB. */
    public SelectionCreator maxOriginalSize(int size) {
        this.maxOriginalSize = size;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    /** The picker's style. */
    public SelectionCreator theme(int themeId) {
        this.themeId = themeId;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        this.maxSelectable = maxSelectable;
        return this;
    }

    /** The animations the picker opens with and closes with. */
    public SelectionCreator activityAnimation(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    /** Crops the picked picture or the shot before handing it back. */
    public CropSelectionCreator crop() {
        return new CropSelectionCreator(this);
    }

    /** Lets the user pick; the result goes to the listener with the request code. */
    public void forResult(int requestCode, OnResultListener listener) {
        PickerFragment.start(this, null, requestCode, false, listener);
    }

    /** Opens the camera; the shot's result goes to the listener. */
    public void takePhoto(OnResultListener listener) {
        PickerFragment.start(this, null, 0, true, listener);
    }
}
