package com.galrotro.android.dayofevent.widgets.directions

/**
 * After a route request has finished, notify the listener that loading is done.
 */
internal class NavigateToRouteFinished(
    private val controller: MapWidgetController
) : () -> Unit {
    override fun invoke() {
        // Does nothing when no listener is attached.
        controller.listener?.onLoadingFinish()
    }
}
