/*
 * Wraps dispatch as a no-argument callback that requests the seller notes learn-more custom tab,
 * matching SellerNotesMoreInfo's learnMoreAction type.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsCompanionMapToProps2(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.Navigation.Request.RedirectToSellerNotesLearnMoreCustomTab)
    }
}
