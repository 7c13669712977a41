/*
 * On each animation update that passes the primary-animator filter, invalidates the view so it
 * redraws.
 */
package com.galrotro.android.ui.animation.feature.requirement

import android.animation.ValueAnimator
import android.view.View

class InvalidateRequirementFulfillingListener(val view: View) : RequirementFulfillingListener() {
    override fun onUpdate(animator: ValueAnimator) {
        view.invalidate()
    }
}
