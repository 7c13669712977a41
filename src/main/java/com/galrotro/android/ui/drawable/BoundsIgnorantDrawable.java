package com.galrotro.android.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws the wrapped drawable at its own persistent bounds, whatever bounds its host gives it, so
 * an animator can grow or move it inside a view without resizing the view.
 */
public class BoundsIgnorantDrawable extends Drawable {

    private final Drawable drawable;
    private final Rect persistentBounds = new Rect();

    public BoundsIgnorantDrawable(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * Sets where the wrapped drawable is drawn, in the host's coordinates, and redraws.
     */
    public void setPersistentBounds(float left, float top, float right, float bottom) {
        persistentBounds.set(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
        drawable.setBounds(persistentBounds);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
