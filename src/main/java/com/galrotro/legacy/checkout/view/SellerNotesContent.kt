/*
 * Builds seller notes props from the listing's broker notes and market, with an action that opens
 * the more-info sheet, and renders WithNotes only.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.checkout.presentation.props.SellerNotesViewProps
import com.galrotro.checkout.view.CheckoutSellerNotesComposables

internal class SellerNotesContent(
    private val listing: Listing,
    private val fragment: LegacyCheckoutFragment
) {

    @Composable
    fun Content() {
        // A new action object is created on each recomposition, holding only the fragment
        // reference.
        val props = SellerNotesViewProps.fromNotesAndMarket(
            notes = listing.brokerNotes,
            market = listing.market,
            onMoreInfoClicked = ShowSellerNotesMoreInfoAction(fragment)
        )

        if (props is SellerNotesViewProps.WithNotes) {
            CheckoutSellerNotesComposables.SellerNotesLineItem(props)
        }
    }
}
