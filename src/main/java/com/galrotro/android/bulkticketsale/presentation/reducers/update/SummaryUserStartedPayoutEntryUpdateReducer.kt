/*
 * Handles the summary screen's request to start payout entry on a loaded bulk ticket sale. The
 * message is Unit, so every input comes from the model: the summary's payout details and the
 * current selections are turned into payout screen arguments, and the outstanding requirements
 * pick a sell-button tracking type. The unchanged model is committed with a batch of a navigation
 * effect and, only when a tracking type was found, a tracking event. Any model other than Loaded
 * throws.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.contract.navigation.destination.PayoutUiOrigin
import com.galrotro.domain.common.model.payouts.PayoutBankSupportedCountry
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType
import com.galrotro.domain.common.model.payouts.PayoutMethodFundingType
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.java.tracker.TsmEnumSellButtonActivityType
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import dev.zacsweers.metro.Inject
import oolong.Effect
import java.util.Locale
import oolong.effect.batch
import oolong.effect.none

interface SummaryUserStartedPayoutEntryUpdateReducer :
    UpdateReducer<Unit, BulkTicketSaleMessage, BulkTicketSaleModel> {
    operator fun invoke(model: BulkTicketSaleModel, message: Unit): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

    @Inject
    class Impl(
        private val effects: BulkTicketSaleEffects,
        private val trackerEffects: BulkTicketSaleTrackerEffects,
    ) : SummaryUserStartedPayoutEntryUpdateReducer {
        override fun invoke(
            currentModel: BulkTicketSaleModel,
            message: Unit,
        ) = when (currentModel) {
            is BulkTicketSaleModel.Loaded -> {
                val preferences = currentModel.preferences
                val selections = preferences.selections
                // successOrNull yields null when the summary has not loaded successfully, and the
                // nullable cast then gives null; a successful value of some other type would throw
                // ClassCastException.
                val summary = currentModel
                    .summaryAsync
                    .successOrNull()
                    as BulkPrelistSummaryResponse?

                val payoutDetails = summary?.payoutDetails
                val eligiblePayoutMethodTypes = payoutDetails?.eligiblePayoutMethodTypes
                // With no summary, payout details or eligible types the payout screen gets an
                // empty country list; otherwise mapNotNull drops any country code that
                // fromCountryCode maps to null instead of failing.
                val supportedCountries = if (summary != null && payoutDetails != null && eligiblePayoutMethodTypes != null) {
                    eligiblePayoutMethodTypes.mapNotNull { payoutMethodType ->
                        PayoutBankSupportedCountry.fromCountryCode(payoutMethodType.countryCode)
                    }
                } else {
                    emptyList()
                }

                // Only a selected Canadian method picks CANADA; a US code, any other code or no
                // selected method all give USA, e.g. "CA" gives CANADA and null gives USA.
                val country = when (selections.payoutMethodType?.countryCode) {
                    Locale.CANADA.country -> PayoutCountry.CANADA
                    Locale.US.country -> PayoutCountry.USA
                    else -> PayoutCountry.USA
                }

                // Entity type is fixed to INDIVIDUAL whatever the selections hold.
                val entityTypeParams = PayoutMethodEntityType.INDIVIDUAL

                val bulkRequirements = payoutDetails?.outstandingRequirements
                // Terms and tax assertions start unaccepted, funding type falls back to UNKNOWN
                // when no method is selected, and the summary's outstanding requirements, possibly
                // null, pass straight through.
                val payoutNavDestination = PayoutNavDestination(
                    args = PayoutNavDestination.Args(
                        bankSupportedCountries = supportedCountries,
                        country = country,
                        fundingType = selections.payoutMethodType?.type ?: PayoutMethodFundingType.UNKNOWN,
                        entityType = entityTypeParams,
                        hasAcceptedStripeTos = false,
                        hasAssertedNotUsTaxable = false,
                        // A new method: not editing a bank account (the args hold no default flag).
                        isEditingBankAccount = false,
                        outstandingRequirements = bulkRequirements,
                        uiOrigin = PayoutUiOrigin.TICKET_SALE,
                    ),
                )

                // The first matching flag wins, so identity outranks bank account, which outranks
                // verification; e.g. identity and bank both required gives PERSONAL_INFO. Null
                // requirements or no flag set means no tracking event.
                val trackerSellButtonType = when {
                    bulkRequirements == null -> null
                    bulkRequirements.identityRequired -> TsmEnumSellButtonActivityType.PERSONAL_INFO
                    bulkRequirements.bankAccountRequired -> TsmEnumSellButtonActivityType.BANK_INFORMATION
                    bulkRequirements.identityVerificationRequired -> TsmEnumSellButtonActivityType.VERIFY_INFORMATION
                    else -> null
                }

                val navigateToPayoutEntryEffect = effects.navigate(payoutNavDestination)

                // The tracker gets eligible types from the sale params rather than the summary,
                // and marketplaces deduplicated in first-seen order, e.g. [A, B, A] becomes [A,
                // B].
                val trackEffect = if (trackerSellButtonType != null) {
                    trackerEffects.trackSellButtonClicked(
                        trackerSellButtonType,
                        currentModel.args,
                        selections,
                        preferences.params.eligiblePayoutMethodTypes,
                        currentModel.prelistEvents,
                        marketplaces = preferences.params.userMarketplaces.toSet().toList(),
                    )
                } else {
                    none()
                }

                // commit is given the unmodified model; batching lets navigation and tracking both
                // come out of one update.
                commit(
                    currentModel,
                    batch(
                        navigateToPayoutEntryEffect,
                        trackEffect,
                    ),
                )
            }
            else -> {
                // Throws IllegalStateException, as payout entry needs the loaded summary and
                // selections.
                error("Attempted to start payout entry on a non-loaded model")
            }
        }
    }
}
