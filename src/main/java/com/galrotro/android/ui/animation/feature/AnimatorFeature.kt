/*
 * Describes, as a closed set of value types, the property changes a view animation can apply:
 * fading, background tint, scaling, elevation, translation, resizing, or an animator factory the
 * caller supplies. Every feature exposes prerequisites to meet before its property animator is
 * called and post-update requirements to meet after it. The base class defaults both to empty
 * sets, and the scale, translate, resize and custom features override them. Width and height locks
 * are marked duplicate-fatal in FeatureAnimatorPrerequisite.
 */
package com.galrotro.android.ui.animation.feature

import android.view.View
import android.view.ViewPropertyAnimator

public sealed class AnimatorFeature {
    public object GoneAtZero : AnimatorFeature()

    /**
     * Open so that FadeIn and FadeOut can fix the common 0 to 1 and 1 to 0 ranges; it keeps the
     * empty default prerequisites and requirements.
     */
    public open class Alpha(
        public val start: Float,
        public val end: Float
    ) : AnimatorFeature() {
        public object FadeIn : Alpha(start = 0f, end = 1f)
        public object FadeOut : Alpha(start = 1f, end = 0f)
    }

    public data class TintBackground(
        public val startColor: Int = 0,
        public val endColor: Int = 0
    ) : AnimatorFeature()

    /**
     * startValue is nullable while endValue is always required.
     */
    public data class ScaleByValue(
        val scaleType: ScaleType,
        val startValue: Float?,
        val endValue: Float
    ) : AnimatorFeature() {

        /**
         * Width, Left and Right all act horizontally and take LOCK_WIDTH; Height, Up and Down take
         * LOCK_HEIGHT. The when has no else branch, so a new ScaleType will not compile until it
         * is mapped here.
         */
        override val prerequisites: Set<FeatureAnimatorPrerequisite> = when (scaleType) {
            ScaleType.Width, ScaleType.Left, ScaleType.Right -> setOf(FeatureAnimatorPrerequisite.LOCK_WIDTH)
            ScaleType.Height, ScaleType.Up, ScaleType.Down -> setOf(FeatureAnimatorPrerequisite.LOCK_HEIGHT)
        }
        /**
         * Requests INVALIDATE after the animator is called, as Translate and Resize also do.
         */
        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> =
            setOf(FeatureAnimatorPostUpdateRequirement.INVALIDATE)

        public enum class ScaleType {
            Width,
            Height,
            Up,
            Down,
            Left,
            Right
        }
    }

    public data class Elevate(
        val start: Int = 2131165917,
        val end: Int = 2131166017
    ) : AnimatorFeature()

    public data class Translate(
        val axis: Axis,
        val start: Float,
        val end: Float
    ) : AnimatorFeature() {

        /**
         * RESET_TRANSLATION is not duplicate-fatal, so it may be requested more than once, for
         * example by one Translate on X and one on Y.
         */
        override val prerequisites: Set<FeatureAnimatorPrerequisite> =
            setOf(FeatureAnimatorPrerequisite.RESET_TRANSLATION)
        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> =
            setOf(FeatureAnimatorPostUpdateRequirement.INVALIDATE)

        public enum class Axis {
            X, Y
        }
    }

    public data class Resize(
        public val axis: Axis = Axis.Height,
        public val startValue: Float? = null,
        public val endValue: Float
    ) : AnimatorFeature() {

        /**
         * LOCK_HEIGHT is duplicate-fatal, so two Height Resize features, or a Height Resize with a vertical
         * ScaleByValue, cannot share one animator.
         */
        override val prerequisites: Set<FeatureAnimatorPrerequisite> = when (axis) {
            Axis.Height -> setOf(FeatureAnimatorPrerequisite.LOCK_HEIGHT)
            Axis.Width -> setOf(FeatureAnimatorPrerequisite.LOCK_WIDTH)
        }
        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> =
            setOf(FeatureAnimatorPostUpdateRequirement.INVALIDATE)

        public enum class Axis {
            Height, Width
        }
    }

    /**
     * The factory receives a disposed check and the target view, and it returns the
     * ViewPropertyAnimator to run. Callers choose their own prerequisites and requirements, which
     * are empty by default.
     */
    public data class Custom(
        val animator: (disposed: () -> Boolean, View) -> ViewPropertyAnimator,
        override val prerequisites: Set<FeatureAnimatorPrerequisite> = emptySet(),
        override val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> = emptySet()
    ) : AnimatorFeature()

    /**
     * @return prerequisites that must be fulfilled before any property animator created from one or more [AnimatorFeature]s is called.
     */
    public open val prerequisites: Set<FeatureAnimatorPrerequisite> = emptySet()

    /**
     * @return post-update requirements that must be fulfilled after any property animator created from one or more [AnimatorFeature]s is called.
     */
    public open val postUpdateRequirements: Set<FeatureAnimatorPostUpdateRequirement> = emptySet()
}
