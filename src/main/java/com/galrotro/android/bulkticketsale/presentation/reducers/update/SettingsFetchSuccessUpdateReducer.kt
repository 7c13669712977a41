/*
 * Builds the loaded model from a successful settings fetch, or falls back to an error model when
 * the response cannot be used. invoke first makes the sell-load tracking effect. It then checks
 * that the session has events and that the response's ticket groups name at least one of them, and
 * builds preferences through preferencesFor. Any failed check goes through createErrorResult,
 * which logs and still returns the tracking effect. On success, prelist events take their ticket
 * group's pricing data, state from a previous loaded model is carried over, and tracking is
 * batched with a request to update prelist pricing.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.MarketPriceFlag
import com.galrotro.android.bulkticketsale.presentation.TrackSellLoadLambda
import com.galrotro.android.bulkticketsale.presentation.ugc.UgcUploadSheetState
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.sales.BulkListing
import com.galrotro.domain.common.model.sales.BulkPreferencesTicketGroup
import com.galrotro.domain.common.model.sales.BulkPrelistPreferencesResponse
import com.galrotro.domain.common.model.sales.BulkTicket
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import java.util.LinkedHashMap
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

interface SettingsFetchSuccessUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.Settings.Fetch.Success, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.Settings.Fetch.Success): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(
    private val effects: BulkTicketSaleEffects,
    private val trackerEffects: BulkTicketSaleTrackerEffects,
    private val logger: Logger,
  ) : SettingsFetchSuccessUpdateReducer {
    /**
     * Logs the message and creates an error model, whose failure wraps the message. Its only effect
     * is the given one (the tracking that runs before every check).
     */
    fun createErrorResult(
      model: BulkTicketSaleModel,
      message: String,
      effect: Effect<BulkTicketSaleMessage> = none(),
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      logger.e("BulkTicketSalePresentation", message)
      // The error keeps only the incoming model's args and smart pricing tutorial flag; any loaded
      // data that model held is dropped.
      return BulkTicketSaleModel.Error(
        args = model.args,
        shouldShowSmartPricingTutorial = model.shouldShowSmartPricingTutorial,
        failure = GalroTroRestrictedApiFailureDomain.Failure.General(
          GalroTroApiFailureDomain.Failure.Unknown(
            UnknownDomain.Failure(
              IllegalStateException(message)
            )
          )
        )
      ).let {
        it to effect
      }
    }

    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Settings.Fetch.Success,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      val preferencesResponse = message.response
      // This is built before any check, so every return path, error or success, runs this
      // tracking. hasPayoutMethod is true when the response already names a selected payout method
      // type. The events are copied into a new ArrayList.
      val trackSellLoad: Effect<BulkTicketSaleMessage> = TrackSellLoadLambda(
        args = state.args,
        prelistEvents = ArrayList(message.prelistEvents),
        ticketGroups = preferencesResponse.ticketGroups,
        effects = trackerEffects,
        hasPayoutMethod = preferencesResponse.payoutDetails.selectedPayoutMethodTypeId != null,
        listing = message.listing,
      )

      // The session's events stand for the flow's events; an edit's args name none.
      val eventIds = message.prelistEvents.map { it.event.id }
      // firstEvent is null when no id passes the check, for example when the message has no
      // prelist events; the fetch then ends in an error model.
      val firstEvent = eventIds.firstOrNull() {
        it is Long
      }

      if (firstEvent == null) {
        return createErrorResult(
          model = state,
          message = "Missing event argument",
          effect = trackSellLoad,
        )
      }

      // Keeps only the event ids that the preferences' ticket groups also name, in the order of
      // the ticket groups.
      val ticketGroups = preferencesResponse.ticketGroups
      // Example: event ids [10, 20] with ticket groups whose event ids are 20 and 30 give [20].
      // Two ticket groups for event 20 would give [20, 20].
      val ssfEventIds = ticketGroups
        .mapNotNull { ticketGroup ->
          eventIds.find { eventId ->
            eventId == ticketGroup.eventId.toLong()
          }
        }

      // Empty means no ticket group matches any session event; the error message then lists all
      // the event ids.
      if (ssfEventIds.isEmpty()) {
        return createErrorResult(
          model = state,
          message = "First Sale is ineligible for for event: $eventIds",
          effect = trackSellLoad,
        )
      }

      // Details come from the first ticket group's event. Selections already made are kept.
      val previous = state.loadedOrNull()
      // first cannot throw here, since ssfEventIds[0] was taken from a ticket group that matched
      // it. A null result, for a quantity with no seat selections or no currency to display, also
      // ends in an error model.
      val preferences = preferencesFor(
        response = preferencesResponse,
        ticketGroup = ticketGroups.first { it.eventId.toLong() == ssfEventIds[0] },
        listing = message.listing,
        previousSelections = previous?.preferences?.selections,
      )
        ?: return createErrorResult(
          model = state,
          message = "Invalid event value for $eventIds",
          effect = trackSellLoad,
        )

      // Each event takes its ticket group's party and strategies. On the first fetch of a new
      // listing, its pricing starts from the group's default strategy.
      val prelistEvents = message.prelistEvents.map { event ->
        val ticketGroup = ticketGroups.find { it.id == event.ticketGroupId } ?: return@map event
        // The group's default is used only when there is neither a previous loaded model nor a
        // listing being edited. Otherwise a refetch keeps the strategy the event already had.
        val strategyType = if (previous == null && message.listing == null) {
          ticketGroup.defaultPricingStrategy
        } else {
          event.pricing.pricingStrategyType
        }
        // Each of the three event types gets the same four fields replaced. Events whose
        // ticketGroupId matches no ticket group left through return@map above and stay as they
        // were.
        when (event) {
          is BulkTicketSaleModel.PrelistEvent.ForPricing -> event.copy(
            pricing = event.pricing.copy(pricingStrategyType = strategyType),
            partyDetails = ticketGroup.partyDetails,
            availablePricingStrategyTypes = ticketGroup.availablePricingStrategyTypes,
            defaultPricingStrategy = ticketGroup.defaultPricingStrategy,
          )

          is BulkTicketSaleModel.PrelistEvent.ForListing.Initial -> event.copy(
            pricing = event.pricing.copy(pricingStrategyType = strategyType),
            partyDetails = ticketGroup.partyDetails,
            availablePricingStrategyTypes = ticketGroup.availablePricingStrategyTypes,
            defaultPricingStrategy = ticketGroup.defaultPricingStrategy,
          )

          is BulkTicketSaleModel.PrelistEvent.ForSummary -> event.copy(
            pricing = event.pricing.copy(pricingStrategyType = strategyType),
            partyDetails = ticketGroup.partyDetails,
            availablePricingStrategyTypes = ticketGroup.availablePricingStrategyTypes,
            defaultPricingStrategy = ticketGroup.defaultPricingStrategy,
          )
        }
      }

      // An existing listings result is kept. Otherwise the loaded model starts Uninitialized.
      val loaded = BulkTicketSaleModel.Loaded(
        args = state.args,
        bottomSheetState = state.bottomSheetState,
        shouldShowSmartPricingTutorial = state.shouldShowSmartPricingTutorial,
        listing = message.listing,
        prelistEvents = prelistEvents,
        preferences = preferences,
        summaryAsync = previous?.summaryAsync ?: Async.Uninitialized,
        listingsStatus = previous?.listingsStatus ?: BulkTicketSaleModel.Loaded.ListingsStatus.Uninitialized,
        disclaimerConfig = preferencesResponse.disclaimerConfig,
        ugcFlowDetails = preferencesResponse.ugcFlowDetails,
        ugcSelectedImageUri = previous?.ugcSelectedImageUri,
        ugcUploadSheetState = previous?.ugcUploadSheetState ?: UgcUploadSheetState.Idle,
        submittedUgcImageUri = previous?.submittedUgcImageUri,
        hasShownSmartPricingDefaultedTooltip = previous?.hasShownSmartPricingDefaultedTooltip ?: false,
        marketPriceFlag = previous?.marketPriceFlag ?: MarketPriceFlag.NotRead,
        smartPricingOfferedByTicketGroupId = previous?.smartPricingOfferedByTicketGroupId ?: emptyMap(),
      )

      // On success the settings of the new loaded model, not of the incoming state, are sent
      // with its events for pricing.
      return loaded to batch(
        trackSellLoad,
        effects.updatePrelistPricing(
          quantity = loaded.preferences.selections.quantity,
          selectedPayoutMethodTypeId = loaded.preferences.selections.payoutMethodType?.id,
          prelistEvents = loaded.prelistEvents,
          selectedCurrencyCode = loaded.preferences.selections.displayCurrency,
          listing = loaded.listing,
        ),
      )
    }

    /**
     * Builds the preferences from the response, keeping selections already made. Returns null when
     * no seats can be selected for the quantity or no currency can be displayed.
     */
    private fun preferencesFor(
      response: BulkPrelistPreferencesResponse,
      ticketGroup: BulkPreferencesTicketGroup,
      listing: BulkListing?,
      previousSelections: BulkTicketSaleModel.Loaded.Preferences.Selections?,
    ): BulkTicketSaleModel.Loaded.Preferences? {
      val seatSelection = response.seatSelection
      // Quantity precedence is a previous selection, then the edited listing's quantity, then the
      // response default.
      val quantity = previousSelections?.quantity ?: listing?.quantity ?: response.defaultQuantity
      // A quantity with no entry in the map gives an empty list, which makes this function return
      // null just below.
      val availableSeatSelections = seatSelection.availableSelectionsByQuantity[quantity].orEmpty()
      // A previous seat selection survives only if it is still offered for this quantity;
      // otherwise the first offered one is taken. Example: quantity 2 offering [A, B] keeps a
      // previous B but replaces a previous C with A.
      val selectedSeats = previousSelections?.seatSelection?.takeIf { it in availableSeatSelections }
        ?: availableSeatSelections.firstOrNull()
        ?: return null
      // Codes keep the response's order, so the first eligible code is the last fallback for the
      // display currency.
      val eligibleCurrencies = response.payoutDetails.eligibleCurrencies.map { it.code }
      // A previous or listing currency is taken as is. The eligible list is read only when both
      // are null, and an empty list then returns null.
      val displayCurrency = previousSelections?.displayCurrency
        ?: listing?.currency?.code
        ?: eligibleCurrencies.firstOrNull()
        ?: return null
      val payoutMethodTypes = response.payoutDetails.eligiblePayoutMethodTypes
      // Each ticket id is wrapped in a one-element list; the group and position keys stay the
      // same.
      val ticketIdsByGroupAndPosition = seatSelection.ticketIdsByGroupAndPosition.mapValues { (_, idsByPosition) ->
        idsByPosition.mapValues { (_, ticketId) -> listOf(ticketId) }
      }
      // The LinkedHashMap keeps ticket groups in response order; a group listed twice keeps its
      // last entry.
      val tickets = LinkedHashMap<String, Map<Int, BulkTicket>>()
      // Positions whose ticket id is not among the group's tickets are dropped, and a group with
      // no id map gets an empty map.
      response.ticketGroups.forEach { group ->
        tickets[group.id] = seatSelection.ticketIdsByGroupAndPosition[group.id].orEmpty()
          .mapNotNull { (position, ticketId) -> group.tickets.find { it.ticketId == ticketId }?.let { position to it } }
          .toMap()
      }

      // userMarketplaces joins every group's list without removing duplicates, and hasParty is
      // true if any group has party details. Section and row come only from the passed ticket
      // group. Split option and payout method prefer the previous selection. Failing that, the
      // payout method is the eligible type whose id the response marks selected, or null.
      return BulkTicketSaleModel.Loaded.Preferences(
        params = BulkTicketSaleModel.Loaded.Preferences.Params(
          minQuantity = response.minQuantity,
          maxQuantity = response.maxQuantity,
          eligiblePayoutMethodTypes = payoutMethodTypes,
          availableSeatSelectionsByQuantity = seatSelection.availableSelectionsByQuantity,
          ticketIdsByGroupAndPosition = ticketIdsByGroupAndPosition,
          userMarketplaces = response.ticketGroups.flatMap { it.userMarketplaces },
          hasParty = response.ticketGroups.any { it.partyDetails != null },
          splitOptionsByQuantity = response.splitOptionsByQuantity,
          seatSelectionEnabled = seatSelection.selectionEnabled,
          seatFeatures = response.seatFeatures,
          eligibleCurrencies = eligibleCurrencies,
          section = ticketGroup.section,
          row = ticketGroup.row,
          tickets = tickets,
        ),
        selections = BulkTicketSaleModel.Loaded.Preferences.Selections(
          quantity = quantity,
          splitOption = previousSelections?.splitOption
            ?: listing?.splitOption
            ?: response.splitOptionsByQuantity[quantity]?.firstOrNull(),
          seatSelection = selectedSeats,
          displayCurrency = displayCurrency,
          payoutMethodType = previousSelections?.payoutMethodType
            ?: payoutMethodTypes.find { it.id == response.payoutDetails.selectedPayoutMethodTypeId },
        ),
      )
    }
  }
}
