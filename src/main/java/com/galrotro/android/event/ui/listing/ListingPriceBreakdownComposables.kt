/*
 * Renders a modal bottom sheet that itemizes a listing's cost: a header title, then rows for
 * ticket price, fees, taxes when present, and a stronger-styled per-ticket total.
 * ListingPriceBreakdownBottomSheet wraps BottomSheetContent, which stacks the title above the
 * body. The body builds one currency formatter from the props and hands each formatted amount to
 * LineItemRow, which places a label at the start and its value at the end. The caller's
 * ModalBottomSheetState decides whether the sheet is shown.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.arrangement.spacedBy
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.pricing.view.PricingComposables

object ListingPriceBreakdownComposables {

    @Composable
    fun ListingPriceBreakdownBottomSheet(
        props: CostItemizationProps,
        scaffoldState: ModalBottomSheetState
    ) {
        // Showing and hiding come only from the caller's scaffoldState; nothing here changes that
        // state, so the caller must open the sheet.
        DesignSystemModalBottomSheetLayout(
            state = scaffoldState,
            sheetContent = {
                BottomSheetContent(props = props)
            }
        )
    }

    @Composable
    fun BottomSheetContent(
        props: CostItemizationProps,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListingCostItemizationTitle()
            ListingCostItemizationBody(props = props)
        }
    }

    @Composable
    fun ListingCostItemizationTitle() {
        BottomSheetHeader(title = stringResource(id = R.string.cost_itemization_title))
    }

    @Composable
    fun ListingCostItemizationBody(
        props: CostItemizationProps,
        modifier: Modifier = Modifier
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = spacedBy(Spacing.Vertical.Grouped),
            horizontalAlignment = Alignment.Start
        ) {
            val style = DesignSystemTypography.Style.Text3
            val color = DesignSystemTypography.Color.Secondary
            // One formatter serves every row, so all amounts share the same currency code and
            // symbol qualification; the third argument is always passed as true here.
            val formatter = PricingComposables.currencyFormatter(props.currencyCode, props.qualifyCurrencySymbols, true)

            LineItemRow(
                label = stringResource(id = R.string.cost_itemization_label_ticket_price),
                value = formatter.value(props.ticketPrice),
                style = style,
                color = color,
            )
            LineItemRow(
                label = stringResource(id = R.string.cost_itemization_label_fees),
                value = formatter.value(props.fees),
                style = style,
                color = color,
            )

            // When taxes is null the whole row is skipped, so the sheet shows three rows; a
            // non-null zero amount still gets its own row.
            props.taxes?.let { taxes ->
                LineItemRow(
                    label = stringResource(id = R.string.cost_itemization_label_taxes),
                    value = formatter.value(taxes),
                    style = style,
                    color = color,
                )
            }

            // This small gap adds to the grouped spacing already between children, setting the
            // total apart from the component rows above it.
            DesignSystemSpacer(Spacing.Vertical.Small)

            // No color is passed, so this row keeps LineItemRow's null color, while the rows above
            // use the secondary color.
            LineItemRow(
                label = stringResource(id = R.string.cost_itemization_label_per_ticket_including_fees),
                value = formatter.value(props.perTicketPriceIncludingFees),
                style = DesignSystemTypography.Style.Text3Strong,
            )
        }
    }

    @Composable
    fun LineItemRow(
        modifier: Modifier = Modifier,
        label: String,
        value: String,
        style: DesignSystemTypography.Style,
        color: DesignSystemTypography.Color? = null,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // With weight(1f) the label gets only the width left after the value is measured,
            // which pushes the value to the end edge and keeps it from being squeezed.
            DesignSystemText(
                text = label,
                style = style,
                color = color,
                modifier = Modifier.weight(1f)
            )
            DesignSystemText(
                text = value,
                style = style,
                color = color,
            )
        }
    }
}
