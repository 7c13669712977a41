package com.galrotro.contract.navigation

import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.domain.common.model.error.ApiError

interface CheckoutNavigable : Navigable {
    fun navigateToCheckoutConfirmation(args: CheckoutConfirmationNavDestination.Args)

    /**
     * Here the click id may be null, when the failure came before one was issued.
     */
    fun navigateToCheckoutFailure(
        message: String?,
        listingId: String?,
        eventId: Long,
        eventTaxonomyName: String?,
        marketName: String?,
        clickId: Long?,
        error: ApiError,
    )
}
