// Stand-in for Tencent Youtu's face live SDK (com.tencent.youtufacelive.YTPreviewMask), on no public
// registry: it shows the colour sequence of the reflection check and tells its states and ticks.
package com.tencent.youtufacelive;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A full-screen mask that flashes a sequence of colours onto the face: START, a short
 * DETECT_DELAY, one tick per colour, then END.
 */
public class YTPreviewMask extends View {

    /**
     * Told each colour as it shows: its index, how long it shows (ms) and its hue angle.
     */
    public interface TickCallback {
        void onTick(int index, int duration, int angle);
    }

    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    private static final int DURATION_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public YTPreviewMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startChangeColor(final IYTMaskStateListener listener, final TickCallback tickCallback) {
        running = true;
        listener.onStateChanged(IYTMaskStateListener.STATE_START);
        listener.onStateChanged(IYTMaskStateListener.STATE_DETECT_DELAY);
        for (int i = 0; i <= COLORS.length; i++) {
            final int index = i;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!running) {
                        return;
                    }
                    if (index == COLORS.length) {
                        running = false;
                        listener.onStateChanged(IYTMaskStateListener.STATE_END);
                        return;
                    }
                    setBackgroundColor(COLORS[index]);
                    tickCallback.onTick(index, DURATION_MS, index * 360 / COLORS.length);
                }
            }, (long) DURATION_MS * (i + 1));
        }
    }

    public void cancel() {
        running = false;
        handler.removeCallbacksAndMessages(null);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
