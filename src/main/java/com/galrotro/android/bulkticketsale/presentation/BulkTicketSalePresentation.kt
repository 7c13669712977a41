package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleViewReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.EventShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.FailedToInitializeSessionUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.MarketPriceFlagReadUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.MinimumPriceFieldShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.OnBottomSheetDismissedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.OnUserExitedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PendingFailedToInitializeListingsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PendingListingsInitializedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PendingListingsStatusUpdatedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PendingPollingCompleteUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PendingRefreshListingStatusUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PendingUpdatePricingStrategyCompleteUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PriceSheetShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingOnboardingResolvedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetMinimumPriceValidationFailedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUpdateFailureUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUpdateSuccessUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUserEditedPriceUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUserSubmittedWithMinimumPriceUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUserTappedDoneUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUserTappedNextUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUserTappedPreviousUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.PricingUpfrontSheetClosedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsTrackUgcUploadCanceledUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcDeleteTappedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcImageSelectedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcSubmitTappedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcUploadCanceledUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcUploadErrorDismissedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcUploadFailureUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcUploadSuccessUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUgcUrlTappedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUserTappedFinishListingUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.ResultsUserTappedUgcBadgeUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SessionInitializedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsFetchFailureUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsFetchSuccessUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsOnUserExitedCurrencySelectionUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsOnUserExitedSettingsSectionUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsOnUserNavigatedToSettingsSectionUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsUserSelectedDisplayCurrencyUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsUserSelectedSeatsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SettingsUserSelectedSplitsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SmartPricingDefaultedTooltipShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SmartPricingTakeoverShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SmartPricingToggleShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryFailedToLoadUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryLoadCompletedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryLoadStartedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryPartiesConfirmListingDialogDismissedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryPartiesConfirmListingDialogShownUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryPartiesConfirmListingDialogSubmitUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryUserStartedIdentityVerificationUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryUserStartedPayoutEntryUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryUserTappedAddOriginalPriceUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryUserTappedEditUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryUserTappedSummarySettingsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.SummaryUserTappedUrlUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.TutorialDismissedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserSelectedPayoutUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserSelectedPricingModeUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserSelectedQuantityUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserSelectedRiskPreferenceUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserSetPriceFloorUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedApproximateOpeningPriceInfoUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedCreateListingsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedCurrencySelectorUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedCurrentMarketPriceInfoUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedDisclaimerUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedEditListingUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedEditPriceUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedEditSettingsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedOntarioPriceCapLinkUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedPriceFloorUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSaveOriginalPriceButtonUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSeatFeatureInfoUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSimilarTicketsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSmartPricingFaqUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSmartPricingInfoUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSmartPricingTakeoverUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserTappedSummaryUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.UserToggledPayoutDetailsUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.WhatIsSmartPricingDismissedUpdateReducer
import com.galrotro.android.bulkticketsale.presentation.reducers.update.WhatIsSmartPricingShownUpdateReducer
import com.galrotro.oolong.core.OolongPresentation

import dev.zacsweers.metro.Inject

/**
 * Presentation for the bulk ticket sale flow. It builds props from the model through one view
 * reducer, sends each message to the update reducer for its kind, and starts the session through
 * two effect commands. Many message kinds land on empty branches, so nothing in this class reacts
 * to them.
 */
@Inject
class BulkTicketSalePresentation(
    val effects: BulkTicketSaleEffects,
    val trackerEffects: BulkTicketSaleTrackerEffects,
    val bulkTicketSaleViewReducer: BulkTicketSaleViewReducer,
    val sessionInitializedUpdateReducer: SessionInitializedUpdateReducer,
    val settingsFetchSuccessUpdateReducer: SettingsFetchSuccessUpdateReducer,
    val settingsFetchFailureUpdateReducer: SettingsFetchFailureUpdateReducer,
    val summaryLoadCompletedUpdateReducer: SummaryLoadCompletedUpdateReducer,
    val userTappedCreateListingsUpdateReducer: UserTappedCreateListingsUpdateReducer,
    val userTappedEditListingUpdateReducer: UserTappedEditListingUpdateReducer,
    val userSelectedQuantityUpdateReducer: UserSelectedQuantityUpdateReducer,
    val userSelectedPayoutUpdateReducer: UserSelectedPayoutUpdateReducer,
    val userTappedSeatFeatureInfoUpdateReducer: UserTappedSeatFeatureInfoUpdateReducer,
    val onBottomSheetDismissedUpdateReducer: OnBottomSheetDismissedUpdateReducer,
    val tutorialDismissedUpdateReducer: TutorialDismissedUpdateReducer,
    val pricingOnboardingResolvedUpdateReducer: PricingOnboardingResolvedUpdateReducer,
    val pricingUpfrontSheetClosedUpdateReducer: PricingUpfrontSheetClosedUpdateReducer,
    val userTappedOntarioPriceCapLinkUpdateReducer: UserTappedOntarioPriceCapLinkUpdateReducer,
    val userTappedSimilarTicketsUpdateReducer: UserTappedSimilarTicketsUpdateReducer,
    val userTappedSaveOriginalPriceButtonUpdateReducer: UserTappedSaveOriginalPriceButtonUpdateReducer,
    val pricingSheetUserEditedPriceUpdateReducer: PricingSheetUserEditedPriceUpdateReducer,
    val userSelectedPricingModeUpdateReducer: UserSelectedPricingModeUpdateReducer,
    val userSelectedRiskPreferenceUpdateReducer: UserSelectedRiskPreferenceUpdateReducer,
    val pricingSheetUpdateFailureUpdateReducer: PricingSheetUpdateFailureUpdateReducer,
    val pricingSheetUpdateSuccessUpdateReducer: PricingSheetUpdateSuccessUpdateReducer,
    val settingsUserSelectedSeatsUpdateReducer: SettingsUserSelectedSeatsUpdateReducer,
    val settingsUserSelectedSplitsUpdateReducer: SettingsUserSelectedSplitsUpdateReducer,
    val settingsOnUserNavigatedToSettingsSectionUpdateReducer: SettingsOnUserNavigatedToSettingsSectionUpdateReducer,
    val settingsOnUserExitedSettingsSectionUpdateReducer: SettingsOnUserExitedSettingsSectionUpdateReducer,
    val settingsUserSelectedDisplayCurrencyUpdateReducer: SettingsUserSelectedDisplayCurrencyUpdateReducer,
    val settingsOnUserExitedCurrencySelectionUpdateReducer: SettingsOnUserExitedCurrencySelectionUpdateReducer,
    val pendingFailedToInitializeListingsUpdateReducer: PendingFailedToInitializeListingsUpdateReducer,
    val pendingListingsInitializedUpdateReducer: PendingListingsInitializedUpdateReducer,
    val pendingListingsStatusUpdatedUpdateReducer: PendingListingsStatusUpdatedUpdateReducer,
    val pendingPollingCompleteUpdateReducer: PendingPollingCompleteUpdateReducer,
    val pendingRefreshListingStatusUpdateReducer: PendingRefreshListingStatusUpdateReducer,
    val pendingUpdatePricingStrategyCompleteUpdateReducer: PendingUpdatePricingStrategyCompleteUpdateReducer,
    val summaryFailedToLoadUpdateReducer: SummaryFailedToLoadUpdateReducer,
    val summaryUserTappedSummarySettingsUpdateReducer: SummaryUserTappedSummarySettingsUpdateReducer,
    val summaryUserTappedUrlUpdateReducer: SummaryUserTappedUrlUpdateReducer,
    val userTappedDisclaimerUpdateReducer: UserTappedDisclaimerUpdateReducer,
    val userTappedSmartPricingInfoUpdateReducer: UserTappedSmartPricingInfoUpdateReducer,
    val userTappedSmartPricingFaqUpdateReducer: UserTappedSmartPricingFaqUpdateReducer,
    val userTappedApproximateOpeningPriceInfoUpdateReducer: UserTappedApproximateOpeningPriceInfoUpdateReducer,
    val userTappedCurrentMarketPriceInfoUpdateReducer: UserTappedCurrentMarketPriceInfoUpdateReducer,
    val marketPriceFlagReadUpdateReducer: MarketPriceFlagReadUpdateReducer,
    val userTappedPriceFloorUpdateReducer: UserTappedPriceFloorUpdateReducer,
    val userTappedCurrencySelectorUpdateReducer: UserTappedCurrencySelectorUpdateReducer,
    val failedToInitializeSessionUpdateReducer: FailedToInitializeSessionUpdateReducer,
    val summaryLoadStartedUpdateReducer: SummaryLoadStartedUpdateReducer,
    val pricingSheetUserTappedRetryAfterLoadFailureUpdateReducer: PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer,
    val summaryUserStartedIdentityVerificationUpdateReducer: SummaryUserStartedIdentityVerificationUpdateReducer,
    val summaryUserStartedPayoutEntryUpdateReducer: SummaryUserStartedPayoutEntryUpdateReducer,
    val userTappedEditSettingsUpdateReducer: UserTappedEditSettingsUpdateReducer,
    val eventShownUpdateReducer: EventShownUpdateReducer,
    val userTappedEditPriceUpdateReducer: UserTappedEditPriceUpdateReducer,
    val onUserExitedUpdateReducer: OnUserExitedUpdateReducer,
    val priceSheetShownUpdateReducer: PriceSheetShownUpdateReducer,
    pricingSheetUserTappedDoneUpdateReducer: PricingSheetUserTappedDoneUpdateReducer,
    pricingSheetUserTappedNextUpdateReducer: PricingSheetUserTappedNextUpdateReducer,
    pricingSheetUserTappedPreviousUpdateReducer: PricingSheetUserTappedPreviousUpdateReducer,
    val summaryUserTappedEditUpdateReducer: SummaryUserTappedEditUpdateReducer,
    val summaryPartiesConfirmListingDialogShownUpdateReducer: SummaryPartiesConfirmListingDialogShownUpdateReducer,
    val summaryPartiesConfirmListingDialogDismissedUpdateReducer: SummaryPartiesConfirmListingDialogDismissedUpdateReducer,
    val summaryPartiesConfirmListingDialogSubmitUpdateReducer: SummaryPartiesConfirmListingDialogSubmitUpdateReducer,
    val userToggledPayoutDetailsUpdateReducer: UserToggledPayoutDetailsUpdateReducer,
    val userTappedSummaryUpdateReducer: UserTappedSummaryUpdateReducer,
    val summaryUserTappedAddOriginalPriceUpdateReducer: SummaryUserTappedAddOriginalPriceUpdateReducer,
    val userSetPriceFloorUpdateReducer: UserSetPriceFloorUpdateReducer,
    val smartPricingToggleShownUpdateReducer: SmartPricingToggleShownUpdateReducer,
    val smartPricingDefaultedTooltipShownUpdateReducer: SmartPricingDefaultedTooltipShownUpdateReducer,
    val whatIsSmartPricingShownUpdateReducer: WhatIsSmartPricingShownUpdateReducer,
    val whatIsSmartPricingDismissedUpdateReducer: WhatIsSmartPricingDismissedUpdateReducer,
    val smartPricingTakeoverShownUpdateReducer: SmartPricingTakeoverShownUpdateReducer,
    val userTappedSmartPricingTakeoverUpdateReducer: UserTappedSmartPricingTakeoverUpdateReducer,
    val minimumPriceFieldShownUpdateReducer: MinimumPriceFieldShownUpdateReducer,
    val pricingSheetMinimumPriceValidationFailedUpdateReducer: PricingSheetMinimumPriceValidationFailedUpdateReducer,
    val pricingSheetUserSubmittedWithMinimumPriceUpdateReducer: PricingSheetUserSubmittedWithMinimumPriceUpdateReducer,
    val resultsUserTappedFinishListingUpdateReducer: ResultsUserTappedFinishListingUpdateReducer,
    val resultsUserTappedUgcBadgeUpdateReducer: ResultsUserTappedUgcBadgeUpdateReducer,
    val resultsUgcImageSelectedUpdateReducer: ResultsUgcImageSelectedUpdateReducer,
    val resultsUgcSubmitTappedUpdateReducer: ResultsUgcSubmitTappedUpdateReducer,
    val resultsUgcUploadSuccessUpdateReducer: ResultsUgcUploadSuccessUpdateReducer,
    val resultsUgcUploadFailureUpdateReducer: ResultsUgcUploadFailureUpdateReducer,
    val resultsUgcDeleteTappedUpdateReducer: ResultsUgcDeleteTappedUpdateReducer,
    val resultsUgcUploadCanceledUpdateReducer: ResultsUgcUploadCanceledUpdateReducer,
    val resultsTrackUgcUploadCanceledUpdateReducer: ResultsTrackUgcUploadCanceledUpdateReducer,
    val resultsUgcUrlTappedUpdateReducer: ResultsUgcUrlTappedUpdateReducer,
    val resultsUgcUploadErrorDismissedUpdateReducer: ResultsUgcUploadErrorDismissedUpdateReducer,
): OolongPresentation<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps> {
    // Props come from the model alone. All view logic sits in bulkTicketSaleViewReducer, so this
    // presentation adds nothing of its own between model and props.
    override val view = viewReducer { model ->
        bulkTicketSaleViewReducer.invoke(model)
    }

    // Reducers called with `this` get the update scope along with the tracker. Reducers called
    // with only the tracker get no scope from this call. Moving a message from one form to the
    // other changes what its reducer is handed. Where a branch narrows with `messageTracker.map {
    // it.X as Y }`, the cast cannot fail, because the same value already matched `is Y` in that
    // branch.
    override val update = reducer { messageTracker ->
        when (messageTracker.message) {
            is BulkTicketSaleMessage.GalroTroApi -> when (messageTracker.message.GalroTroApi) {
                is GalroTroApiResponseMessage.Settings -> if (messageTracker.message.GalroTroApi.isSuccess) {
                    // Success and failure both come in as the same Settings response and are told
                    // apart only by isSuccess. Both reducers get the tracker without narrowing, so
                    // each must read the response itself.
                    settingsFetchSuccessUpdateReducer.invoke(this, messageTracker)
                } else {
                    settingsFetchFailureUpdateReducer.invoke(this, messageTracker)
                }

                is GalroTroApiResponseMessage.Summary -> summaryLoadCompletedUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                is GalroTroApiResponseMessage.CreateListings -> {}
                is GalroTroApiResponseMessage.EditListing -> {}
                is GalroTroApiResponseMessage.UpdateListing -> {}
                is GalroTroApiResponseMessage.UpdateListingPrices -> {}
                is GalroTroApiResponseMessage.UpdateListingTransferType -> {}
                is GalroTroApiResponseMessage.UpdateListingsAvailabilites -> {}
                is GalroTroApiResponseMessage.CreateListingsSession -> {}
                is GalroTroApiResponseMessage.MarketPriceFlag -> marketPriceFlagReadUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                is GalroTroApiResponseMessage.AddOriginalPrice -> {}
                is GalroTroApiResponseMessage.SubmitUgc -> {}
                is GalroTroApiResponseMessage.UpdateSmartPricing -> {}
            }

            is BulkTicketSaleMessage.UserActionMessage -> when (messageTracker.message.UserActionMessage) {
                is BulkTicketSaleUserActionMessage.OnBottomSheetDismissed -> onBottomSheetDismissedUpdateReducer.invoke(
                    this,
                    messageTracker,
                )
                is BulkTicketSaleUserActionMessage.ProvideSummaryError -> {}

                is BulkTicketSaleUserActionMessage.SetTemporaryPricingStrategyOverride -> {}
                is BulkTicketSaleUserActionMessage.UserTappedAddOriginalPrice -> summaryUserTappedAddOriginalPriceUpdateReducer.invoke(
                    this,
                    messageTracker,
                )
                is BulkTicketSaleUserActionMessage.UserTappedSmartPricingToggle ->  {

                }
            }

            is BulkTicketSaleMessage.ExternalMessage -> when (messageTracker.message.ExternalMessage) {
                is BulkTicketSaleExternalMessage.SessionInitialized -> sessionInitializedUpdateReducer.invoke(
                    this,
                    messageTracker,
                )
            }

            is BulkTicketSaleMessage.BulkTicketSaleEvents -> when(messageTracker.message.BulkTicketSaleEvents) {
                is BulkTicketSaleEvents.FinishListingFlowFromSignInFailure -> {}
                is BulkTicketSaleEvents.FinishListingFlowFromUgcSubmitError -> {}
                is BulkTicketSaleEvents.FinishListingFlowFromUgcSubmitSuccess -> {}
            }

            is BulkTicketSaleMessage.BulkTicketSaleViewEvents -> {
                // None of the view events reaches a reducer. Down and Up are matched by type,
                // while ResultsShown and SummaryShown are single objects matched by equality.
                when(messageTracker.message.BulkTicketSaleViewEvents) {
                    is BulkTicketSaleViewEvents.Down -> {}
                    // A results-shown message also exists at the top level and in TrackingEvents,
                    // and all three of them fall on empty branches here.
                    BulkTicketSaleViewEvents.ResultsShown -> {}
                    // A summary-shown message also exists at the top level, and both branches are
                    // empty.
                    BulkTicketSaleViewEvents.SummaryShown -> {}
                    is BulkTicketSaleViewEvents.Up -> {}
                }
            }

            is BulkTicketSaleMessage.DeprecatedUiEvents -> when (messageTracker.message.DeprecatedUiEvents) {
                is DeprecatedUiEvents.DeleteTapped -> resultsUgcDeleteTappedUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.DeprecatedUiEvents as DeprecatedUiEvents.DeleteTapped },
                )

                is DeprecatedUiEvents.ImageSelected -> resultsUgcImageSelectedUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.DeprecatedUiEvents  as DeprecatedUiEvents.ImageSelected },
                )

                // Pricing onboarding dismissal and
                // AndroidSpecificPricingMessages.TutorialDismissed share one reducer. This branch
                // passes the whole tracker, while the Android branch passes a tracker mapped to
                // its own object.
                DeprecatedUiEvents.PricingOnboardingDismissed -> tutorialDismissedUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                // This branch passes the whole tracker without narrowing, since
                // PricingOnboardingResolved is a single object and carries no payload.
                DeprecatedUiEvents.PricingOnboardingResolved -> pricingOnboardingResolvedUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                is DeprecatedUiEvents.SettingsButtonTapped -> userTappedEditSettingsUpdateReducer.invoke(
                    this,
                    messageTracker
                )

                // A bare object is matched by equality, not by type, and the reducer gets the
                // whole message tracker.
                DeprecatedUiEvents.ShowSimilarTicketsTapped -> userTappedSimilarTicketsUpdateReducer.invoke(
                    this,
                    messageTracker
                )

                is DeprecatedUiEvents.SubmitTapped -> resultsUgcSubmitTappedUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.DeprecatedUiEvents as DeprecatedUiEvents.SubmitTapped },
                )

                // This upload cancellation goes to a different reducer than
                // TrackingEvents.UgcImageUploadCanceled, and it is also passed `this`. So the two
                // cancel paths get different inputs.
                DeprecatedUiEvents.TrackUgcUploadCanceled -> resultsTrackUgcUploadCanceledUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.DeprecatedUiEvents as DeprecatedUiEvents.TrackUgcUploadCanceled },
                )

                is DeprecatedUiEvents.UserPressedCreateListings -> userTappedCreateListingsUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.DeprecatedUiEvents as DeprecatedUiEvents.UserPressedCreateListings },
                )

                is DeprecatedUiEvents.UserPressedEditListing -> userTappedEditListingUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.DeprecatedUiEvents  as DeprecatedUiEvents.UserPressedEditListing },

                    )
                }

            is BulkTicketSaleMessage.NavigationEvent -> when (messageTracker.message.NavigationEvent) {
                // Screen-shown navigation events reach no reducer from here.
                NavigationEvent.CreateListingsScreenShown -> {}
                // Same as the branch above: this screen-shown event has an empty branch.
                NavigationEvent.FulfillmentSettingsScreenShown -> {}
                // Same as the branches above: this screen-shown event has an empty branch.
                NavigationEvent.QuantitySettingsScreenShown -> {}
            }

            is BulkTicketSaleMessage.PendingScreenEvent -> when (messageTracker.message.PendingScreenEvent) {
                // Pending-screen events have empty branches. In this class the pending reducers
                // are reached only through PollingCompleted and PollingNewState.
                PendingScreenEvent.PendingScreenInitialized -> {}
                // Same as PendingScreenInitialized: this update has an empty branch.
                PendingScreenEvent.PendingScreenUpdated -> {}
            }

            is BulkTicketSaleMessage.PollingCompleted -> pendingPollingCompleteUpdateReducer.invoke(
                this,
                messageTracker.map { it.PollingCompleted },
            )

            is BulkTicketSaleMessage.PollingNewState -> pendingListingsStatusUpdatedUpdateReducer.invoke(
                this,
                messageTracker.map { it.PollingNewState },
            )

            is BulkTicketSaleMessage.TrackingEvents -> when (messageTracker.message.TrackingEvents) {
                is TrackingEvents.ApproximateOpeningPriceInfoTapped -> userTappedApproximateOpeningPriceInfoUpdateReducer.invoke(
                    this,
                    messageTracker
                )
                // This reducer gets the whole BulkTicketSaleMessage tracker, not one narrowed to
                // the tracking event.
                TrackingEvents.CurrentMarketPriceInfoTapped -> userTappedCurrentMarketPriceInfoUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                // A tracking event and the MarketPriceFlag API response both reach
                // marketPriceFlagReadUpdateReducer with the same whole tracker, so that reducer
                // sees messages from both sources.
                TrackingEvents.MarketPriceFlagRead -> marketPriceFlagReadUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                // This reducer gets the whole tracker and the update scope.
                TrackingEvents.DisclaimerTapped -> userTappedDisclaimerUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                is TrackingEvents.EditedPrice -> pricingSheetUserEditedPriceUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.EditedPrice },
                )

                // Called with only the tracker, so it gets no update scope from this call.
                TrackingEvents.MinimumPriceFieldShown -> minimumPriceFieldShownUpdateReducer.invoke(
                    messageTracker,
                )

                is TrackingEvents.EventShown -> eventShownUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.EventShown },
                )
                

                is TrackingEvents.RiskSelected -> userSelectedRiskPreferenceUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.RiskSelected },
                )

                // AndroidSpecificPricingMessages.UpfrontSheetClosed reaches this same reducer, but
                // with a tracker mapped to that object. This branch passes the whole tracker.
                TrackingEvents.UpfrontSheetClosed -> pricingUpfrontSheetClosedUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                is TrackingEvents.SelectedSeats -> settingsUserSelectedSeatsUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.SelectedSeats },
                )

                is TrackingEvents.SelectedDisplayCurrency -> settingsUserSelectedDisplayCurrencyUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.SelectedDisplayCurrency },
                )

                is TrackingEvents.SelectedQuantity -> userSelectedQuantityUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.SelectedQuantity },
                )

                is TrackingEvents.RetryAfterLoadFailure -> pricingSheetUserTappedRetryAfterLoadFailureUpdateReducer.invoke(
                    messageTracker,
                )


                is TrackingEvents.SelectedPayout -> userSelectedPayoutUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.SelectedPayout },
                )

                is TrackingEvents.SelectedSplits -> settingsUserSelectedSplitsUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.SelectedSplits },
                )

                // The smart pricing display and tap events from here to SmartPricingTakeoverTapped
                // are all called with only the tracker, so they get no update scope from these
                // calls.
                TrackingEvents.SmartPricingToggleShown -> smartPricingToggleShownUpdateReducer.invoke(
                    messageTracker,
                )

                // Called with only the tracker, like the other smart pricing display events.
                TrackingEvents.SmartPricingDefaultedTooltipShown -> smartPricingDefaultedTooltipShownUpdateReducer.invoke(
                    messageTracker,
                )

                // Called with only the tracker, like the other smart pricing display events.
                TrackingEvents.WhatIsSmartPricingShown -> whatIsSmartPricingShownUpdateReducer.invoke(
                    messageTracker,
                )

                // Called with only the tracker, like the other smart pricing display events.
                TrackingEvents.WhatIsSmartPricingDismissed -> whatIsSmartPricingDismissedUpdateReducer.invoke(
                    messageTracker,
                )

                // Called with only the tracker, like the other smart pricing display events.
                TrackingEvents.SmartPricingTakeoverShown -> smartPricingTakeoverShownUpdateReducer.invoke(
                    messageTracker,
                )

                // Called with only the tracker. UserActionMessage.UserTappedSmartPricingToggle, by
                // contrast, has an empty branch.
                TrackingEvents.SmartPricingTakeoverTapped -> userTappedSmartPricingTakeoverUpdateReducer.invoke(
                    messageTracker,
                )

                // This one arrives as a tracking event, but its reducer is also given `this`,
                // unlike most object-only tracking events near it.
                TrackingEvents.FailedToInitializeSession -> failedToInitializeSessionUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                // This has an empty branch, and so does
                // BulkTicketSaleEvents.FinishListingFlowFromSignInFailure.
                TrackingEvents.SignInFailed -> {}

                // Called with only the tracker, so it gets no update scope from this call.
                TrackingEvents.StartedIdentityVerification -> summaryUserStartedIdentityVerificationUpdateReducer.invoke(messageTracker)

                // Called with only the tracker, the same as identity verification above.
                TrackingEvents.StartedPayoutEntry -> summaryUserStartedPayoutEntryUpdateReducer.invoke(
                    messageTracker
                )

                // This has an empty branch, as do the results-shown messages at the top level and
                // among the view events.
                TrackingEvents.ResultsShown -> {}

                // This has an empty branch.
                TrackingEvents.SummaryScreenUsed -> {}

                is TrackingEvents.TappedCurrencySelector -> userTappedCurrencySelectorUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents as TrackingEvents.TappedCurrencySelector },
                )

                is TrackingEvents.TappedEventSummaryLink -> summaryUserTappedUrlUpdateReducer.invoke(messageTracker.map { it.TrackingEvents  as TrackingEvents.TappedEventSummaryLink })
                // Info and FAQ taps both get the whole tracker and the update scope.
                TrackingEvents.TappedSmartPricingInfo -> userTappedSmartPricingInfoUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                // This gets the same inputs as TappedSmartPricingInfo above.
                TrackingEvents.TappedSmartPricingFaqLink -> userTappedSmartPricingFaqUpdateReducer.invoke(
                    this,
                    messageTracker,
                )

                is TrackingEvents.ToggledPayoutDetails -> userToggledPayoutDetailsUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents  as TrackingEvents.ToggledPayoutDetails },
                )

                is TrackingEvents.UpdatedPrice -> {}

                // Saving the original price has empty branches for success and error here, and for
                // AndroidSpecificPricingMessages.SaveOriginalPrice. Only
                // UserTappedAddOriginalPrice reaches a reducer.
                TrackingEvents.SaveOriginalPriceSuccess -> {}

                // This shares the empty handling of SaveOriginalPriceSuccess.
                TrackingEvents.SaveOriginalPriceError -> {}

                is TrackingEvents.UserMarkedAsReadyForSummary -> summaryLoadStartedUpdateReducer.invoke(
                    this,
                    messageTracker.map { it.TrackingEvents  as TrackingEvents.UserMarkedAsReadyForSummary },
                )

                is TrackingEvents.ToggledSmartPricingOption -> {}
                // The results-screen reducers from here to TappedUgcBannerLink are called with
                // only the tracker.
                TrackingEvents.TappedResultsFinishListing -> resultsUserTappedFinishListingUpdateReducer.invoke(
                    messageTracker
                )
                // Called with only the tracker, like the other results-screen reducers.
                TrackingEvents.TappedResultsUgcBadge -> resultsUserTappedUgcBadgeUpdateReducer.invoke(
                    messageTracker
                )
                // This cancel path is separate from DeprecatedUiEvents.TrackUgcUploadCanceled,
                // which uses a different reducer and also gets `this`.
                TrackingEvents.UgcImageUploadCanceled -> resultsUgcUploadCanceledUpdateReducer.invoke(
                    messageTracker
                )
                // Called with only the tracker, like the other results-screen reducers.
                TrackingEvents.TappedUgcBannerLink -> resultsUgcUrlTappedUpdateReducer.invoke(
                    messageTracker
                )
            }

            is BulkTicketSaleMessage.CrossPlatformPricingMessages -> {

            }

            is BulkTicketSaleMessage.AndroidSpecificPricingMessages -> {
                // Each reducer below gets a tracker mapped to the matched object itself. The
                // payload it sees is that constant, not the wrapping BulkTicketSaleMessage.
                when (messageTracker.message.AndroidSpecificPricingMessages) {
                    // TrackingEvents.EventShown uses this same reducer, but with its own narrowed
                    // payload, so the reducer is reached with two different payload types.
                    AndroidSpecificPricingMessages.EventShown -> eventShownUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.EventShown },
                    )

                    // This has an empty branch.
                    AndroidSpecificPricingMessages.Done -> {}

                    // This gets the update scope and a tracker mapped to the EditPricePressed
                    // object.
                    AndroidSpecificPricingMessages.EditPricePressed -> userTappedEditPriceUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.EditPricePressed },
                    )

                    // UserActionMessage.OnBottomSheetDismissed uses this same reducer, but with
                    // the whole tracker, not one mapped to this object.
                    AndroidSpecificPricingMessages.OnBottomSheetDismissed -> onBottomSheetDismissedUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.OnBottomSheetDismissed },
                    )

                    // This gets the update scope and a tracker mapped to the OnUserExited object.
                    AndroidSpecificPricingMessages.OnUserExited -> onUserExitedUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.OnUserExited },
                    )

                    // This gets the update scope and a tracker mapped to the PriceSheetShown
                    // object.
                    AndroidSpecificPricingMessages.PriceSheetShown -> priceSheetShownUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.PriceSheetShown },
                    )

                    // DeprecatedUiEvents.PricingOnboardingDismissed uses this same reducer, but
                    // with the whole tracker.
                    AndroidSpecificPricingMessages.TutorialDismissed -> tutorialDismissedUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.TutorialDismissed },
                    )

                    // TrackingEvents.UpfrontSheetClosed uses this same reducer, but with the whole
                    // tracker.
                    AndroidSpecificPricingMessages.UpfrontSheetClosed -> pricingUpfrontSheetClosedUpdateReducer.invoke(
                        this,
                        messageTracker.map { AndroidSpecificPricingMessages.UpfrontSheetClosed },
                    )
                    // This has an empty branch, like the other original-price save messages.
                    AndroidSpecificPricingMessages.SaveOriginalPrice -> {}
                }
            }

            // These top-level pending-screen objects have empty branches, like their
            // PendingScreenEvent counterparts.
            BulkTicketSaleMessage.PendingScreenInitialized -> {}
            // Same as PendingScreenInitialized: this has an empty branch.
            BulkTicketSaleMessage.PendingScreenUpdated -> {}
            // This has an empty branch, like the other results-shown messages.
            BulkTicketSaleMessage.ResultsShown -> {}
            // TrackingEvents.UserMarkedAsReadyForSummary uses this same reducer, but passes a
            // payload narrowed to that event. This branch passes the SummaryLoadStarted object.
            BulkTicketSaleMessage.SummaryLoadStarted -> summaryLoadStartedUpdateReducer.invoke(
                this,
                messageTracker.map { BulkTicketSaleMessage.SummaryLoadStarted }
            )

            // This has an empty branch, like the summary-shown view event.
            BulkTicketSaleMessage.SummaryShown -> {}
        }
    }

    // Both startup commands are built from the same starting message and model and handed to one
    // `command` call. The stale-session check is listed before session retrieval.
    override val init = command { message, model ->
        command(
            effects.checkForStaleSessionCommand(message, model),
            effects.sessionRetrieveCommand(message, model),
        )
    }
}
