/*
 * No-argument callback that forwards each call to the given controller's hide.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

internal class PropsHideReference(
    private val receiver: ComposeListingFiltersController
) : Function0<Unit> {

    override fun invoke() {
        receiver.hide()
    }
}
