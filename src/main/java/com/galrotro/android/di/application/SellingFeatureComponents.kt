/*
 * Builds four selling screens by hand on the activity graph: the listings list, a listing's
 * detail, the transfer confirmation and the bulk event selection. Each builder takes its providers
 * from the application graph. It wraps the legacy container's crash reporter and logger in a
 * provided-effects helper for that screen. It then builds the presentation from repositories over
 * the APIs, view reducers and tracker effects. Finally it returns an anonymous component whose
 * dependencies pair an OolongRuntimeHelper over that presentation with the same helper. Every call
 * constructs a new helper, presentation and repositories. The private redirect builder at the end
 * feeds the list and detail effects.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.auth.core.logic.BuildAuthenticatedRedirectUrlLogic
import com.galrotro.android.auth.core.logic.FetchSingleUseTokenLogic
import com.galrotro.android.auth.data.repository.SingleUseTokenRepositoryImpl
import com.galrotro.android.bulkeventselection.data.repository.BulkEventSelectionRepositoryImpl
import com.galrotro.android.bulkeventselection.di.BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent
import com.galrotro.android.bulkeventselection.di.BulkEventSelectionModule
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionEffects
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionMessage
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionModel
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionPresentation
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProps
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionProvidedEffects
import com.galrotro.android.bulkeventselection.presentation.BulkEventSelectionTrackerEffects
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.payout.di.PayoutApplicationModule
import com.galrotro.android.sellactivitydetail.data.api.SellActivityDetailApi
import com.galrotro.android.sellactivitydetail.data.repository.SellActivityDetailRepositoryImpl
import com.galrotro.android.sellactivitydetail.di.SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailEffects
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailPresentation
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailTrackerEffects
import com.galrotro.android.sellactivitydetail.presentation.props.SellActivityDetailProps
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.BottomButtonViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.EventHeaderViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ListingDetailsTableViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.PayoutTableViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.ProgressStepViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.SellActivityDetailContentViewReducer
import com.galrotro.android.sellactivitydetail.presentation.viewreducers.StatusTrackerViewReducer
import com.galrotro.android.sellactivitylist.core.logic.IsListingEditableInAppLogic
import com.galrotro.android.sellactivitylist.data.api.SellActivityListApi
import com.galrotro.android.sellactivitylist.data.repository.SellActivityListRepositoryImpl
import com.galrotro.android.sellactivitylist.di.SellActivityListDagger_SellActivityListScreen_FeatureComponent
import com.galrotro.android.sellactivitylist.presentation.ListingCardPagingFlowTransformer
import com.galrotro.android.sellactivitylist.presentation.SellActivityListEffects
import com.galrotro.android.sellactivitylist.presentation.SellActivityListMessage
import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel
import com.galrotro.android.sellactivitylist.presentation.SellActivityListPresentation
import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import com.galrotro.android.sellactivitylist.presentation.SellActivityListTrackerEffects
import com.galrotro.android.sellactivitylist.presentation.props.ListingCardViewReducer
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListProps
import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListViewReducer
import com.galrotro.android.sellactivitylist.presentation.viewreducers.DealScoreWarningViewReducer
import com.galrotro.android.sellactivitylist.presentation.viewreducers.EventImageViewReducer
import com.galrotro.android.selltransferconfirmation.data.repository.SellTransferConfirmationRepositoryImpl
import com.galrotro.android.selltransferconfirmation.di.SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent
import com.galrotro.android.selltransferconfirmation.di.SellTransferConfirmationModule
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationEffects
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationMessage
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationModel
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationPresentation
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationProvidedEffects
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationTrackerEffects
import com.galrotro.android.selltransferconfirmation.presentation.props.SellTransferConfirmationProps
import com.galrotro.contract.navigation.Navigator
import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel
import com.galrotro.java.tracker.OnSellEventGroupInteractActionEffectService
import com.galrotro.java.tracker.OnSellEventSelectionInteractActionEffectService
import com.galrotro.java.tracker.OnSellShowActionEffectService
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper

/*
 * The selling screens of the day-of-event graph: the seller's listings (the Selling route of my
 * tickets), a listing's or sale's detail, the sale's transfer confirmation and the choice of the
 * events to sell.
 */

/** The seller's listings, paged from the activities API, with their effects provided to the view. */
internal fun GalroTroActivityGraphImpl.sellActivityListScreenComponent(): SellActivityListDagger_SellActivityListScreen_FeatureComponent {
  // The enclosing application graph; every factory, dispatcher and provider used below is read
  // from it.
  val app = galroTroApplicationGraphImpl
  // The legacy singleton container supplies the crash reporter, logger and review prompt requester
  // used by this screen.
  val container = app.legacySingletonBridgeModuleInstance.container
  // This one helper instance goes both into SellActivityListEffects and into the returned
  // dependencies, so the effects and the screen share it; building a second helper would give them
  // separate objects.
  val helper = DefaultProvidedEffectsHelper(SellActivityListProvidedEffects::class.java, container.crashReporter, container.logger)
  // A single tracker instance, passed below to all four parameters of
  // SellActivityListTrackerEffects.
  val t = app.provideAnalyticsActionTrackerImplProvider()
  // The repository's API comes from the default factory's Retrofit, and the cast throws
  // ClassCastException unless that factory is a RetrofitApiFactory. Paged results pass through
  // ListingCardPagingFlowTransformer, whose card reducer combines editability logic, the event
  // image reducer and the deal score warning reducer. The effects get their own authenticated
  // redirect logic, built fresh by the private builder at the end.
  val presentation = SellActivityListPresentation(
    SellActivityListRepositoryImpl(
      (app.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(SellActivityListApi::class.java),
      container.logger,
    ),
    ListingCardPagingFlowTransformer(
      ListingCardViewReducer.Impl(IsListingEditableInAppLogic.Impl(), EventImageViewReducer.Impl(), DealScoreWarningViewReducer.Impl()),
    ),
    SellActivityListViewReducer.Impl(app.applicationGraphModuleInstance.provideWindowInsetsConfig()),
    SellActivityListEffects(app.provideApiEnvironmentProvider(), helper, app.buildAuthenticatedRedirectUrlLogic(), container.reviewPromptRequester),
    SellActivityListTrackerEffects(t, t, t, t),
  )
  // A new anonymous component is returned on each call, holding only the dependencies built here.
  return object : SellActivityListDagger_SellActivityListScreen_FeatureComponent {
    // The type arguments fix the runtime's message, model, props and Parcelable saved state. The
    // runtime takes the no-parallelism computation dispatcher, then the main and IO dispatchers,
    // in that order.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<SellActivityListMessage, SellActivityListModel, SellActivityListProps, Parcelable>, SellActivityListProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}

/** A listing's or sale's detail: delisting and payout methods through the APIs, navigating through [navigator]. */
internal fun GalroTroActivityGraphImpl.sellActivityDetailScreenComponent(navigator: Navigator): SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent {
  // Same application graph as the other builders; the caller's navigator is used only inside
  // SellActivityDetailEffects.
  val app = galroTroApplicationGraphImpl
  // Its crash reporter is shared by the helper, the progress step and bottom button reducers, and
  // the presentation itself.
  val container = app.legacySingletonBridgeModuleInstance.container
  // The same helper is handed to SellActivityDetailEffects and returned in the dependencies, so
  // both see one object.
  val helper = DefaultProvidedEffectsHelper(SellActivityDetailProvidedEffects::class.java, container.crashReporter, container.logger)
  // The repository uses the same Retrofit cast as the list screen plus the restricted API failure
  // mapper. The payout API is built over the essential factory, whose provider value must be an
  // SgApiFactory.Essential or the cast throws. The content reducer is composed from five section
  // reducers, and the event header reuses the event image reducer the list cards use. A new
  // IsListingEditableInAppLogic is built here, separate from the list screen's.
  val presentation = SellActivityDetailPresentation(
    SellActivityDetailEffects(
      SellActivityDetailRepositoryImpl(
        (app.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(SellActivityDetailApi::class.java),
        app.galroTroRestrictedApiFailureMapperProvider(),
        container.logger,
      ),
      PayoutApplicationModule.providesPayoutApi(app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential),
      helper,
      navigator,
      app.provideApiEnvironmentProvider(),
      app.mainDispatcher,
      app.buildAuthenticatedRedirectUrlLogic(),
      container.reviewPromptRequester,
    ),
    SellActivityDetailContentViewReducer.Impl(
      EventHeaderViewReducer.Impl(EventImageViewReducer.Impl()),
      StatusTrackerViewReducer.Impl(ProgressStepViewReducer.Impl(container.crashReporter)),
      ListingDetailsTableViewReducer.Impl(),
      PayoutTableViewReducer.Impl(),
      BottomButtonViewReducer.Impl(container.crashReporter),
    ),
    IsListingEditableInAppLogic.Impl(),
    container.crashReporter,
    SellActivityDetailTrackerEffects(app.provideAnalyticsActionTrackerImplProvider()),
    app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
  )
  // A new component per call, with the navigator captured inside the effects rather than in the
  // dependencies.
  return object : SellActivityDetailDagger_SellActivityDetailScreen_FeatureComponent {
    // Same runtime wiring as the list screen: the no-parallelism computation, main and IO
    // dispatchers, with this screen's helper.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<SellActivityDetailMessage, SellActivityDetailModel, SellActivityDetailProps, Parcelable>, SellActivityDetailProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}

/** The sale's transfer confirmation: the fulfilment is posted through the fan-to-fan orders API. */
internal fun GalroTroActivityGraphImpl.sellTransferConfirmationScreenComponent(): SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent {
  // This builder takes no navigator, unlike the detail screen.
  val app = galroTroApplicationGraphImpl
  // Supplies the crash reporter and logger for the helper, the repository and the presentation.
  val container = app.legacySingletonBridgeModuleInstance.container
  // The helper is passed into the effects and returned in the dependencies as the same instance.
  val helper = DefaultProvidedEffectsHelper(SellTransferConfirmationProvidedEffects::class.java, container.crashReporter, container.logger)
  // The orders API is built by a new SellTransferConfirmationModule over the standard API factory,
  // so no Retrofit cast is made here. Failures are mapped by the restricted API failure mapper.
  // The presentation takes the crash reporter and logger directly as well.
  val presentation = SellTransferConfirmationPresentation(
    SellTransferConfirmationEffects(
      SellTransferConfirmationRepositoryImpl(
        SellTransferConfirmationModule().providesFanToFanOrdersApi(app.standardApiFactory),
        app.galroTroRestrictedApiFailureMapperProvider(),
        container.logger,
      ),
      helper,
    ),
    SellTransferConfirmationTrackerEffects(app.provideAnalyticsActionTrackerImplProvider()),
    container.crashReporter,
    container.logger,
  )
  // A new component per call, carrying the runtime and helper.
  return object : SellTransferConfirmationDagger_SellTransferConfirmationScreen_FeatureComponent {
    // The runtime is built over the same three dispatchers as the other selling screens.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<SellTransferConfirmationMessage, SellTransferConfirmationModel, SellTransferConfirmationProps, Parcelable>, SellTransferConfirmationProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}

/** The choice of the events to sell tickets of, grouped by performer and venue; the next step opens the sale. */
internal fun GalroTroActivityGraphImpl.bulkEventSelectionScreenComponent(navigator: Navigator): BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent {
  // The caller's navigator goes only to the effects.
  val app = galroTroApplicationGraphImpl
  // Only the logger and crash reporter are taken from the container here; the repository gets no
  // logger.
  val container = app.legacySingletonBridgeModuleInstance.container
  // Returned in the dependencies at the end. Unlike the other selling screens, it is not passed
  // into the effects.
  val helper = DefaultProvidedEffectsHelper(BulkEventSelectionProvidedEffects::class.java, container.crashReporter, container.logger)
  // One tracker is reused: it is wrapped in three action effect services and also passed unwrapped
  // as the second tracker argument.
  val t = app.provideAnalyticsActionTrackerImplProvider()
  // The repository's API comes from a new BulkEventSelectionModule over the standard factory. The
  // effects also get a news effects provider over the application news repository, whose provider
  // value must be an ApplicationNewsRepository or the cast throws. The tracker effects take the
  // three wrapped services around the raw tracker.
  val presentation = BulkEventSelectionPresentation(
    BulkEventSelectionEffects(
      BulkEventSelectionRepositoryImpl(BulkEventSelectionModule().providesBulkEventSelectionApi(app.standardApiFactory), app.galroTroRestrictedApiFailureMapperProvider()),
      app.mainDispatcher,
      navigator,
      NewsEffectsProvider.Application<IdentifiedByNewsChannel>(app.provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository),
    ),
    BulkEventSelectionTrackerEffects(OnSellShowActionEffectService(t), t, OnSellEventGroupInteractActionEffectService(t), OnSellEventSelectionInteractActionEffectService(t)),
    container.logger,
    app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
  )
  // A new component per call, exposing the runtime and the helper.
  return object : BulkEventSelectionFeatureDagger_ProvideBulkEventSelectionScreen_FeatureComponent {
    // The runtime uses the no-parallelism computation, main and IO dispatchers, in that order.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<BulkEventSelectionMessage, BulkEventSelectionModel, BulkEventSelectionProps, Parcelable>, BulkEventSelectionProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}

/** The authenticated redirect of the listings' web edit pages, over a single-use token of the auth API. */
private fun GalroTroApplicationGraph.Impl.buildAuthenticatedRedirectUrlLogic(): BuildAuthenticatedRedirectUrlLogic.Impl {
  // The auth API comes from the auth module over the essential factory; the cast requires the
  // provider's value to be an SgApiFactory.Essential.
  val authApi = authModuleInstance.providesAuthenticationApi(provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential)
  // The single-use token repository combines the container's auth controller, the auth API and the
  // restricted failure mapper.
  val repository = SingleUseTokenRepositoryImpl(legacySingletonBridgeModuleInstance.container.authController, authApi, galroTroRestrictedApiFailureMapperProvider())
  // Token fetching wraps the repository and is paired with the API environment. Each caller gets a
  // new chain, so the list and detail screens do not share one.
  return BuildAuthenticatedRedirectUrlLogic.Impl(FetchSingleUseTokenLogic.Impl(repository), provideApiEnvironmentProvider())
}
