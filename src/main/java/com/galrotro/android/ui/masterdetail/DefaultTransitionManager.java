/*
 * Slides the detail view vertically over the master view using 150 ms translate animations. The
 * immediate variants only switch the detail view's visibility. The manager has no fields, so one
 * instance can serve several controllers. Only the detail view is moved or hidden; the master view
 * is never touched.
 */
package com.galrotro.android.ui.masterdetail;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.animation.NoopAnimationListener;

/**
 * A default implementation of transition manager that slides the detail view in and out; holds no state.
 * Can be re-used across managers that have a similar transitions
 */
public final class DefaultTransitionManager implements MasterDetailTransitionManager {

    @Override
    public final void masterToDetail(final View detail) {
        final AnimationUtils.Callback callback = null;
        // X stays at 0 while Y goes from 1.0 parent height below to 0, so the detail slides up
        // into place.
        Animation detailAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1.f,
                Animation.RELATIVE_TO_PARENT, 0
        );
        // Entry decelerates into place; the exit path accelerates away.
        detailAnimation.setInterpolator(new DecelerateInterpolator());
        detailAnimation.setDuration(150);
        detailAnimation.setAnimationListener(new NoopAnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible when the animation starts, so it is drawn while it
                // slides in.
                detail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });

        detail.startAnimation(detailAnimation);
    }

    @Override
    public final void detailToMaster(final View detail, final AnimationUtils.Callback callback) {
        // Reverse path: Y goes from 0 to one parent height, pushing the detail down below its
        // parent.
        Animation detailAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1.f
        );
        detailAnimation.setInterpolator(new AccelerateInterpolator());
        detailAnimation.setDuration(150);
        detailAnimation.setAnimationListener(new NoopAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Visibility is cleared only at the end, so the view stays on screen while sliding
                // out. The callback runs after that, so work such as removing a fragment waits for
                // the animation to finish.
                detail.setVisibility(View.INVISIBLE);
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });

        detail.startAnimation(detailAnimation);
    }

    @Override
    public final void masterToDetailImmediate(View detail) {
        // Sets the end state at once with no animation, for example when restoring state.
        detail.setVisibility(View.VISIBLE);
    }

    @Override
    public final void detailToMasterImmediate(View detail) {
        detail.setVisibility(View.INVISIBLE);
    }
}
