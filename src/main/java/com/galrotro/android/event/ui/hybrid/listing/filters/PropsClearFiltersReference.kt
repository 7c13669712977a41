/*
 * No-argument callback that resets the controller's filters through the dependencies' filters
 * controller.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

internal class PropsClearFiltersReference(
    private val receiver: ComposeListingFiltersController
) : Function0<Unit> {

    override fun invoke() {
        receiver.dependencies.filtersController.reset()
    }
}
