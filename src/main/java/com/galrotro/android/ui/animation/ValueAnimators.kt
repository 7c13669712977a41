/*
 * Extension pair that stores an explicit reversed flag on a ValueAnimator as an extra constant
 * PropertyValuesHolder. isReversed reads that flag, and without it treats a fraction below 0.5 as
 * reversed.
 */
package com.galrotro.android.ui.animation

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator

fun ValueAnimator.isReversed(): Boolean {
    // a value stored by setReversed takes precedence over the animated fraction
    val isReversedOverride = getAnimatedValue("isReversedPropertyValueHolderName")
    if (isReversedOverride != null) {
        return isReversedOverride == 1
    }
    return animatedFraction < 0.5f
}

fun ValueAnimator.setReversed(isReversed: Boolean) {
    if (isReversed != isReversed()) {
        // Any earlier flag holder is dropped so only one exists, and its start and end are equal,
        // so the animated value stays fixed.
        setValues(
            *(values.filterNot {
                it.propertyName == "isReversedPropertyValueHolderName"
            } + PropertyValuesHolder.ofInt(
                "isReversedPropertyValueHolderName",
                if (isReversed) 1 else 0,
                if (isReversed) 1 else 0,
            )).toTypedArray()
        )
    }
}
