/*
 * Consumes every touch event by returning true, so the view's own touch handling never runs.
 */
package com.galrotro.legacy.checkout.view

import android.view.MotionEvent
import android.view.View

class LegacyCheckoutFragmentLambda9 : View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }

}
