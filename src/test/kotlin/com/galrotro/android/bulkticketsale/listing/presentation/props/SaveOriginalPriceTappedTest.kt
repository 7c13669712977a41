/*
 * Checks that the save-original-price handler dispatches one UserTappedSaveOriginalPriceButton
 * carrying the entered text unchanged, here the string 120.
 */
package com.galrotro.android.bulkticketsale.listing.presentation.props

import com.galrotro.android.bulkticketsale.listing.presentation.BulkTicketSaleListingMessage
import org.junit.Assert.assertEquals
import org.junit.Test

class SaveOriginalPriceTappedTest {

    @Test
    fun savingSendsTheEnteredPrice() {
        val sent = mutableListOf<BulkTicketSaleListingMessage>()

        SaveOriginalPriceTapped { sent += it }.invoke("120")

        assertEquals(listOf(BulkTicketSaleListingMessage.UserTappedSaveOriginalPriceButton("120")), sent)
    }
}
