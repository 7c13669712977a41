/*
 * On each passing update, zeroes the view's translation so it stays at its laid-out position.
 */
package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View

class ResetTranslationRequirementFulfillingListener(val view: View) : RequirementFulfillingListener() {
    override fun onUpdate(animator: ValueAnimator) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
