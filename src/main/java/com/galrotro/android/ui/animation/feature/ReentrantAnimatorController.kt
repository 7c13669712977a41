package com.galrotro.android.ui.animation.feature

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Looper
import android.view.Choreographer
import android.view.View
import com.galrotro.android.ui.animation.feature.listeners.AlphaAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.CustomAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ElevateAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.GoneAtZeroAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.ResizeAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.TintBackgroundAnimatorListener
import com.galrotro.android.ui.animation.feature.listeners.TranslateAnimatorListener
import com.galrotro.android.ui.animation.feature.requirement.InvalidateRequirementFulfillingListener
import com.galrotro.android.ui.animation.feature.requirement.ResetPositionRequirementFulfillingListener
import com.galrotro.android.ui.animation.feature.requirement.ResetTranslationRequirementFulfillingListener

/**
 * Runs one animation forward (0 to 1) or backward (1 to 0) and can change direction part way, carrying
 * on from the value it has reached instead of starting over. The [animator] is never started: each
 * frame of the [choreographer] moves [position] on by the time elapsed and seeks the animator there,
 * so its update listeners see the eased value of that position.
 */
class ReentrantAnimatorController(
    val animator: ValueAnimator
) : Choreographer.FrameCallback {

    /**
     * A controller without features: [onUpdate] receives each eased value.
     */
    constructor(onUpdate: (Float) -> Unit) : this(ValueAnimator().apply { setFloatValues(0f, 1f) }) {
        animator.addUpdateListener { onUpdate(it.animatedValue as Float) }
    }

    /**
     * The value reached so far, from 0 (start) to 1 (end).
     */
    var position = 0f
        private set

    /**
     * True when the next [resume] runs toward the start.
     */
    var isReversed = false

    /**
     * True from [resume] until the run reaches its end.
     */
    var isStarted = false
        private set

    /**
     * While true, each frame posts the next one until the run reaches its end.
     */
    var postCallback = false

    /**
     * The controllers animating the same views. Each frame of this controller re-applies their
     * features at their own positions, after this one's prerequisites and before its post-update
     * requirements, so that features such as translations add up instead of overwriting each other.
     */
    val respondentControllers: MutableSet<ReentrantAnimatorController> = mutableSetOf()

    /**
     * True once [bindViews] has given the features their views.
     */
    var isApplied = false
        private set

    val choreographer: Choreographer by lazy { Choreographer.getInstance() }

    private var lastFrameTimeNanos = NO_FRAME

    private val onNextAnimationEndedListeners = mutableListOf<(ValueAnimator, Boolean) -> Unit>()

    init {
        // Only an outside end() starts the animator; it jumps to the end, as the controller must too.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                (animator as? FeatureAnimator)?.isPrimaryAnimator = true
                // Seeking to the end first keeps listeners that read the play time from seeing an
                // earlier seek.
                animator.setCurrentFraction(FeatureAnimator.END)
            }

            override fun onAnimationEnd(animation: Animator) {
                (animator as? FeatureAnimator)?.isPrimaryAnimator = false
                position = FeatureAnimator.END
                isReversed = false
                finish()
            }
        })
    }

    /**
     * Gives every feature of the animator its listeners on [views]: the prerequisites' first, then
     * the features', the respondents' and last the post-update requirements'. Respondents must be
     * added before this is called.
     */
    fun bindViews(vararg views: View) {
        val featureAnimator = animator as? FeatureAnimator
            ?: throw IllegalStateException("Only a controller of a FeatureAnimator has views to bind")
        validateChecksum()

        for (view in views) {
            featureAnimator.localPrerequisites.distinct().forEach { prerequisite ->
                when (prerequisite) {
                    FeatureAnimatorPrerequisite.RESET_POSITION -> ResetPositionRequirementFulfillingListener(view)
                    FeatureAnimatorPrerequisite.RESET_TRANSLATION -> ResetTranslationRequirementFulfillingListener(view)
                    // Locks only claim a dimension for one feature; validateChecksum enforces them.
                    FeatureAnimatorPrerequisite.LOCK_HEIGHT,
                    FeatureAnimatorPrerequisite.LOCK_WIDTH,
                    FeatureAnimatorPrerequisite.LOCK_SCALE_X,
                    FeatureAnimatorPrerequisite.LOCK_SCALE_Y -> null
                }?.let(animator::addUpdateListener)
            }
        }

        val featureListeners = views.flatMap { view ->
            featureAnimator.features.map { feature ->
                when (feature) {
                    AnimatorFeature.GoneAtZero -> GoneAtZeroAnimatorListener(view)
                    is AnimatorFeature.Alpha -> AlphaAnimatorListener(view, feature.start, feature.end)
                    is AnimatorFeature.TintBackground -> TintBackgroundAnimatorListener(view)
                    is AnimatorFeature.Elevate -> ElevateAnimatorListener(view)
                    is AnimatorFeature.Translate -> TranslateAnimatorListener(view, feature.axis, feature.start, feature.end)
                    is AnimatorFeature.Resize -> ResizeAnimatorListener(view, feature.axis, feature.endValue)
                    is AnimatorFeature.Custom -> CustomAnimatorListener()
                    is AnimatorFeature.ScaleByValue -> throw UnsupportedOperationException("No listener scales by value yet")
                }
            }
        }
        featureAnimator.featureAnimatorListeners = featureAnimator.featureAnimatorListeners + featureListeners
        featureListeners.forEach(animator::addUpdateListener)

        animator.addUpdateListener {
            // Only the frame's own animator drives its respondents, so they never drive it back.
            if (featureAnimator.isPrimaryAnimator) {
                respondentControllers.forEach { respondent -> respondent.animator.setCurrentFraction(respondent.position) }
            }
        }

        for (view in views) {
            featureAnimator.localPostUpdateRequirements.distinct().forEach { requirement ->
                when (requirement) {
                    FeatureAnimatorPostUpdateRequirement.INVALIDATE -> InvalidateRequirementFulfillingListener(view)
                }.let(animator::addUpdateListener)
            }
        }

        isApplied = true
    }

    /**
     * Checks that the features can share one animator: a duplicate-fatal prerequisite or post-update
     * requirement may be asked for by one feature only.
     */
    fun validateChecksum() {
        val featureAnimator = animator as? FeatureAnimator ?: return
        featureAnimator.localPrerequisites.groupingBy { it }.eachCount().forEach { (prerequisite, count) ->
            check(!prerequisite.isDuplicateFatal || count == 1) { "$prerequisite is requested by $count features of one animator" }
        }
        featureAnimator.localPostUpdateRequirements.groupingBy { it }.eachCount().forEach { (requirement, count) ->
            check(!requirement.isDuplicateFatal || count == 1) { "$requirement is requested by $count features of one animator" }
        }
    }

    /**
     * [listener] runs once, when the next run reaches its end, with the animator and whether that
     * run went backward.
     */
    fun onNextAnimationEndedListener(listener: (ValueAnimator, Boolean) -> Unit) {
        onNextAnimationEndedListeners.add(listener)
    }

    /**
     * Runs from the current position toward the end, or toward the start when [isReversed].
     */
    fun resume() {
        isStarted = true
        postCallback = true
        lastFrameTimeNanos = NO_FRAME
        choreographer.removeFrameCallback(this)
        choreographer.postFrameCallback(this)
    }

    fun playForwardFromCurrentPosition() {
        assertUiThread()
        isReversed = false
        resume()
    }

    fun playBackwardFromCurrentPosition() {
        assertUiThread()
        isReversed = true
        resume()
    }

    /**
     * Moves [position] on by the time since the last frame (none on the first frame of a run), and
     * shows it.
     */
    override fun doFrame(frameTimeNanos: Long) {
        val target = if (isReversed) FeatureAnimator.START else FeatureAnimator.END
        if (lastFrameTimeNanos != NO_FRAME) {
            val step = (frameTimeNanos - lastFrameTimeNanos) / NANOS_PER_MILLI / animator.getDuration().coerceAtLeast(1L)
            position = if (isReversed) (position - step).coerceAtLeast(target) else (position + step).coerceAtMost(target)
        }
        lastFrameTimeNanos = frameTimeNanos

        (animator as? FeatureAnimator)?.isPrimaryAnimator = true
        animator.setCurrentFraction(position)
        (animator as? FeatureAnimator)?.isPrimaryAnimator = false

        if (position == target) {
            finish()
        } else if (postCallback) {
            choreographer.postFrameCallback(this)
        }
    }

    private fun finish() {
        isStarted = false
        postCallback = false
        val listeners = onNextAnimationEndedListeners.toList()
        onNextAnimationEndedListeners.clear()
        listeners.forEach { it(animator, isReversed) }
    }

    companion object {
        private const val NO_FRAME = -1L
        private const val NANOS_PER_MILLI = 1_000_000f

        @JvmStatic
        fun assertUiThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) { "Animations must be controlled from the main thread" }
        }
    }
}
