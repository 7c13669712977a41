/*
 * Runs the bulk ticket sale flow as a model, update and view loop built on Oolong. init takes the
 * first model and starts the opening load from its args. update matches each message on its type
 * and hands it to one injected reducer, or answers directly for the two kinds it leaves alone.
 * view passes the current model and a dispatch function to the view reducer, which builds the
 * props for the UI. The class keeps no mutable state: the model comes in and goes out on every
 * call, and effects are typed over the same message type, so what they produce feeds back into
 * update.
 */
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
import oolong.Dispatch
import oolong.Effect
import oolong.effect.none

@Inject
internal class BulkTicketSalePresentation(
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
    val pricingSheetUserTappedDoneUpdateReducer: PricingSheetUserTappedDoneUpdateReducer,
    val pricingSheetUserTappedNextUpdateReducer: PricingSheetUserTappedNextUpdateReducer,
    val pricingSheetUserTappedPreviousUpdateReducer: PricingSheetUserTappedPreviousUpdateReducer,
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
    // view is a function-typed property rather than an overridden method, and it forwards both
    // arguments to the view reducer unchanged. The reducer receives dispatch so that the props it
    // builds can send messages back through update. That makes the view reducer the only place
    // where the UI's props are shaped.
    override val view: (BulkTicketSaleModel, Dispatch<BulkTicketSaleMessage>) -> BulkTicketSaleProps = { model, dispatch ->
        bulkTicketSaleViewReducer.invoke(model, dispatch)
    }

    // Each message goes to the update reducer for its kind. Messages without a reducer leave the
    // model as it is and start no effect.
    override val update: (BulkTicketSaleMessage, BulkTicketSaleModel) -> Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>> = { message, model ->
        // Some reducers answer null (or a null effect) when the model is in no state they handle:
        // the model then stays as it is and no effect starts.
        val next: Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>?>? = when (message) {
            is BulkTicketSaleMessage.SessionInitialized -> sessionInitializedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.FailedToInitializeSession -> failedToInitializeSessionUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.Settings.Fetch.Success -> settingsFetchSuccessUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.Fetch.Failure -> settingsFetchFailureUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.UserSelectedPayout -> userSelectedPayoutUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.UserSelectedQuantity -> userSelectedQuantityUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.UserSelectedSeats -> settingsUserSelectedSeatsUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.UserSelectedSplits -> settingsUserSelectedSplitsUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.OnUserNavigatedToSettingsSection -> settingsOnUserNavigatedToSettingsSectionUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.OnUserExitedSettingsSection -> settingsOnUserExitedSettingsSectionUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.UserSelectedDisplayCurrency -> settingsUserSelectedDisplayCurrencyUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.OnUserExitedCurrencySelection -> settingsOnUserExitedCurrencySelectionUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Settings.Shown -> model to none()

            is BulkTicketSaleMessage.Summary.Load -> summaryLoadStartedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.Loaded -> summaryLoadCompletedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.FailedToLoad -> summaryFailedToLoadUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.UserTappedEdit -> summaryUserTappedEditUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.UserTappedAddOriginalPrice -> summaryUserTappedAddOriginalPriceUpdateReducer.invoke(model, message)
            // These two reducers take no payload.
            is BulkTicketSaleMessage.Summary.UserStartedIdentityVerification -> summaryUserStartedIdentityVerificationUpdateReducer.invoke(model, Unit)
            is BulkTicketSaleMessage.Summary.UserStartedPayoutEntry -> summaryUserStartedPayoutEntryUpdateReducer.invoke(model, Unit)
            is BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogShown -> summaryPartiesConfirmListingDialogShownUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogSubmit -> summaryPartiesConfirmListingDialogSubmitUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.PartiesConfirmListingDialogDismissed -> summaryPartiesConfirmListingDialogDismissedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.UserTappedUrl -> summaryUserTappedUrlUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Summary.UserTappedSummarySettings -> summaryUserTappedSummarySettingsUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.Pending.RefreshListingStatus -> pendingRefreshListingStatusUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Pending.ListingsStatusUpdated -> pendingListingsStatusUpdatedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Pending.UpdatePricingStrategyComplete -> pendingUpdatePricingStrategyCompleteUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Pending.PollingComplete -> pendingPollingCompleteUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Pending.ListingsInitialized -> pendingListingsInitializedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Pending.FailedToInitializeListings -> pendingFailedToInitializeListingsUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.Results.UserTappedFinishListing -> resultsUserTappedFinishListingUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UserTappedUgcBadge -> resultsUserTappedUgcBadgeUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcSubmitTapped -> resultsUgcSubmitTappedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcUploadErrorDismissed -> resultsUgcUploadErrorDismissedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcDeleteTapped -> resultsUgcDeleteTappedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcUploadCanceled -> resultsUgcUploadCanceledUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcImageSelected -> resultsUgcImageSelectedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcUrlTapped -> resultsUgcUrlTappedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcUploadSuccess -> resultsUgcUploadSuccessUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.UgcUploadFailure -> resultsUgcUploadFailureUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.Results.TrackUgcUploadCanceled -> resultsTrackUgcUploadCanceledUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.PricingSheet.UserSelectedRiskPreference -> userSelectedRiskPreferenceUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.PricingSheet.UserSelectedPricingMode -> userSelectedPricingModeUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.PricingSheet.UserEditedPrice -> pricingSheetUserEditedPriceUpdateReducer.invoke(model, message)
            // This reducer takes no payload.
            is BulkTicketSaleMessage.PricingSheet.UserTappedRetryAfterLoadFailure -> pricingSheetUserTappedRetryAfterLoadFailureUpdateReducer.invoke(model, Unit)
            is BulkTicketSaleMessage.PricingSheet.Update.Success -> pricingSheetUpdateSuccessUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.PricingSheet.Update.Failure -> pricingSheetUpdateFailureUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedDone -> pricingSheetUserTappedDoneUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedNext -> pricingSheetUserTappedNextUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedPrevious -> pricingSheetUserTappedPreviousUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.MinimumPriceValidationFailed -> pricingSheetMinimumPriceValidationFailedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserSubmittedWithMinimumPrice -> pricingSheetUserSubmittedWithMinimumPriceUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.MinimumPriceFieldShown -> minimumPriceFieldShownUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.PriceSheetShown -> priceSheetShownUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.SmartPricingToggleShown -> smartPricingToggleShownUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.SmartPricingDefaultedTooltipShown -> smartPricingDefaultedTooltipShownUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.SmartPricingTakeoverShown -> smartPricingTakeoverShownUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSmartPricingTakeover -> userTappedSmartPricingTakeoverUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.WhatIsSmartPricingShown -> whatIsSmartPricingShownUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.WhatIsSmartPricingDismissed -> whatIsSmartPricingDismissedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSmartPricingInfo -> userTappedSmartPricingInfoUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSmartPricingFaq -> userTappedSmartPricingFaqUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.OnBottomSheetDismissed -> onBottomSheetDismissedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.OnUserExited -> onUserExitedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.TutorialDismissed -> tutorialDismissedUpdateReducer.invoke(model, message)
            // No reducer for the loaded tutorial state is given to this presentation, so this has
            // an empty branch.
            is BulkTicketSaleMessage.TutorialStateLoaded -> model to none()
            is BulkTicketSaleMessage.PricingOnboardingResolved -> pricingOnboardingResolvedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.PricingUpfrontSheetClosed -> pricingUpfrontSheetClosedUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.MarketPriceFlagRead -> marketPriceFlagReadUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserToggledPayoutDetails -> userToggledPayoutDetailsUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.EventShown -> eventShownUpdateReducer.invoke(model, message)

            is BulkTicketSaleMessage.UserTappedCreateListings -> userTappedCreateListingsUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedEditListing -> userTappedEditListingUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedEditSettings -> userTappedEditSettingsUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedEditPrice -> userTappedEditPriceUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSummary -> userTappedSummaryUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSimilarTickets -> userTappedSimilarTicketsUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSeatFeatureInfo -> userTappedSeatFeatureInfoUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedDisclaimer -> userTappedDisclaimerUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSetPriceFloor -> userTappedPriceFloorUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserSetPriceFloor -> userSetPriceFloorUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedCurrentMarketPriceInfo -> userTappedCurrentMarketPriceInfoUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedApproximateOpeningPriceInfo -> userTappedApproximateOpeningPriceInfoUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedOntarioPriceCapLink -> userTappedOntarioPriceCapLinkUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedSaveOriginalPriceButton -> userTappedSaveOriginalPriceButtonUpdateReducer.invoke(model, message)
            is BulkTicketSaleMessage.UserTappedCurrencySelector -> userTappedCurrencySelectorUpdateReducer.invoke(model, message)
        }
        next?.let { (newModel, effect) -> newModel to (effect ?: none()) } ?: (model to none())
    }

    // The first model starts the session load from the flow's args.
    override val init: (BulkTicketSaleModel) -> Effect<BulkTicketSaleMessage> = { model ->
        effects.loadInitially(model.args)
    }

    // Declaring the value as const in the companion makes it a compile-time constant. Other code
    // can then read it as BulkTicketSalePresentation.EVENTS_INDEX without an instance and use it
    // wherever a constant expression is required.
    companion object {
        /** The pager page of the events screen, the first page of the flow. */
        const val EVENTS_INDEX = 0
    }
}
