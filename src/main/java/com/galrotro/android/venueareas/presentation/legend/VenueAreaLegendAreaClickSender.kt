/*
 * Adapts an area-id callback so that calling it dispatches AreaClicked with that id.
 */
package com.galrotro.android.venueareas.presentation.legend

internal class VenueAreaLegendAreaClickSender(private val function: (Message) -> Unit) : (Long) -> Unit {
    override fun invoke(areaId: Long) {
        function.invoke(Message.AreaClicked(areaId))
    }
}
