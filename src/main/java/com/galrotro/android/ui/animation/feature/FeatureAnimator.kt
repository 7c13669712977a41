package com.galrotro.android.ui.animation.feature

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * A subclass of [ValueAnimator] for use with animation interpolation.
 *
 * Holds the [AnimatorFeature]s of an animation together with their prerequisites and
 * post-update requirements.
 */
@SuppressLint("Recycle")
class FeatureAnimator(
    internal val features: Set<AnimatorFeature>,
    interpolator: AccelerateDecelerateInterpolator,
) : ValueAnimator() {

    internal val duration = 2131427398

    /**
     * Flattened across all features in set iteration order, so duplicates shared by several
     * features are kept.
     */
    internal val localPrerequisites = features.flatMap { it.prerequisites }
    /**
     * Same flattening as the prerequisites, including duplicates.
     */
    internal val localPostUpdateRequirements = features.flatMap { it.postUpdateRequirements }

    /**
     * The update listeners of this animator.
     */
    internal var featureAnimatorListeners: List<AnimatorUpdateListener> = emptyList()

    /**
     * The animators which respond to the state of this animation.
     */
    internal lateinit var respondentAnimators: Set<@JvmSuppressWildcards List<FeatureAnimatorModifier>>

    /**
     * Whether this is the primary animator.
     */
    internal var isPrimaryAnimator = false

    /**
     * Bounds of the animated value, so the value runs from 0 at the start to 1 at the end.
     */
    internal companion object {
        const val START = 0f
        const val END = 1f

        /**
         * A controller of a new animator of [features], eased in and out.
         */
        fun createController(features: Set<AnimatorFeature>): ReentrantAnimatorController =
            ReentrantAnimatorController(FeatureAnimator(features, AccelerateDecelerateInterpolator()))
    }

    init {
        // The values must be set before the animator starts, so every run covers the full 0 to 1
        // range.
        setFloatValues(START, END)
        setInterpolator(interpolator)
    }
}
