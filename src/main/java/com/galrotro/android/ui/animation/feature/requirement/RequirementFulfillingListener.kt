/*
 * Filters animator updates before subclass work: updates from a FeatureAnimator reach onUpdate
 * only when it is the primary animator, and updates from any other ValueAnimator always do.
 * Subclasses put their per-frame work in onUpdate.
 */
package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import com.galrotro.android.ui.animation.feature.FeatureAnimator

abstract class RequirementFulfillingListener : ValueAnimator.AnimatorUpdateListener {
    /**
     * Final so that no subclass can skip the primary-animator check.
     */
    final override fun onAnimationUpdate(animator: ValueAnimator) {
        // For feature animators only the primary one drives the update
        if (animator is FeatureAnimator) {
            if (animator.isPrimaryAnimator) {
                onUpdate(animator)
            }
        } else {
            onUpdate(animator)
        }
    }

    abstract fun onUpdate(animator: ValueAnimator)
}
