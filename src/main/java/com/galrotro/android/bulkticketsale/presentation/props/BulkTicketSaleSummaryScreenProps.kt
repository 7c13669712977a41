/*
 * Carries everything the bulk sale summary screen renders. Fields outside asyncProps come straight
 * from the model and are available before the summary loads. Values that need the server's summary
 * sit in AsyncData, which the reducer places inside a successful asyncProps.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleSettingsDestination
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.sales.BulkDisclaimerConfig
import com.galrotro.presentation.props.AsyncProps

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList

/**
 * Callbacks taking String? may receive null, so every handler must accept it.
 */
data class BulkTicketSaleSummaryScreenProps(
    val asyncProps: AsyncProps<*, *>,
    val onLoadSummary: () -> Unit,
    val disclaimerConfig: BulkDisclaimerConfig,
    val ticketQuantity: Int,
    val availableQuantity: Int,
    val splitsText: String?,
    val currencyCode: CurrencyCode,
    val requiredMarketplaceIds: ImmutableList<Long>,
    val hasParty: Boolean,
    val onUserTappedEdit: (eventIndex: Int) -> Unit,
    val onPartiesConfirmListingDialogShown: () -> Unit,
    val onPartiesConfirmListingDialogDismiss: () -> Unit,
    val onPartiesConfirmListingDialogSubmit: (displayValue: String) -> Unit,
    val onUserTappedSummarySettings: (BulkTicketSaleSettingsDestination) -> Unit,
    val onUrlTapped: (String?) -> Unit,
    val summaryEventProps: ImmutableList<BulkTicketSaleSummaryEventProps>,
    val isEditingPricingStrategy: Boolean
) {
    /**
     * Filled only from a successful summary response. totalPayout and totalFees default to zero
     * when those lines are missing, selectedPayoutMethodText defaults to an empty string, and
     * outstandingRequirements is null when nothing is outstanding.
     */
    data class AsyncData(
        val totalPayout: BigDecimal,
        val totalFees: BigDecimal,
        val selectedPayoutMethodText: String,
        val buttonProps: BulkTicketSaleSummaryButtonProps,
        val outstandingRequirements: BulkTicketSaleOutstandingRequirementsProps?
    )
}
