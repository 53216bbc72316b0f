// Stand-in for Tencent Youtu's face live SDK (com.tencent.youtufacelive.IYTMaskStateListener), on no
// public registry.
package com.tencent.youtufacelive;

/**
 * Told as the colour mask of the reflection check moves through its states.
 */
public interface IYTMaskStateListener {
    int STATE_START = 0;
    int STATE_DETECT_DELAY = 1;
    int STATE_END = 2;

    void onStateChanged(int state);
}
