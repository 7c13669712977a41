/*
 * Delays alpha fades of this frame layout. show() and hide() each post one Runnable to the view's
 * message queue and remove any pending post of the other kind, and that Runnable then animates
 * alpha to 1 or 0. The postedShow and postedHide flags allow at most one pending post of each
 * kind. The dismissed flag lets a show Runnable that runs late skip the fade-in if hide() came
 * after it. Attaching or detaching drops both pending posts, and the listener is told only about
 * fade-ins, never fade-outs.
 */
package com.galrotro.android.ui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.FloatRange;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.animation.AnimationUtils;

/**
 * A layout that fades itself in only after 500ms if not dismissed in the meantime,
 * and fades itself out 500ms after being hidden.
 */
public class ContentLoadingFrameLayout extends FrameLayout {

    /**
     * Called from the delayed show Runnable each time a fade-in starts; it may be null.
     */
    private VisibilityListener listener;

    public interface VisibilityListener {
        void onShown();
    }

    /**
     * Delays in milliseconds, passed straight to postDelayed.
     */
    private static final int DELAY_SHOW = 500;
    private static final int DELAYED_HIDE = 500;

    private ViewPropertyAnimatorCompat animatorCurrent;

    private boolean postedHide;
    private boolean postedShow;

    /**
     * Set by hide() and cleared by show(); the show Runnable reads it before fading in.
     */
    private boolean dismissed;

    public ContentLoadingFrameLayout(Context context) {
        super(context);
        postedHide = false;
        postedShow = false;
        dismissed = false;
    }

    public ContentLoadingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        postedHide = false;
        postedShow = false;
        dismissed = false;
    }

    public ContentLoadingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        postedHide = false;
        postedShow = false;
        dismissed = false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ContentLoadingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        postedHide = false;
        postedShow = false;
        dismissed = false;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops posts left over from an earlier attachment so a stale fade cannot fire on a new
        // window.
        removeCallbacks();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks();
    }

    /**
     * The flags must be reset along with the callbacks, otherwise show() or hide() would believe a
     * Runnable is still queued and never post again.
     */
    private void removeCallbacks() {
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
        postedHide = false;
        postedShow = false;
    }

    /**
     * Fades this layout out after a delay.
     */
    public final void hide() {
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);

        // Repeated hide() calls do not restart the delay: a hide at 0ms followed by another at
        // 300ms still fades out at 500ms.
        if (postedHide == false) {
            postDelayed(delayedHide, DELAYED_HIDE);
            postedHide = true;
        }
    }

    private final Runnable delayedHide = new Runnable() {
        @Override
        public void run() {
            // Cleared before animating so that a later hide() can post a fresh fade-out.
            postedHide = false;
            animateAlpha(0f);
        }
    };

    /**
     * Fades this layout in after a delay, unless hidden again before then.
     */
    public final void show() {
        dismissed = false;
        // Removing the pending hide cancels the fade-out: a hide at 0ms followed by a show at
        // 200ms never fades out, and the show fades in at 700ms.
        postedHide = false;
        removeCallbacks(delayedHide);
        if (postedShow == false) {
            postDelayed(delayedShow, DELAY_SHOW);
            postedShow = true;
        }
    }

    private final Runnable delayedShow = new Runnable() {
        @Override
        public void run() {
            postedShow = false;
            if (dismissed == false) {
                animateAlpha(1f);
                if (listener != null) {
                    listener.onShown();
                }
            }
        }
    };

    /**
     * Cancels any running fade so two animations do not fight over alpha. A GONE view is first set
     * to alpha 0 so it starts from transparent. withLayer renders through a hardware layer for the
     * length of the fade, and the animation starts on the next frame without an explicit start().
     */
    private void animateAlpha(@FloatRange(from = 0.0, to = 1.0) float targetAlpha) {
        AnimationUtils.cancel(animatorCurrent);

        if (getVisibility() == GONE) {
            setAlpha(0f);
        }

        animatorCurrent = ViewCompat.animate(this)
                .alpha(targetAlpha)
                .withLayer();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
