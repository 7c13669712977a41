/*
 * Reports an error state for its transit type to the controller, then passes the Throwable on to
 * the wrapped callback.
 */
package com.galrotro.android.dayofevent.widgets.directions

internal class FindRouteOnError(
    private val controller: MapWidgetController,
    private val transitType: TransitType,
    private val onError: (Throwable) -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        controller.updateTransitTimes(
            TransitTimes.Data.Error(transitType)
        )
        onError(error)
    }
}
