/*
 * Builds and sends one "sell:button:click" analytics action when the sell button is pressed on the
 * bulk ticket sale summary. The class is a suspend function value whose invoke reads only the
 * prelist events, current selections, payout methods and marketplaces it was given at
 * construction. Event id, ticket group and price per ticket are reported only when there is
 * exactly one prelist event. Total price and market names are reported only for the list-tickets
 * activity. Missing values drop their keys rather than sending empty entries.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.android.contract.UiOrigin
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.domain.common.model.tickets.Marketplace
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.ArbitraryTrackerAction
import com.galrotro.java.tracker.TsmEnumSellButtonActivityType
import com.galrotro.java.tracker.TsmEnumSellButtonPayoutType
import com.galrotro.java.tracker.TsmEnumSellButtonUiOrigin
import java.math.BigDecimal
import kotlin.Unit
import kotlin.collections.joinToString
import kotlinx.coroutines.CoroutineScope

internal class TrackSellButtonClickedLambda(
    private val prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    private val selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    private val effects: BulkTicketSaleTrackerEffects,
    private val args: BulkTicketSaleArgs,
    private val payoutMethods: List<PrelistPayoutMethodType>,
    private val activityType: TsmEnumSellButtonActivityType,
    private val marketplaces: List<Marketplace>
) : suspend (CoroutineScope, (BulkTicketSaleMessage) -> Unit) -> Unit {
    override suspend fun invoke(
        p1: CoroutineScope,
        p2: (BulkTicketSaleMessage) -> Unit
    ) {
        val payoutMethod = selections.payoutMethodType

        // singleOrNull gives null for zero or several events, so the price, ticket group and event
        // id keys appear only for a single-event sale; the price goes through toInt before it
        // becomes a BigDecimal.
        val singlePrice = prelistEvents.singleOrNull()?.pricing?.price?.let { BigDecimal(it.toInt()) }
        val numTicketsSelected: Long = selections.quantity.toLong()
        val ticketGroupId: String? = prelistEvents.singleOrNull()?.ticketGroupId
        val eventId: Long? = prelistEvents.singleOrNull()?.event?.id

        // An exhaustive when with no else branch, so a new UiOrigin value must be mapped here
        // before this compiles.
        val uiOrigin = when (args.uiOrigin) {
            UiOrigin.EVENT_TICKET -> TsmEnumSellButtonUiOrigin.EVENT_TICKET
            UiOrigin.MY_TICKETS -> TsmEnumSellButtonUiOrigin.MY_TICKETS
        }
        // num_steps is one step per prelist event, e.g. three events report "3".
        val numSteps: Long = prelistEvents.size.toLong()
        // Null when no split option is selected, which omits split_type.
        val splitType = selections
            .splitOption
            ?.type
            ?.apiValue
        // With exactly one legacy bank account, any bank payout is reported as verified
        val payoutType = payoutMethods
            .count { it.type == PayoutMethodFundingType.BANK_ACCOUNT_LEGACY }
            .let { legacyCount ->
                when {
                    legacyCount == 1 -> {
                        when (payoutMethod?.type) {
                            PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellButtonPayoutType.ACCOUNT_CREDIT

                            PayoutMethodFundingType.BANK_ACCOUNT_US,
                            PayoutMethodFundingType.BANK_ACCOUNT_CA,
                            PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellButtonPayoutType.VERIFIED_BANK

                            // Phone, email, Venmo, unknown payouts and a missing selection give no payout_type key.
                            PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
                            PayoutMethodFundingType.UNKNOWN -> null
                            null -> null
                        }
                    }

                    else -> {
                        // With zero or two or more legacy accounts, bank payouts are split by
                        // country and a legacy account counts as a US bank; e.g. two legacy
                        // accounts and a CA selection give CA_BANK.
                        when (payoutMethod?.type) {
                            PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellButtonPayoutType.ACCOUNT_CREDIT
                            PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellButtonPayoutType.US_BANK
                            PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellButtonPayoutType.CA_BANK
                            PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellButtonPayoutType.US_BANK
                            PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
                            PayoutMethodFundingType.UNKNOWN -> null
                            null -> null
                        }
                    }
                }
            }
        // Taken from the selected payout method, so no selection means no currency key.
        val currency = payoutMethod?.currency?.code?.code
        // The total is price per ticket times quantity, e.g. 40 × 3 = 120, and stays null for
        // other activity types or when there is not exactly one event.
        val totalPrice = singlePrice
            ?.takeIf { activityType == TsmEnumSellButtonActivityType.LIST_TICKETS }
            ?.multiply(BigDecimal.valueOf(numTicketsSelected))
        // Null names become empty strings, so ["A", null] reports "A, ", and an empty marketplace
        // list still sends an empty market_name.
        val marketplaceNames = marketplaces.takeIf { activityType == TsmEnumSellButtonActivityType.LIST_TICKETS }
            ?.joinToString(", ") { it.name.orEmpty() }

        // effects.onSellButtonClickAction must be an AnalyticsActionTrackerImpl, otherwise this
        // cast throws ClassCastException.
        val actionTracker = (effects.onSellButtonClickAction as AnalyticsActionTrackerImpl).actionTracker
        // Optional entries are built with ?.let and turn null when their value is absent;
        // listOfNotNull removes them before toMap, and each key appears once, so nothing is
        // overwritten.
        val properties = listOfNotNull(
            "schema_version" to "1.2.3",
            "activity_type" to activityType.serializedName,
            currency?.let { "currency" to it },
            eventId?.let { "event_id" to it.toString() },
            marketplaceNames?.let { "market_name" to it },
            "num_steps" to numSteps.toString(),
            "page_type" to "summary",
            payoutType?.let { "payout_type" to it.serializedName },
            singlePrice?.let { "price_per_ticket" to it.toString() },
            "quantity" to numTicketsSelected.toString(),
            splitType?.let { "split_type" to it },
            ticketGroupId?.let { "ticket_group_id" to it },
            totalPrice?.let { "total_price" to it.toString() },
            "ui_origin" to uiOrigin.serializedName,
        ).toMap()
        // One action per call, with the fixed event name and the property map built above.
        actionTracker.track(ArbitraryTrackerAction(properties, "sell:button:click"))
    }
}
