/*
 * Adapts dispatch to onQuantitySelected's (Int) -> Unit shape, wrapping the picked quantity in a
 * UserSelectedQuantity message before sending it.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

private class BottomSheetPropsCompanionMapToProps4(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : (Int) -> Unit {
    override fun invoke(quantity: Int) {
        dispatch(ListingDetailMessage.UserSelectedQuantity(quantity))
    }
}
