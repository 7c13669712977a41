package com.galrotro.android.ui.views;

import android.content.Context;
import android.support.annotation.FloatRange;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import android.util.AttributeSet;
import android.view.View;

import com.galrotro.android.ui.animation.AnimationUtils;

/**
 * A ProgressBar that shows after a specified time delay. If the progress completes before
 * this time, the progress is not shown at all. Also, once hiding is requested, the
 * ProgressBar remains onscreen for a minimum amount of time to avoid the "flashing" effect.
 */
public class GalroTroContentLoadingProgressBar extends GalroTroProgressBar {
    public interface VisibilityListener {

    }

    private int minDelayMs = 500;
    private int minShowTime = 500;
    private VisibilityListener listener;
    private boolean isShowing = false;

    private boolean dismissed;
    private boolean postedHide;
    private boolean postedShow;
    private ViewPropertyAnimatorCompat animatorCurrent;
    /**
     * Posted with minShowTime. It clears postedHide first so a later hide() can post again.
     */
    private final Runnable delayedHide = () -> {
        postedHide = false;
        animateAlpha(0f);
        isShowing = false;
    };

    /**
     * dismissed is checked because hide() may have run after this was posted. In that case the
     * view never fades in.
     */
    private final Runnable delayedShow = () -> {
        postedShow = false;
        if (!dismissed) {
            animateAlpha(1f);
            isShowing = true;
        }
    };

    public GalroTroContentLoadingProgressBar(Context context) {
        super(context);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Attach the progress bar to a window.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drops any delayed show or hide still queued from before attaching.
        removeCallbacks();
    }

    /**
     * Detach the progress bar from a window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops queued show and hide runnables so neither changes alpha after the view leaves the
        // window.
        removeCallbacks();
    }

    private void removeCallbacks() {
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
    }

    /**
     * Hide the progress view after waiting for the minimum show time. If
     * the progress view was not yet visible, cancels showing the progress view.
     */
    public final void hide() {
        // Cancels a pending show. The hide is posted only once, so repeated calls do not push back
        // the end of the minimum show time.
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);
        if (!postedHide) {
            postDelayed(delayedHide, minShowTime);
            postedHide = true;
        }
    }

    /**
     * Hides without waiting for minShowTime. It stops the running alpha animation and sets alpha 0
     * at once.
     */
    public final void hideImmediately() {
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);
        postedHide = false;
        isShowing = false;
        ViewCompat.animate(this).cancel();
        setAlpha(0f);
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hide() is called, the view is never made visible.
     */
    public final void show() {
        // Cancels a pending hide. The show is posted only once, so with the default 500 ms delay,
        // calls at 0 ms and 300 ms both show at 500 ms.
        dismissed = false;
        postedHide = false;
        removeCallbacks(delayedHide);
        if (!postedShow) {
            postDelayed(delayedShow, minDelayMs);
            postedShow = true;
        }
    }

    /**
     * Applies to the next posted show. An already posted one keeps its old delay.
     */
    public void setMinDelayMs(int minDelayMs) {
        this.minDelayMs = minDelayMs;
    }

    public void setMinShowTime(int minShowTime) {
        this.minShowTime = minShowTime;
    }

    /**
     * The previous animator is cancelled first so two alpha animations never fight over the same
     * view.
     */
    private void animateAlpha(@FloatRange(from = 0, to = 1) float targetAlpha) {
        AnimationUtils.cancel(animatorCurrent);
        if (getVisibility() == View.GONE) {
            // Immediately set alpha 0 before starting animation
            setAlpha(0f);
        }
        // withLayer draws through a hardware layer while the fade runs.
        animatorCurrent = ViewCompat.animate(this)
                .alpha(targetAlpha)
                .withLayer();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
