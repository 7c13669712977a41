/*
 * Drives each frame of a transition that moves and resizes the ticket image, its background, an
 * overlay and the transparent toolbar, using start and end values captured by the factory.
 * Positions and toolbar translations are scaled by one minus the animated fraction, so they slide
 * from their start values to zero, while sizes are interpolated from start to end. The app bar is
 * pushed up while the image's top lies within the app bar's height plus an offset. The placeholder
 * fades out, and when omni search is enabled the toolbar arrow lightens toward white.
 */
package com.galrotro.android.ui.fragments;

import android.animation.ValueAnimator;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;

import com.galrotro.android.ui.animation.AnimationUtils;

final class TicketGroupFragment$5$$Lambda$1
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    /**
     * Extra distance added to the app bar's height when deciding how far the image may overlap it.
     */
    private final int appBarOffset;
    private final TicketGroupFragment$5 outer;
    private final float startX;
    private final float startY;
    private final float startHeight;
    private final float endHeight;
    private final float startWidth;
    private final float endWidth;
    /**
     * The background's height at the start, and how far the background's top sits above the
     * image's bottom edge.
     */
    private final float backgroundOffset;
    private final float backgroundHeightDelta;
    private final float toolbarStartX;
    private final float toolbarStartY;
    private final int toolbarStartHeight;
    private final int toolbarEndHeight;
    private final int toolbarStartWidth;
    private final int toolbarEndWidth;

    private TicketGroupFragment$5$$Lambda$1(TicketGroupFragment$5 outer, float startX, float startY, int appBarOffset, float 
    startHeight, float endHeight, float startWidth, float endWidth, float backgroundOffset, float backgroundHeightDelta, 
            float toolbarStartX, float toolbarStartY, int toolbarStartHeight, int toolbarEndHeight, int toolbarStartWidth, int toolbarEndWidth)
    {
        this.outer = outer;
        this.startX = startX;
        this.startY = startY;
        this.appBarOffset = appBarOffset;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.backgroundOffset = backgroundOffset;
        this.backgroundHeightDelta = backgroundHeightDelta;
        this.toolbarStartX = toolbarStartX;
        this.toolbarStartY = toolbarStartY;
        this.toolbarStartHeight = toolbarStartHeight;
        this.toolbarEndHeight = toolbarEndHeight;
        this.toolbarStartWidth = toolbarStartWidth;
        this.toolbarEndWidth = toolbarEndWidth;
    }

    /**
     * The parameter order differs from the field order: appBarOffset comes third, after startX and
     * startY, so callers must follow this signature.
     */
    public static android.animation.ValueAnimator.AnimatorUpdateListener lambdaFactory$(TicketGroupFragment$5 outer, float startX, float startY, int appBarOffset, float startHeight, float endHeight, float startWidth, float endWidth, float backgroundOffset, float backgroundHeightDelta, 
            float toolbarStartX, float toolbarStartY, int toolbarStartHeight, int toolbarEndHeight, int toolbarStartWidth, int toolbarEndWidth)
    {
        return new TicketGroupFragment$5$$Lambda$1(outer, startX, startY, appBarOffset, startHeight, endHeight, startWidth, endWidth, backgroundOffset, backgroundHeightDelta, toolbarStartX, toolbarStartY, toolbarStartHeight, toolbarEndHeight, toolbarStartWidth, toolbarEndWidth);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        TicketGroupFragment fragment = outer.fragment;
        float fraction = animation.getAnimatedFraction();
        float remaining = 1.0F - fraction;
        float x = startX * remaining;
        // Example: startY 400 and fraction 0.25 give y = 400 * 0.75 = 300.
        float y = startY * remaining;
        // Slide the app bar out of the way while the image overlaps it
        if (y < fragment.layoutAppBar.getHeight() + appBarOffset)
        {
            fragment.layoutAppBar.setTranslationY(-fragment.layoutAppBar.getHeight() - appBarOffset + y);
        } else
        {
            fragment.layoutAppBar.setTranslationY(0.0F);
        }
        fragment.imagePlaceholder.setAlpha(remaining);
        // Truncated to whole pixels first, so the background's Y below uses the same height the
        // image is laid out with; start 200, end 300 and fraction 0.5 give 250.
        float imageHeight = (int) ((endHeight - startHeight) * fraction + startHeight);
        fragment.layoutImage.setX(x);
        fragment.layoutImage.setY(y);
        fragment.layoutImage.getLayoutParams().width = (int) ((endWidth - startWidth) * fraction + startWidth);
        fragment.layoutImage.getLayoutParams().height = (int) imageHeight;
        // Changing LayoutParams fields alone does not lay the view out again, hence requestLayout
        // after each group of size changes.
        fragment.layoutImage.requestLayout();
        // The overlay grows from zero to twice the image height at the end.
        fragment.viewOverlay.getLayoutParams().height = (int) (2.0F * imageHeight * fraction);
        fragment.viewBackground.setX(x);
        fragment.viewBackground.setY(y + imageHeight - backgroundOffset);
        // Example: offset 20, delta 100 and fraction 0.5 give a height of 70.
        fragment.viewBackground.getLayoutParams().height = (int) (fraction * backgroundHeightDelta + backgroundOffset);
        fragment.viewBackground.getLayoutParams().width = (int) ((endWidth - startWidth) * fraction + startWidth);
        fragment.viewBackground.requestLayout();
        fragment.transparentToolbar.setTranslationX(remaining * toolbarStartX);
        fragment.transparentToolbar.setTranslationY(remaining * toolbarStartY);
        fragment.transparentToolbar.getLayoutParams().height = AnimationUtils.lerp(toolbarStartHeight, toolbarEndHeight, fraction);
        fragment.transparentToolbar.getLayoutParams().width = AnimationUtils.lerp(toolbarStartWidth, toolbarEndWidth, fraction);
        fragment.transparentToolbar.requestLayout();
        if (fragment.searchController.isOmniSearchEnabled())
        {
            // Lighten the arrow from medium gray toward white as the animation progresses
            DrawerArrowDrawable arrow = fragment.transparentToolbarArrow;
            float[] hsl = new float[3];
            ColorUtils.colorToHSL(fragment.mediumGray, hsl);
            float lightness = hsl[2];
            // Moves lightness linearly toward 1, which is white in HSL; a starting lightness of
            // 0.5 at fraction 0.5 gives 0.75.
            hsl[2] = lightness + (1.0F - lightness) * fraction;
            arrow.setColor(ColorUtils.HSLToColor(hsl));
        }
    }
}
