/*
 * Builds one sell show analytics action for the summary page and sends it through
 * onSellShowAction. It draws on the prelist events, the seller's selections, the payout methods on
 * offer and the outstanding requirements. The outstanding requirements collapse into at most one
 * deferred payout value. Per-event fields are filled only when the list holds exactly one event.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.listing.core.analytics.toTsmEnumSellShowUiOrigin
import com.galrotro.android.contract.BulkTicketSaleArgs
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellDeferredPayout
import com.galrotro.java.tracker.TsmEnumSellPageType

import java.math.BigDecimal

/**
 * Tracks the sell show action with `page_type = SUMMARY`.
 *
 * Event id and price are only reported when exactly one event was listed.
 */
internal suspend fun BulkTicketSaleTrackerEffects.trackSummaryShown(
    prelistEvents: List<BulkTicketSaleModel.PrelistEvent>,
    args: BulkTicketSaleArgs,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethodType>,
    outstandingRequirements: PrelistOutstandingRequirements,
) {
    val payoutMethodType = selections.payoutMethodType
    // singleOrNull gives null both for an empty list and for two or more events, so event_id and
    // price are sent as null in either case.
    val event = prelistEvents.singleOrNull()
    // Missing bank info takes precedence unless only personal info is outstanding
    val deferredPayout = when {
        // Branch order decides the value: with identity, bank account and identity verification
        // all required, the first branch gives BANK_INFORMATION; VERIFY_INFORMATION appears only
        // when neither identity nor bank account is required.
        outstandingRequirements.identityRequired && outstandingRequirements.bankAccountRequired ->
            TsmEnumSellDeferredPayout.BANK_INFORMATION
        outstandingRequirements.identityRequired -> TsmEnumSellDeferredPayout.PERSONAL_INFO
        outstandingRequirements.bankAccountRequired -> TsmEnumSellDeferredPayout.BANK_INFORMATION
        outstandingRequirements.identityVerificationRequired -> TsmEnumSellDeferredPayout.VERIFY_INFORMATION
        else -> null
    }
    // has_account_credit is true when any offered payout method has the SRO_ACCOUNT_CREDIT type,
    // whichever method is selected; num_steps is simply the number of prelist events.
    onSellShowAction.onSellShowAction(
        country_code = payoutMethodType?.countryCode,
        currency = payoutMethodType?.currency?.code?.code,
        deferred_payout = deferredPayout,
        event_id = event?.event?.id,
        has_account_credit = payoutMethods.any { it.type == PayoutMethodFundingType.SRO_ACCOUNT_CREDIT },
        num_steps = prelistEvents.size.toLong(),
        page_type = TsmEnumSellPageType.SUMMARY,
        payout_type = payoutMethodType.toTsmEnumSellPayoutType(payoutMethods),
        price = event?.pricing?.price?.let { BigDecimal(it.toInt()) },
        quantity = selections.quantity.toLong(),
        split_type = selections.splitOption?.type?.apiValue,
        ui_origin = args.uiOrigin.toTsmEnumSellShowUiOrigin(),
    )
}
