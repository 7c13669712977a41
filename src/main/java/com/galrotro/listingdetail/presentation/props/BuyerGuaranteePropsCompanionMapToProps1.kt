/*
 * Wraps dispatch as a no-argument callback for onMoreInfoClicked, sending the request to redirect
 * to the buyer guarantee learn-more custom tab.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BuyerGuaranteePropsCompanionMapToProps1(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.Navigation.Request.RedirectToBuyerGuaranteeLearnMoreCustomTab)
    }
}
