/*
 * Callback object that sends CloseBottomSheet through dispatch when invoked, fitting
 * ReturnPolicyMoreInfo's closeAction.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsReturnPolicyMoreInfoCompanionMapToProps1(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.CloseBottomSheet)
    }
}
