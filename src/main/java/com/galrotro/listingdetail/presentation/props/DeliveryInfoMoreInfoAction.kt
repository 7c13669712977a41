/*
 * Function object usable wherever a () -> Unit callback is expected; each call dispatches a new
 * AdditionalInfoRowMoreInfoClicked message.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.listingdetail.presentation.ListingDetailMessage

internal class DeliveryInfoMoreInfoAction(
    private val dispatch: (ListingDetailMessage) -> Unit,
) : () -> Unit {

    override fun invoke() {
        dispatch(ListingDetailMessage.AdditionalInfoRowMoreInfoClicked())
    }
}
