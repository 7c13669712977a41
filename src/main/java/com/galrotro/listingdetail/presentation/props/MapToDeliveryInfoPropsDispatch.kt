/*
 * A no-argument callback that sends a new AdditionalInfoRowMoreInfoClicked message to the given
 * dispatch function on each call.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

internal class MapToDeliveryInfoPropsDispatch(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {
    override fun invoke() {
        dispatch(ListingDetailMessage.AdditionalInfoRowMoreInfoClicked())
    }
}
