package com.galrotro.android.adapters.recycler.holder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link RecyclerView.ItemDecoration} implementation that draws a background color behind
 * the {@link RecyclerView} items and an optional shadow {@link Drawable} below them.
 */
public final class BackgroundAndShadowItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint = new Paint();
    /**
     * When true, the parent's bottom padding is added below the last item, but only if there is at
     * least one item.
     */
    private boolean includePadding = true;
    private Drawable shadow;

    public BackgroundAndShadowItemDecoration(@ColorInt int backgroundColor, Drawable drawableShadow) {
        paint.setColor(backgroundColor);
        shadow = drawableShadow;
    }

    /**
     * Draws the background over the entire {@link RecyclerView#getWidth()} down to the lowest item,
     * followed by the shadow.
     */
    @Override
    public final void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Finds the lowest decorated bottom among attached children. With no children nothing is
        // filled and the shadow sits at the top.
        int max = parent.getWidth();
        float paddingTop = 0;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            paddingTop = Math.max(paddingTop, parent.getLayoutManager().getDecoratedBottom(view));
        }

        if (includePadding && paddingTop > 0) {
            paddingTop += parent.getPaddingBottom();
        }

        // Drawn in onDraw, so the fill lies beneath the items.
        c.drawRect(0, 0, max, paddingTop, paint);

        if (shadow != null) {
            // The shadow starts exactly where the background ends and uses its intrinsic height.
            shadow.setBounds(0, (int) paddingTop, max, (int) paddingTop + shadow.getIntrinsicHeight());
            shadow.draw(c);
        }

        super.onDraw(c, parent, state);
    }
}
