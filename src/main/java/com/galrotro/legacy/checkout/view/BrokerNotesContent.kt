/*
 * Composable that shows the seller notes line item for the given broker notes text, built from a
 * copy of the initial listing with its notes replaced and that listing's market, with more-info
 * wired to open the notes bottom sheet.
 */
package com.galrotro.legacy.checkout.view

import androidx.compose.runtime.Composable
import com.galrotro.checkout.presentation.props.SellerNotesViewProps
import com.galrotro.checkout.view.CheckoutSellerNotesComposables

internal class BrokerNotesContent(private val fragment: LegacyCheckoutFragment, private val notes: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val listing = fragment.checkoutInteractor.initialData.listing
            .copy(brokerNotes = notes)

        val props = SellerNotesViewProps.fromNotesAndMarket(
            notes = listing.brokerNotes,
            market = listing.market,
            onMoreInfoClicked = BrokerNotesMoreInfoClick(fragment)
        )

        // Nothing is drawn unless the props come back as the with-notes variant.
        if (props is SellerNotesViewProps.WithNotes) {
            CheckoutSellerNotesComposables.SellerNotesLineItem(props = props)
        }
    }

}
