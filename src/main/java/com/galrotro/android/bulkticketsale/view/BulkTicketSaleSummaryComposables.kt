/*
 * Draws the bulk-sale summary as one scrolling list. Event rows come straight from
 * summaryEventProps and show even before the async data loads. The payout row and the list-tickets
 * button need that async data to be Success. Taps go out through callbacks. The button first
 * checks the button props and the party flag to choose between the confirmation dialog, listing,
 * and the not-eligible action.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

object BulkTicketSaleSummaryComposables {

    /**
     * Summary page of the bulk sale: a back row, one row per event (a tap edits that event), the
     * payout method (a tap edits it) and the list-tickets button. The payout and button show once
     * the summary has loaded.
     */
    @Composable
    fun SummaryScreen(
        modifier: Modifier,
        props: BulkTicketSaleSummaryScreenProps,
        settingsProps: BulkSettingsProps,
        onBackClick: () -> Unit,
        onUserTappedListingDescription: (Int) -> Unit,
        onUserTappedEditDescription: () -> Unit,
        onEditPayoutClick: () -> Unit,
    ) {
        // This is null unless asyncProps is Success, and this one value gates both the payout row
        // and the button below.
        val asyncData = props.asyncProps.successOrNull() as BulkTicketSaleSummaryScreenProps.AsyncData?
        LazyColumn(modifier = modifier.fillMaxSize()) {
            item {
                // The title row itself is the back control: a tap anywhere on it calls
                // onBackClick.
                DesignSystemText(
                    text = stringResource(R.string.bulk_summary_title),
                    style = DesignSystemTypography.Style.Heading3,
                    modifier = Modifier
                        .clickable(onClick = onBackClick)
                        .padding(horizontal = 20.dp, vertical = 16.dp),
                )
            }
            // The index passed to onUserTappedListingDescription is the event's position in
            // summaryEventProps, so the caller must read the same list to find the event; for
            // example, a tap on the third row passes 2.
            itemsIndexed(props.summaryEventProps) { index, event ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onUserTappedListingDescription(index) }
                        .padding(horizontal = 20.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight with fill = false lets the event info shrink to leave room for the
                    // amount, without stretching when it is short.
                    BulkTicketSaleEventInfoComposables.EventInfo(
                        modifier = Modifier.weight(1.0f, fill = false),
                        props = AsyncProps.Success(event.eventInfoProps),
                        style = BulkTicketSaleEventInfoComposables.Style.Primary,
                    )
                    // The amount is the currency code, then payoutIfSold as a plain decimal string
                    // with no exponent; for example, USD and 1.2E+3 print as USD 1200.
                    DesignSystemText(
                        text = "${event.currencyCode} ${event.payoutIfSold.toPlainString()}",
                        style = DesignSystemTypography.Style.Text2,
                    )
                }
            }
            // Before the summary loads, the list ends after the event rows.
            if (asyncData != null) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = onEditPayoutClick)
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        DesignSystemText(text = stringResource(R.string.bulk_payout_method), style = DesignSystemTypography.Style.Text2)
                        // The selected method text is shown as given; the whole row is the edit
                        // control.
                        DesignSystemText(text = asyncData.selectedPayoutMethodText, style = DesignSystemTypography.Style.Text2)
                    }
                }
                item {
                    // An eligible tap lists the tickets and then runs onUserTappedEditDescription
                    // (the caller moves on to the pending page); otherwise the button's own action
                    // asks for what is missing. With a party, listing waits for its confirmation.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 16.dp),
                        onClick = {
                            when (val button = asyncData.buttonProps) {
                                is BulkTicketSaleSummaryButtonProps.EligibleToListTickets -> if (props.hasParty) {
                                    // With a party, this tap runs neither the listing call nor
                                    // onUserTappedEditDescription.
                                    props.onPartiesConfirmListingDialogShown()
                                } else {
                                    button.onUserTappedListTickets()
                                    onUserTappedEditDescription()
                                }
                                is BulkTicketSaleSummaryButtonProps.NotEligibleToListTickets -> button.onClick()
                            }
                        },
                    ) {
                        // The label is the same in every button state; the button's state shows
                        // only in what a tap does.
                        DesignSystemText(text = stringResource(R.string.bulk_summary_list_tickets), style = DesignSystemTypography.Style.Text2)
                    }
                }
            }
        }
    }
}
