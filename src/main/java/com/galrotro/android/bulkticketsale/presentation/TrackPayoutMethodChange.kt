package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellPreferenceItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import com.galrotro.java.tracker.TsmEnumSellPreferencePayoutType
import kotlinx.coroutines.CoroutineScope

/**
 * Tracks a payout method change on the update-payout-method page. valueProposition is true
 * whenever any offered method is SRO account credit, whichever method was chosen.
 */
internal fun BulkTicketSaleTrackerEffects.trackPayoutMethodChange(
    payoutMethodType: PrelistPayoutMethodType,
    selections: BulkTicketSaleModel.Loaded.Preferences.Selections,
    payoutMethods: List<PrelistPayoutMethodType>
): suspend CoroutineScope.((BulkTicketSaleMessage) -> Unit) -> Unit = {
    onSellPreferenceInteractAction.onSellPreferenceInteractAction(
        country = payoutMethodType.countryCode,
        currency = selections.displayCurrency.code,
        itemType = TsmEnumSellPreferenceItemType.PAYOUT,
        method = payoutMethodType.type.toTsmEnumSellPreferenceMethod(),
        pageType = TsmEnumSellPreferencePageType.UPDATE_PAYOUT_METHOD,
        // Bank payouts are reported as verified when exactly one legacy bank account exists
        payoutType = when (payoutMethods.count { it.type == PayoutMethodFundingType.BANK_ACCOUNT_LEGACY }) {
            // With exactly one legacy bank account, every bank type becomes VERIFIED_BANK. For
            // example, methods [BANK_ACCOUNT_LEGACY, US_ACH] with US_ACH chosen report
            // VERIFIED_BANK.
            1 -> when (payoutMethodType.type) {
                null -> null
                PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPreferencePayoutType.ACCOUNT_CREDIT
                PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPreferencePayoutType.VERIFIED_BANK
                PayoutMethodFundingType.CANADA_EFT_ACH -> TsmEnumSellPreferencePayoutType.VERIFIED_BANK
                PayoutMethodFundingType.US_ACH -> TsmEnumSellPreferencePayoutType.VERIFIED_BANK
                // Virtual credit cards report no payout type, the same as a null type.
                PayoutMethodFundingType.VIRTUAL_CREDIT_CARD -> null
            }

            else -> {
                // With zero or several legacy accounts, bank types are split by country: legacy
                // and US ACH report US_BANK, and Canadian EFT reports CA_BANK.
                when (payoutMethodType.type) {
                    null -> null
                    PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPreferencePayoutType.ACCOUNT_CREDIT
                    PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPreferencePayoutType.US_BANK
                    PayoutMethodFundingType.CANADA_EFT_ACH -> TsmEnumSellPreferencePayoutType.CA_BANK
                    PayoutMethodFundingType.US_ACH -> TsmEnumSellPreferencePayoutType.US_BANK
                    PayoutMethodFundingType.VIRTUAL_CREDIT_CARD -> null
                }
            }
        },
        split = selections.splitOption?.type?.apiValue,
        valueProposition = payoutMethods.any { it.type == PayoutMethodFundingType.SRO_ACCOUNT_CREDIT }
    )
}
