/*
 * Builds the full summary screen props from the loaded model. Selections and params fill the fixed
 * fields, and the summary load state becomes asyncProps. The injected event reducer turns each
 * prelisted event into a row, using line items from the summary response keyed by ticket group id,
 * or the event's own pricing line items when the response has none. On success, asyncData adds the
 * totals, the payout method text, the button from the injected button reducer and the requirements
 * banner. Each callback wraps dispatch with its matching message.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.SellAction
import com.galrotro.api.model.checkout.LineItemRole
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.sales.BulkPrelistSummaryResponse
import com.galrotro.domain.common.model.sales.PrelistOutstandingRequirements
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import dev.zacsweers.metro.Inject

interface BulkTicketSaleSummaryScreenViewReducer {

    operator fun invoke(model: BulkTicketSaleModel.Loaded, dispatch: (BulkTicketSaleMessage) -> Unit): BulkTicketSaleSummaryScreenProps

    /**
     * Metro builds this through the constructor and supplies the two child reducers it delegates
     * to.
     */
    @Inject
    class Impl(
        val crashReporter: CrashReporter,
        private val summaryEventViewReducer: BulkTicketSaleSummaryEventViewReducer,
        val summaryButtonViewReducer: BulkTicketSaleSummaryButtonViewReducer
    ) : BulkTicketSaleSummaryScreenViewReducer {
        override fun invoke(model: BulkTicketSaleModel.Loaded, dispatch: (BulkTicketSaleMessage) -> Unit): BulkTicketSaleSummaryScreenProps {
            val selections = model.preferences.selections
            val params = model.preferences.params
            // Non-null only when the summary has loaded. It is read once and used both for
            // asyncProps and for each event's line items, so while loading or after a failure the
            // rows fall back to stored pricing.
            val response = (model.summaryAsync as? Async.Success<BulkPrelistSummaryResponse>)?.data
            // ticketQuantity is the user's chosen quantity and availableQuantity is the maximum
            // from the params. isEditingPricingStrategy is true only when the sell action is
            // EditListing.
            return BulkTicketSaleSummaryScreenProps(
                asyncProps = when (val summaryAsync = model.summaryAsync) {
                    // Uninitialized and Loading both show loading. A failure gets error props,
                    // with a retry that reloads the summary, only when it is a restricted API
                    // failure; any other failure gives a failure with no error props. A success
                    // without data stays in the loading state.
                    Async.Uninitialized, Async.Loading -> AsyncProps.Loading
                    is Async.Failure -> AsyncProps.Failure(
                        (summaryAsync.failure as? GalroTroRestrictedApiFailureDomain.Failure)?.let { failure ->
                            BulkErrorProps.mapToProps(failure) { dispatch(BulkTicketSaleMessage.Summary.Load) }
                        },
                    )
                    is Async.Success -> response?.let { AsyncProps.Success(asyncData(model, it, dispatch)) } ?: AsyncProps.Loading
                },
                onLoadSummary = { dispatch(BulkTicketSaleMessage.Summary.Load) },
                disclaimerConfig = model.disclaimerConfig,
                ticketQuantity = selections.quantity,
                availableQuantity = params.maxQuantity,
                splitsText = selections.splitOption?.label,
                currencyCode = selections.displayCurrency,
                // The model holds marketplaces by name only, so no numeric ids are known here.
                requiredMarketplaceIds = persistentListOf(),
                hasParty = params.hasParty,
                onUserTappedEdit = { dispatch(BulkTicketSaleMessage.Summary.UserTappedEdit(it)) },
                onPartiesConfirmListingDialogShown = { dispatch(BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogShown) },
                onPartiesConfirmListingDialogDismiss = { dispatch(BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogDismissed) },
                onPartiesConfirmListingDialogSubmit = { dispatch(BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogSubmit(it)) },
                onUserTappedSummarySettings = { dispatch(BulkTicketSaleMessage.Summary.UserTappedSummarySettings(it)) },
                // A link without a url has nowhere to go.
                onUrlTapped = { url -> url?.let { dispatch(BulkTicketSaleMessage.Summary.UserTappedUrl(it)) } },
                summaryEventProps = model.prelistEvents.mapIndexed { eventIndex, event ->
                    summaryEventViewReducer(
                        model = model,
                        eventIndex = eventIndex,
                        event = event,
                        lineItems = response?.ticketGroupLineItems?.get(event.ticketGroupId) ?: event.pricing.lineItems,
                        dispatch = dispatch,
                    )
                }.toImmutableList(),
                isEditingPricingStrategy = model.args.action is SellAction.EditListing,
            )
        }

        /**
         * totalPayout takes the first Total line and totalFees sums every Fees line, so fee lines
         * of 3.50 and 1.25 give 4.75, and no fee lines give zero. If neither the user nor the
         * summary names a known payout method, the text is empty.
         */
        private fun asyncData(
            model: BulkTicketSaleModel.Loaded,
            response: BulkPrelistSummaryResponse,
            dispatch: (BulkTicketSaleMessage) -> Unit,
        ): BulkTicketSaleSummaryScreenProps.AsyncData {
            val payoutDetails = response.payoutDetails
            // The same requirements feed both the button and the banner, so the two agree on what
            // is outstanding.
            val requirements = payoutDetails.outstandingRequirements
            return BulkTicketSaleSummaryScreenProps.AsyncData(
                totalPayout = response.totalLineItems.firstOrNull { it.role == LineItemRole.Total }?.unitPrice ?: BigDecimal.ZERO,
                totalFees = response.totalLineItems.filter { it.role == LineItemRole.Fees }.fold(BigDecimal.ZERO) { sum, item -> sum + item.unitPrice },
                // The user's pick wins; the summary's own selection is the fallback.
                selectedPayoutMethodText = model.preferences.selections.payoutMethodType?.displayName
                    ?: payoutDetails.eligiblePayoutMethodTypes.firstOrNull { it.id == payoutDetails.selectedPayoutMethodTypeId }?.displayName
                    ?: "",
                buttonProps = summaryButtonViewReducer(model, requirements, dispatch),
                outstandingRequirements = outstandingRequirementsProps(requirements),
            )
        }

        /**
         * Maps the requirements to the banner shown with the button and passes along their
         * disclaimer; null means no banner. Identity verification outranks the rest, as it does
         * for the button.
         */
        private fun outstandingRequirementsProps(requirements: PrelistOutstandingRequirements): BulkTicketSaleOutstandingRequirementsProps? {
            return when {
                requirements.identityVerificationRequired -> BulkTicketSaleOutstandingRequirementsProps.IdentityVerification(requirements.disclaimer)
                // The combined check has to come before the single ones, or a seller missing both
                // would get only the bank banner. Example: bank account and identity required,
                // without verification, gives BankAndIdentity.
                requirements.bankAccountRequired && requirements.identityRequired -> BulkTicketSaleOutstandingRequirementsProps.BankAndIdentity(requirements.disclaimer)
                requirements.bankAccountRequired -> BulkTicketSaleOutstandingRequirementsProps.Bank(requirements.disclaimer)
                requirements.identityRequired -> BulkTicketSaleOutstandingRequirementsProps.Identity(requirements.disclaimer)
                else -> null
            }
        }
    }
}
