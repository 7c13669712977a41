/*
 * Drives a modal bottom sheet that shows a listing's price breakdown while props is non-null.
 * Content maps the listing's cost itemization into CostItemizationProps, shows or hides the sheet
 * when props switches between null and non-null, and calls onHidden whenever the sheet settles
 * hidden. It keeps the last non-null breakdown, so the sheet still has content while it animates
 * closed.
 */
package com.galrotro.android.event.ui.listing

import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.galrotro.android.event.ui.listing.vertical.EventListingsList

object ComposeListingPriceBreakdownController {

    @Composable
    fun Content(
        props: EventListingsList.ListingItemProps?,
        qualifyCurrencySymbols: Boolean,
        onHidden: () -> Unit,
    ) {
        // subtotal becomes ticketPrice and total becomes perTicketPriceIncludingFees. A null props
        // gives null.
        val costItemizationProps = props?.let {
            CostItemizationProps(
                ticketPrice = it.costItemization.subtotal,
                fees = it.costItemization.fees,
                taxes = it.costItemization.taxes,
                perTicketPriceIncludingFees = it.costItemization.total,
                currencyCode = it.currency,
                qualifyCurrencySymbols = qualifyCurrencySymbols,
            )
        }

        // skipHalfExpanded makes show() go straight to fully expanded.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        // Notify the caller once the sheet has settled in the hidden state
        LaunchedEffect(sheetState.currentValue) {
            // Keyed on currentValue, so this reruns on each settled change. Because the sheet
            // starts Hidden, it also fires on the first composition.
            if (sheetState.currentValue == ModalBottomSheetValue.Hidden) {
                onHidden()
            }
        }

        // Keyed on the null check rather than on props, so switching from one listing to another
        // while the sheet is open does not rerun show(). Only the content recomposes.
        LaunchedEffect(props != null) {
            if (props != null) {
                sheetState.show()
            } else {
                sheetState.hide()
            }
        }

        // The last breakdown stays laid out so the sheet can animate its hide.
        val lastCostItemizationProps = remember { mutableStateOf<CostItemizationProps?>(null) }
        // Written during composition and only with non-null values, so after props turns null it
        // still holds the previous breakdown.
        if (costItemizationProps != null) lastCostItemizationProps.value = costItemizationProps
        val sheetProps = costItemizationProps ?: lastCostItemizationProps.value
        // Null only if props has never been non-null. In that case the sheet is not laid out.
        if (sheetProps != null) {
            ListingPriceBreakdownComposables.ListingPriceBreakdownBottomSheet(
                props = sheetProps,
                scaffoldState = sheetState,
            )
        }
    }
}
