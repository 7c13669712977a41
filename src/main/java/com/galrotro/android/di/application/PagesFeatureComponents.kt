/*
 * Builds the performer and venue pages by hand on top of the activity graph. Each fragment
 * component creates a fragment around a provider that is given this graph, and each dependencies
 * component returns that fragment's own Dependencies. Each screen component follows the same path:
 * it reads the application graph and the legacy container, creates Retrofit APIs from the default
 * API factory, and wraps them in repositories and services. Those feed the effects, together with
 * tracking, analytics and navigation, and the effects feed a presentation that an
 * OolongRuntimeHelper wraps. The screen's provided-effects helper is returned next to that runtime
 * helper. Nothing is cached here, so every call builds new repositories, presentations and runtime
 * helpers.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.buyer_guarantee.navigation.BuyerGuaranteeExplainerNavigableImpl
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.venue.data.api.GalroTroVenueApi
import com.galrotro.android.venue.data.repository.GalroTroVenueRepository
import com.galrotro.android.venue.di.ProvideDependenciesFeatureDependencyGraphProvider
import com.galrotro.android.venue.di.VenueDagger_VenueScreen_FeatureComponent
import com.galrotro.android.venue.di.VenueFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.android.venue.di.VenueFragmentDagger_VenueFragment_FeatureComponent
import com.galrotro.android.venue.presentation.Message
import com.galrotro.android.venue.presentation.Model
import com.galrotro.android.venue.presentation.Props
import com.galrotro.android.venue.presentation.VenueEffects
import com.galrotro.android.venue.presentation.VenuePresentation
import com.galrotro.android.venue.presentation.VenueProvidedEffects
import com.galrotro.android.venue.presentation.VenueTrackerEffects
import com.galrotro.android.venue.view.fragment.VenueFragment
import com.galrotro.android.verified.performer.explainer.VerifiedPerformerExplainerNavigableImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.domain.common.presentation.GalroTroApiFailureProps
import com.galrotro.event.data.api.galrotro.GalroTroEventsApi
import com.galrotro.event.data.dto.galrotro.PaginatedEventResponseMapper
import com.galrotro.event.data.repository.GalroTroEventRepository
import com.galrotro.event.data.service.EventService
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnPerformerItemClickActionEffectService
import com.galrotro.java.tracker.OnPerformerShowActionEffectService
import com.galrotro.java.tracker.OnPerformerTrackClickActionEffectService
import com.galrotro.java.tracker.OnPerformerUntrackClickActionEffectService
import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.OnUserShareShowActionEffectService
import com.galrotro.java.tracker.OnUserVenueTrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueUntrackActionEffectService
import com.galrotro.java.tracker.OnVenueShowActionEffectService
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.DefaultProvidedEffectsHelper
import com.galrotro.performer.data.api.galrotro.GalroTroPerformerApi
import com.galrotro.performer.data.repository.GalroTroPerformerRepository
import com.galrotro.performer.data.service.PerformerService
import com.galrotro.performer.di.PerformerDagger_PerformerScreen_FeatureComponent
import com.galrotro.performer.di.PerformerFeatureDependencyGraphProvider
import com.galrotro.performer.di.PerformerFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.performer.di.PerformerFragmentDagger_PerformerFragment_FeatureComponent
import com.galrotro.performer.presentation.effect.PerformerEffects
import com.galrotro.performer.presentation.effect.PerformerProvidedEffects
import com.galrotro.performer.presentation.logic.PerformerMessage
import com.galrotro.performer.presentation.logic.PerformerModel
import com.galrotro.performer.presentation.logic.PerformerPresentation
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.performer.view.fragment.PerformerFragment
import com.galrotro.pricing.core.logic.GetDisplayPriceLogic
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.RetriableProps

/*
 * The performer and venue pages of the activity graph (PerformerActivity and VenueActivity host
 * them): their fragments, the fragments' dependencies and the screens' presentations.
 */

private fun GalroTroApplicationGraph.Impl.retrofit() = (standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit

/** The performer page, built over this activity graph. */
internal fun GalroTroActivityGraphImpl.performerFragmentComponent(): PerformerFragmentDagger_PerformerFragment_FeatureComponent =
  object : PerformerFragmentDagger_PerformerFragment_FeatureComponent {
    // Because fragment is a val, it is built once when the component object is created, and every
    // read returns that same instance. Its provider is given this activity graph as its source.
    override val fragment: PerformerFragment = PerformerFragment(PerformerFeatureDependencyGraphProvider(this@performerFragmentComponent))
  }

/**
 * Supplies the fragment-level dependencies: the legacy container's image loader and crash
 * reporter, plus this graph's feature-scope provisioning.
 */
internal fun GalroTroActivityGraphImpl.performerFragmentDependencies(): PerformerFragmentDagger_FeatureDependencyGraphComponent {
  val container = galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container
  return object : PerformerFragmentDagger_FeatureDependencyGraphComponent {
    /**
     * The value is typed Any, so whoever reads it must cast it back to
     * PerformerFragment.Dependencies, and a mismatch fails only at that cast.
     */
    override val dependencies: Any = PerformerFragment.Dependencies(container.imageLoader, container.crashReporter, featureScopeProvisioning)
  }
}

/**
 * The performer screen: the performer and its events come from the API, its tracking from the
 * app's tracking service, and its links go through [navigator] and the nav-controller queue.
 */
internal fun GalroTroActivityGraphImpl.performerScreenComponent(navigator: Navigator): PerformerDagger_PerformerScreen_FeatureComponent {
  // app and container are read once and reused for every collaborator below, so all of them come
  // from the same application graph and legacy container.
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  // One tracking service instance fills three separate slots of PerformerEffects.
  val tracking = app.trackingServiceProvider.value
  // This single analytics tracker backs all eight On…ActionEffectService wrappers passed to
  // PerformerEffects.
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // The provider's result is cast to the concrete mapper that both repositories receive. If the
  // provider yields another implementation, ClassCastException is thrown while the screen is being
  // built.
  val errorMapper = app.galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper
  // This one event repository is shared by the performer service and the event service, so both
  // read events through the same Retrofit API instance and paginated-response mapper.
  val eventRepository = GalroTroEventRepository(app.retrofit().create(GalroTroEventsApi::class.java), PaginatedEventResponseMapper(), errorMapper)
  // performerService is passed in three positions of PerformerEffects and eventService in two, so
  // several roles are served by the same object.
  val performerService = PerformerService(GalroTroPerformerRepository(app.retrofit().create(GalroTroPerformerApi::class.java), errorMapper), eventRepository)
  val eventService = EventService(eventRepository)
  // The helper is keyed on PerformerProvidedEffects and reports through the legacy crash reporter
  // and logger. It is not given to PerformerEffects; it is only returned next to the runtime
  // helper in the dependencies below.
  val helper = DefaultProvidedEffectsHelper(PerformerProvidedEffects::class.java, container.crashReporter, container.logger)
  // PerformerPresentation combines the effects with display-price logic over the container's
  // pricing preference repository, experiment assignment, the development flag check and the
  // application's price display helper.
  val presentation = PerformerPresentation(
    PerformerEffects(
      tracking,
      performerService,
      performerService,
      eventService,
      eventService,
      tracking,
      tracking,
      app.provideObserveCityLocationUpdatesLogicProvider.value,
      container.goBackNavigable,
      container.eventByEventNavigable,
      VerifiedPerformerExplainerNavigableImpl(navigationControllerNavigationQueue),
      BuyerGuaranteeExplainerNavigableImpl(navigationControllerNavigationQueue),
      container.performerShareNavigable,
      OnPerformerItemClickActionEffectService(tracker),
      OnEventClickActionEffectService(tracker),
      OnPerformerShowActionEffectService(tracker),
      OnPerformerTrackClickActionEffectService(tracker),
      OnPerformerUntrackClickActionEffectService(tracker),
      OnUserPerformerTrackActionEffectService(tracker),
      OnUserPerformerUntrackActionEffectService(tracker),
      OnUserShareShowActionEffectService(tracker),
      performerService,
    ),
    GetDisplayPriceLogic.Impl(container.pricingPreferenceRepository),
    app.provideGetExperimentAssignmentLogicProvider(),
    app.isDevelopmentFlagEnabledLogic(),
    app.priceDisplayHelper,
  )
  // dependencies is a val initialised when this object is created, so the presentation built above
  // is bound once per call to this function and never rebuilt by the component.
  return object : PerformerDagger_PerformerScreen_FeatureComponent {
    // The generic arguments spell out the message, model, props and Parcelable types of the
    // performer runtime. The runtime helper takes the no-parallelism computation dispatcher, then
    // main, then io, the same order every screen in these files uses.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<PerformerMessage, PerformerModel, AsyncProps<PerformerScreen, RetriableProps<GalroTroApiFailureProps>>, Parcelable>, PerformerProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}

/** The venue page, built over this activity graph. */
internal fun GalroTroActivityGraphImpl.venueFragmentComponent(): VenueFragmentDagger_VenueFragment_FeatureComponent =
  object : VenueFragmentDagger_VenueFragment_FeatureComponent {
    // getFragment is a function rather than a val as in the performer component, so each call
    // creates a new VenueFragment with a new provider over this graph.
    override fun getFragment(): VenueFragment = VenueFragment(ProvideDependenciesFeatureDependencyGraphProvider(this@venueFragmentComponent))
  }

/**
 * Unlike the performer fragment's, the venue fragment's dependencies hold only the feature-scope
 * provisioning.
 */
internal fun GalroTroActivityGraphImpl.venueFragmentDependencies(): VenueFragmentDagger_FeatureDependencyGraphComponent =
  object : VenueFragmentDagger_FeatureDependencyGraphComponent {
    // The value is typed Any and must be cast back to VenueFragment.Dependencies by whoever reads
    // it.
    override val dependencies: Any = VenueFragment.Dependencies(featureScopeProvisioning)
  }

/**
 * The venue screen: the venue, its events and configurations come from the API, its tracking from
 * the app's tracking service, and its links go through [navigator].
 */
internal fun GalroTroActivityGraphImpl.venueScreenComponent(navigator: Navigator): VenueDagger_VenueScreen_FeatureComponent {
  // The preparation matches the performer screen: one application graph, one legacy container, one
  // tracking service and one analytics tracker serve the whole screen.
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  val tracking = app.trackingServiceProvider.value
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // A single venue repository fills five consecutive slots of VenueEffects. The failure mapper is
  // cast inline and throws ClassCastException if the provider yields another mapper
  // implementation.
  val repository = GalroTroVenueRepository(app.retrofit().create(GalroTroVenueApi::class.java), app.galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper)
  // Unlike on the performer screen, this helper goes both into VenueEffects and into the returned
  // dependencies, so both receive the same instance.
  val helper = DefaultProvidedEffectsHelper(VenueProvidedEffects::class.java, container.crashReporter, container.logger)
  // VenueEffects receives the main and io dispatchers directly, a login check over the auth
  // repository, auth-user updates, the navigator and five tracker services grouped in
  // VenueTrackerEffects. It also receives the tracking service in six slots and the container's
  // sync tracking in one.
  val presentation = VenuePresentation(
    VenueEffects(
      helper,
      app.mainDispatcher,
      app.ioDispatcher,
      repository,
      repository,
      repository,
      repository,
      repository,
      IsUserLoggedInLogic.Impl(app.provideAuthRepositoryProvider()),
      app.provideObserveAuthUserUpdatesLogicProvider(),
      navigator,
      VenueTrackerEffects(
        OnVenueShowActionEffectService(tracker),
        OnUserVenueTrackActionEffectService(tracker),
        OnUserVenueUntrackActionEffectService(tracker),
        OnUserEventTrackActionEffectService(tracker),
        OnUserEventUntrackActionEffectService(tracker),
      ),
      tracking,
      tracking,
      tracking,
      container.syncTracking,
      tracking,
      tracking,
      tracking,
    ),
    GetDisplayPriceLogic.Impl(container.pricingPreferenceRepository),
    app.priceDisplayHelper,
  )
  return object : VenueDagger_VenueScreen_FeatureComponent {
    // As on the performer screen, this value is fixed when the object is created; Message, Model
    // and Props are the venue presentation's own types.
    override val dependencies = PresentationDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>, VenueProvidedEffects>(
      OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      helper,
    )
  }
}
