/*
 * Wires the search feature on top of the activity graph. The fragment component creates the search
 * fragment with a navigator and a discovery navigable. The fragment-dependencies component and the
 * screen component each wrap a runtime helper from searchRuntimeHelper(). That helper builds an
 * autosuggest repository over a Retrofit SearchApi and a recents repository over the local history
 * database, then feeds both, with tracking, into SearchEffects and SearchPresentation. Every call
 * rebuilds this whole chain, so the two components never share a presentation.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.compose.view.core.PresentationRuntimeOnlyDependencies
import com.galrotro.android.db.history.search.RecentSearchesDTOStoreSqldelightImpl
import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.navigation.AppSearchDiscoveryNavigable
import com.galrotro.android.search.data.api.SearchApi
import com.galrotro.android.search.data.repository.RecentSearchesRepositoryImpl
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl
import com.galrotro.android.search.feature.di.DependenciesFeatureDependencyGraphProvider
import com.galrotro.android.search.feature.di.SearchDagger_SearchScreen_FeatureComponent
import com.galrotro.android.search.feature.di.SearchFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.android.search.feature.di.SearchFragmentDagger_SearchFragment_FeatureComponent
import com.galrotro.android.search.presentation.SearchEffects
import com.galrotro.android.search.presentation.SearchMessage
import com.galrotro.android.search.presentation.SearchModel
import com.galrotro.android.search.presentation.SearchPresentation
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.android.search.presentation.SearchTrackerEffects
import com.galrotro.android.search.presentation.SearchViewReducer
import com.galrotro.android.search.view.SearchFragment
import com.galrotro.contract.navigation.Navigator
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.java.tracker.OnEventClickActionEffectService
import com.galrotro.java.tracker.OnPerformerClickActionEffectService
import com.galrotro.java.tracker.OnSearchSubmitActionEffectService
import com.galrotro.java.tracker.OnUserEventTrackActionEffectService
import com.galrotro.java.tracker.OnUserEventUntrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerTrackActionEffectService
import com.galrotro.java.tracker.OnUserPerformerUntrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueTrackActionEffectService
import com.galrotro.java.tracker.OnUserVenueUntrackActionEffectService
import com.galrotro.java.tracker.OnVenueClickActionEffectService
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The search screen of the activity graph (SearchActivity and SearchResultsActivity host it): its
 * fragment, the fragment's dependencies and the screen's presentation.
 */

/** The search fragment; its results open through [navigator] and the discovery links. */
internal fun GalroTroActivityGraphImpl.searchFragmentComponent(navigator: Navigator): SearchFragmentDagger_SearchFragment_FeatureComponent =
  object : SearchFragmentDagger_SearchFragment_FeatureComponent {
    // Each call creates a new SearchFragment. The discovery navigable is given the legacy activity
    // navigation queue and the container's auth controller.
    override fun getFragment(): SearchFragment = SearchFragment(
      DependenciesFeatureDependencyGraphProvider(this@searchFragmentComponent),
      navigator,
      AppSearchDiscoveryNavigable(legacyActivityNavigationQueue, galroTroApplicationGraphImpl.legacySingletonBridgeModuleInstance.container.authController),
    )
  }

internal fun GalroTroActivityGraphImpl.searchFragmentDependencies(): SearchFragmentDagger_FeatureDependencyGraphComponent =
  object : SearchFragmentDagger_FeatureDependencyGraphComponent {
    // This runtime helper is built once, when the object is created, and it is a different
    // instance from the one the screen component holds.
    override val dependencies: Any = SearchFragment.Dependencies(searchRuntimeHelper())
  }

internal fun GalroTroActivityGraphImpl.searchScreenComponent(): SearchDagger_SearchScreen_FeatureComponent =
  object : SearchDagger_SearchScreen_FeatureComponent {
    // PresentationRuntimeOnlyDependencies carries only the runtime helper; unlike the performer
    // and venue screens, no provided-effects helper is passed along.
    override val dependencies = PresentationRuntimeOnlyDependencies(searchRuntimeHelper())
  }

/**
 * The search presentation: results from the autosuggest API, recents from the local history
 * database, tracking from the app's tracking service.
 */
private fun GalroTroActivityGraphImpl.searchRuntimeHelper(): OolongRuntimeHelper<SearchMessage, SearchModel, SearchProps, Parcelable> {
  // The graph and container are read once and reused for every collaborator below.
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  val tracking = app.trackingServiceProvider.value
  // The tracking service fills six slots of SearchEffects, and this single analytics tracker backs
  // all ten services in SearchTrackerEffects.
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // Retrofit is reached by casting the default API factory, which throws ClassCastException for
  // any other factory type. The resulting repository serves four slots of SearchEffects.
  val repository = SearchRepositoryAutosuggestImpl(
    (app.standardApiFactory.defaultFactory as RetrofitApiFactory).retrofit.create(SearchApi::class.java),
    app.galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper,
  )
  // The container's recents store is cast to its SQLDelight implementation only to reach its local
  // history database. A new recent-searches store then wraps that database with the container's Rx
  // scheduler factory, and any other store implementation makes the cast throw.
  val recents = RecentSearchesRepositoryImpl(
    RecentSearchesDTOStoreSqldelightImpl((container.recentsDtoStore as RecentsDtoStoreSqldelightImpl).localHistoryDb, container.rxSchedulerFactory2),
  )
  // SearchEffects also gets the container's device info handler and auth-user observation over the
  // auth repository. The presentation adds the tracker effects and a new view reducer.
  val presentation = SearchPresentation(
    SearchEffects(
      repository,
      repository,
      repository,
      repository,
      recents,
      container.deviceInfoHandler,
      tracking,
      tracking,
      tracking,
      tracking,
      tracking,
      tracking,
      ObserveAuthUserLogic.Impl(app.provideAuthRepositoryProvider()),
    ),
    SearchTrackerEffects(
      OnPerformerClickActionEffectService(tracker),
      OnEventClickActionEffectService(tracker),
      OnVenueClickActionEffectService(tracker),
      OnSearchSubmitActionEffectService(tracker),
      OnUserPerformerTrackActionEffectService(tracker),
      OnUserPerformerUntrackActionEffectService(tracker),
      OnUserVenueTrackActionEffectService(tracker),
      OnUserVenueUntrackActionEffectService(tracker),
      OnUserEventTrackActionEffectService(tracker),
      OnUserEventUntrackActionEffectService(tracker),
    ),
    SearchViewReducer.Impl(),
  )
  // The dispatchers follow the same order as the other screens: no-parallelism computation, then
  // main, then io.
  return OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher)
}
