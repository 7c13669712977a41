/*
 * Wraps another AnimatorListener. Section markers are hidden when an animation starts and shown
 * again on cancel or end. Each change is made before the call is passed on, so the wrapped
 * listener sees the updated map.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator

import com.mapbox.mapboxsdk.maps.MapboxMap

// Hides the section layers while the animation runs and forwards every event to [listener].
class SectionAnimationListener(private val map:MapboxMap, private val listener: Animator.AnimatorListener) :Animator.AnimatorListener {


    /**
     * Android's Animator calls onAnimationEnd after onAnimationCancel, so a cancelled animation
     * sets the layers visible twice.
     */
    override fun onAnimationCancel(animation: Animator) {
        LegacySectionRowMapUtil.setAllSectionLayersVisible(map)
        listener.onAnimationCancel(animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        LegacySectionRowMapUtil.setAllSectionLayersVisible(map)
        listener.onAnimationEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        listener.onAnimationRepeat(animation)
    }

    override fun onAnimationStart(animation: Animator) {
        LegacySectionRowMapUtil.setAllSectionLayersInvisible(map)
        listener.onAnimationStart(animation)
    }

}
