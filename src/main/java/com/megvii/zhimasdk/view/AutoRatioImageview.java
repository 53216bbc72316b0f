/*
 * Image view that derives one measured dimension from the other to keep an aspect ratio. It takes
 * that ratio from the ratio field, or from the drawable's intrinsic size when ratio is negative.
 */
package com.megvii.zhimasdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoRatioImageview extends ImageView {
    private float ratio = -1f;
    // 0: height = width * ratio; otherwise width = height / ratio
    private int mode = 0;

    public AutoRatioImageview(Context context) {
        super(context);
    }

    public AutoRatioImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoRatioImageview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // With intrinsic size 200x100 and width 600 in mode 0, the height becomes 100*600/200 =
        // 300.
        if (ratio < 0) {
            if (getDrawable() == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            } else {
                int w = getDrawable().getIntrinsicWidth();
                int h = getDrawable().getIntrinsicHeight();
                if (mode == 0) {
                    setMeasuredDimension(width, h * width / w);
                } else {
                    setMeasuredDimension(w * height / h, height);
                }
                return;
            }
        }

        if (mode == 0) {
            // For example, ratio 0.5 with width 400 gives height 200.
            setMeasuredDimension(width, (int) (width * ratio));
        } else {

            setMeasuredDimension((int) (height / ratio), width);
        }
    }


}
