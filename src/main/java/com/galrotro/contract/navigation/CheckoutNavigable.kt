package com.galrotro.contract.navigation

import com.galrotro.contract.navigation.destination.CheckoutConfirmationNavDestination
import com.galrotro.domain.common.model.error.ApiError

interface CheckoutNavigable : Navigable {
    fun navigateToCheckoutConfirmation(args: CheckoutConfirmationNavDestination.Args)

    /**
     * Here quantity may be null, unlike the confirmation Args, where quantity is always set.
     */
    fun navigateToCheckoutFailure(
        title: String,
        message: String,
        clickId: Long,
        listingId: String,
        marketName: String,
        quantity: Long?,
        error: ApiError,
    )
}
