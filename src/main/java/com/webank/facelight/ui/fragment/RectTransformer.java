/*
 * Contract for converting a Rect to a RectF, holding a frame rectangle, and setting tip, border,
 * message and subtitle display.
 */
package com.webank.facelight.ui.fragment;

import android.graphics.Rect;
import android.graphics.RectF;

public interface RectTransformer {
    RectF convertRect(Rect rect);
    void setFrameRect(RectF rectf);
    RectF getFrameRect();

    void setTipColor(int color);
    void setTipText(int textId);
    void setBorderColor(int color);

    void setMessage(String message);

    void setSubtitle(String subtitle);
}
