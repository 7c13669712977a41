/*
 * Builds the bulk ticket sale screen's feature component by hand, as an extension of the activity
 * graph that reads application-level bindings through its application graph. Data flows from the
 * application graph and its legacy container into two Retrofit-backed repositories, and from there
 * into a single BulkTicketSaleEffects. One analytics tracker feeds a single
 * BulkTicketSaleTrackerEffects. Both effect objects, along with a few pricing logic objects, are
 * passed into a view reducer tree and a long list of update reducers, which together form
 * BulkTicketSalePresentation. The presentation is wrapped in an OolongRuntimeHelper and returned
 * next to the provided-effects helper. Effects and tracker effects must be built before the
 * presentation because its reducers take them as arguments, and every call builds all of these
 * objects anew.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.bulkticketsale.di.BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent
import com.galrotro.android.bulkticketsale.listing.core.logic.CalculateFallbackPriceForManualModeLogic
import com.galrotro.android.bulkticketsale.listing.core.logic.CalculateNewPriceForRiskChangeLogic
import com.galrotro.android.bulkticketsale.listing.core.logic.CalculatePriceForRiskPreferenceLogic
import com.galrotro.android.bulkticketsale.listing.data.api.BulkTicketSaleApi
import com.galrotro.android.bulkticketsale.listing.data.api.UgcUploadApi
import com.galrotro.android.bulkticketsale.listing.data.repository.BulkTicketSaleRepositoryImpl
import com.galrotro.android.bulkticketsale.listing.data.repository.UgcUploadRepositoryImpl
import com.galrotro.android.bulkticketsale.listing.data.service.UgcPhotoUploadService
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSalePresentation
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleProvidedEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleTrackerEffects
import com.galrotro.android.bulkticketsale.presentation.ListingsStatusHelper
import com.galrotro.android.bulkticketsale.presentation.logic.ApplySmartPricingInheritanceLogic
import com.galrotro.android.bulkticketsale.presentation.props.BulkPriceFloorBottomSheetViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkSmartPricingInfoBottomSheetViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSeatSelectionViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryButtonViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryEventViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleViewReducer
import com.galrotro.android.bulkticketsale.presentation.props.SmartPricingTutorialOverlayViewReducer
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
import com.galrotro.android.bulkticketsale.tutorial.core.repository.SmartPricingTutorialRepository
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.java.tracker.OnSellOpeningPriceLearnMoreClickActionEffectService
import com.galrotro.java.tracker.OnSellOpeningPriceLearnMoreShowActionEffectService
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper

/*
 * The ticket sale of the activity graph (the day-of-event activity's sell route opens it for the
 * event's held ticket groups): the screen's presentation over the sale API, the upload API and the
 * app's smart pricing tutorial state, with its effects provided to the view.
 */

/** The ticket sale screen; it navigates through [navigator]. */
internal fun GalroTroActivityGraphImpl.bulkTicketSaleScreenComponent(navigator: Navigator): BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent {
  // Every application-scoped binding below comes through this application graph, which the
  // activity graph holds; nothing here is read from the activity graph itself except this
  // reference.
  val app = galroTroApplicationGraphImpl
  // The legacy container supplies the logger, the crash reporter and the review prompt requester
  // used below; the crash reporter goes to the provided-effects helper and to two summary view
  // reducers.
  val container = app.legacySingletonBridgeModuleInstance.container
  // A single logger instance is shared by the provided-effects helper, the effects and every
  // update reducer that takes a logger.
  val logger = container.logger
  // Reading .value resolves the lazily held API factory spec, and the cast narrows it to the
  // essential variant; if the provider yielded another type, the as cast would throw
  // ClassCastException when this screen is built. The sale API below is created from this
  // factory's Retrofit instance.
  val essential = app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential
  // The upload variant is a separate factory from the essential one: only the UGC upload API is
  // created from it, so photo uploads and sale calls go through different Retrofit instances.
  val upload = app.provideUploadApiFactoryFactoryProvider.value as SgApiFactory.Upload
  // This helper is keyed by the BulkTicketSaleProvidedEffects class. The same instance is passed
  // as the last argument of the effects and again in the returned dependencies, so the effects and
  // the consumer of those dependencies work on one shared helper; building a second one for either
  // place would split them.
  val helper = DefaultProvidedEffectsHelper(BulkTicketSaleProvidedEffects::class.java, container.crashReporter, logger)
  // The effects get the navigator passed in by the caller, the sale and upload repositories, the
  // tutorial repository, the application, the main and IO dispatchers, the logger, the experiment
  // lookup, the review prompt requester and the helper. Each repository receives the result of its
  // own call to the restricted failure mapper provider. The tutorial repository is cast from a
  // lazily held value in the same way as the API factories.
  val effects = BulkTicketSaleEffects(
    navigator,
    BulkTicketSaleRepositoryImpl(
      (essential.defaultFactory as RetrofitApiFactory).retrofit.create(BulkTicketSaleApi::class.java),
      app.galroTroRestrictedApiFailureMapperProvider(),
    ),
    UgcUploadRepositoryImpl(
      UgcPhotoUploadService((upload.defaultFactory as RetrofitApiFactory).retrofit.create(UgcUploadApi::class.java)),
      app.galroTroRestrictedApiFailureMapperProvider(),
    ),
    app.providesBulkTicketSaleTutorialRepositoryProvider.value as SmartPricingTutorialRepository,
    app.application,
    app.mainDispatcher,
    app.ioDispatcher,
    logger,
    app.provideGetExperimentAssignmentLogicProvider(),
    container.reviewPromptRequester,
    helper,
  )
  // The provider is called once here, so the tracker effects and the two opening-price services
  // below all hold this one tracker instance.
  val t = app.provideAnalyticsActionTrackerImplProvider()
  // Every positional tracker parameter except the last two receives the same tracker, so their
  // relative order makes no difference here. The two opening-price services, which also wrap t,
  // have to stay in the last two positions because arguments are matched by position.
  val trackerEffects = BulkTicketSaleTrackerEffects(
    t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t, t,
    OnSellOpeningPriceLearnMoreClickActionEffectService(t),
    OnSellOpeningPriceLearnMoreShowActionEffectService(t),
  )
  // A single instance is shared by three reducers: the pricing mode reducer, the risk preference
  // reducer through CalculateNewPriceForRiskChangeLogic, and the pricing update success reducer.
  // All three therefore compute risk-based prices with the same object. The other logic objects
  // are created inline because each is used only once.
  val priceForRisk = CalculatePriceForRiskPreferenceLogic.Impl()
  // The presentation takes the effects, the tracker effects, the root view reducer and then the
  // update reducers, all matched to its constructor by position. In the view reducer tree, the
  // settings reducer wraps the seat selection reducer, and the summary screen reducer wraps the
  // event and button reducers. The tree also gets the window insets config and a second result of
  // the experiment lookup provider. Every update reducer that takes effects, trackerEffects or
  // logger gets the same instance built above, so any state those objects hold is common to all of
  // these reducers. Reducers built with no arguments receive none of them.
  val presentation = BulkTicketSalePresentation(
    effects,
    trackerEffects,
    BulkTicketSaleViewReducer.Impl(
      BulkSettingsViewReducer.Impl(BulkTicketSaleSeatSelectionViewReducer.Impl()),
      BulkSmartPricingInfoBottomSheetViewReducer.Impl(),
      BulkPriceFloorBottomSheetViewReducer.Impl(),
      SmartPricingTutorialOverlayViewReducer.Impl(),
      BulkTicketSaleSummaryScreenViewReducer.Impl(
        container.crashReporter,
        BulkTicketSaleSummaryEventViewReducer.Impl(),
        BulkTicketSaleSummaryButtonViewReducer.Impl(container.crashReporter),
      ),
      app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
      app.provideGetExperimentAssignmentLogicProvider(),
    ),
    SessionInitializedUpdateReducer.Impl(effects),
    SettingsFetchSuccessUpdateReducer.Impl(effects, trackerEffects, logger),
    SettingsFetchFailureUpdateReducer.Impl(logger),
    SummaryLoadCompletedUpdateReducer.Impl(trackerEffects),
    UserTappedCreateListingsUpdateReducer.Impl(effects, trackerEffects),
    UserTappedEditListingUpdateReducer.Impl(effects, trackerEffects),
    UserSelectedQuantityUpdateReducer.Impl(effects, trackerEffects),
    UserSelectedPayoutUpdateReducer.Impl(effects, trackerEffects),
    UserTappedSeatFeatureInfoUpdateReducer.Impl(),
    OnBottomSheetDismissedUpdateReducer.Impl(effects),
    TutorialDismissedUpdateReducer.Impl(effects),
    PricingOnboardingResolvedUpdateReducer.Impl(effects),
    PricingUpfrontSheetClosedUpdateReducer.Impl(trackerEffects),
    UserTappedOntarioPriceCapLinkUpdateReducer.Impl(effects),
    UserTappedSimilarTicketsUpdateReducer.Impl(effects, trackerEffects),
    UserTappedSaveOriginalPriceButtonUpdateReducer.Impl(),
    PricingSheetUserEditedPriceUpdateReducer.Impl(effects, trackerEffects),
    UserSelectedPricingModeUpdateReducer.Impl(ApplySmartPricingInheritanceLogic.Impl(), CalculateFallbackPriceForManualModeLogic.Impl(), priceForRisk, effects, trackerEffects),
    UserSelectedRiskPreferenceUpdateReducer.Impl(effects, trackerEffects, CalculateNewPriceForRiskChangeLogic.Impl(priceForRisk)),
    PricingSheetUpdateFailureUpdateReducer.Impl(logger),
    PricingSheetUpdateSuccessUpdateReducer.Impl(effects, priceForRisk),
    SettingsUserSelectedSeatsUpdateReducer.Impl(trackerEffects),
    SettingsUserSelectedSplitsUpdateReducer.Impl(trackerEffects),
    SettingsOnUserNavigatedToSettingsSectionUpdateReducer.Impl(trackerEffects),
    SettingsOnUserExitedSettingsSectionUpdateReducer.Impl(trackerEffects),
    SettingsUserSelectedDisplayCurrencyUpdateReducer.Impl(effects, trackerEffects),
    SettingsOnUserExitedCurrencySelectionUpdateReducer.Impl(trackerEffects),
    PendingFailedToInitializeListingsUpdateReducer.Impl(trackerEffects, logger),
    PendingListingsInitializedUpdateReducer.Impl(effects, trackerEffects),
    PendingListingsStatusUpdatedUpdateReducer.Impl(logger),
    PendingPollingCompleteUpdateReducer.Impl(ListingsStatusHelper(), trackerEffects),
    PendingRefreshListingStatusUpdateReducer.Impl(effects),
    PendingUpdatePricingStrategyCompleteUpdateReducer.Impl(trackerEffects),
    SummaryFailedToLoadUpdateReducer.Impl(logger),
    SummaryUserTappedSummarySettingsUpdateReducer.Impl(),
    SummaryUserTappedUrlUpdateReducer.Impl(effects),
    UserTappedDisclaimerUpdateReducer.Impl(),
    UserTappedSmartPricingInfoUpdateReducer.Impl(trackerEffects),
    UserTappedSmartPricingFaqUpdateReducer.Impl(effects, trackerEffects),
    UserTappedApproximateOpeningPriceInfoUpdateReducer.Impl(),
    UserTappedCurrentMarketPriceInfoUpdateReducer.Impl(trackerEffects),
    MarketPriceFlagReadUpdateReducer.Impl(effects),
    UserTappedPriceFloorUpdateReducer.Impl(trackerEffects),
    UserTappedCurrencySelectorUpdateReducer.Impl(trackerEffects),
    FailedToInitializeSessionUpdateReducer.Impl(logger),
    SummaryLoadStartedUpdateReducer.Impl(effects),
    PricingSheetUserTappedRetryAfterLoadFailureUpdateReducer.Impl(effects),
    SummaryUserStartedIdentityVerificationUpdateReducer.Impl(effects),
    SummaryUserStartedPayoutEntryUpdateReducer.Impl(effects, trackerEffects),
    UserTappedEditSettingsUpdateReducer.Impl(),
    EventShownUpdateReducer.Impl(trackerEffects),
    UserTappedEditPriceUpdateReducer.Impl(trackerEffects),
    OnUserExitedUpdateReducer.Impl(trackerEffects),
    PriceSheetShownUpdateReducer.Impl(trackerEffects),
    PricingSheetUserTappedDoneUpdateReducer.Impl(),
    PricingSheetUserTappedNextUpdateReducer.Impl(),
    PricingSheetUserTappedPreviousUpdateReducer.Impl(),
    SummaryUserTappedEditUpdateReducer.Impl(trackerEffects),
    SummaryPartiesConfirmListingDialogShownUpdateReducer.Impl(trackerEffects),
    SummaryPartiesConfirmListingDialogDismissedUpdateReducer.Impl(trackerEffects),
    SummaryPartiesConfirmListingDialogSubmitUpdateReducer.Impl(trackerEffects),
    UserToggledPayoutDetailsUpdateReducer.Impl(trackerEffects),
    UserTappedSummaryUpdateReducer.Impl(trackerEffects),
    SummaryUserTappedAddOriginalPriceUpdateReducer.Impl(trackerEffects),
    UserSetPriceFloorUpdateReducer.Impl(),
    SmartPricingToggleShownUpdateReducer.Impl(trackerEffects),
    SmartPricingDefaultedTooltipShownUpdateReducer.Impl(trackerEffects),
    WhatIsSmartPricingShownUpdateReducer.Impl(trackerEffects),
    WhatIsSmartPricingDismissedUpdateReducer.Impl(trackerEffects),
    SmartPricingTakeoverShownUpdateReducer.Impl(trackerEffects),
    UserTappedSmartPricingTakeoverUpdateReducer.Impl(trackerEffects),
    MinimumPriceFieldShownUpdateReducer.Impl(trackerEffects),
    PricingSheetMinimumPriceValidationFailedUpdateReducer.Impl(trackerEffects),
    PricingSheetUserSubmittedWithMinimumPriceUpdateReducer.Impl(trackerEffects),
    ResultsUserTappedFinishListingUpdateReducer.Impl(effects),
    ResultsUserTappedUgcBadgeUpdateReducer.Impl(trackerEffects),
    ResultsUgcImageSelectedUpdateReducer.Impl(trackerEffects),
    ResultsUgcSubmitTappedUpdateReducer.Impl(effects, trackerEffects),
    ResultsUgcUploadSuccessUpdateReducer.Impl(trackerEffects),
    ResultsUgcUploadFailureUpdateReducer.Impl(trackerEffects),
    ResultsUgcDeleteTappedUpdateReducer.Impl(trackerEffects),
    ResultsUgcUploadCanceledUpdateReducer.Impl(effects),
    ResultsTrackUgcUploadCanceledUpdateReducer.Impl(trackerEffects),
    ResultsUgcUrlTappedUpdateReducer.Impl(effects),
    ResultsUgcUploadErrorDismissedUpdateReducer.Impl(),
  )
  // The component is a fresh anonymous object on every call, with no caching, so each screen
  // instance gets its own presentation, effects and repositories.
  return object : BulkTicketSaleFeatureDagger_ProvideBulkTicketSaleScreen_FeatureComponent {
    // The generic arguments tie the runtime to the bulk ticket sale message, model and props
    // types. The runtime helper runs the presentation on the no-parallelism computation dispatcher
    // from a provider call, together with the main and IO dispatchers. The second argument is the
    // same helper instance that was given to the effects.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<BulkTicketSaleMessage, BulkTicketSaleModel, BulkTicketSaleProps, Parcelable>, BulkTicketSaleProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}
