/*
 * A no-argument callback that sends the ShowReturnPolicyMoreInfo message to the given dispatch
 * function on each call.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

internal class MapToReturnPolicyPropsDispatch(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.ShowReturnPolicyMoreInfo)
    }
}
