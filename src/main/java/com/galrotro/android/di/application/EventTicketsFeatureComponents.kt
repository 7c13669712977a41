/*
 * Builds the event tickets page's three feature components as extensions on the activity graph,
 * drawing every collaborator from the application graph and its legacy singleton container. The
 * fragment component passes the activity graph itself to the fragment's graph provider. The
 * dependencies function bundles navigation, news observers, analytics and feature logic for the
 * fragment. The screen function wires effects, tracker effects, update reducers and view reducers
 * into one presentation and wraps it in a runtime helper. Nothing is cached across calls, but
 * within one call several objects (effects helper, acknowledgement tracker, cache reducer,
 * incentive analytics) are deliberately handed to more than one consumer.
 */
package com.galrotro.android.di.application

import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.dayofevent.ui.DayOfEventNavigationNewsBridge
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.glowupticketscarousel.core.logic.ShouldShowTicketStackLogic
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.android.iterate.logic.SendSurveyEventLogic
import com.galrotro.android.mlbaccountlinking.view.MlbAccountLinkingToastAnalytics
import com.galrotro.android.transactions.core.logic.GetLastPurchaseForEventLogic
import com.galrotro.android.transactions.data.repository.TransactionsRepositoryImpl
import com.galrotro.android.transactions.di.TransactionsModule
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.contract.navigation.Navigator
import com.galrotro.eventtickets.core.logic.IsTicketAcknowledgmentEnabledLogic
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import com.galrotro.eventtickets.core.repository.PostPurchaseAcknowledgementRepository
import com.galrotro.eventtickets.di.EventTicketsFeatureDagger_ProvideScreen_FeatureComponent
import com.galrotro.eventtickets.di.EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent
import com.galrotro.eventtickets.di.EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent
import com.galrotro.eventtickets.di.EventTicketsFragmentDependencyGraphProvider
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.eventtickets.presentation.effects.EventTicketsProvidedEffects
import com.galrotro.eventtickets.presentation.effects.GetLastPurchaseForEventEffect
import com.galrotro.eventtickets.presentation.effects.ObserveEventTicketsCacheEffect
import com.galrotro.eventtickets.presentation.effects.RefreshEventTicketsEffect
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsAcknowledgementsUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsMlbAccountLinkingModalUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsOnEventTicketsCacheUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsPartiesPostPurchaseModalUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.update.EventTicketsPostPurchaseConfirmationUpdateReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsAcknowledgementsViewReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsModalViewReducer
import com.galrotro.eventtickets.presentation.reducers.view.EventTicketsPostPurchaseConfirmationViewReducer
import com.galrotro.eventtickets.view.EventTicketsFragment
import com.galrotro.java.tracker.OnTicketAcknowledgementsCardContinueClickActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerDismissActionEffectService
import com.galrotro.java.tracker.OnTicketAcknowledgementsDrawerShowActionEffectService
import com.galrotro.java.tracker.OnUserAccountLinkingClickActionEffectService
import com.galrotro.java.tracker.OnUserAccountLinkingDismissActionEffectService
import com.galrotro.java.tracker.OnUserAccountLinkingShowActionEffectService
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.rally.core.logic.IsSnapchatInitializedLogic

/*
 * The event's tickets page of the activity graph (the day-of-event activity shows it for an
 * event's tickets link or a row of my tickets): its fragment, the fragment's dependencies and the
 * screen's presentation over the app's event tickets repository.
 */

/** The event tickets page, built over this activity graph. */
internal fun GalroTroActivityGraphImpl.eventTicketsFragmentComponent(): EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent =
  object : EventTicketsFragmentArch2Dagger_EventTicketsFragment_FeatureComponent {
    // A function, not a val, so each getFragment call builds a new fragment. The labelled this
    // points at the extension receiver, so the provider gets the activity graph, not this
    // anonymous component object.
    override fun getFragment(): EventTicketsFragment = EventTicketsFragment(EventTicketsFragmentDependencyGraphProvider(this@eventTicketsFragmentComponent))
  }

/**
 * The page's dependencies: it navigates through [navigator] and the day-of-event news, and
 * observes the parties and MLB linking news of the application.
 */
internal fun GalroTroActivityGraphImpl.eventTicketsFragmentDependencies(navigator: Navigator): EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent {
  // Read once and reused for every lookup below.
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  // The provider's value is cast to the repository interface; this throws ClassCastException if
  // the provided object has another type. The same repository feeds the day-of-event bridge and
  // every news observer below.
  val newsRepository = app.provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository
  // Fetched once and passed to all four user-tickets and parties action fields, so they share one
  // tracker. The toast analytics and the analytics field each call the action tracker provider
  // separately.
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // A lambda rather than a value, so each of the four observer fields below gets its own
  // NewsObserver. All of them share the same news repository and parallel computation dispatcher.
  val newsObserver = { NewsObserver.Application(newsRepository, app.providesParallelComputationDispatcherProvider.value) }
  return object : EventTicketsFragmentArch2Dagger_FeatureDependencyGraphComponent {
    /**
     * Declared as Any, so the compiler doesn't match this object to what the fragment reads. The
     * named arguments keep each value paired with the right parameter.
     */
    override val dependencies: Any = EventTicketsFragment.Dependencies(
      sendSurveyEventLogic = SendSurveyEventLogic(app.providesIterateSurveysProvider.value as com.galrotro.android.iterate.IterateSurveys),
      featureProvisioning = featureScopeProvisioning,
      navigator = navigator,
      dayOfEventNavigator = DayOfEventNavigationNewsBridge(newsRepository),
      overlayPresence = overlayPresence,
      analytics = app.provideActionTrackerProvider(),
      isDevelopmentFlagEnabledLogic = app.isDevelopmentFlagEnabledLogic(),
      onPartiesPartiesCreationEntrypointShowAction = tracker,
      onUserTicketsActionClickAction = tracker,
      onUserTicketsActionButtonShowAction = tracker,
      onUserTicketsTicketGroupsShowAction = tracker,
      partiesToastAnalytics = PartiesToastAnalytics(app.provideActionTrackerProvider()),
      partyCreationResultNewsObserver = newsObserver(),
      partiesGuestClaimedNewsObserver = newsObserver(),
      partyOverviewResultNewsObserver = newsObserver(),
      mlbAccountLinkingNewsObserver = newsObserver(),
      mlbAccountLinkingToastAnalytics = MlbAccountLinkingToastAnalytics(app.provideActionTrackerProvider()),
      crashReporter = container.crashReporter,
      isSnapchatInitializedLogic = IsSnapchatInitializedLogic.ContextImpl(app.application),
      isTicketAcknowledgmentEnabledLogic = IsTicketAcknowledgmentEnabledLogic.Impl(),
      shouldShowTicketStackLogic = ShouldShowTicketStackLogic.Impl(container.dayOfEventFeatureSwitch),
      windowInsetsConfig = app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
      reviewPromptRequester = container.reviewPromptRequester,
    )
  }
}

/**
 * The page's screen: the event's tickets come from the app's event tickets repository (observed
 * from its cache and refreshed from the API), the last purchase from the user's transactions.
 */
internal fun GalroTroActivityGraphImpl.eventTicketsScreenComponent(): EventTicketsFeatureDagger_ProvideScreen_FeatureComponent {
  // Same lookups as in the dependencies function, repeated because each function builds its own
  // objects.
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // One helper instance goes both into the effects and into the returned PresentationDependencies.
  // Building a second helper would give those two places different objects.
  val helper = DefaultProvidedEffectsHelper(EventTicketsProvidedEffects::class.java, container.crashReporter, container.logger)
  // A new transactions repository per screen component, built over a fresh TransactionsModule's
  // API from the essential API factory. It is used only for the last-purchase effect.
  val transactions = TransactionsRepositoryImpl(
    TransactionsModule().providesTransactionsApi(app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential),
    app.galroTroRestrictedApiFailureMapperProvider(),
    app.priceDisplayHelper,
  )
  // Arguments are positional and must follow the constructor's order. This single effects instance
  // is shared by the presentation and by three of its update reducers.
  val effects = EventTicketsEffects(
    app.provideActionTrackerProvider(),
    tracker,
    app.providePostPurchaseAcknowledgementRepositoryProvider.value as PostPurchaseAcknowledgementRepository,
    ObserveEventTicketsCacheEffect(app.provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic, container.crashReporter),
    RefreshEventTicketsEffect(app.provideRefreshEventTicketsLogicProvider.value as RefreshEventTicketsLogic),
    GetLastPurchaseForEventEffect(GetLastPurchaseForEventLogic.Impl(transactions)),
    app.provideEventTicketsRepositoryProvider.value as EventTicketsRepository,
    app.incentiveProgramRepositoryImplProvider.value as IncentiveProgramRepository,
    helper,
  )
  // One tracker-effects instance serves the cache update reducer, the acknowledgements update
  // reducer and the post-purchase confirmation update reducer, all through the same action
  // tracker.
  val acknowledgementsTracker = EventTicketsAcknowledgementsTrackerEffects(
    OnTicketAcknowledgementsDrawerShowActionEffectService(tracker),
    OnTicketAcknowledgementsDrawerDismissActionEffectService(tracker),
    OnTicketAcknowledgementsDrawerAcceptAttemptedActionEffectService(tracker),
    OnTicketAcknowledgementsDrawerAcceptSucceededActionEffectService(tracker),
    OnTicketAcknowledgementsDrawerAcceptFailedActionEffectService(tracker),
    OnTicketAcknowledgementsCardContinueClickActionEffectService(tracker),
  )
  // Passed straight to the presentation and also into the acknowledgements update reducer, so both
  // use this one instance.
  val cacheUpdateReducer = EventTicketsOnEventTicketsCacheUpdateReducer.Impl(acknowledgementsTracker)
  // Shared by the post-purchase confirmation update reducer and the presentation itself.
  val incentiveProgramAnalytics = IncentiveProgramAnalytics()
  // Positional arguments in the constructor's order: effects, auth effects, news effects, then the
  // five update reducers, the three view reducers and the analytics.
  val presentation = EventTicketsPresentation(
    effects,
    app.provideAuthEffectsProvider.value as AuthUserEffects,
    NewsEffectsProvider.Application(app.provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository),
    cacheUpdateReducer,
    EventTicketsPartiesPostPurchaseModalUpdateReducer.Impl(effects),
    EventTicketsMlbAccountLinkingModalUpdateReducer.Impl(
      effects,
      OnUserAccountLinkingClickActionEffectService(tracker),
      OnUserAccountLinkingShowActionEffectService(tracker),
      OnUserAccountLinkingDismissActionEffectService(tracker),
    ),
    EventTicketsAcknowledgementsUpdateReducer.Impl(effects, acknowledgementsTracker, cacheUpdateReducer),
    EventTicketsPostPurchaseConfirmationUpdateReducer.Impl(effects, acknowledgementsTracker, incentiveProgramAnalytics),
    EventTicketsModalViewReducer.Impl(),
    EventTicketsAcknowledgementsViewReducer.Impl(),
    EventTicketsPostPurchaseConfirmationViewReducer.Impl(),
    incentiveProgramAnalytics,
  )
  // Runtime state is held as a val on this component object, so it lives as long as the object.
  return object : EventTicketsFeatureDagger_ProvideScreen_FeatureComponent {
    // The helper's type arguments fix the presentation's message, model and props types and the
    // fragment's saved-state type. It runs the update on the no-parallelism computation
    // dispatcher, alongside the main and IO dispatchers.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<EventTicketsPresentation.Message, EventTicketsPresentation.Model, EventTicketsPresentation.Props, EventTicketsFragment.SavedInstanceState>, EventTicketsProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}
