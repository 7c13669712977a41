/*
 * Wires the listing detail feature on the activity graph and adds an application-graph helper for
 * the log-in repository. The dependencies function creates the API clients, a payments client and
 * the action tracker, then builds the effects, the tracker effects and a composite view reducer
 * into one presentation. That presentation is wrapped in a runtime helper inside the fragment's
 * Dependencies. The fragment component passes the activity graph to the fragment's graph provider.
 * Several objects are created once and handed to more than one consumer: the auth API, the
 * payments client, the tracker and the grid-assets logic.
 */
package com.galrotro.android.di.application

import com.galrotro.android.aldabex.view.AldabexWebViewHelper
import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import com.galrotro.android.auth.data.api.AuthApi
import com.galrotro.android.auth.data.repository.AuthLoginRepositoryImpl
import com.galrotro.data.mapper.error.AuthHttpExceptionMapper
import com.galrotro.data.mapper.error.GalroTroAuthApiFailureMapper
import com.galrotro.android.auth.data.repository.SingleUseTokenRepositoryImpl
import com.galrotro.android.di.application.GalroTroApplicationGraph.Impl.GalroTroActivityGraphImpl
import com.galrotro.android.googlepay.di.GooglePayModule
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.android.pricedisplay.DeviceLocaleProviderImpl
import com.galrotro.contract.navigation.Navigator
import com.galrotro.event.di.EventModule
import com.galrotro.event.data.repository.UgcMetadataRepositoryImpl
import com.galrotro.googlepay.data.repository.GooglePayRepositoryImpl
import com.galrotro.java.tracker.OnCheckoutWebviewTimeoutActionEffectService
import com.galrotro.java.tracker.OnEventItemClickActionEffectService
import com.galrotro.java.tracker.OnEventItemShowActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetGalleryCollapseActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetGalleryScrollFirstActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetGalleryShowActionEffectService
import com.galrotro.java.tracker.OnEventListingAssetShowActionEffectService
import com.galrotro.java.tracker.OnEventListingCheckoutActionEffectService
import com.galrotro.java.tracker.OnEventListingDetailsScrollFirstActionEffectService
import com.galrotro.java.tracker.OnEventListingShowActionEffectService
import com.galrotro.java.tracker.OnModalDismissActionEffectService
import com.galrotro.java.tracker.OnModalItemClickActionEffectService
import com.galrotro.java.tracker.OnModalShowActionEffectService
import com.galrotro.java.tracker.OnUserHelpClickActionEffectService
import com.galrotro.listingdetail.core.logic.GetGridAssetsLogic
import com.galrotro.listingdetail.core.logic.IsAffirmEligibleForOrderLogic
import com.galrotro.listingdetail.core.logic.ReorderSeatFeatureAssetsLogic
import com.galrotro.listingdetail.data.api.ListingDetailApi
import com.galrotro.listingdetail.data.repository.ListingDetailRepositoryImpl
import com.galrotro.listingdetail.data.repository.ListingDetailWebViewRepositoryImpl
import com.galrotro.listingdetail.di.ListingDetailFragmentDaggerFeatureDependencyGraphProvider
import com.galrotro.listingdetail.di.ListingDetailFragmentDagger_FeatureDependencyGraphComponent
import com.galrotro.listingdetail.di.ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent
import com.galrotro.listingdetail.presentation.CustomTabEffects
import com.galrotro.listingdetail.presentation.ListingDetailEffects
import com.galrotro.listingdetail.presentation.ListingDetailPresentation
import com.galrotro.listingdetail.presentation.ListingDetailTrackerEffects
import com.galrotro.listingdetail.presentation.props.AssetGalleryViewReducer
import com.galrotro.listingdetail.presentation.props.CheckoutWebViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailSeatFeaturesViewReducer
import com.galrotro.listingdetail.presentation.props.ListingDetailViewReducer
import com.galrotro.listingdetail.presentation.props.SpotlightViewReducer
import com.galrotro.listingdetail.view.ListingDetailFragment
import com.galrotro.media.core.VideoPlayerRepository
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.oolong.android.OolongRuntimeHelper

/*
 * The listing detail of the activity graph (AppNavigator's checkout destination, which the event
 * page opens for a listing): its fragment and the fragment's dependencies, the presentation among
 * them.
 */

/** The listing detail, built over this activity graph. */
internal fun GalroTroActivityGraphImpl.listingDetailFragmentComponent(): ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent =
  object : ListingDetailFragmentDagger_ListingDetailFragment_FeatureComponent {
    // Created with the component object, so each component instance holds one fragment.
    override val fragment: ListingDetailFragment =
      ListingDetailFragment(ListingDetailFragmentDaggerFeatureDependencyGraphProvider(this@listingDetailFragmentComponent))
  }

/**
 * The listing detail's dependencies: its presentation reads the listing from the navigation args,
 * asks the app's auth state, token and listings APIs, and navigates through [navigator].
 */
internal fun GalroTroActivityGraphImpl.listingDetailFragmentDependencies(navigator: Navigator): ListingDetailFragmentDagger_FeatureDependencyGraphComponent {
  // Every collaborator below comes from the application graph or its legacy singleton container.
  val app = galroTroApplicationGraphImpl
  val container = app.legacySingletonBridgeModuleInstance.container
  // Cast to the essential factory type, which throws ClassCastException on a mismatch. It is used
  // only to build the authentication API.
  val essential = app.provideEssentialApiFactorySpecProvider.value as SgApiFactory.Essential
  // One auth API is shared by the single-use token repository and the log-in repository.
  val authApi = app.authModuleInstance.providesAuthenticationApi(essential)
  // Built once from the application context and the container's payments environment. The same
  // client is handed both to the payments repository in the effects and directly to the fragment's
  // Dependencies.
  val paymentsClient = GooglePayModule.providesGooglePayClient(app.application, container.googlePayEnv)
  // Shared by all fourteen tracker effect services in the presentation below.
  val tracker = app.provideAnalyticsActionTrackerImplProvider()
  // One instance is passed to both the header reducer and the seat-features reducer.
  val getGridAssets = GetGridAssetsLogic.Impl()
  // Fifteen positional arguments in the constructor's order. The auth repository provider is
  // called twice: once wrapped in the logged-in logic and once passed directly.
  val effects = ListingDetailEffects(
    container.goBackNavigable,
    container.eventShareNavigable,
    ListingDetailRepositoryImpl(app.provideListingDetailApiProvider.value as ListingDetailApi, app.galroTroRestrictedApiFailureMapperProvider()),
    navigator,
    IsUserLoggedInLogic.Impl(app.provideAuthRepositoryProvider()),
    app.provideAuthRepositoryProvider(),
    SingleUseTokenRepositoryImpl(container.authController, authApi, app.galroTroRestrictedApiFailureMapperProvider()),
    app.authLoginRepository(authApi),
    app.provideGetDeviceUserIdLogicProvider.value,
    app.provideObserveAuthUserUpdatesLogicProvider(),
    ListingDetailWebViewRepositoryImpl(app.provideApiEnvironmentProvider(), container.crashReporter),
    GooglePayRepositoryImpl(paymentsClient),
    UgcMetadataRepositoryImpl(EventModule().providesUgcMetadataApi(app.standardApiFactory), app.galroTroApiFailureMapperProvider()),
    app.incentiveProgramRepositoryImplProvider.value as IncentiveProgramRepository,
    app.provideGetExperimentAssignmentLogicProvider(),
  )
  // Takes the effects, custom-tab effects, tracker effects, the container's logger and a composite
  // view reducer. The composite view reducer combines seven sub-reducers, the window insets config
  // and the price display helper.
  val presentation = ListingDetailPresentation(
    effects,
    CustomTabEffects(container.customTabs),
    ListingDetailTrackerEffects(
      OnModalShowActionEffectService(tracker), OnModalItemClickActionEffectService(tracker), OnModalDismissActionEffectService(tracker),
      OnEventListingShowActionEffectService(tracker), OnEventListingCheckoutActionEffectService(tracker), OnEventItemShowActionEffectService(tracker),
      OnEventItemClickActionEffectService(tracker), OnEventListingAssetGalleryShowActionEffectService(tracker),
      OnEventListingAssetGalleryScrollFirstActionEffectService(tracker), OnEventListingAssetGalleryCollapseActionEffectService(tracker),
      OnEventListingAssetShowActionEffectService(tracker), OnEventListingDetailsScrollFirstActionEffectService(tracker),
      OnCheckoutWebviewTimeoutActionEffectService(tracker), OnUserHelpClickActionEffectService(tracker),
    ),
    container.logger,
    ListingDetailViewReducer.Impl(
      ListingDetailAppBarViewReducer.Impl(),
      CheckoutWebViewReducer.Impl(container.buildVersion, DeviceLocaleProviderImpl(app.application)),
      ListingDetailBottomSheetViewReducer.Impl(app.priceDisplayHelper),
      ListingDetailHeaderViewReducer.Impl(getGridAssets),
      ListingDetailSeatFeaturesViewReducer.Impl(getGridAssets, ReorderSeatFeatureAssetsLogic.Impl()),
      AssetGalleryViewReducer.Impl(),
      SpotlightViewReducer.Impl(),
      app.applicationGraphModuleInstance.provideWindowInsetsConfig(),
      app.priceDisplayHelper,
    ),
    IsAffirmEligibleForOrderLogic.Impl(),
  )
  // Named arguments keep each value matched to its slot in Dependencies.
  return object : ListingDetailFragmentDagger_FeatureDependencyGraphComponent {
    // The runtime helper is created here and owns the presentation. The experiment-assignment
    // logic reaches both the effects and the fragment, each through its own provider call.
    override val dependencies = ListingDetailFragment.Dependencies(
      runtimeHelper = OolongRuntimeHelper(presentation, app.providesNoParallelismComputationDispatcherProvider(), app.mainDispatcher, app.ioDispatcher),
      aldabexWebViewHelper = app.providesAldabexWebViewHelperProvider.value as AldabexWebViewHelper,
      videoPlayerRepository = app.provideVideoPlayerRepositoryProvider.value as VideoPlayerRepository,
      crashReporter = container.crashReporter,
      apiEnvironment = app.provideApiEnvironmentProvider(),
      paymentsClient = paymentsClient,
      getExperimentAssignment = app.provideGetExperimentAssignmentLogicProvider(),
      sessionId = app.provideSessionIdProvider(),
    )
  }
}

/** The app's log-in repository over [authApi]; sign-in and the listing detail both log in through it. */
internal fun GalroTroApplicationGraph.Impl.authLoginRepository(authApi: AuthApi): AuthLoginRepositoryImpl {
  // An application-graph extension rather than an activity-graph one, so it can be called without
  // an activity graph. Each call builds a new repository.
  val container = legacySingletonBridgeModuleInstance.container
  // Positional in the constructor's order, with three failure mappers between the auth controller
  // and the device identifiers. The authApi argument is passed last.
  return AuthLoginRepositoryImpl(
    container.authController,
    galroTroApiFailureMapperProvider(),
    GalroTroAuthApiFailureMapper(AuthHttpExceptionMapper(), mapperProvider()),
    galroTroRestrictedApiFailureMapperProvider(),
    container.androidIdController,
    provideSessionIdProvider(),
    container.buildVersion,
    container.deviceInfo,
    authApi,
  )
}

