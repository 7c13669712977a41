/*
 * One Function0 class serves two view callbacks and uses kind to choose which of the view's
 * nullable listeners it calls.
 */
package com.galrotro.rally.view.legacy.widgets.directions

// kind 0 forwards the directions button click, any other kind forwards the location request
class MapWidgetViewLambda1(public val view: MapWidgetView, public val kind: Int) : Function0<Unit> {
  public override operator fun invoke(): Unit {
    when (kind) {
      0 -> {
        // The listener is read when the callback runs, not when it is built, so a rebound listener
        // is used; a null listener makes the call do nothing.
        val onDirectionsButtonClick = this@MapWidgetViewLambda1.view.onDirectionsButtonClick
        if (onDirectionsButtonClick != null) {
          onDirectionsButtonClick()
        }
      }
      else -> {
        val locationRequestListener = this@MapWidgetViewLambda1.view.locationRequestListener
        if (locationRequestListener != null) {
          locationRequestListener()
        }
      }
    }
  }
}
