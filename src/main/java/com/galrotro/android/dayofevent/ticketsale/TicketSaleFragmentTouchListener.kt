package com.galrotro.android.dayofevent.ticketsale

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

/**
 * The arrays and rects are supplied by the caller and overwritten on every ACTION_DOWN, so the
 * same objects are reused across touches.
 */
class TicketSaleFragmentTouchListener(
  private val fragment: TicketSaleFragment,
  private val locationEditPrice: IntArray,
  private val locationUseRecommended: IntArray,
  private val boundsLayoutEditPrice: Rect,
  private val boundsUseRecommended: Rect
) : View.OnTouchListener {
  /**
   * While the price field has focus, a touch that starts outside both the price field layout and
   * the use-recommended text clears the fragment's focus.
   */
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN && fragment.binding.price.editPrice.hasFocus()) {
      // Both views are measured in screen coordinates because event.rawX/rawY are screen-relative
      // and the touched view may be any ancestor.
      fragment.binding.price.layoutEditPrice.getLocationOnScreen(locationEditPrice)
      fragment.binding.price.textUseRecommended.getLocationOnScreen(locationUseRecommended)
      boundsLayoutEditPrice.set(
        locationEditPrice[0],
        locationEditPrice[1],
        locationEditPrice[0] + fragment.binding.price.layoutEditPrice.width,
        locationEditPrice[1] + fragment.binding.price.layoutEditPrice.height
      )
      boundsUseRecommended.set(
        locationUseRecommended[0],
        locationUseRecommended[1],
        locationUseRecommended[0] + fragment.binding.price.textUseRecommended.width,
        locationUseRecommended[1] + fragment.binding.price.textUseRecommended.height
      )

      val x = event.rawX.toInt()
      val y = event.rawY.toInt()

      // If tap is outside both the price field and the use-recommended text
      if (!boundsLayoutEditPrice.contains(x, y) && !boundsUseRecommended.contains(x, y)) {
        fragment.clearFocus()
      }
    }

    if (event.action == MotionEvent.ACTION_UP) {
      view.performClick()
    }

    // Returning false leaves the event unconsumed, so the touched view still receives its normal
    // handling.
    return false
  }
}
