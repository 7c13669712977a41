/*
 * Returns a composable lambda that renders the ticket-sale scaffold with every section loaded.
 * Most sections are built through their mapToProps factories from successful Async values, so the
 * same mapping used for real data turns the sample inputs into UI state. Quantity, payout and
 * previously paid price are built as Loaded or Displayed states directly. Quantity is 2 within a 1
 * to 6 range, the price recommendation is 50 with a maximum of 2500 and no selected price, and
 * amounts are in USD. Payouts are shown with an empty list and nothing selected. All callbacks are
 * empty lambdas.
 */
package com.galrotro.ticketsale.view

import androidx.compose.runtime.Composable
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.SeatSelection
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.domain.common.model.tickets.TicketMeta
import com.galrotro.presentation.Async
import com.galrotro.ticketsale.presentation.TicketSaleNavigationProps
import com.galrotro.ticketsale.presentation.TicketSalePayoutProps
import com.galrotro.ticketsale.presentation.TicketSalePreviouslyPaidPriceProps
import com.galrotro.ticketsale.presentation.TicketSalePriceProps
import com.galrotro.ticketsale.presentation.TicketSaleProps
import com.galrotro.ticketsale.presentation.TicketSaleQuantityProps
import com.galrotro.ticketsale.presentation.TicketSaleRequirementsProps
import com.galrotro.ticketsale.presentation.TicketSaleSeatSelectionsProps
import com.galrotro.ticketsale.presentation.TicketSaleSplitsProps

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentListOf

/**
 * The quantity 2 is passed separately to the quantity, splits, seat-selection and requirements
 * props, and nothing links these values. Changing one without the others therefore gives sections
 * that disagree. Seat data is kept consistent by hand. Tickets "1", "2" and "3" each carry a SEAT
 * meta whose value equals their id. The offered seat groups are ["1","2"] and ["2","3"]. The
 * current selection ["1","2"] matches the first group. The split list holds only
 * defaultSplitOption, which is also the selected option.
 */
@Suppress("FunctionName")
internal fun TicketSaleLambda3(): @Composable () -> Unit =
    {
        TicketSaleComposables.TicketSaleScaffold(
            props =
                TicketSaleProps.Initialized(
                    onBackPressed = {},
                    ticketInfoProps = previewTicketSaleInfoProps,
                    onCreateListing = {},
                    quantityProps =
                        TicketSaleQuantityProps.Loaded(
                            minQuantity = 1,
                            maxQuantity = 6,
                            quantity = 2,
                            onQuantityChanged = {},
                        ),
                    splitsProps =
                        TicketSaleSplitsProps.mapToProps(
                            splitOptionsAsync = Async.Success(persistentListOf(defaultSplitOption)),
                            quantity = 2,
                            currentSelectedSplitOption = defaultSplitOption,
                            onSplitOptionChanged = {},
                            shouldHide = false,
                        ),
                    seatSelectionProps =
                        TicketSaleSeatSelectionsProps.mapToProps(
                            currentSeatSelections = persistentListOf("1", "2"),
                            seatSelectionAsync =
                                Async.Success(
                                    SeatSelection(
                                        true,
                                        null,
                                        listOf(listOf("1", "2"), listOf("2", "3")),
                                    ),
                                ),
                            quantity = 2,
                            tickets =
                                listOf(
                                    EventTicket(
                                        id = "1",
                                        _meta = listOf(TicketMeta(TicketMeta.Type.SEAT, "1", null)),
                                    ),
                                    EventTicket(
                                        id = "2",
                                        _meta = listOf(TicketMeta(TicketMeta.Type.SEAT, "2", null)),
                                    ),
                                    EventTicket(
                                        id = "3",
                                        _meta = listOf(TicketMeta(TicketMeta.Type.SEAT, "3", null)),
                                    ),
                                ),
                            onSeatSelectionChanged = {},
                            shouldHide = false,
                        ),
                    priceProps =
                        TicketSalePriceProps.mapToProps(
                            priceRecommendationAsync = Async.Success(BigDecimal.valueOf(50)),
                            maxPriceAsync = Async.Success(2500),
                            selectedPrice = null,
                            currencyCode = CurrencyCode.USD,
                            onSelectedPriceChanged = {},
                            onViewEventTapped = {},
                            isUpdatingPrelistInfo = false,
                        ),
                    payoutProps =
                        TicketSalePayoutProps.Displayed(
                            selectedPayout = null,
                            availablePayouts = persistentListOf(),
                            onPayoutSelected = {},
                        ),
                    previouslyPaidPriceProps =
                        TicketSalePreviouslyPaidPriceProps.Displayed(
                            previouslyPaidPrice = null,
                            onPreviouslyPaidPriceChanged = {},
                            currencyCode = CurrencyCode.USD,
                        ),
                    requirementsProps =
                        TicketSaleRequirementsProps.PayoutRequirementsSatisfied.Loaded(
                            lineItemsProps = previewLineItemsProps,
                            buttonEnabled = true,
                            isEditingListing = false,
                            isLoading = false,
                            quantity = 2,
                            onCreateListing = {},
                        ),
                    onLoadPrelistInfo = {},
                    navigationProps = TicketSaleNavigationProps.DataCollection {},
                    isEditingListing = false,
                    showPartiesWarning = false,
                    showPartiesConfirmation = false,
                    onPartiesConfirmationDismissed = {},
                ),
        )
    }
