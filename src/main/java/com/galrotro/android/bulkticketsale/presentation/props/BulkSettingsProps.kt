/*
 * Holds what the bulk settings screen renders: the chosen quantity, split, payout method and
 * display currency, with the ranges and options allowed for each. It also holds callbacks that
 * report user choices and page tracking events. Every field is a val, so the screen cannot change
 * a selection directly and can only report it through a callback. localeOverride compares the
 * payout and display currencies with the device default locale to decide whether amounts need a
 * different locale.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkPayoutCurrencyDisclaimerConfig
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.domain.common.model.sales.PrelistPayoutMethodType
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

data class BulkSettingsProps(
    val isEditing: Boolean,
    val eventCount: Int,
    val selectedQuantity: Int,
    val minQuantity: Int,
    val maxQuantity: Int,
    val selectedSplitOption: BulkSplitOption?,
    val availableSplitOptions: PersistentList<BulkSplitOption>?,
    val selectedPayoutMethodType: PrelistPayoutMethodType?,
    val availablePayoutMethods: ImmutableList<PrelistPayoutMethodType>,
    val onUserSelectedQuantity: (Int) -> Unit,
    val seatSelectionProps: BulkTicketSaleSeatSelectionProps,
    val onUserSelectedSeats: (BulkSeatSelectionTicketPositionIds) -> Unit,
    val onUserSelectedSplits: (BulkSplitOption) -> Unit,
    val onUserSelectedPayout: (PrelistPayoutMethodType, TsmEnumSellPreferencePageType) -> Unit,
    val onSettingsShown: () -> Unit,
    val onUserNavigatedToSettingsSection: (TsmEnumSellItemItemType) -> Unit,
    val onUserExitedSettingsSection: (TsmEnumSellPreferencePageType) -> Unit,
    val onUserExitedCurrencySelection: (TsmEnumSellPreferencePageType?) -> Unit,
    val hasParty: Boolean,
    val currencyDisclaimerConfig: BulkPayoutCurrencyDisclaimerConfig,
    val displayCurrency: CurrencyCode,
    val onUserSelectedDisplayCurrency: (CurrencyCode, TsmEnumSellPreferencePageType?) -> Unit,
    val eligibleCurrencies: ImmutableList<CurrencyCode>,
) {
    /**
     * Returns the locale to format amounts with, or null to keep the device default.
     */
    fun localeOverride(): Locale? {
        // Only a CAD payout maps to Locale.CANADA. USD, unsupported or no selected payout method
        // all fall back to Locale.US.
        val payoutLocale = when (selectedPayoutMethodType?.currency?.code) {
            CurrencyCode.CAD -> Locale.CANADA
            else -> Locale.US
        }
        // This when has no else, so a new CurrencyCode value will not compile until it is mapped
        // here.
        val displayLocale = when (displayCurrency) {
            CurrencyCode.CAD -> Locale.CANADA
            CurrencyCode.USD, CurrencyCode.UNSUPPORTED -> Locale.US
        }
        // The comparison is on the whole locale, so a device set to fr_CA does not match
        // Locale.CANADA (en_CA) and gets no override.
        val systemLocale = Locale.getDefault()

        // only need to override if the new locale isn't already being used by the system
        // AND the display currency matches the system locale
        return if (displayLocale == systemLocale && payoutLocale != systemLocale) {
            payoutLocale
        } else {
            null
        }
    }
}
