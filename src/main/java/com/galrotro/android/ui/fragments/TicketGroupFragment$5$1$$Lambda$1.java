/*
 * Sets the progress of the transparent toolbar's DrawerArrowDrawable to the animator's fraction,
 * so it morphs from its drawer icon at 0 toward the arrow at 1; the fragment is reached through
 * the enclosing listener's outer reference.
 */
package com.galrotro.android.ui.fragments;

import android.animation.ValueAnimator;

final class TicketGroupFragment$5$1$$Lambda$1
    implements android.animation.ValueAnimator.AnimatorUpdateListener
{

    private final TicketGroupFragment$5$1 parent;

    private TicketGroupFragment$5$1$$Lambda$1(TicketGroupFragment$5$1 parent)
    {
        this.parent = parent;
    }

    public static android.animation.ValueAnimator.AnimatorUpdateListener lambdaFactory$(TicketGroupFragment$5$1 parent)
    {
        return new TicketGroupFragment$5$1$$Lambda$1(parent);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueanimator)
    {
        parent.outer.fragment.transparentToolbarArrow.setProgress(valueanimator.getAnimatedFraction());
    }
}
