/*
 * Draws a two-state switch from bitmaps and moves its thumb by tap, drag or a timed slide. A touch
 * either becomes a tap, which calls performClick, or a drag that sets targetChecked. Both end in
 * startAnimation, which steps thumbX toward one end on a private Handler about every 16 ms. When
 * the thumb reaches minX or maxX, the new state is committed through setChecked 10 ms later, and
 * listeners are notified then. The checked field, not CheckBox's own state, drives drawing,
 * isChecked and listener calls.
 */
package com.mitera.directhires.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import com.mitera.directhires.R;

@SuppressLint("HandlerLeak")
public class MSwitchButton extends CheckBox {
    /**
     * Runs the animation frames: each message with what 1000 carries the Runnable to execute, and
     * stopAnimation cancels the pending ones.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler;
    private Bitmap thumb;
    private Bitmap thumbNormal;
    private Bitmap thumbPressed;
    private Bitmap bitmapOn;
    private Bitmap bitmapOff;
    private Bitmap track;
    /**
     * Left edge of the thumb in pixels, kept between minX and maxX except while a slide is being
     * stepped.
     */
    private float thumbX;
    private float thumbWidth;
    private float height;
    private float maxX;
    private float minX;
    private RectF bounds;
    private Paint paint;
    private float width;
    private float downX;
    private float downY;
    private float downThumbX;
    private int touchSlop;
    private int pressTimeout;
    /**
     * State the switch slides to after a drag; it follows whichever half of the track the thumb
     * centre is in.
     */
    private boolean targetChecked;
    private final int maxAlpha = 255;
    private int alpha = maxAlpha;
    private boolean checked;
    private boolean animating;
    /**
     * Set while listeners run, so a setChecked made from inside a listener updates the state
     * without notifying a second time.
     */
    private boolean notifying;
    private final float flingSpeedDp = 350.0f;
    /**
     * Slide speed in pixels per second, from 350 dp: at density 2 this is (int)(700.5) = 700.
     */
    private float flingSpeed;
    private float animPosition;
    private float velocity;
    private PerformClickRunnable clickRunnable;
    private OnCheckedChangeListener onCheckedChangeListener;
    private OnCheckedChangeListener widgetCheckedChangeListener;

    public MSwitchButton(Context context) {
        this(context, null);
    }

    public MSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.checkboxStyle);
    }

    public MSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only messages with what 1000 and a non-null obj do anything; any other message is
        // ignored.
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1000:
                        if (msg.obj != null) {
                            Runnable run = (Runnable) msg.obj;
                            run.run();
                        }
                        break;
                }
            }
        };
        init(context, attrs);
    }

    /**
     * Clearing the flag makes a running AnimationRunnable return, and removing the queued messages
     * drops the frame already scheduled.
     */
    private void stopAnimation() {
        this.animating = false;
        handler.removeMessages(1000);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        Resources res = context.getResources();

        // getDimensionPixelSize already returns pixels, so the PX conversion passes the value
        // through unchanged.
        int trackWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimensionPixelSize(R.dimen.switch_track_width),
                getResources().getDisplayMetrics());
        int trackHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimensionPixelSize(R.dimen.switch_track_height),
                getResources().getDisplayMetrics());
        // A touch counts as a tap only if it lifts before the pressed-state duration plus the tap
        // timeout.
        pressTimeout = ViewConfiguration.getPressedStateDuration()
                + ViewConfiguration.getTapTimeout();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        bitmapOn = BitmapFactory.decodeResource(res, R.drawable.switch_track_on);
        bitmapOff = BitmapFactory.decodeResource(res, R.drawable.switch_track_off);
        thumbNormal = BitmapFactory.decodeResource(res,
                R.drawable.switch_thumb_normal);
        thumbPressed = BitmapFactory.decodeResource(res,
                R.drawable.switch_thumb_pressed);
        bitmapOn = Bitmap.createScaledBitmap(bitmapOn, trackWidth, trackHeight,
                true);
        bitmapOff = Bitmap.createScaledBitmap(bitmapOff, trackWidth,
                trackHeight, true);
        // The thumb is scaled to a square with the track's height, so its width equals
        // trackHeight.
        thumbNormal = Bitmap.createScaledBitmap(thumbNormal, trackHeight,
                trackHeight, true);
        thumbPressed = Bitmap.createScaledBitmap(thumbPressed, trackHeight,
                trackHeight, true);
        thumb = thumbNormal;
        track = checked ? bitmapOn : bitmapOff;
        width = bitmapOn.getWidth();
        height = bitmapOn.getHeight();
        thumbWidth = thumbNormal.getWidth();
        minX = 0;
        // The thumb's left edge ranges from 0 to the track width minus the thumb width, so it
        // stays inside the track.
        maxX = width - thumbWidth;
        thumbX = checked ? maxX : minX;
        final float density = res.getDisplayMetrics().density;
        flingSpeed = (int) (flingSpeedDp * density + 0.5f);
        bounds = new RectF(0f, 0f, width, height);
    }

    /**
     * Always starts from the thumb's current position, so a slide can begin partway along the
     * track after a drag.
     */
    private void startAnimation(boolean checked) {
        stopAnimation();
        this.animating = true;
        this.velocity = checked ? flingSpeed : -flingSpeed;
        this.animPosition = thumbX;
        new AnimationRunnable().run();
    }

    private void stepAnimation() {
        // Integer division gives 16 ms per step: at 700 px/s the thumb moves 700 * 16 / 1000 =
        // 11.2 px each frame.
        float elapsed = 1000 / 60;
        animPosition += velocity * elapsed / 1000;
        // Reaching either end clamps the thumb there and commits the matching state; velocity
        // alone decides which end is reached.
        if (animPosition <= minX) {
            stopAnimation();
            animPosition = minX;
            setCheckedDelayed(false);
        } else if (animPosition >= maxX) {
            stopAnimation();
            animPosition = maxX;
            setCheckedDelayed(true);
        }
        thumbX = animPosition;
        invalidate();
    }

    /**
     * Posted on the view's own queue, so the state and the listeners change 10 ms after the last
     * frame is drawn.
     */
    private void setCheckedDelayed(final boolean checked) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setChecked(checked);
            }
        }, 10);
    }

    /**
     * Sends the Runnable to the frame handler with a 16 ms delay, roughly one 60 fps frame.
     */
    public void postFrame(Runnable run) {
        Message message = new Message();
        message.what = 1000;
        message.obj = run;
        handler.sendMessageDelayed(message, 16);
    }

    /**
     * Reports this view's own field, which only setChecked and setCheckedWithoutCallBack change.
     */
    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws track and thumb into a layer at the current alpha, so setEnabled(false) dims both
        // together.
        canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(track, 0, 0, paint);
        canvas.drawBitmap(thumb, thumbX, 0, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's constraints and always takes the scaled track size.
        setMeasuredDimension((int) width, (int) height);
    }

    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        final float deltaX = Math.abs(x - downX);
        final float deltaY = Math.abs(y - downY);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                final ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                stopAnimation();
                downX = x;
                downY = y;
                thumb = thumbPressed;
                // The drag starts from the resting end for the current state, even if a slide was
                // stopped midway.
                downThumbX = checked ? maxX : minX;
                thumbX = downThumbX;
                targetChecked = checked;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final long time = ev.getEventTime() - ev.getDownTime();
                // The thumb follows the finger by the offset from the down point and is clamped to
                // the track.
                thumbX = downThumbX + ev.getX() - downX;
                if (thumbX >= maxX) {
                    thumbX = maxX;
                }
                if (thumbX <= minX) {
                    thumbX = minX;
                }
                // Compares the thumb centre with the track centre: with width 100 and thumb 50,
                // any thumbX above 25 means on.
                targetChecked = thumbX > width / 2 - thumbWidth / 2;
                break;
            }
            case MotionEvent.ACTION_UP: {
                thumb = thumbNormal;
                final long time = ev.getEventTime() - ev.getDownTime();
                // Movement under the touch slop on both axes within pressTimeout is a tap;
                // anything else slides toward targetChecked.
                if (deltaY < touchSlop && deltaX < touchSlop
                        && time < pressTimeout) {
                    if (clickRunnable == null) {
                        clickRunnable = new PerformClickRunnable();
                    }
                    // The click is posted so the UP event finishes first; if posting fails it runs
                    // at once.
                    if (!post(clickRunnable)) {
                        performClick();
                    }
                } else {
                    // Even without a move, a long press reaches here and slides back to the
                    // unchanged state.
                    startAnimation(targetChecked);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                thumb = thumbNormal;
                thumbX = checked ? maxX : minX;
                break;
            }
        }
        invalidate();
        // The event is consumed only while the view is enabled.
        return isEnabled();
    }

    @Override
    public boolean performClick() {
        // Only starts the slide; the state flips when the thumb reaches the opposite end.
        startAnimation(!checked);
        return true;
    }

    /**
     * Sets the switch on or off.
     * <p>
     * If the new checked state is different from the current one, there are at
     * least 3 side effects:
     * <ol>
     * <li>The thumb moves to its final position immediately.</li>
     * <li>The track bitmap switches to matching {@link #bitmapOn} or
     * {@link #bitmapOff}.</li>
     * <li>If set, an {@link OnCheckedChangeListener} is invoked.</li>
     * </ol>
     *
     * @param checked whether the switch must be on or off
     */
    @Override
    public void setChecked(boolean checked) {
        // A repeated value returns early, so no redraw and no listener call happen.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        thumbX = checked ? maxX : minX;
        track = checked ? bitmapOn : bitmapOff;
        invalidate();

        // The public listener is always called before the widget listener.
        if (!notifying) {
            notifying = true;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
            if (widgetCheckedChangeListener != null) {
                widgetCheckedChangeListener.onCheckedChanged(this, this.checked);
            }
            notifying = false;
        }
    }

    /**
     * Sets the switch on or off,no listen.
     * <ol>
     * <li>The thumb moves to its final position immediately.</li>
     * <li>The track bitmap switches to matching {@link #bitmapOn} or
     * {@link #bitmapOff}.</li>
     * </ol>
     *
     * @param checked whether the switch must be on or off
     */
    public void setCheckedWithoutCallBack(boolean checked) {
        // Same state update as setChecked but with no listener calls at all.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        thumbX = checked ? maxX : minX;
        track = checked ? bitmapOn : bitmapOff;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabled drawing uses alpha 85 of 255, one third opacity.
        alpha = enabled ? maxAlpha : 85;
        super.setEnabled(enabled);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * Second listener, settable only within this package, called after the public one on each
     * state change.
     */
    void setOnCheckedChangeWidgetListener(
            OnCheckedChangeListener widgetListener) {
        widgetCheckedChangeListener = widgetListener;
    }

    @Override
    public void toggle() {
        // Flips the state immediately, with no slide.
        setChecked(!checked);
    }

    /**
     * Each run advances one step and then re-queues itself; once stopAnimation clears the flag,
     * the next queued run returns without stepping.
     */
    private final class AnimationRunnable implements Runnable {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            stepAnimation();
            postFrame(this);
        }
    }

    private class PerformClickRunnable implements Runnable {
        @Override
        public void run() {
            performClick();
        }
    }
}
