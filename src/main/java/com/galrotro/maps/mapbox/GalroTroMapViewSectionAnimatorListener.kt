/*
 * Resets the view's sectionAnimation to null whenever the animator ends or is cancelled, so the
 * field is empty once the animation stops; start and repeat are ignored.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator

internal class GalroTroMapViewSectionAnimatorListener(val view: GalroTroMapView) : Animator.AnimatorListener{
    override fun onAnimationRepeat(animator: Animator): Unit {}
    override fun onAnimationEnd(animator: Animator){
        view.sectionAnimation = null
    }

    /**
     * Cancellation is handled like completion, so an interrupted animation also releases the
     * field.
     */
    override fun onAnimationCancel(animator: Animator){
        view.sectionAnimation = null
    }

    override fun onAnimationStart(animator: Animator): Unit {}
}
