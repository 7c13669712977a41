/*
 * Resets the fragment's map data to null when invoked.
 */
package com.galrotro.android.dayofevent.eventtickets

internal class MapWidgetHoverClearAction(private val fragment: EventTicketsFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateMapData(null)
    }
}
