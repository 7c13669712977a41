/*
 * Gives a design-time preview of the payout section with two tickets, one fee and a total in US
 * dollars, and no disclaimer callback.
 */
@file:JvmName("BulkTicketSalePayoutComposablesKt")

package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import kotlinx.collections.immutable.persistentListOf
import java.math.BigDecimal

@Preview
@Composable
private fun PreviewPayoutSection() {
    SgPreview {
        // The labels of these entries are never shown, because LineItem uses resource strings for
        // the Item, Fees and Total roles; each amount is multiplied by the quantity of 2, so the
        // item row reads 300 and the fee row -39.98 before formatting.
        val marketplaceLineItems = persistentListOf(
            MarketplaceLineItem(
                label = "lbl_ticket_count",
                role = LineItemRole.Item,
                unitPrice = BigDecimal(150),
            ),
            MarketplaceLineItem(
                label = "STG",
                role = LineItemRole.Fees,
                unitPrice = BigDecimal("-19.99"),
            ),
            MarketplaceLineItem(
                label = "Total",
                role = LineItemRole.Total,
                unitPrice = BigDecimal("280.01"),
            ),
        )

        // Even with a null callback the total row shows its info button, and a tap only clears
        // focus.
        BulkTicketSalePayoutComposables.PayoutSection(
            props = BulkTicketSaleEventProps.Loaded(
                ticketQuantity = 2,
                lineItems = marketplaceLineItems,
                fetchingLineItems = false,
                postingLineItems = false,
                listingId = null,
                currencyCode = CurrencyCode.Universal.USD,
            ),
            onUserTappedDisclaimer = null,
        )
    }
}
