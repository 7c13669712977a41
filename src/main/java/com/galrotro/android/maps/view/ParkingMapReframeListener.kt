/*
 * Clears the shared reframing flag when a camera animation ends, so Compose readers see that the
 * reframe finished.
 */
package com.galrotro.android.maps.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.compose.runtime.MutableState

internal class ParkingMapReframeListener(
    private val isReframing: MutableState<Boolean>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        isReframing.value = false
    }
}
