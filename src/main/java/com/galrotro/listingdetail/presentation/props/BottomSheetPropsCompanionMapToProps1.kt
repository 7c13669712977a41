/*
 * Callback object that, when invoked, sends CloseBottomSheet through dispatch; its () -> Unit
 * shape fits any closeAction.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsCompanionMapToProps1(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.CloseBottomSheet)
    }
}
