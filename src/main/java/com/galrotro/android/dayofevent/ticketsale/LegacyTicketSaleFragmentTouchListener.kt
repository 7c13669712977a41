/*
 * Drops the price field's focus when a touch goes down outside both the price input layout and the
 * use-recommended hint, and never consumes the event. The location arrays and bounds rects are
 * passed in and overwritten on each such touch, so they carry no state from one touch to the next.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

class LegacyTicketSaleFragmentTouchListener(
    val fragment: LegacyTicketSaleFragment,
    val locationEditPrice: IntArray,
    val locationUseRecommended: IntArray,
    val boundsLayoutEditPrice: Rect,
    val boundsUseRecommended: Rect,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {

            val binding = fragment.binding

            // Bounds are measured only while the price field has focus; any other touch-down does
            // nothing here.
            if (binding.price.editPrice.hasFocus()) {
                binding.price.layoutEditPrice.getLocationOnScreen(locationEditPrice)
                binding.price.textUseRecommended.getLocationOnScreen(locationUseRecommended)
                // Screen position plus size gives a rect in the same space as rawX and rawY. For
                // example, a layout at (40, 600) sized 300×120 becomes (40, 600, 340, 720), so a
                // touch at (200, 700) falls inside and keeps focus.
                boundsLayoutEditPrice.set(
                    locationEditPrice[0],
                    locationEditPrice[1],
                    locationEditPrice[0] + binding.price.layoutEditPrice.width,
                    locationEditPrice[1] + binding.price.layoutEditPrice.height
                )
                boundsUseRecommended.set(
                    locationUseRecommended[0],
                    locationUseRecommended[1],
                    locationUseRecommended[0] + binding.price.textUseRecommended.width,
                    locationUseRecommended[1] + binding.price.textUseRecommended.height
                )

                val x = event.rawX.toInt()
                val y = event.rawY.toInt()

                // Touches outside the price field and the recommendation drop the focus
                if (!boundsLayoutEditPrice.contains(x, y) && !boundsUseRecommended.contains(
                        x, y
                    )
                ) {
                    fragment.clearFocus()
                }
            }
        }

        if (event.action == MotionEvent.ACTION_UP) {
            // Calling performClick on release keeps click listeners and accessibility click
            // handling working alongside this touch listener.
            view.performClick()
        }

        // Returning false lets the view go on handling the event normally.
        return false
    }

}
