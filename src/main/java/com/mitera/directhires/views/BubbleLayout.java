/*
 * Draws a filled, shadowed rounded rectangle with a triangular arrow on one side behind its
 * children, and uses the padding on that side as the room the arrow occupies. Fill colour, shadow,
 * corner radius, arrow side and arrow offset are read once from XML attributes in the constructor.
 * onSizeChanged fits the rectangle inside the padding and places the arrow's base point. onDraw
 * then rebuilds the path from that point and paints it. setTriangleOffset can move the point later
 * at run time.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import com.mitera.directhires.R;

public class BubbleLayout extends FrameLayout{
    /**
     * Codes for the arrowDirection attribute; a value outside 1-4 leaves the arrow point at (0,0),
     * so onDraw skips both bubble and arrow.
     */
    private static final int ARROW_LEFT = 1;
    private static final int ARROW_TOP = 2;
    private static final int ARROW_RIGHT = 3;
    private static final int ARROW_BOTTOM = 4;

    private Paint paint;
    private Path bubblePath;
    private RectF bubbleRect;
    /**
     * Centre of the arrow's base on the bubble's edge; the tip lies half the side's padding
     * further out.
     */
    private Point trianglePosition;
    private int cornerRadius;
    private int triangleDirection;
    /**
     * Pixels added along the arrow's edge: downward for left and right arrows, rightward for top
     * and bottom arrows.
     */
    private int triangleOffset;

    public BubbleLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    /**
     * Adds to whatever position is currently stored rather than recomputing from the centre.
     */
    private void applyTriangleOffset() {
        switch (triangleDirection) {
            case ARROW_LEFT:
            case ARROW_RIGHT:
                trianglePosition.y += triangleOffset;
                break;
            case ARROW_TOP:
            case ARROW_BOTTOM:
                trianglePosition.x += triangleOffset;
                break;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BubbleLayout);
        int fillColor = a.getColor(
                R.styleable.BubbleLayout_fillColor, Color.WHITE);
        int shadowColor = a.getColor(
                R.styleable.BubbleLayout_shadowColor,
                Color.parseColor("#999999"));
        // Converting from COMPLEX_UNIT_PX returns the number unchanged, so the default shadow
        // radius is 4 pixels.
        int shadowRadius = a.getDimensionPixelSize(
                R.styleable.BubbleLayout_shadowRadius,
                (int) TypedValue
                        .applyDimension(
                                TypedValue.COMPLEX_UNIT_PX,
                                4,
                                getResources().getDisplayMetrics()));


        cornerRadius = a.getDimensionPixelSize(R.styleable.BubbleLayout_cornerRadius, 0);
        triangleDirection = a.getInt(R.styleable.BubbleLayout_arrowDirection, ARROW_BOTTOM);
        triangleOffset = a.getDimensionPixelOffset(R.styleable.BubbleLayout_arrowOffset, 0);

        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        // Zero x and y offsets spread the shadow evenly around the shape; a shadow layer on shapes
        // is rendered in software, which is why the layer type is set to software below.
        paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

        bubblePath = new Path();
        bubbleRect = new RectF();
        trianglePosition = new Point();

        // A ViewGroup skips onDraw by default; this enables it so the bubble is painted behind the
        // children.
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Example: with paddingLeft 20 and point (20, 50), the triangle is (20,40), (10,50), (20,60),
     * so the tip points left into the padding.
     */
    private void drawLeftArrow(Canvas canvas) {

        int paddingLeft = getPaddingLeft();
        // With no padding there is no room for the arrow, and returning here skips the rectangle
        // too.
        if(paddingLeft == 0)
            return;
        // The rectangle and triangle share one path, so a single drawPath fills both with the same
        // paint and shadow.
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);

        bubblePath.moveTo(trianglePosition.x, trianglePosition.y - paddingLeft / 2);
        bubblePath.lineTo(trianglePosition.x - paddingLeft / 2, trianglePosition.y);
        bubblePath.lineTo(trianglePosition.x, trianglePosition.y + paddingLeft / 2);
        bubblePath.close();

        canvas.drawPath(bubblePath, paint);
    }

    /**
     * Example: with paddingTop 20 and point (100, 20), the triangle is (110,20), (100,10),
     * (90,20), so the tip points up.
     */
    private void drawTopArrow(Canvas canvas) {

        int paddingTop = getPaddingTop();
        if(paddingTop == 0)
            return;
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);

        bubblePath.moveTo(trianglePosition.x + paddingTop / 2, trianglePosition.y);
        bubblePath.lineTo(trianglePosition.x, trianglePosition.y - paddingTop / 2);
        bubblePath.lineTo(trianglePosition.x - paddingTop / 2, trianglePosition.y);
        bubblePath.close();

        canvas.drawPath(bubblePath, paint);
    }

    /**
     * Mirrors drawLeftArrow, with the tip placed paddingRight/2 to the right of the edge.
     */
    private void drawRightArrow(Canvas canvas) {

        int paddingRight = getPaddingRight();
        if(paddingRight == 0)
            return;
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);

        bubblePath.moveTo(trianglePosition.x, trianglePosition.y - paddingRight / 2);
        bubblePath.lineTo(trianglePosition.x + paddingRight / 2, trianglePosition.y);
        bubblePath.lineTo(trianglePosition.x, trianglePosition.y + paddingRight / 2);
        bubblePath.close();

        canvas.drawPath(bubblePath, paint);
    }

    /**
     * Mirrors drawTopArrow, with the tip placed paddingBottom/2 below the edge.
     */
    private void drawBottomArrow(Canvas canvas) {

        int paddingBottom = getPaddingBottom();
        if(paddingBottom == 0)
            return;
        bubblePath.addRoundRect(bubbleRect, cornerRadius, cornerRadius, Path.Direction.CCW);

        bubblePath.moveTo(trianglePosition.x + paddingBottom / 2, trianglePosition.y);
        bubblePath.lineTo(trianglePosition.x, trianglePosition.y + paddingBottom / 2);
        bubblePath.lineTo(trianglePosition.x - paddingBottom / 2, trianglePosition.y);
        bubblePath.close();

        canvas.drawPath(bubblePath, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The point stays (0,0) until onSizeChanged places it, so this skips drawing before
        // layout; an offset that drives a coordinate to zero or below also hides the bubble.
        if ((trianglePosition.x<= 0) || (trianglePosition.y<= 0)) {

            return;

        }

        // start from an empty path so earlier shapes are not drawn again
        bubblePath.reset();

        switch (triangleDirection) {
            case ARROW_LEFT:
                drawLeftArrow(canvas);
                break;

            case ARROW_TOP:
                drawTopArrow(canvas);
                break;

            case ARROW_RIGHT:
                drawRightArrow(canvas);
                break;

            case ARROW_BOTTOM:
                drawBottomArrow(canvas);
                break;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangle is the area inside the padding, leaving the padding free for the arrow.
        bubbleRect.left = getPaddingLeft();
        bubbleRect.top = getPaddingTop();
        bubbleRect.right = w - getPaddingRight();
        bubbleRect.bottom = h - getPaddingBottom();

        switch (triangleDirection) {
            case ARROW_LEFT:
                trianglePosition.x =  getPaddingLeft();
                // Integer division, so for an odd height the arrow sits half a pixel above centre.
                trianglePosition.y =  h / 2;
                break;

            case ARROW_TOP:
                trianglePosition.x =  w / 2;
                trianglePosition.y =  getPaddingTop();
                break;

            case ARROW_RIGHT:
                trianglePosition.x =  w - getPaddingRight();
                trianglePosition.y =  h / 2;
                break;

            case ARROW_BOTTOM:
                trianglePosition.x =  w / 2;
                trianglePosition.y =  h - getPaddingBottom();
                break;
        }

        // The offset is applied after centring: a bottom arrow on a 300-pixel-wide view with
        // offset 40 ends at x 190.
        if(triangleOffset != 0) {
            applyTriangleOffset();
        }
    }



    /**
     * Shifts the current point at once and redraws; the next size change recentres the point and
     * then adds this offset.
     */
    public void setTriangleOffset(int offset) {
        this.triangleOffset = offset;
        applyTriangleOffset();
        invalidate();
    }
}
