/*
 * Clips a frame layout's children to a rectangle inside its padding with rounded corners, each
 * corner switchable on or off. The radii and a corner mask come from the RoundedView styleable
 * attributes, falling back to the CardView default radius. The clip path is rebuilt whenever size
 * or padding changes and is applied before the children are drawn.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v7.cardview.R;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    /**
     * Corner radii in pixels, shared by every rounded corner.
     */
    private float radiusX, radiusY;
    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    /**
     * Padded content rectangle and the outline built from it; updateBounds sets both.
     */
    private RectF bounds = new RectF();
    private Path path = new Path();

    public RoundedFrameLayout(Context context) {
        super(context);
        initialize(null, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // defStyleRes is not passed on, so the attribute lookup uses only defStyleAttr.
        initialize(attrs, defStyleAttr);
    }

    private void initialize(@Nullable AttributeSet attributeSet, int defaultStyleAttribute) {
        setWillNotDraw(false);
        float defaultRadius = getContext().getResources().getDimensionPixelSize(R.dimen.cardview_default_radius);
        float radius = defaultRadius;
        int corners = -1;
        if (attributeSet != null) {
            // A missing attribute yields the default passed in, so -1 marks an absent x radius, y
            // radius or corner mask.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attributeSet, com.galrotro.android.R.styleable.RoundedView, defaultStyleAttribute, 0);
            radius = typedArray.getDimension(0, defaultRadius);
            radiusX = typedArray.getDimension(1, -1);
            radiusY = typedArray.getDimension(2, -1);
            corners = typedArray.getInt(3, -1);
            typedArray.recycle();
        }

        if (corners != -1) {
            // corner flags
            roundTopLeft = (corners & 0x1) == 0x1;
            roundTopRight = (corners & 0x2) == 0x2;
            roundBottomLeft = (corners & 0x4) == 0x4;
            roundBottomRight = (corners & 0x8) == 0x8;
        }

        // Both radii must be positive; otherwise both fall back to the single radius.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = radius;
            radiusY = radius;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size moves the right and bottom edges, so the path is rebuilt.
        updateBounds();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateBounds();
    }

    /**
     * Traces the outline clockwise. Each rounded corner is a line to where its curve starts, plus
     * a quadratic curve that uses the square corner as its control point.
     */
    private void updateBounds() {
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        path.reset();
        path.moveTo(0, 0);
        if (roundTopLeft) {
            path.moveTo(left + radiusX, top);
        } else {
            path.moveTo(left, top);
        }
        if (roundTopRight) {
            path.lineTo(right - radiusX, top);
            path.rQuadTo(radiusX, 0, radiusX, radiusY);
        } else {
            path.lineTo(right, top);
        }
        if (roundBottomRight) {
            path.lineTo(right, bottom - radiusY);
            path.rQuadTo(0, radiusY, -radiusX, radiusY);
        } else {
            path.lineTo(right, bottom);
        }
        if (roundBottomLeft) {
            path.lineTo(left + radiusX, bottom);
            path.rQuadTo(-radiusX, 0, -radiusX, -radiusY);
        } else {
            path.lineTo(left, bottom);
        }
        if (roundTopLeft) {
            path.lineTo(left, top + radiusY);
            path.rQuadTo(0, -radiusY, radiusX, -radiusY);
        } else {
            path.lineTo(left, top);
        }
        path.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping comes before super.dispatchDraw so that every child is cut to the outline; the
        // layout's own background is drawn before dispatchDraw and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
