/*
 * Renders the revenue section of a loaded bulk ticket sale event. It shows a heading, then a label
 * and amount row for each non-total line item, then, if one exists, a divider and the total row
 * last. A single currency formatter is built in PayoutSection and passed to every row. Every
 * amount is formatted with the props' currency code rather than a per-item currency.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import java.math.BigDecimal

internal object BulkTicketSaleListingPayoutComposables {
    @Composable
    fun PayoutSection(
        props: BulkTicketSaleEventProps.Loaded,
    ) {
        // Built again on each recomposition of PayoutSection, and shared by all rows so they
        // format the same way.
        val currencyFormatter = CurrencyFormatting.newCurrencyFormatter()
        Column(
            modifier = Modifier.paddingHorizontalMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
        ) {
            DesignSystemText(
                text = stringResource(R.string.bulktickets_revenue_label),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )
            // Keeps the list order of non-total items; if several items have the Total role, all
            // of them are dropped here.
            props.lineItems
                .filterNot { it.role == LineItemRole.Total }
                .forEach { lineItem ->
                    LineItem(
                        lineItem = lineItem,
                        currencyCode = props.currencyCode,
                        currencyFormatter = currencyFormatter
                    )
                }
            // Only the first Total item is shown, after a divider; with no Total item, neither the
            // divider nor a total row appears. For example, items [Subtotal, Fee, Total] render as
            // Subtotal, Fee, divider, Total.
            props.lineItems
                .firstOrNull { it.role == LineItemRole.Total }
                ?.let { lineItem ->
                    DesignSystemDivider()
                    LineItem(
                        lineItem = lineItem,
                        currencyCode = props.currencyCode,
                        currencyFormatter = currencyFormatter
                    )
                }
        }
    }

    /**
     * Shows one line item as a single row, with the label on the left and the formatted amount on
     * the right.
     */
    @Composable
    private fun LineItem(
        lineItem: MarketplaceLineItem,
        currencyCode: CurrencyCode,
        currencyFormatter: (BigDecimal, CurrencyCode) -> String,
    ) {
        // Full width is needed so the weighted amount text has space left over to fill.
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            DesignSystemText(
                text = lineItem.label,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary
            )
            // Shows unitPrice as given, not multiplied by any quantity. weight(1f) takes all width
            // left after the label, and End alignment puts the amount at the right edge.
            DesignSystemText(
                text = currencyFormatter(lineItem.unitPrice, currencyCode),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f),
            )
        }
    }

}

@Preview
@Composable
private fun PreviewPayoutSection() {
    SgPreview { BulkTicketSaleListingPayoutComposables.PayoutSection(props = TODO()) }
}
