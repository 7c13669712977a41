/*
 * Resets the view's zoneAnimation to null whenever the animator ends or is cancelled, so the field
 * is empty once the animation stops; start and repeat are ignored.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator

internal class GalroTroMapViewZoneAnimatorListener(val view: GalroTroMapView): Animator.AnimatorListener{
    override fun onAnimationRepeat(animator: Animator): Unit {}
    override fun onAnimationEnd(animator: Animator): Unit{
        view.zoneAnimation = null
    }

    /**
     * Cancellation is handled like completion, so an interrupted zone animation also releases the
     * field.
     */
    override fun onAnimationCancel(animator: Animator): Unit{
        view.zoneAnimation = null
    }

    override fun onAnimationStart(animator: Animator): Unit {}
}
