/*
 * A frame layout that reshapes its background with rounded corners whenever the background is set.
 * initialize reads a radius, separate x and y radii and a corner bitmask from the RoundedView
 * styleable, then rounds the background the superclass applied from XML. Each background setter is
 * overridden to call roundBackground afterward. roundBackground turns a solid colour into a
 * two-stop gradient of that colour, mutates an existing GradientDrawable, and leaves any other
 * drawable unchanged.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v7.cardview.R;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundedBackgroundFrameLayout extends FrameLayout {

    private float radiusX;
    private float radiusY;

    private boolean roundTopLeft     = true;
    private boolean roundTopRight    = true;
    private boolean roundBottomLeft  = true;
    private boolean roundBottomRight = true;

    public RoundedBackgroundFrameLayout(Context context) {
        super(context);
        initialize(null, 0);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(@Nullable AttributeSet attributeSet, int defaultStyleAttribute) {
        // The default radius is the CardView library's default, used when no attribute overrides
        // it.
        float borderRadius = getContext().getResources().getDimensionPixelSize(R.dimen.cardview_default_radius);
        if (attributeSet != null) {
            TypedArray styledAttrs = getContext().getTheme()
                            .obtainStyledAttributes(attributeSet, com.galrotro.android.R.styleable.RoundedView, defaultStyleAttribute, 0);
            borderRadius = styledAttrs.getDimension(0, borderRadius);
            radiusX = styledAttrs.getDimension(1, -1);
            // -1 marks an absent x or y radius for the fallback below.
            radiusY = styledAttrs.getDimension(2, -1);
            int cornersToRound = styledAttrs.getInt(3, -1);

            styledAttrs.recycle();

            // Bit flags: 1 top left, 2 top right, 4 bottom left, 8 bottom right
            if (cornersToRound != -1) {
                // Example: a value of 5 (1 + 4) rounds the top-left and bottom-left corners and
                // leaves the right side square.
                roundTopLeft = (cornersToRound & 0x1) == 0x1;
                roundTopRight = (cornersToRound & 0x2) == 0x2;
                roundBottomLeft = (cornersToRound & 0x4) == 0x4;
                roundBottomRight = (cornersToRound & 0x8) == 0x8;
            }
        }

        // If either radius is missing or not positive, both fall back to borderRadius, so neither
        // axis can be customised on its own.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = borderRadius;
            radiusY = borderRadius;
        }

        // This runs again here because the superclass constructor can apply the XML background
        // through the overridden setters before these fields get their initial values.
        roundBackground();
    }

    @Override
    public void setBackgroundResource(@DrawableRes int resid) {
        super.setBackgroundResource(resid);
        roundBackground();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        roundBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        roundBackground();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        roundBackground();
    }

    private void roundBackground() {
        Drawable background = getBackground();
        GradientDrawable newDrawable = null;
        // A ColorDrawable has no corner radii, so it is replaced by a GradientDrawable whose two
        // stops are the same colour, which looks identical but can be rounded.
        if (background instanceof ColorDrawable) {
            int colorDrawable = ((ColorDrawable) background).getColor();
            newDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{colorDrawable, colorDrawable});
        } else if (background instanceof GradientDrawable) {
            // mutate() gives this view its own drawable state, so other views loaded from the same
            // resource are not rounded too.
            GradientDrawable gradientDrawable = (GradientDrawable) background.mutate();
            newDrawable = gradientDrawable;
        }

        if (newDrawable != null) {
            // GradientDrawable expects x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left; corners left out stay 0, which makes them square.
            float[] radii = new float[8];

            if (roundTopLeft) {
                radii[0] = radiusX;
                radii[1] = radiusY;
            }
            if (roundTopRight) {
                radii[2] = radiusX;
                radii[3] = radiusY;
            }
            if (roundBottomRight) {
                radii[4] = radiusX;
                radii[5] = radiusY;
            }
            if (roundBottomLeft) {
                radii[6] = radiusX;
                radii[7] = radiusY;
            }

            newDrawable.setCornerRadii(radii);
            // The superclass setter is called directly, bypassing this class's override, so
            // roundBackground does not call itself again.
            super.setBackgroundDrawable(newDrawable);
        }
    }
}
