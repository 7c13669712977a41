/*
 * Function object that passes the upcoming event from its props to the track click callback.
 */
package com.galrotro.android.event.ui.hybrid

import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridUiPresentation
import com.galrotro.domain.common.model.event.Event

internal class SetEventPropsTrackClick(
    private val onTrackEventClicked: (Event) -> Unit,
    private val eventProps: HybridUiPresentation.EventProps
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the props are ListingsOrMapNonFailed.
        onTrackEventClicked((this.eventProps as HybridUiPresentation.EventProps.UpcomingEvent.ListingsOrMapNonFailed).event)
    }
}
