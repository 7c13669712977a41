/*
 * Draws a wrapped drawable and, when showBadge is set, a stroked circular badge near its top-right
 * corner. Alpha, color filter, tint, opacity, intrinsic size, state and bounds all pass straight
 * through to the wrapped drawable. The drawable and both paints must therefore be assigned before
 * any of these calls or draw.
 */
package com.galrotro.android.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Takes a drawable and displays it with a badge in the top-right
 * It's implemented as a wrapper around a drawable so that it can draw them jointly in onDraw
 */
public class BadgedDrawable extends Drawable {
    public Drawable drawable;
    public Paint badgeFillPaint;
    public Paint badgeStrokePaint;
    public float badgeRadius;
    public float badgeStrokeWidth;
    public float horizontalFraction;

    public boolean showBadge;

    //for the below we straight proxy
    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public boolean isStateful() {
        // Stateful if either layer is, so the host keeps sending state changes that the wrapped
        // drawable needs.
        return drawable.isStateful() || super.isStateful();
    }

    @Override
    public boolean setState(int[] state) {
        boolean changed = super.setState(state);
        // The wrapped drawable's setState is evaluated first. If the operands were swapped, a true
        // changed would short-circuit and the wrapped drawable would never get the new state.
        return drawable.setState(state) || changed;
    }

    @Override
    public void setTint(int tintColor) {
        drawable.setTint(tintColor);
    }

    @Override
    public void setTintList(ColorStateList tint) {
        drawable.setTintList(tint);
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override
    public void jumpToCurrentState() {
        super.jumpToCurrentState();
        drawable.jumpToCurrentState();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Gives the wrapped drawable the same bounds, so both layers share one rectangle and the
        // badge math below matches the drawn image.
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);

        if (showBadge) {
            final Rect bounds = copyBounds();
            final float r = badgeRadius;
            // The badge centre sits one radius in from the right edge, shifted left by
            // horizontalFraction of bounds.right. For example, right 100, radius 8 and fraction
            // 0.1 give cx = 100 - 8 - 10 = 82.
            final float cx = bounds.right - r - bounds.right * horizontalFraction;
            // The bounds.bottom term is multiplied by 0, so cy is always one radius below the top
            // edge.
            final float cy = bounds.top + r + bounds.bottom * 0;

            // The stroke circle is drawn first, badgeStrokeWidth larger. The fill drawn over it
            // leaves only a ring of stroke paint visible around the badge.
            canvas.drawCircle(cx, cy, r + badgeStrokeWidth, badgeStrokePaint);
            canvas.drawCircle(cx, cy, badgeRadius, badgeFillPaint);
        }
    }

}
