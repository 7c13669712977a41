/*
 * Collects view animation helpers: interpolation math, height animations, a sideways shake, cancel
 * helpers, a delayed run after a ripple, and Picasso image fade-ins. The three height methods
 * share one pattern. Each cancels any unfinished view animation and reads the current height. It
 * then either settles at once and calls HeightCallback.onComplete, or starts a 200 ms
 * AnimationWithEndAction that rewrites layoutParams.height each frame and calls onComplete from
 * its end listener. animateHeightWrapContent feeds animateExpandHeight the parent's width.
 */
package com.galrotro.android.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView
import androidx.core.view.ViewPropertyAnimatorCompat
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat

object AnimationUtils {

    /**
     * Interpolation outside 0..1 extrapolates; lerp(10f, 20f, 0.25f) is 12.5.
     */
    @JvmStatic
    fun lerp(a: Float, b: Float, interpolation: Float): Float {
        return a + interpolation * (b - a)
    }

    /**
     * The whole-number form, rounded: lerp(0, 255, 0.5f) is 128.
     */
    @JvmStatic
    fun lerp(a: Int, b: Int, interpolation: Float): Int {
        return a + Math.round(interpolation * (b - a))
    }

    /**
     * Clamps value to 0..1 relative to the range; shiftRange(100f, 200f, 150f) is 0.5. The end
     * test comes first, so when start equals end the result is 0 or 1 and no division by zero
     * happens.
     */
    @JvmStatic
    fun shiftRange(start: Float, end: Float, value: Float): Float {
        return when {
            value >= end -> 1f
            value <= start -> 0f
            else -> (value - start) / (end - start)
        }
    }

    @JvmStatic
    fun animateCollapseHeight(
        view: View,
        callback: HeightCallback?,
    ) {
        // An unfinished earlier animation is cancelled so it stops writing the height before this
        // one starts.
        val anim = view.animation
        if (anim != null && !anim.hasEnded()) {
            anim.cancel()
        }

        val height = view.height
        val animation: Animation?

        if (height == 0) {
            view.layoutParams.height = 0
            view.requestLayout()
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
            callback?.onComplete()
            animation = null
        } else {
            animation = object : AnimationWithEndAction() {
                override fun applyTransformationInternal(
                    interpolatedTime: Float,
                    t: Transformation,
                ) {
                    // Shrinks linearly; a 120 px view is 90 px at interpolated time 0.25.
                    view.layoutParams.height = (height * (1f - interpolatedTime)).toInt()
                    view.requestLayout()
                }

                // Tells the framework this animation changes the view's layout bounds.
                override fun willChangeBounds(): Boolean = true
            }
            animation.setAnimationListener(object : NoopAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    callback?.onComplete()
                }
            })
            animation.duration = 200L
            view.visibility = View.VISIBLE
        }

        if (animation != null) {
            view.startAnimation(animation)
        }
    }

    @JvmStatic
    fun animateExpandHeight(
        view: View,
        parentWidth: Int,
        callback: HeightCallback?,
    ) {
        val anim = view.animation
        if (anim != null && !anim.hasEnded()) {
            anim.cancel()
        }

        val height = view.height

        view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Width is capped at parentWidth while a height spec of 0 is UNSPECIFIED, so
        // measuredHeight is the full content height.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.AT_MOST),
            0
        )
        val measuredHeight = view.measuredHeight
        callback?.onHeightCalculated(measuredHeight)

        // Restores the current height so the animation starts from the size on screen.
        view.layoutParams.height = height
        val animation: Animation?

        if (height == measuredHeight) {
            if (view.layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
            }
            if (view.visibility != View.VISIBLE) {
                view.visibility = View.VISIBLE
            }
            callback?.onComplete()
            animation = null
        } else {
            animation = object : AnimationWithEndAction() {
                override fun applyTransformationInternal(
                    interpolatedTime: Float,
                    t: Transformation,
                ) {
                    // Example: from 40 to 200 px, interpolated time 0.5 gives 120.
                    view.layoutParams.height =
                        (height + (measuredHeight - height) * interpolatedTime).toInt()
                    view.requestLayout()
                }

                override fun willChangeBounds(): Boolean = true
            }
            animation.setAnimationListener(object : NoopAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // Back to WRAP_CONTENT so the view follows later content changes instead of
                    // staying at the measured pixel height.
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    view.requestLayout()

                    callback?.onComplete()
                }
            })
            animation.duration = 200L
            view.visibility = View.VISIBLE
        }

        if (animation != null) {
            view.startAnimation(animation)
        }
    }

    /**
     * Animates the view from its current height to targetHeight over 200 ms.
     */
    @JvmStatic
    @JvmOverloads
    fun animateHeight(
        view: View,
        targetHeight: Int,
        callback: HeightCallback? = null,
    ) {
        val anim = view.animation
        if (anim != null && !anim.hasEnded()) {
            anim.cancel()
        }

        val height = view.height
        // Nothing to animate; layoutParams and visibility are left as they are.
        if (height == targetHeight) {
            callback?.onComplete()
            return
        }
        val animation = object : AnimationWithEndAction() {
            override fun applyTransformationInternal(
                interpolatedTime: Float,
                t: Transformation,
            ) {
                // Unlike animateExpandHeight, the view keeps the fixed targetHeight afterwards.
                view.layoutParams.height = (height + (targetHeight - height) * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds(): Boolean = true
        }
        animation.setAnimationListener(object : NoopAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                callback?.onComplete()
            }
        })
        animation.duration = 200L
        view.visibility = View.VISIBLE
        view.startAnimation(animation)
    }

    /**
     * Shakes the view sideways, [offset] px each way with a fading swing, starting after
     * [startDelay] ms.
     */
    @JvmStatic
    fun shake(view: View, startDelay: Int, offset: Float) {
        // Keyframes are spaced evenly over the 500 ms, swinging the full offset twice each way,
        // then half, and ending back at zero translation.
        val animator = ObjectAnimator.ofFloat(
            view, View.TRANSLATION_X, 0f, offset, -offset, offset, -offset, offset / 2, -offset / 2, 0f,
        )
        animator.startDelay = startDelay.toLong()
        animator.duration = 500L
        animator.start()
    }

    /**
     * Expands or shrinks the view to its content height, measured at most as wide as its parent.
     */
    @JvmStatic
    fun animateHeightWrapContent(view: View, callback: HeightCallback?) {
        // Falls back to the view's own width when its parent is not a View.
        animateExpandHeight(view, (view.parent as? View)?.width ?: view.width, callback)
    }

    /**
     * Cancels the animator when there is one.
     */
    @JvmStatic
    fun cancel(animator: ViewPropertyAnimatorCompat?) {
        animator?.cancel()
    }

    /**
     * Cancels each animator given that is not null.
     */
    @JvmStatic
    fun cancel(vararg animators: Animator?) {
        animators.forEach { it?.cancel() }
    }

    /**
     * Runs [runnable] once the touch ripple on [view] has had time to show.
     */
    @JvmStatic
    fun waitForRipple(view: View, runnable: Runnable) {
        // Posted to the view's message queue, so the runnable runs on the UI thread.
        view.postDelayed(runnable, RIPPLE_DURATION_MS)
    }

    /**
     * Loads [url] into [imageView], hidden until the image arrives, then fades it in together with
     * [overlay] (the scrim drawn over the image), if there is one.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageWithFadeFromNetwork(picasso: Picasso, url: String?, imageView: ImageView, overlay: View? = null) {
        // Alpha is cleared before the request, so any earlier image or placeholder stays invisible
        // until success; on error the view stays transparent.
        imageView.alpha = 0f
        overlay?.alpha = 0f
        picasso.load(url).into(imageView, object : com.squareup.picasso.Callback {
            override fun onSuccess() {
                imageView.animate().alpha(1f).setDuration(FADE_DURATION_MS)
                overlay?.animate()?.alpha(1f)?.setDuration(FADE_DURATION_MS)
            }

            override fun onError(e: Exception) {}
        })
    }

    /** As above, for the older views that load through [PicassoCompat]. */
    @JvmStatic
    fun loadImageWithFadeFromNetwork(picasso: PicassoCompat, url: String?, imageView: ImageView) {
        // Same fade-in, without an overlay and with no error callback.
        imageView.alpha = 0f
        picasso.load(url).into(imageView, object : CallbackCompat {
            override fun onSuccess() {
                imageView.animate().alpha(1f).setDuration(FADE_DURATION_MS)
            }
        })
    }

    private const val RIPPLE_DURATION_MS = 200L
    private const val FADE_DURATION_MS = 200L

    /**
     * onComplete is called once a height method reaches its target, or right away when no
     * animation is needed; onHeightCalculated is called only by animateExpandHeight.
     */
    abstract class HeightCallback {
        /**
         * Told the content height an expansion animates to, once it has been measured.
         */
        open fun onHeightCalculated(measuredHeight: Int) {}

        abstract fun onComplete()
    }

    /**
     * Told once a master-detail transition has finished.
     */
    interface Callback {
        fun onComplete()
    }
}
