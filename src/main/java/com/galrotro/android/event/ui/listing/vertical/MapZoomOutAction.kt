/*
 * Zooms the map out through the presentation; does nothing when no action is set.
 */
package com.galrotro.android.event.ui.listing.vertical

internal class MapZoomOutAction(
    private val presentation: EventUiPresentation,
) : () -> Unit {
    override fun invoke() {
        presentation.mapActionZoomOut?.invoke()
    }
}
