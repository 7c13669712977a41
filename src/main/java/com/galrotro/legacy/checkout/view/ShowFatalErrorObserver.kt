/*
 * Receives the click id loaded for a fatal error and completes the failure flow. It opens the
 * checkout failure screen with listing and event details, marks the listing unavailable, and
 * closes checkout.
 */
package com.galrotro.legacy.checkout.view

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.event.getTaxonomyName
import com.galrotro.legacy.checkout.presentation.legacyListing

import rx.Observer

internal class ShowFatalErrorObserver(
    private val fragment: LegacyCheckoutFragment,
    private val message: String?,
    private val error: ApiError
) : Observer<Long?> {
    override fun onCompleted() = Unit

    /**
     * If loading the click id fails, the error is logged and checkout closes without showing the
     * failure screen or marking the listing.
     */
    override fun onError(e: Throwable) {
        fragment.logger.e("LegacyCheckoutFragment", "onError in showing fatal error…", e)
        fragment.requireNavigation().endCheckoutScreen()
    }

    override fun onNext(l: Long?) {
        fragment.requireNavigation().checkout.navigateToCheckoutFailure(
            message,
            fragment.checkoutInteractor.initialData.legacyListing.id,
            fragment.checkoutInteractor.initialData.event.id,
            fragment.checkoutInteractor.initialData.event.getTaxonomyName(),
            fragment.checkoutInteractor.initialData.legacyListing.marketName,
            l,
            error
        )
        // Records the listing id in the unavailable-listings controller after navigating.
        fragment.unavailableListingsController.addUnavailableListingId(
            fragment.checkoutInteractor.initialData.legacyListing.id
        )
        fragment.requireNavigation().endCheckoutScreen()
    }
}
