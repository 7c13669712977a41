/*
 * Marks the view's autofocus as complete when the animation it listens to ends.
 */
package com.galrotro.maps.mapbox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class GalroTroMapViewAutofocusListener(val view: GalroTroMapView) : AnimatorListenerAdapter(){
    override fun onAnimationEnd(animator: Animator){
        view.autofocusComplete = true
    }
}
