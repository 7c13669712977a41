package com.galrotro.maps.mapbox.hybrid

import android.animation.Animator
import com.mapbox.mapboxsdk.maps.MapboxMap

// Restores full section layer opacity once the section animation ends or is cancelled
class HybridSectionAnimatorListener(private val map: MapboxMap) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    /**
     * Restoring on both end and cancel keeps an interrupted animation from leaving sections faded.
     */
    override fun onAnimationEnd(animation: Animator) {
        HybridSectionRowMapUtil.setAllSectionLayersVisible(map)
    }

    /**
     * On Android, cancel is followed by onAnimationEnd, so this runs twice; setting the same
     * opacity again is harmless.
     */
    override fun onAnimationCancel(animation: Animator) {
        HybridSectionRowMapUtil.setAllSectionLayersVisible(map)
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
