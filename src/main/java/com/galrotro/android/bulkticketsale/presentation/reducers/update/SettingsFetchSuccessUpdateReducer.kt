package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.contract.Logger
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect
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
     * Logs the message and creates an error model, with no effect, whose failure wraps the message.
     */
    fun createErrorResult(
      model: BulkTicketSaleModel,
      message: String,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      logger.e("BulkTicketSalePresentation", message)
      return BulkTicketSaleModel.Error(
        model.args,
        model.shouldShowSmartPricingTutorial,
        GalroTroRestrictedApiFailureDomain.Failure.General(
          GalroTroApiFailureDomain.Failure.Unknown(
            UnknownDomain.Failure(
              IllegalStateException(message)
            )
          )
        )
      ).let {
        it to none()
      }
    }

    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.Settings.Fetch.Success,
    ): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> {
      // This runs before every check below, so it also happens when the result is an error model.
      trackerEffects.trackSsfReached()

      val args = state.args
      val eventIds = args.eventIds
      val firstEvent = eventIds.firstOrNull() {
        it is Long
      }

      if (firstEvent == null) {
        return createErrorResult(
          model = state,
          message = "Missing event argument"
        )
      }

      // Keeps only the event ids from args that also appear in the settings, in the order of
      // ssfArgs.
      val ssfArgs = BulkTicketSaleBundleHelper.getSSFArguments(message.settings)
      val ssfEventIds = ssfArgs
        .mapNotNull { arg ->
          eventIds.find { eventId ->
            eventId == arg.sgEventId
          }
        }

      if (ssfEventIds.isEmpty()) {
        return createErrorResult(
          model = state,
          message = "First Sale is ineligible for for event: $eventIds"
        )
      }

      // ssfArgs has at least one entry here, because ssfEventIds is built from it and is not
      // empty.
      if (ssfArgs[0].futureEwpGating == null) {
        return createErrorResult(
          model = state,
          message = "futureEwp feature for ${ssfEventIds[0]} not configured"
        )
      }

      // Details come from the first SSF argument's event. The smart pricing tutorial flag also
      // serves as the default opt-in state.
      val ssfDetail = BulkTicketSaleBundleHelper
        .getSsfDetails(
          event = ssfArgs[0].sgEventId,
          preferences = message.settings,
          isOptinDefaultEnabled = state.shouldShowSmartPricingTutorial
        )
        ?: return createErrorResult(
          model = state,
          message = "Invalid event value for $eventIds"
        )

      // An existing listings result is kept. Otherwise the loaded model starts in Editing.
      val loaded = BulkTicketSaleModel.Loaded(
        argsCalculator = state.args,
        listingsStatus = state.listingsResultOrNull() ?: BulkTicketSaleModel.Loaded.ListingsStatus.Editing(),
        preferences = message.settings,
        ssfPreference = ssfDetail.value,
        shouldShowSmartPricingTutorial = state.shouldShowSmartPricingTutorial,
      )

      // Saving is the only effect on success. It uses the preferences and ssfEventId of the new
      // loaded model, not of the incoming state.
      return loaded to effects.saveSettings(
        settings = loaded.preferences,
        eventId = loaded.ssfEventId,
      )
    }
  }
}
