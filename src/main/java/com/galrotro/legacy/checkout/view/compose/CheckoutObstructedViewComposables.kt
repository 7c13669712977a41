/*
 * Shows a listing's obstructed-view notice at checkout as an expandable section, with a no-view
 * icon, a fixed localized title and the listing's own description as the body.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.listingdetail.presentation.props.ListingDetailObstructedViewProps

public object CheckoutObstructedViewComposables {
    @Composable
    internal fun ObstructedViewLineItem(props: ListingDetailObstructedViewProps.Displayed) {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.no_view_ticket_24,
            title = stringResource(id = R.string.ticket_details_seller_obstructed_view),
            body = props.description
        )
    }
}
