/*
 * Callback object that sends CloseBottomSheet through dispatch when invoked, fitting
 * DeliveryInfoMoreInfo's closeAction.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsDeliveryInfoMoreInfoCompanionMapToProps1(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.CloseBottomSheet)
    }
}
