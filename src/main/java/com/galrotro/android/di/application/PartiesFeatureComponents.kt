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
  override fun provide(): FeatureDependencyGraph<T> = object : FeatureDependencyGraph<T> {
    override val dependencies: Any = build()
  }
}

private fun GalroTroApplicationGraph.Impl.partiesRepository() = PartiesRepositoryImpl(
  PartiesModule_ProvidesPartiesApiFactory.providesPartiesApi(
    PartiesModule(),
    provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential,
    isDevelopmentFlagEnabledLogic(),
  ),
  galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper,
  galroTroRestrictedApiFailureMapperProvider(),
)

private fun GalroTroApplicationGraph.Impl.newsRepository() = provideApplicationNewsRepositoryProvider.value as ApplicationNewsRepository

private fun GalroTroApplicationGraph.Impl.observeParty() =
  ObservePartyLogic.Impl(provideObserveEventTicketsLogicProvider.value as ObserveEventTicketsLogic, PartyObservationFailureMapper)

/** Remove guests: its presentation observes the party in the event's tickets and removes the chosen guests. */
internal fun GalroTroActivityGraphImpl.partiesRemoveGuestsFragmentComponent(navigator: Navigator) =
  PartiesRemoveGuestsFragmentDagger_PartiesRemoveGuestsFragment_FeatureComponent {
    val app = galroTroApplicationGraphImpl
    PartiesRemoveGuestsFragment(
      partiesDependencyGraph {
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
