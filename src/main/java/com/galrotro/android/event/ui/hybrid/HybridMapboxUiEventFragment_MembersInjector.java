/*
 * Dagger members injector that fills a HybridMapboxUiEventFragment's dependencies through its
 * setters after the fragment already exists. create and the constructor take 36 providers in one
 * fixed order and store them in final fields without calling any of them. Only injectMembers
 * resolves values. It calls each provider's get() and hands the result to the matching setter, one
 * statement at a time from top to bottom. Whether repeated injections receive new or shared
 * objects is decided by each provider, because get() runs again on every call.
 */
package com.galrotro.android.event.ui.hybrid;

import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AppIndexer;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.event.analytics.LegacyListingFiltersAnalytics;
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelper;
import com.galrotro.android.event.navigation.EventExtraHandler;
import com.galrotro.android.event.promotions.EventPromotionsInteractor;
import com.galrotro.android.event.promotions.EventPromotionsTracker;
import com.galrotro.android.event.ui.hybrid.listing.ListingSortOptions;
import com.galrotro.android.event.ui.hybrid.listing.filters.ComposeListingFiltersController;
import com.galrotro.android.experimentation.sevenpack.SevenpackClient;
import com.galrotro.android.map.MapDebugController;
import com.galrotro.android.playstoreprompt.PlayStoreReviewController;
import com.galrotro.android.prompts.PromptClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.util.EventInfoWindowHandler;
import com.galrotro.android.utilities.chrome.CustomTabsController;
import com.galrotro.contract.navigation.Navigator;
import com.galrotro.java.tracker.ActionTracker;
import com.galrotro.maps.AccessCodeProvider;
import com.galrotro.maps.HybridListingToBucketMapper;
import com.galrotro.maps.helper.PricingHelper;
import com.galrotro.maps.hybrid.HybridListingFiltersController;
import com.galrotro.maps.hybrid.HybridMapDataController;
import com.galrotro.maps.mapbox.hybrid.HybridListingsPackagesController;
import com.galrotro.maps.mapbox.hybrid.HybridMapModelConverter;
import com.galrotro.maps.mapbox.hybrid.UnavailableListingsController;
import com.galrotro.tracking.data.bridging.LoggedOutTracking;
import com.galrotro.tracking.data.bridging.TrackingHandler;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger's members injector for HybridMapboxUiEventFragment: sets each injected field from its
 * provider, one get() per field on every injection.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridMapboxUiEventFragment_MembersInjector implements MembersInjector<HybridMapboxUiEventFragment> {
  // The fields hold providers and not values, so building the injector resolves nothing. Each
  // field is assigned once in the constructor and never reassigned.
  private final Provider<AccessCodeProvider> accessCodeProviderProvider;
  // Named for analytics but typed ActionTracker; it feeds setAnalytics, while the
  // HybridEventAnalytics provider further down feeds setEventAnalytics.
  private final Provider<ActionTracker> analyticsProvider;
  private final Provider<AppIndexer> appIndexerProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<AuthLoginController> authLoginControllerProvider;
  private final Provider<HybridCheckoutController> checkoutControllerProvider;
  // Supplies the nested Dependencies type of ComposeListingFiltersController, passed whole to
  // setComposeListingFiltersControllerDependencies.
  private final Provider<ComposeListingFiltersController.Dependencies> composeListingFiltersControllerDependenciesProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<CustomTabsController> customTabsControllerProvider;
  private final Provider<EventActivityDeeplinkAccessCodeHelper> eventActivityDeeplinkAccessCodeHelperProvider;
  private final Provider<HybridEventAnalytics> eventAnalyticsProvider;
  private final Provider<EventExtraHandler> eventExtraHandlerProvider;
  private final Provider<EventPromotionsTracker> eventPromotionsTrackerProvider;
  private final Provider<EventPriceController> eventPriceControllerProvider;
  // First of two providers of the same LegacyListingFiltersAnalytics type; this one feeds
  // setFiltersAnalytics.
  private final Provider<LegacyListingFiltersAnalytics> filtersAnalyticsProvider;
  private final Provider<EventInfoWindowHandler> infoWindowHandlerProvider;
  // Second LegacyListingFiltersAnalytics provider, feeding setListingFiltersAnalytics.
  private final Provider<LegacyListingFiltersAnalytics> listingFiltersAnalyticsProvider;
  private final Provider<HybridListingFiltersController> listingFiltersControllerProvider;
  private final Provider<ListingSortOptions> listingSortOptionsProvider;
  private final Provider<HybridListingToBucketMapper> listingToBucketMapperProvider;
  private final Provider<HybridListingsPackagesController> listingsPackagesControllerProvider;
  private final Provider<LoggedOutTracking> loggedOutTrackingProvider;
  private final Provider<HybridMapDataController> mapDataControllerProvider;
  private final Provider<MapDebugController> mapDebugControllerProvider;
  private final Provider<HybridMapModelConverter> mapModelConverterProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<PlayStoreReviewController> playStoreReviewControllerProvider;
  // Typed ComposeAccessCodeController.Dependencies though named for presale access codes; it feeds
  // setPresaleAccessCodeDependencies.
  private final Provider<ComposeAccessCodeController.Dependencies> presaleAccessCodeDependenciesProvider;
  private final Provider<PricingHelper> pricingHelperProvider;
  private final Provider<EventPromotionsInteractor> promotionsInteractorProvider;
  private final Provider<PromptClient> promptClientProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;
  private final Provider<SevenpackClient> sevenpackClientProvider;
  private final Provider<TrackingHandler> trackingHandlerProvider;
  private final Provider<UnavailableListingsController> unavailableListingsControllerProvider;

  // Takes the providers by position, in the same order as create. Mixing up parameters of
  // different generic types fails to compile, but the two LegacyListingFiltersAnalytics providers
  // (the 15th and 17th) can be swapped silently. Their order must therefore be kept by hand.
  public HybridMapboxUiEventFragment_MembersInjector(
      Provider<AccessCodeProvider> accessCodeProviderProvider,
      Provider<ActionTracker> analyticsProvider,
      Provider<AppIndexer> appIndexerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLoginController> authLoginControllerProvider,
      Provider<HybridCheckoutController> checkoutControllerProvider,
      Provider<ComposeListingFiltersController.Dependencies> composeListingFiltersControllerDependenciesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<EventActivityDeeplinkAccessCodeHelper> eventActivityDeeplinkAccessCodeHelperProvider,
      Provider<HybridEventAnalytics> eventAnalyticsProvider,
      Provider<EventExtraHandler> eventExtraHandlerProvider,
      Provider<EventPromotionsTracker> eventPromotionsTrackerProvider,
      Provider<EventPriceController> eventPriceControllerProvider,
      Provider<LegacyListingFiltersAnalytics> filtersAnalyticsProvider,
      Provider<EventInfoWindowHandler> infoWindowHandlerProvider,
      Provider<LegacyListingFiltersAnalytics> listingFiltersAnalyticsProvider,
      Provider<HybridListingFiltersController> listingFiltersControllerProvider,
      Provider<ListingSortOptions> listingSortOptionsProvider,
      Provider<HybridListingToBucketMapper> listingToBucketMapperProvider,
      Provider<HybridListingsPackagesController> listingsPackagesControllerProvider,
      Provider<LoggedOutTracking> loggedOutTrackingProvider,
      Provider<HybridMapDataController> mapDataControllerProvider,
      Provider<MapDebugController> mapDebugControllerProvider,
      Provider<HybridMapModelConverter> mapModelConverterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlayStoreReviewController> playStoreReviewControllerProvider,
      Provider<ComposeAccessCodeController.Dependencies> presaleAccessCodeDependenciesProvider,
      Provider<PricingHelper> pricingHelperProvider,
      Provider<EventPromotionsInteractor> promotionsInteractorProvider,
      Provider<PromptClient> promptClientProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<TrackingHandler> trackingHandlerProvider,
      Provider<UnavailableListingsController> unavailableListingsControllerProvider) {
    // Only stores references and calls no get(), so a provider that fails does so at
    // injectMembers, not here. A null provider is stored as it is and throws NullPointerException
    // only when injectMembers calls get() on it.
    this.accessCodeProviderProvider = accessCodeProviderProvider;
    this.analyticsProvider = analyticsProvider;
    this.appIndexerProvider = appIndexerProvider;
    this.authControllerProvider = authControllerProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.checkoutControllerProvider = checkoutControllerProvider;
    this.composeListingFiltersControllerDependenciesProvider = composeListingFiltersControllerDependenciesProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.eventActivityDeeplinkAccessCodeHelperProvider = eventActivityDeeplinkAccessCodeHelperProvider;
    this.eventAnalyticsProvider = eventAnalyticsProvider;
    this.eventExtraHandlerProvider = eventExtraHandlerProvider;
    this.eventPromotionsTrackerProvider = eventPromotionsTrackerProvider;
    this.eventPriceControllerProvider = eventPriceControllerProvider;
    this.filtersAnalyticsProvider = filtersAnalyticsProvider;
    this.infoWindowHandlerProvider = infoWindowHandlerProvider;
    this.listingFiltersAnalyticsProvider = listingFiltersAnalyticsProvider;
    this.listingFiltersControllerProvider = listingFiltersControllerProvider;
    this.listingSortOptionsProvider = listingSortOptionsProvider;
    this.listingToBucketMapperProvider = listingToBucketMapperProvider;
    this.listingsPackagesControllerProvider = listingsPackagesControllerProvider;
    this.loggedOutTrackingProvider = loggedOutTrackingProvider;
    this.mapDataControllerProvider = mapDataControllerProvider;
    this.mapDebugControllerProvider = mapDebugControllerProvider;
    this.mapModelConverterProvider = mapModelConverterProvider;
    this.navigatorProvider = navigatorProvider;
    this.playStoreReviewControllerProvider = playStoreReviewControllerProvider;
    this.presaleAccessCodeDependenciesProvider = presaleAccessCodeDependenciesProvider;
    this.pricingHelperProvider = pricingHelperProvider;
    this.promotionsInteractorProvider = promotionsInteractorProvider;
    this.promptClientProvider = promptClientProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.sevenpackClientProvider = sevenpackClientProvider;
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.unavailableListingsControllerProvider = unavailableListingsControllerProvider;
  }

  // Static entry point that returns the injector typed as the MembersInjector interface. It
  // forwards every argument unchanged, so its parameter order must match the constructor's.
  public static MembersInjector<HybridMapboxUiEventFragment> create(
      Provider<AccessCodeProvider> accessCodeProviderProvider,
      Provider<ActionTracker> analyticsProvider,
      Provider<AppIndexer> appIndexerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLoginController> authLoginControllerProvider,
      Provider<HybridCheckoutController> checkoutControllerProvider,
      Provider<ComposeListingFiltersController.Dependencies> composeListingFiltersControllerDependenciesProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<CustomTabsController> customTabsControllerProvider,
      Provider<EventActivityDeeplinkAccessCodeHelper> eventActivityDeeplinkAccessCodeHelperProvider,
      Provider<HybridEventAnalytics> eventAnalyticsProvider,
      Provider<EventExtraHandler> eventExtraHandlerProvider,
      Provider<EventPromotionsTracker> eventPromotionsTrackerProvider,
      Provider<EventPriceController> eventPriceControllerProvider,
      Provider<LegacyListingFiltersAnalytics> filtersAnalyticsProvider,
      Provider<EventInfoWindowHandler> infoWindowHandlerProvider,
      Provider<LegacyListingFiltersAnalytics> listingFiltersAnalyticsProvider,
      Provider<HybridListingFiltersController> listingFiltersControllerProvider,
      Provider<ListingSortOptions> listingSortOptionsProvider,
      Provider<HybridListingToBucketMapper> listingToBucketMapperProvider,
      Provider<HybridListingsPackagesController> listingsPackagesControllerProvider,
      Provider<LoggedOutTracking> loggedOutTrackingProvider,
      Provider<HybridMapDataController> mapDataControllerProvider,
      Provider<MapDebugController> mapDebugControllerProvider,
      Provider<HybridMapModelConverter> mapModelConverterProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PlayStoreReviewController> playStoreReviewControllerProvider,
      Provider<ComposeAccessCodeController.Dependencies> presaleAccessCodeDependenciesProvider,
      Provider<PricingHelper> pricingHelperProvider,
      Provider<EventPromotionsInteractor> promotionsInteractorProvider,
      Provider<PromptClient> promptClientProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<TrackingHandler> trackingHandlerProvider,
      Provider<UnavailableListingsController> unavailableListingsControllerProvider) {
    // Builds a new injector on each call and keeps none of its own; two calls with the same
    // providers give two injectors that share those providers.
    return new HybridMapboxUiEventFragment_MembersInjector(
        accessCodeProviderProvider,
        analyticsProvider,
        appIndexerProvider,
        authControllerProvider,
        authLoginControllerProvider,
        checkoutControllerProvider,
        composeListingFiltersControllerDependenciesProvider,
        crashReporterProvider,
        customTabsControllerProvider,
        eventActivityDeeplinkAccessCodeHelperProvider,
        eventAnalyticsProvider,
        eventExtraHandlerProvider,
        eventPromotionsTrackerProvider,
        eventPriceControllerProvider,
        filtersAnalyticsProvider,
        infoWindowHandlerProvider,
        listingFiltersAnalyticsProvider,
        listingFiltersControllerProvider,
        listingSortOptionsProvider,
        listingToBucketMapperProvider,
        listingsPackagesControllerProvider,
        loggedOutTrackingProvider,
        mapDataControllerProvider,
        mapDebugControllerProvider,
        mapModelConverterProvider,
        navigatorProvider,
        playStoreReviewControllerProvider,
        presaleAccessCodeDependenciesProvider,
        pricingHelperProvider,
        promotionsInteractorProvider,
        promptClientProvider,
        resourcesHelperProvider,
        rxSchedulerFactory2Provider,
        sevenpackClientProvider,
        trackingHandlerProvider,
        unavailableListingsControllerProvider);
  }

  // Runs the setters from top to bottom. If a get() or a setter throws part way, the setters
  // before it have already taken effect, leaving the fragment partly injected. Calling
  // injectMembers again repeats every get() and setter from the start.
  @Override
  public void injectMembers(HybridMapboxUiEventFragment instance) {
    // Java evaluates this get() before the null check on instance. With a null fragment, the first
    // provider therefore still runs, and then setAccessCodeProvider throws NullPointerException
    // before any later provider is called.
    instance.setAccessCodeProvider(accessCodeProviderProvider.get());
    instance.setAnalytics(analyticsProvider.get());
    // Whatever get() returns, null included, goes straight to the setter; nothing in this method
    // checks the values.
    instance.setAppIndexer(appIndexerProvider.get());
    instance.setAuthController(authControllerProvider.get());
    instance.setAuthLoginController(authLoginControllerProvider.get());
    instance.setCheckoutController(checkoutControllerProvider.get());
    instance.setComposeListingFiltersControllerDependencies(composeListingFiltersControllerDependenciesProvider.get());
    instance.setCrashReporter(crashReporterProvider.get());
    instance.setCustomTabsController(customTabsControllerProvider.get());
    instance.setEventActivityDeeplinkAccessCodeHelper(eventActivityDeeplinkAccessCodeHelperProvider.get());
    instance.setEventAnalytics(eventAnalyticsProvider.get());
    instance.setEventExtraHandler(eventExtraHandlerProvider.get());
    instance.setEventPromotionsTracker(eventPromotionsTrackerProvider.get());
    instance.setEventPriceController(eventPriceControllerProvider.get());
    // This setter and setListingFiltersAnalytics below both take LegacyListingFiltersAnalytics
    // from separate providers. The fragment may get two objects or one, depending on those
    // providers.
    instance.setFiltersAnalytics(filtersAnalyticsProvider.get());
    instance.setInfoWindowHandler(infoWindowHandlerProvider.get());
    instance.setListingFiltersAnalytics(listingFiltersAnalyticsProvider.get());
    instance.setListingFiltersController(listingFiltersControllerProvider.get());
    instance.setListingSortOptions(listingSortOptionsProvider.get());
    instance.setListingToBucketMapper(listingToBucketMapperProvider.get());
    instance.setListingsPackagesController(listingsPackagesControllerProvider.get());
    instance.setLoggedOutTracking(loggedOutTrackingProvider.get());
    instance.setMapDataController(mapDataControllerProvider.get());
    instance.setMapDebugController(mapDebugControllerProvider.get());
    instance.setMapModelConverter(mapModelConverterProvider.get());
    instance.setNavigator(navigatorProvider.get());
    instance.setPlayStoreReviewController(playStoreReviewControllerProvider.get());
    // Receives the ComposeAccessCodeController.Dependencies value under the presale access code
    // name, as the field declares.
    instance.setPresaleAccessCodeDependencies(presaleAccessCodeDependenciesProvider.get());
    instance.setPricingHelper(pricingHelperProvider.get());
    instance.setPromotionsInteractor(promotionsInteractorProvider.get());
    instance.setPromptClient(promptClientProvider.get());
    instance.setResourcesHelper(resourcesHelperProvider.get());
    instance.setRxSchedulerFactory2(rxSchedulerFactory2Provider.get());
    instance.setSevenpackClient(sevenpackClientProvider.get());
    instance.setTrackingHandler(trackingHandlerProvider.get());
    // Last of the 36 setters; only after this call returns is every dependency in place.
    instance.setUnavailableListingsController(unavailableListingsControllerProvider.get());
  }
}
