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
        country_code = payoutMethodType.countryCode,
        currency = selections.displayCurrency.code,
        item_type = TsmEnumSellPreferenceItemType.PAYOUT,
        method = payoutMethodType.type.toTsmEnumSellPreferenceMethod(),
        page_type = TsmEnumSellPreferencePageType.UPDATE_PAYOUT_METHOD,
        // Bank payouts are reported as verified when exactly one legacy bank account exists
        payout_type = when (payoutMethods.count { it.type == PayoutMethodFundingType.BANK_ACCOUNT_LEGACY }) {
            // With exactly one legacy bank account, every bank type becomes VERIFIED_BANK. For
            // example, methods [BANK_ACCOUNT_LEGACY, BANK_ACCOUNT_US] with BANK_ACCOUNT_US chosen report
            // VERIFIED_BANK.
            1 -> when (payoutMethodType.type) {
                null -> null
                PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPreferencePayoutType.ACCOUNT_CREDIT
                PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPreferencePayoutType.VERIFIED_BANK
                PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellPreferencePayoutType.VERIFIED_BANK
                PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellPreferencePayoutType.VERIFIED_BANK
                // Phone, email and Venmo payouts report no payout type, the same as a null type.
                PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
                PayoutMethodFundingType.UNKNOWN -> null
            }

            else -> {
                // With zero or several legacy accounts, bank types are split by country: legacy
                // and US bank accounts report US_BANK, and Canadian bank accounts report CA_BANK.
                when (payoutMethodType.type) {
                    null -> null
                    PayoutMethodFundingType.SRO_ACCOUNT_CREDIT -> TsmEnumSellPreferencePayoutType.ACCOUNT_CREDIT
                    PayoutMethodFundingType.BANK_ACCOUNT_LEGACY -> TsmEnumSellPreferencePayoutType.US_BANK
                    PayoutMethodFundingType.BANK_ACCOUNT_CA -> TsmEnumSellPreferencePayoutType.CA_BANK
                    PayoutMethodFundingType.BANK_ACCOUNT_US -> TsmEnumSellPreferencePayoutType.US_BANK
                    PayoutMethodFundingType.PHONE, PayoutMethodFundingType.EMAIL, PayoutMethodFundingType.VENMO,
                    PayoutMethodFundingType.UNKNOWN -> null
                }
            }
        },
        split_type = selections.splitOption?.type?.apiValue,
        has_account_credit = payoutMethods.any { it.type == PayoutMethodFundingType.SRO_ACCOUNT_CREDIT }
    )
}
