/*
 * A framed button that morphs between a rounded rectangle showing a text label and a small circle
 * showing an indeterminate spinner, which then rises toward the parent's vertical center.
 * Construction inflates the content, binds the label and spinner, builds a shared background shape
 * plus a press overlay, and records the resting size after the first layout. startProgress
 * collapses to the circle and resetProgress expands back. queueAction holds a runnable until the
 * collapse ends and at least two seconds have passed since startProgress. Both shape changes come
 * from getCircleAnimator, which interpolates corner radius, size, translation and spinner/label
 * alpha, and reports the spinner alpha to an optional listener.
 */
package com.galrotro.android.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.FloatRange;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.drawable.GradientDrawableWithCorners;
import com.galrotro.android.ui.util.OnGlobalLayoutHelper;
import com.galrotro.android.utilities.DrawableUtil;
import com.galrotro.android.utilities.ViewUtils;
import com.galrotro.maps.R;

public class ProgressSendButton extends FrameLayout {

    /**
     * Filled during ButterKnife.bind in initialize; the binding class writes these package-visible
     * fields directly, so they cannot be private.
     */
    @BindView(R.id.label_text)       TextView    textLabel;
    @BindView(R.id.view_progress)    ProgressBar progress;

    /**
     * Background shape whose corner radius and alpha are animated; on API 21+ it is also the
     * ripple's mask, so the ripple follows the morphing shape.
     */
    GradientDrawableWithCorners drawableBackground;
    /**
     * Created only below API 21 as the pressed-state overlay and stays null otherwise, which is
     * why the frame update checks it before setting its corners.
     */
    GradientDrawableWithCorners drawableForeground;

    /**
     * The collapse animator is kept so resetProgress and queueAction can tell whether it is still
     * running and hook its end.
     */
    private ValueAnimator valueAnimatorToCircle;
    private ValueAnimator valueAnimatorResetFromCircle;
    private ValueAnimator valueAnimatorColor;

    /**
     * Resting corner radius, restored by the expand animation.
     */
    private int        resetRadius;
    /**
     * Resting size from the first layout; expansion returns to it, and the collapse uses
     * resetWidth to centre the circle horizontally.
     */
    int resetWidth;
    int resetHeight;
    /**
     * Read after layout and used only for the upward translation of the collapse.
     */
    int parentHeight;
    /**
     * Wall-clock start of the latest collapse; postWithMinimumDelay measures the two-second floor
     * from here.
     */
    private long timeStart;
    /**
     * Set by startProgress and cleared when a shape animation ends or is cancelled.
     */
    public boolean isAnimating;

    ProgressSendAnimationListener listener;

    public ProgressSendButton(Context context) {
        super(context);
        initialize(null);
    }

    public ProgressSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ProgressSendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressSendButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs);
    }

    @SuppressLint("NewApi")
    private void initialize(@Nullable AttributeSet attributeSet) {
        // The content must be inflated into this frame before bind, because binding looks up the
        // label and spinner among the inflated children.
        inflate(getContext(), 2130903406, this);
        ButterKnife.bind(this);

        // Only android:text is read from XML attributes, so a button declared in a layout shows
        // its label straight away.
        if (attributeSet != null) {
            TypedArray arrayText = getContext().obtainStyledAttributes(attributeSet, new int[]{android.R.attr.text});
            textLabel.setText(arrayText.getString(0));
            arrayText.recycle();
        }

        progress.setIndeterminateDrawable(DrawableUtil.wrapAndTintDrawable(getContext(), progress.getIndeterminateDrawable(), R.color.white));

        // The radius comes from the theme's cardCornerRadius; if the theme lacks it, 2dp converted
        // to pixels is used, for example 4px at density 2.
        TypedArray arrayRadius = getContext().obtainStyledAttributes(new int[]{android.support.v7.cardview.R.attr.cardCornerRadius});
        resetRadius = arrayRadius.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2F, getResources().getDisplayMetrics()));
        arrayRadius.recycle();

        drawableBackground = new GradientDrawableWithCorners();
        drawableBackground.setColor(ContextCompat.getColor(getContext(), 2131623964));
        drawableBackground.setCornerRadius(resetRadius);
        // 255 when enabled and 25 when disabled, the same targets setEnabled fades to, so the
        // first fade starts from a consistent value.
        drawableBackground.setAlpha(isEnabled() ? 255 : 25);

        // On API 21+ the ripple is masked by the background shape. Older versions instead get a
        // same-shaped overlay, shown only while pressed, in the ripple colour at alpha 100 of 255.
        if (Build.VERSION.SDK_INT >= 21) {
            setForeground(new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(getContext(), 2131624114)), null, drawableBackground));
        } else {
            drawableForeground = new GradientDrawableWithCorners();
            drawableForeground.setColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getContext(), 2131624114), 100));
            drawableForeground.setCornerRadius(resetRadius);

            StateListDrawable style = new StateListDrawable();
            style.addState(new int[]{android.R.attr.state_pressed}, drawableForeground);
            setForeground(style);
        }

        setBackground(drawableBackground);

        // Width and height are still zero during construction. The resting size therefore has to
        // be taken from the first layout, before any collapse shrinks the view.
        OnGlobalLayoutHelper.doOnce(this, new OnGlobalLayoutHelper.OnGlobalLayout() {
            @Override
            public void onFirstGlobalLayout() {
                resetWidth = getWidth();
                resetHeight = getHeight();

                // Reading the parent's height in a posted runnable defers it until after the
                // current layout pass, so the value is the parent's laid-out height.
                if (getParent() instanceof View) {
                    ((View) getParent()).post(new Runnable() {
                        @Override
                        public void run() {
                            parentHeight = ((View) getParent()).getHeight();
                        }
                    });
                } else {
                    parentHeight = getResources().getDisplayMetrics().heightPixels;
                }
            }
        });
    }

    /**
     * The start time is stamped for the two-second floor. Any collapse or expand in flight is
     * cancelled, so two animators never write the layout params at once. The new collapse then
     * starts from the current size and position.
     */
    public final void startProgress() {
        setIsAnimating(true);

        timeStart = System.currentTimeMillis();
        AnimationUtils.cancel(valueAnimatorToCircle, valueAnimatorResetFromCircle);
        valueAnimatorToCircle = getCollapseToCircleAnimator();
        valueAnimatorToCircle.start();
    }

    /**
     * A running collapse keeps going, but its listeners are swapped for one that starts the
     * expansion when it ends. Otherwise everything is cancelled and the expansion starts from the
     * current geometry, which may be mid-collapse.
     */
    public final void resetProgress() {
        if (valueAnimatorToCircle != null && valueAnimatorToCircle.isRunning()) {
            valueAnimatorToCircle.removeAllListeners();
            valueAnimatorToCircle.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    valueAnimatorResetFromCircle = getResetFromCircleAnimator();
                    valueAnimatorResetFromCircle.start();
                }
            });
        } else {
            AnimationUtils.cancel(valueAnimatorToCircle, valueAnimatorResetFromCircle);

            valueAnimatorResetFromCircle = getResetFromCircleAnimator();
            valueAnimatorResetFromCircle.start();
        }
    }

    private void setIsAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    public void setText(String text) {
        textLabel.setText(text);
    }

    public void setListener(ProgressSendAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * If the collapse is running, the runnable waits for its end; otherwise it is posted straight
     * away. In both cases it still respects the two-second floor. Either way, the collapse's
     * existing listeners are dropped first, including one placed by resetProgress.
     */
    public final void queueAction(final Runnable runnable) {
        if (valueAnimatorToCircle != null && valueAnimatorToCircle.isRunning()) {
            valueAnimatorToCircle.removeAllListeners();
            valueAnimatorToCircle.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    valueAnimatorToCircle.removeListener(this);
                    postWithMinimumDelay(runnable);
                }
            });
        } else {
            postWithMinimumDelay(runnable);
        }
    }

    private void postWithMinimumDelay(final Runnable runnable) {
        // Run no earlier than two seconds after the progress started
        long diff = System.currentTimeMillis() - timeStart;
        // Example: 700ms after startProgress the runnable is posted with a 1300ms delay; at 2000ms
        // or later it runs on the next animation frame. If startProgress was never called,
        // timeStart is 0 and the runnable runs on the next frame.
        if (diff < 2000) {
            postOnAnimationDelayed(runnable, 2000 - diff);
        } else {
            postOnAnimation(runnable);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // The previous fade is cancelled so two animators never write alpha together. The new fade
        // starts from the current alpha, so toggling mid-fade causes no jump.
        AnimationUtils.cancel(valueAnimatorColor);

        final int alphaToGoto = enabled ? 255 : 25;

        valueAnimatorColor = ValueAnimator.ofInt(drawableBackground.getAlpha(), alphaToGoto);
        valueAnimatorColor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawableBackground.setAlpha((int) animation.getAnimatedValue());
            }
        });
        valueAnimatorColor.start();
    }

    private ValueAnimator getCollapseToCircleAnimator() {
        // The circle's diameter is the spinner width plus 8dp: a 48px spinner at density 2 gives
        // 48 + 16 = 64px, ending with a corner radius of 32px, which makes it round.
        final float textToProgressDiff = ViewUtils.dpToPx(getContext(), 8F);
        final float startWidth = progress.getWidth() + textToProgressDiff;
        final float startAlpha = progress.getAlpha();
        final float startCornerRadius = drawableBackground.getCornerRadius();
        final float endCornerRadius = startWidth / 2;
        final float startWidthFinal = getWidth();
        final float endWidth = startWidth;
        final float startHeightFinal = getHeight();
        final float endHeight = startWidth;
        final float startTransXFinal = getTranslationX();
        // Shrinking keeps the left edge, so the circle is shifted right by half the lost width:
        // with resetWidth 400 and diameter 64, endTransX is (400 - 64) / 2 = 168.
        final float endTransX = ((float) resetWidth - startWidth) / 2;
        final float startTransYFinal = getTranslationY();
        // Move up to the vertical center of the parent
        float endTransYFinal = parentHeight - endHeight - (float) resetHeight;
        // The layout params must be MarginLayoutParams, or this cast throws. Example: parentHeight
        // 1000, diameter 64, resetHeight 100, bottomMargin 20 gives 1000 - 64 - 100 + 20 = 856, so
        // the circle ends at translationY -428.
        endTransYFinal += ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin;
        endTransYFinal = -endTransYFinal / 2;

        ValueAnimator value = getCircleAnimator(startAlpha,
                                                1F,
                                                startCornerRadius,
                                                endCornerRadius,
                                                startWidthFinal,
                                                endWidth,
                                                startHeightFinal,
                                                endHeight,
                                                startTransXFinal,
                                                endTransX, startTransYFinal,
                                                endTransYFinal);

        // The collapse begins 250ms after start(); timeStart is taken before this delay.
        value.setStartDelay(250L);

        return value;
    }

    /**
     * The view returns to the resting radius, size and zero translation, with the spinner fading
     * to 0. Every start value is read from the current state, so an interrupted collapse reverses
     * from where it stopped.
     */
    private ValueAnimator getResetFromCircleAnimator() {
        final float startAlpha = progress.getAlpha();
        final float startCornerRadius = drawableBackground.getCornerRadius();
        final float endCornerRadius = resetRadius;
        final float startWidth = getWidth();
        final float startHeight = getHeight();
        final float endWidth = resetWidth;
        final float endHeight = resetHeight;
        final float startTransXFinal = getTranslationX();
        final float startTransYFinal = getTranslationY();

        return getCircleAnimator(startAlpha,
                                 0F,
                                 startCornerRadius,
                                 endCornerRadius,
                                 startWidth,
                                 endWidth,
                                 startHeight,
                                 endHeight,
                                 startTransXFinal,
                                 0F,
                                 startTransYFinal,
                                 0F);
    }

    /**
     * On each frame, every property is set to start + (end - start) × fraction, using the
     * animator's interpolated fraction from 0 to 1. Width and height go through the layout params
     * and need requestLayout, while translation applies directly. Width and height are truncated
     * to int. The label alpha mirrors the spinner: at fraction 0.5 of a 0-to-1 fade, both are 0.5
     * and the listener receives 0.5.
     */
    private ValueAnimator getCircleAnimator(final float startAlpha,
                                            final float endAlpha,
                                            final float startCornerRadius,
                                            final float endCornerRadius,
                                            final float startWidthFinal,
                                            final float endWidth,
                                            final float startHeightFinal,
                                            final float endHeight,
                                            final float startTransXFinal,
                                            final float endTransX,
                                            final float startTransYFinal,
                                            final float endTransYFinal) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1F);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedPercent = animation.getAnimatedFraction();
                float interpolatedPercent = animatedPercent;
                float currentAlpha = startAlpha + ((endAlpha - startAlpha) * interpolatedPercent);
                float cornerRadius = ((endCornerRadius - startCornerRadius) * interpolatedPercent) + startCornerRadius;

                if (drawableForeground != null) {
                    drawableForeground.setCornerRadius(cornerRadius);
                }

                drawableBackground.setCornerRadius(cornerRadius);
                getLayoutParams().width = (int) (((endWidth - startWidthFinal) * interpolatedPercent) + startWidthFinal);
                getLayoutParams().height = (int) (((endHeight - startHeightFinal) * interpolatedPercent) + startHeightFinal);
                ProgressSendButton.this.setTranslationX(((endTransX - startTransXFinal) * interpolatedPercent) + startTransXFinal);
                ProgressSendButton.this.setTranslationY(((endTransYFinal - startTransYFinal) * interpolatedPercent) + startTransYFinal);
                ProgressSendButton.this.requestLayout();

                if (listener != null) {
                    listener.onAlphaChange(currentAlpha);
                }

                progress.setAlpha(currentAlpha);
                textLabel.setAlpha(1F - currentAlpha);
            }
        });
        // ValueAnimator also calls onAnimationEnd after cancel, so cancelling through
        // startProgress or setEnabled-independent paths still clears isAnimating.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setIsAnimating(false);
            }
        });
        return valueAnimator;
    }

    /**
     * Receives the spinner's alpha on every frame of either shape animation, from 0 (label
     * showing) to 1 (spinner showing).
     */
    public interface ProgressSendAnimationListener {
        void onAlphaChange(@FloatRange(from = 0.0, to = 1.0) float alpha);
    }
}
