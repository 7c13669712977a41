/*
 * Builds the props for the bulk settings screen from the bulk ticket sale model, and returns
 * Loading until the model is loaded. It copies the current selections and the allowed values out
 * of the loaded preferences. Each user action is wrapped in a lambda that sends the matching
 * Settings message to the given dispatch. Seat selection props come from the injected seat
 * selection reducer. The shown code only ever returns Loading or Success.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.contract.SellAction
import com.galrotro.domain.common.model.sales.BulkPayoutCurrencyDisclaimerConfig
import com.galrotro.presentation.props.AsyncProps
import dev.zacsweers.metro.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList

internal interface BulkSettingsViewReducer {

    /**
     * Lambdas in the returned props capture dispatch, so every message they send goes through the
     * dispatch passed to this call.
     */
    operator fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): AsyncProps<BulkSettingsProps, Nothing>

    /**
     * Metro builds Impl and supplies its seat selection reducer.
     */
    @Inject
    class Impl(
        private val seatSelectionViewReducer: BulkTicketSaleSeatSelectionViewReducer,
    ) : BulkSettingsViewReducer {
        // Each call builds a new props object with new lambdas, even when the model has not
        // changed.
        override fun invoke(model: BulkTicketSaleModel, dispatch: (BulkTicketSaleMessage) -> Unit): AsyncProps<BulkSettingsProps, Nothing> {
            // Settings never fail on their own: they stay Loading until the model is Loaded.
            val loaded = model.loadedOrNull() ?: return AsyncProps.Loading
            // params are the limits and options the user may pick from, such as the quantity
            // range, the split options for each quantity and the eligible payout methods and
            // currencies.
            val params = loaded.preferences.params
            // selections are the user's current picks for quantity, split, payout method and
            // display currency.
            val selections = loaded.preferences.selections
            // isEditing is true only for an EditListing action. Split options are looked up by the
            // selected quantity, so they are null when the map has no key for it. For example,
            // quantity 3 gives null when options exist only for 2 and 4.
            return AsyncProps.Success(
                BulkSettingsProps(
                    isEditing = loaded.args.action is SellAction.EditListing,
                    eventCount = loaded.prelistEvents.size,
                    selectedQuantity = selections.quantity,
                    minQuantity = params.minQuantity,
                    maxQuantity = params.maxQuantity,
                    selectedSplitOption = selections.splitOption,
                    availableSplitOptions = params.splitOptionsByQuantity[selections.quantity]?.toPersistentList(),
                    selectedPayoutMethodType = selections.payoutMethodType,
                    availablePayoutMethods = params.eligiblePayoutMethodTypes.toImmutableList(),
                    onUserSelectedQuantity = { dispatch(BulkTicketSaleMessage.Settings.UserSelectedQuantity(it)) },
                    seatSelectionProps = seatSelectionViewReducer(loaded.preferences),
                    onUserSelectedSeats = { dispatch(BulkTicketSaleMessage.Settings.UserSelectedSeats(it)) },
                    onUserSelectedSplits = { dispatch(BulkTicketSaleMessage.Settings.UserSelectedSplits(it)) },
                    onUserSelectedPayout = { payoutMethodType, pageType ->
                        dispatch(BulkTicketSaleMessage.Settings.UserSelectedPayout(payoutMethodType, pageType))
                    },
                    onSettingsShown = { dispatch(BulkTicketSaleMessage.Settings.Shown) },
                    onUserNavigatedToSettingsSection = { dispatch(BulkTicketSaleMessage.Settings.OnUserNavigatedToSettingsSection(it)) },
                    onUserExitedSettingsSection = { dispatch(BulkTicketSaleMessage.Settings.OnUserExitedSettingsSection(it)) },
                    onUserExitedCurrencySelection = { dispatch(BulkTicketSaleMessage.Settings.OnUserExitedCurrencySelection(it)) },
                    hasParty = params.hasParty,
                    // The model carries no payout currency disclaimers, so none is shown.
                    currencyDisclaimerConfig = BulkPayoutCurrencyDisclaimerConfig(
                        cadCurrencyDisclaimer = null,
                        usdCurrencyDisclaimer = null,
                    ),
                    displayCurrency = selections.displayCurrency,
                    // The page the currency was picked on is tracked with it.
                    onUserSelectedDisplayCurrency = { currency, pageType ->
                        dispatch(BulkTicketSaleMessage.Settings.UserSelectedDisplayCurrency(currency, pageType))
                    },
                    eligibleCurrencies = params.eligibleCurrencies.toImmutableList(),
                ),
            )
        }
    }
}
