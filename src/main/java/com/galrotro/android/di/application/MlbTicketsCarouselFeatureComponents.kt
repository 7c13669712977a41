/*
 * Builds the MLB tickets carousel's fragment and dependency components on the activity graph. The
 * dependencies function creates a ticket-back repository over the essential API, a runtime helper
 * for the carousel presentation, and a network-data-provider factory that closes over both. Each
 * time the factory is called, it reads the props the runtime helper last rendered. That is why the
 * helper given to the fragment has to be the same instance the factory reads from.
 */
package com.galrotro.android.di.application

import android.os.Parcelable
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.mlbticketscarousel.data.SgMlbNetworkDataProvider
import com.galrotro.android.mlbticketscarousel.data.api.EventTicketsTicketBackApi
import com.galrotro.android.mlbticketscarousel.data.repository.EventTicketsTicketBackRepositoryImpl
import com.galrotro.android.mlbticketscarousel.di.MlbTicketsCarouselFragmentDaggerFeatureDependencyGraphProvider
import com.galrotro.android.mlbticketscarousel.di.MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.android.mlbticketscarousel.di.MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent
import com.galrotro.android.mlbticketscarousel.presentation.Message
import com.galrotro.android.mlbticketscarousel.presentation.MlbTicketsCarouselEffects
import com.galrotro.android.mlbticketscarousel.presentation.MlbTicketsCarouselPresentation
import com.galrotro.android.mlbticketscarousel.presentation.Model
import com.galrotro.android.mlbticketscarousel.presentation.Props
import com.galrotro.android.mlbticketscarousel.view.DeeplinkData
import com.galrotro.android.mlbticketscarousel.view.MlbNetworkDataProviderFactory
import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragment
import com.galrotro.android.mlbticketscarousel.view.SgmDataIdentifier
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The MLB tickets carousel of the activity graph (AppNavigator opens it at
 * R.id.navigation_mlb_tickets_carousel for an MLB ticket group): its fragment and the fragment's
 * dependencies.
 */

/** The MLB tickets carousel, built over this activity graph. */
internal fun GalroTroActivityGraphImpl.mlbTicketsCarouselFragmentComponent(): MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent =
  object : MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent {
    // Created with the component object, so each component instance holds one fragment.
    override val fragment: MlbTicketsCarouselFragment =
      MlbTicketsCarouselFragment(MlbTicketsCarouselFragmentDaggerFeatureDependencyGraphProvider(this@mlbTicketsCarouselFragmentComponent))
  }

/**
 * The carousel's dependencies: its ticket backs load through the essential API; the event id and
 * the SDK payload of the provider come from the props the carousel last drew.
 */
internal fun GalroTroActivityGraphImpl.mlbTicketsCarouselFragmentDependencies(): MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent {
  // Source of the API factory, the failure mapper and the dispatchers.
  val app = galroTroApplicationGraphImpl
  val essential = app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential
  // Both casts (essential factory to Retrofit factory, failure mapper to the concrete mapper)
  // throw ClassCastException if the provided types differ. One repository serves every network
  // data provider the factory builds.
  val repository = EventTicketsTicketBackRepositoryImpl(
    (essential.defaultFactory as RetrofitApiFactory).retrofit.create(EventTicketsTicketBackApi::class.java),
    app.galroTroApiFailureMapperProvider() as GalroTroApiFailureMapper,
  )
  // Shared by the factory below and the fragment's Dependencies; the factory reads this instance's
  // render proxy.
  val runtimeHelper = OolongRuntimeHelper<Message, Model, Props, Parcelable>(
    MlbTicketsCarouselPresentation(MlbTicketsCarouselEffects()),
    app.providesNoParallelismComputationDispatcherProvider(),
    app.mainDispatcher,
    app.ioDispatcher,
  )
  // Builds a new provider on every call and never caches one.
  val networkDataProviderFactory = object : MlbNetworkDataProviderFactory {
    override fun provideMlbNetworkDataProvider(dataIdentifier: SgmDataIdentifier, deeplinkData: DeeplinkData): SgMlbNetworkDataProvider {
      // Read at call time, not when the component is built, so each provider reflects the most
      // recently drawn props. Either the render proxy or its last props may be null.
      val props = runtimeHelper.renderProxy?.lastProps
      // Null fallbacks: with no props yet, the event id becomes 0L and the SDK payload an empty
      // string; a missing loyalty id becomes an empty patron id. The ticket group id always comes
      // from the data identifier.
      return SgMlbNetworkDataProvider(
        ticketGroupId = dataIdentifier.identifier,
        ticketGroupEventId = props?.ticketGroupEventId ?: 0L,
        ticketGroupPatronId = deeplinkData.loyaltyId.orEmpty(),
        directConnectSdkPayload = props?.directConnectSdkPayload.orEmpty(),
        eventTicketsTicketBackRepository = repository,
      )
    }
  }
  // The returned component carries only the Dependencies object built below.
  return object : MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponent {
    /**
     * Typed Any; named arguments pair the runtime helper, the factory and the action tracker with
     * their fields.
     */
    override val dependencies: Any = MlbTicketsCarouselFragment.Dependencies(
      runtimeHelper = runtimeHelper,
      mlbNetworkDataProviderFactory = networkDataProviderFactory,
      analytics = app.provideActionTrackerProvider(),
    )
  }
}
