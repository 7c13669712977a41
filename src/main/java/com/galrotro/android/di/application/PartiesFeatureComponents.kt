/*
 * Builds the four parties destinations (remove guests, overview, creation and share), each as a
 * single-method component whose lambda creates the fragment when invoked. Each fragment receives a
 * provider made by partiesDependencyGraph. The wiring inside that provider runs only when
 * provide() is called: it builds effects from party, event-ticket, auth and news collaborators,
 * wraps the presentation in an OolongRuntimeHelper, and packs it into the fragment's Dependencies
 * along with any news observers. The private helpers create a new parties repository, party
 * observation logic or share effects provider on every call. As a result, no destination shares
 * these objects with another, and repeated provide() calls do not share them either.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.auth.presentation.effect.AuthUserEffects
import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.eventtickets.core.logic.ObserveEventTicketsLogic
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.news.core.repository.ApplicationNewsRepository
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.news.view.NewsObserver
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.parties.core.failure.PartyObservationFailureMapper
import com.galrotro.parties.core.logic.ObservePartyLogic
import com.galrotro.parties.core.logic.RemoveGuestsLogic
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import com.galrotro.parties.di.PartiesModule
import com.galrotro.parties.di.PartiesModule_ProvidesPartiesApiFactory
import com.galrotro.parties.di.PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent
import com.galrotro.parties.di.PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent
import com.galrotro.parties.di.PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent
import com.galrotro.parties.di.PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent
import com.galrotro.parties.presentation.PartiesShareEffects
import com.galrotro.parties.presentation.PartiesShareErrorToastProps
import com.galrotro.parties.presentation.PartiesShareMessage
import com.galrotro.parties.presentation.PartiesShareModel
import com.galrotro.parties.presentation.PartiesSharePresentation
import com.galrotro.parties.view.PartiesShareFragment
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.parties.core.logic.CreatePartyLogic
import com.galrotro.parties.presentation.PartiesCreationAnalytics
import com.galrotro.parties.presentation.PartiesCreationEffects
import com.galrotro.parties.presentation.PartiesCreationMessage
import com.galrotro.parties.presentation.PartiesCreationModel
import com.galrotro.parties.presentation.PartiesCreationPresentation
import com.galrotro.parties.presentation.PartiesCreationProps
import com.galrotro.parties.view.PartiesCreationFragment
import com.galrotro.parties.di.effect.SharePartyEffectsProviderImpl
import com.galrotro.android.activityresult_effects.ActivityResultEffectFactoryImpl
import com.galrotro.android.activityresult_effects.ActivityResultManager
import com.galrotro.android.contract.CrashReporter
import com.galrotro.eventtickets.core.logic.RefreshEventTicketsLogic
import com.galrotro.parties.core.logic.CancelPartyLogic
import com.galrotro.parties.core.logic.DerivePrioritizedPartyUsersListLogic
import com.galrotro.parties.core.logic.LeavePartyLogic
import com.galrotro.parties.core.logic.UpdatePartyLogic
import com.galrotro.parties.data.repository.PartiesGuestRepositoryImpl
import com.galrotro.parties.presentation.PartiesCancelAnalytics
import com.galrotro.parties.presentation.PartiesLeaveAnalytics
import com.galrotro.parties.presentation.PartiesOverviewAnalytics
import com.galrotro.parties.presentation.PartiesOverviewEffects
import com.galrotro.parties.presentation.PartiesOverviewMessage
import com.galrotro.parties.presentation.PartiesOverviewModel
import com.galrotro.parties.presentation.PartiesOverviewPresentation
import com.galrotro.parties.presentation.PartiesOverviewProps
import com.galrotro.parties.view.PartiesOverviewFragment
import com.galrotro.parties.view.SharePartyActivityResultContract
import com.galrotro.parties.presentation.PartiesRemoveGuestsAnalytics
import com.galrotro.parties.presentation.PartiesRemoveGuestsEffects
import com.galrotro.parties.presentation.PartiesRemoveGuestsMessage
import com.galrotro.parties.presentation.PartiesRemoveGuestsModel
import com.galrotro.parties.presentation.PartiesRemoveGuestsPresentation
import com.galrotro.parties.presentation.PartiesRemoveGuestsProps
import com.galrotro.parties.presentation.PartiesToastAnalytics
import com.galrotro.parties.view.PartiesRemoveGuestsFragment

/*
 * The parties screens of the activity graph (GalroTroActivity's nav host shows them): their
 * fragments and the fragments' dependencies, over the app's event tickets, parties API and news.
 */

/** A destination's dependency graph: each provide() builds the fragment's dependencies anew. */
private fun <T : Any> partiesDependencyGraph(build: () -> T) = object : FeatureDependencyGraphProvider<T> {
  // provide() returns a new graph object on every call, while the same build lambda is reused for
  // each one.
  override fun provide(): FeatureDependencyGraph<T> = object : FeatureDependencyGraph<T> {
    // build() runs while the graph object is constructed, not when dependencies is first read, so
    // a failing cast or constructor in the wiring throws out of provide(). The value is typed Any,
    // and the fragment must cast it to its own Dependencies type.
    override val dependencies: Any = build()
  }
}

/**
 * Creates a fresh parties API through the generated module factory, using a new PartiesModule, the
 * essential API factory spec and the development flag logic. It then wraps that API with both the
 * general and the restricted failure mappers. Each call yields a separate repository and API, and
 * the spec cast throws ClassCastException if the provider value is not SgApiFactory.Essential.
 */
private fun GalroTroApplicationGraph.Impl.partiesRepository() = PartiesRepositoryImpl(
  PartiesModule_ProvidesPartiesApiFactory.providesPartiesApi(
    PartiesModule(),
    provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential,
    isDevelopmentFlagEnabledLogic(),
  ),
  galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper,
  galroTroRestrictedApiFailureMapperProvider(),
)

/**
 * The provider value is cast to ApplicationNewsRepository. In this file the function is called
 * once for each news effects provider and news observer.
 */
private fun GalroTroApplicationGraph.Impl.newsRepository() = provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository

/**
 * Party observation is built on event-ticket observation and paired with
 * PartyObservationFailureMapper. A new logic object is made on each call.
 */
private fun GalroTroApplicationGraph.Impl.observeParty() =
  ObservePartyLogic.Impl(provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic, PartyObservationFailureMapper)

/** Remove guests: its presentation observes the party in the event's tickets and removes the chosen guests. */
internal fun GalroTroActivityGraphImpl.partiesRemoveGuestsFragmentComponent(navigator: Navigator) =
  PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent {
    // The component is created by SAM conversion, so this body runs every time its single method
    // is invoked, and each run yields a new fragment.
    val app = galroTroApplicationGraphImpl
    // Only the provider and the toast analytics are built at this point. The presentation inside
    // the lambda below is not created until provide() is called.
    PartiesRemoveGuestsFragment(
      partiesDependencyGraph {
        // Each of the two news effects providers gets its own newsRepository() call.
        // RemoveGuestsLogic gets a parties repository of its own, separate from every other
        // destination.
        val presentation = PartiesRemoveGuestsPresentation(
          PartiesRemoveGuestsEffects(
            AuthUserEffects.Impl(app.provideObserveAuthUserUpdatesLogicProvider()),
            app.observeParty(),
            navigator,
            app.mainDispatcher,
            RemoveGuestsLogic.Impl(app.partiesRepository()),
            NewsEffectsProvider.Application(app.newsRepository()),
            NewsEffectsProvider.Application(app.newsRepository()),
          ),
          PartiesRemoveGuestsAnalytics(app.provideActionTrackerProvider()),
        )
        // The news observer runs on the parallel computation dispatcher. The runtime helper
        // instead takes the no-parallelism dispatcher first, then main, then io.
        PartiesRemoveGuestsFragment.Dependencies(
          OolongRuntimeHelper<PartiesRemoveGuestsMessage, PartiesRemoveGuestsModel, PartiesRemoveGuestsProps, Parcelable>(
            presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
          ),
          NewsObserver.Application(app.newsRepository(), app.providesParallelComputationDispatcherProvider.value),
        )
      },
      PartiesToastAnalytics(app.provideActionTrackerProvider()),
    )
  }

/**
 * Party overview: its presentation observes the party in the event's tickets; the host adjusts the
 * seats kept for guests, invites, removes guests or cancels, a guest leaves.
 */
internal fun GalroTroActivityGraphImpl.partiesOverviewFragmentComponent(navigator: Navigator) =
  PartiesOverviewFragmentDagger_PartiesOverviewFragment_FeatureComponent {
    val app = galroTroApplicationGraphImpl
    // Resolved once per component invocation, outside the dependency graph, so the fragment and
    // every presentation built by provide() share this crash reporter. The cast throws if the
    // provider returns another type.
    val crashReporter = app.provideCrashReporterProvider() as CrashReporter
    // Besides the provider and the toast analytics, the fragment also receives the crash reporter
    // directly.
    PartiesOverviewFragment(
      partiesDependencyGraph {
        // This single repository instance backs both UpdatePartyLogic and CancelPartyLogic.
        val repository = app.partiesRepository()
        // The guest repository behind LeavePartyLogic takes the API itself together with only the
        // restricted failure mapper. For that reason a second API is built here, with the same
        // three arguments that partiesRepository() uses.
        val api = PartiesModule_ProvidesPartiesApiFactory.providesPartiesApi(
          PartiesModule(),
          app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential,
          app.isDevelopmentFlagEnabledLogic(),
        )
        // One tracker feeds the overview, cancel and leave analytics. The toast analytics handed
        // to the fragment make their own provider call.
        val tracker = app.provideActionTrackerProvider()
        // Besides the effects, the presentation gets the prioritised party-users list logic, a new
        // share effects provider, the crash reporter and three analytics objects. The effects take
        // four news effects providers, each over its own newsRepository() call, and event-ticket
        // refresh logic.
        val presentation = PartiesOverviewPresentation(
          PartiesOverviewEffects(
            AuthUserEffects.Impl(app.provideObserveAuthUserUpdatesLogicProvider()),
            app.observeParty(),
            navigator,
            app.provideRefreshEventTicketsLogicProvider.value as RefreshEventTicketsLogic,
            app.mainDispatcher,
            UpdatePartyLogic.Impl(repository),
            LeavePartyLogic.Impl(PartiesGuestRepositoryImpl(api, app.galroTroRestrictedApiFailureMapperProvider())),
            CancelPartyLogic.Impl(repository),
            NewsEffectsProvider.Application(app.newsRepository()),
            NewsEffectsProvider.Application(app.newsRepository()),
            NewsEffectsProvider.Application(app.newsRepository()),
            NewsEffectsProvider.Application(app.newsRepository()),
          ),
          DerivePrioritizedPartyUsersListLogic.Impl(),
          sharePartyEffectsProvider(),
          crashReporter,
          PartiesOverviewAnalytics(tracker),
          PartiesCancelAnalytics(tracker),
          PartiesLeaveAnalytics(tracker),
        )
        // Two news observers are supplied, each over its own repository call and the parallel
        // computation dispatcher.
        PartiesOverviewFragment.Dependencies(
          OolongRuntimeHelper<PartiesOverviewMessage, PartiesOverviewModel, PartiesOverviewProps, Parcelable>(
            presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
          ),
          NewsObserver.Application(app.newsRepository(), app.providesParallelComputationDispatcherProvider.value),
          NewsObserver.Application(app.newsRepository(), app.providesParallelComputationDispatcherProvider.value),
        )
      },
      PartiesToastAnalytics(app.provideActionTrackerProvider()),
      crashReporter,
    )
  }

/** The share sheet of a party's invite, launched through this activity's results. */
private fun GalroTroActivityGraphImpl.sharePartyEffectsProvider() = SharePartyEffectsProviderImpl(
  ActivityResultEffectFactoryImpl(provideActivityResultManagerProvider.value as ActivityResultManager),
  SharePartyActivityResultContract(),
  galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container.reviewPromptRequester,
)

/**
 * Create party: its presentation observes the event's tickets, splits them between the host and
 * the guests, creates the party and opens the invite's share sheet.
 */
internal fun GalroTroActivityGraphImpl.partiesCreationFragmentComponent(navigator: Navigator) =
  PartiesCreationFragmentDagger_PartiesCreationFragment_FeatureComponent {
    val app = galroTroApplicationGraphImpl
    // The creation fragment receives only its dependency graph provider, with no toast analytics
    // or crash reporter.
    PartiesCreationFragment(
      partiesDependencyGraph {
        // Here the auth user is observed through ObserveAuthUserLogic over the auth repository
        // rather than through AuthUserEffects. Event tickets are both observed and refreshed, only
        // one news effects provider is passed, and the crash reporter is resolved on every
        // provide() call.
        val presentation = PartiesCreationPresentation(
          PartiesCreationEffects(
            CreatePartyLogic.Impl(app.partiesRepository()),
            app.provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic,
            app.provideRefreshEventTicketsLogicProvider.value as RefreshEventTicketsLogic,
            navigator,
            app.mainDispatcher,
            ObserveAuthUserLogic.Impl(app.provideAuthRepositoryProvider()),
            NewsEffectsProvider.Application(app.newsRepository()),
          ),
          sharePartyEffectsProvider(),
          app.provideCrashReporterProvider() as CrashReporter,
          PartiesCreationAnalytics(app.provideActionTrackerProvider()),
        )
        // One news observer accompanies the runtime helper, which takes the dispatchers in the
        // usual order.
        PartiesCreationFragment.Dependencies(
          OolongRuntimeHelper<PartiesCreationMessage, PartiesCreationModel, PartiesCreationProps, Parcelable>(
            presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
          ),
          NewsObserver.Application(app.newsRepository(), app.providesParallelComputationDispatcherProvider.value),
        )
      },
    )
  }

/** Share invite: its presentation finds the party in the event's tickets and opens the invite's share sheet. */
internal fun GalroTroActivityGraphImpl.partiesShareFragmentComponent(navigator: Navigator) =
  PartiesShareFragmentDagger_PartiesShareFragment_FeatureComponent {
    val app = galroTroApplicationGraphImpl
    // Like the creation fragment, the share fragment receives only its dependency graph provider.
    PartiesShareFragment(
      partiesDependencyGraph {
        // The share effects need only event-ticket observation, the navigator and the main
        // dispatcher. The presentation adds a new share effects provider and the app logger.
        val presentation = PartiesSharePresentation(
          PartiesShareEffects(app.provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic, navigator, app.mainDispatcher),
          sharePartyEffectsProvider(),
          app.provideLoggerProvider(),
        )
        // No news observer is passed here, and the runtime's props type is
        // PartiesShareErrorToastProps.
        PartiesShareFragment.Dependencies(
          OolongRuntimeHelper<PartiesShareMessage, PartiesShareModel, PartiesShareErrorToastProps, Parcelable>(
            presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher,
          ),
        )
      },
    )
  }
