/*
 * Renders the payout breakdown for a bulk ticket sale as a Compose column: a heading, then one row
 * per chosen line item, each drawn by LineItem. PayoutSection picks rows from props by role and
 * list order. LineItem turns each row into a label and an amount equal to unit price times ticket
 * quantity, passed through a formatter shared by all rows. Only the total row gets a tap callback,
 * and that callback first clears focus.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.bulkticketsale.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import java.math.BigDecimal

internal object BulkTicketSalePayoutComposables {
    /**
     * Draws one row: the label takes all leftover width through weight(1f), an optional info
     * button follows it, and the formatted amount sits at the end.
     */
    @Composable
    fun LineItem(
        quantity: Int,
        lineItem: MarketplaceLineItem,
        currencyCode: CurrencyCode,
        currencyFormatter: (BigDecimal, CurrencyCode) -> String,
        onUserTappedDisclaimer: (() -> Unit)? = null,
    ) {
        val textStyle = DesignSystemTypography.Style.Text2
        val textColor = DesignSystemTypography.Color.Secondary

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The three known roles get their label from resources, so lineItem.label is shown
            // only for other roles; for Item, quantity picks the plural form and also fills its
            // format argument.
            val label =
                when (lineItem.role) {
                    LineItemRole.Item -> pluralStringResource(
                        id = R.plurals.lbl_ticket_count,
                        count = quantity,
                        quantity,
                    )
                    LineItemRole.Fees -> stringResource(id = R.string.fee)
                    LineItemRole.Total -> stringResource(id = R.string.total)
                    else -> lineItem.label
                }

            DesignSystemText(
                modifier = Modifier.weight(1f),
                text = label,
                style = textStyle,
                color = textColor,
            )

            // The info button needs both the Total role and a callback, so a callback passed with
            // any other role is ignored.
            if (lineItem.role == LineItemRole.Total && onUserTappedDisclaimer != null) {
                IconButton(
                    onClick = onUserTappedDisclaimer,
                    content = {
                        Image(
                            painter = painterResource(id = R.drawable.pds_ico_20_info),
                            contentDescription = "Info",
                            colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSecondary),
                        )
                    },
                )
            }

            // Every role's amount is multiplied by quantity, Total included; a unit price of 150
            // with quantity 2 gives 300 before formatting.
            DesignSystemText(
                text = currencyFormatter(lineItem.unitPrice.multiply(quantity.toBigDecimal()), currencyCode),
                style = textStyle,
                color = textColor,
                textAlign = TextAlign.End,
            )
        }
    }

    @Composable
    fun PayoutSection(props: BulkTicketSaleEventProps, onUserTappedDisclaimer: (() -> Unit)?) {
        // A new formatter is created on each recomposition and shared by every row drawn in that
        // pass.
        val currencyFormatter = CurrencyFormatting.newCurrencyFormatter()

        Column(
            Modifier.paddingHorizontalMargins(),
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(R.string.x_earnings),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            // The state is keyed on props.lineItems, so a list that differs by equals resets it;
            // this code reads the state but never writes it.
            remember(props.lineItems) {
                mutableStateOf(props.lineItems)
            }.let { lineItemsState ->
                lineItemsState.value.firstOrNull { it.role == LineItemRole.Item }?.let { item ->
                    LineItem(
                        quantity = props.ticketQuantity,
                        lineItem = item,
                        currencyCode = props.currencyCode,
                        currencyFormatter = currencyFormatter,
                    )
                }

                // Every item that is neither Item nor Total is drawn here in list order, so Fees
                // and any other role fall between the item row and the total; only the first Item
                // and the first Total are drawn, and later ones with those roles are dropped.
                val fees = lineItemsState.value.filter { it.role != LineItemRole.Total && it.role != LineItemRole.Item }
                for (fee in fees) {
                    LineItem(
                        quantity = props.ticketQuantity,
                        lineItem = fee,
                        currencyCode = props.currencyCode,
                        currencyFormatter = currencyFormatter,
                    )
                }

                // The focus manager is read during composition because a CompositionLocal can't be
                // read inside the click lambda, which captures it instead.
                val focusManager = LocalFocusManager.current
                // The divider appears only when a Total item exists.
                lineItemsState.value.firstOrNull { it.role == LineItemRole.Total }?.let { total ->
                    DesignSystemDivider()
                    // Total always gets a non-null callback, so its info button shows even when
                    // onUserTappedDisclaimer is null, and a tap then only clears focus.
                    LineItem(
                        quantity = props.ticketQuantity,
                        lineItem = total,
                        currencyCode = props.currencyCode,
                        currencyFormatter = currencyFormatter,
                        onUserTappedDisclaimer = {
                            focusManager.clearFocus()
                            onUserTappedDisclaimer?.invoke()
                        },
                    )
                }
            }
        }
    }
}
