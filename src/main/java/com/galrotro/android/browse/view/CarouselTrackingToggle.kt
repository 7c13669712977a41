/*
 * Binds one event to the tracking-toggle handler, so the card can call it without arguments.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.presentation.BrowseEventItem

internal class CarouselTrackingToggle(
    private val onTrackingToggled: (event: BrowseEventItem) -> Unit,
    private val event: BrowseEventItem,
) : () -> Unit {
    override fun invoke() {
        onTrackingToggled.invoke(event)
    }
}
