/*
 * Keeps the url given at construction and, on each call, dispatches a LaunchCustomTab request for
 * it; its () -> Unit shape fits DeliveryInfoMoreInfo's learnMoreAction.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsDeliveryInfoMoreInfoCompanionMapToProps21(
    private val url: String,
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.Navigation.Request.LaunchCustomTab(url))
    }
}
