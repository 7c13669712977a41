package com.galrotro.android.ui.util

import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.PrimaryLink

/**
 * The delegate set here receives each open request, so what triggers the window stays separate
 * from what shows it.
 */
interface EventInfoWindowHandler {
    /**
     * Notifies the delegate that the info window needs to be opened.
     */
    fun openEventInfoWindow()

    /**
     * Sets an object to be notified when [openEventInfoWindow] is called.
     */
    fun setOpenWindowDelegate(delegate: OpenInfoWindowDelegate?)

    /**
     * An object that can be notified whenever the info window needs to be opened.
     */
    interface OpenInfoWindowDelegate {
        fun openInfoWindow(
            event: Event,
            peak: Boolean,
            primaryLink: PrimaryLink,
        )
    }
}
