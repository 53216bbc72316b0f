package com.mitera.directhires.views.animationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A picture that tilts towards the finger while pressed and springs back on release; once the
 * spring-back ends it tells its {@link PressAnimEndListener} (the press counts as the click).
 */
public class CommonPressAnimView extends ImageView {

    /** Told that the release animation ended. */
    public interface PressAnimEndListener {
        default void onAnimFinish() {
        }
    }

    private final PressAnimHelper helper = new PressAnimHelper(null);

    public CommonPressAnimView(Context context) {
        this(context, null);
    }

    public CommonPressAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnClickAnimFinish(PressAnimEndListener listener) {
        helper.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                helper.handlePress(this, true, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                helper.handlePress(this, false, event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_CANCEL:
                PressAnimEndListener listener = helper.listener;
                helper.listener = null;
                helper.animateRelease(this);
                helper.listener = listener;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
