/*
 * Adapts map widget controller events onto EventTicketsFragment. Loading start fades in the hover
 * view's shimmer, and loading finish goes to the hover view. Permission results go to
 * mapWidgetUiController, and travel times feed updateMapData.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController
import com.galrotro.android.dayofevent.widgets.directions.TransitTimes
import com.galrotro.legacy.checkout.view.ShimmerStartAction

internal class MapControllerListener(
    private val fragment: EventTicketsFragment
) : MapWidgetController.Listener {
    override fun onLoadingStart() {
        val mapView = fragment.mapHoverView
        // Nothing animates while the fragment has no hover view.
        if (mapView != null) {
            val shimmerFrame = mapView.binding.shimmerFrame
            // Fades the shimmer to full opacity over 250 ms, running ShimmerStartAction as the
            // animation starts.
            shimmerFrame.animate()
                .withStartAction(ShimmerStartAction(1, shimmerFrame, true))
                .alpha(1.0f)
                .setDuration(250L)
                .start()
        }
    }

    override fun onLoadingFinish() {
        fragment.mapHoverView?.onLoadingFinish()
    }

    override fun onTravelTimesUpdated(transitTimes: TransitTimes) = fragment.updateMapData(transitTimes)

    /**
     * On denial, loading is ended, the UI controller receives false, and the map data is cleared
     * by passing null.
     */
    override fun onRequiredPermissionsNotGranted() {
        fragment.mapHoverView?.onLoadingFinish()
        fragment.mapWidgetUiController?.permissionsChanged?.accept(false)
        fragment.updateMapData(null)
    }

    override fun onRequiredPermissionsGranted() {
        fragment.mapWidgetUiController?.permissionsChanged?.accept(true)
    }
}
