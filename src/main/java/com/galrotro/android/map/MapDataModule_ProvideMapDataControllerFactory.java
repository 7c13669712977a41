/*
 * Dagger Factory that supplies MapDataController as a MapboxMapDataController. Each get() pulls
 * the listings, maps and V2 API clients, the ListingAuthDelegate, the background and publish
 * Schedulers, an EventExtraHandler and a Logger from their providers. The logger is wrapped in a
 * new ApiLogLogger tagged "MapDataController", and the extra handler is not passed itself; only
 * the result of its event() goes to the constructor. Every call yields a new controller.
 */
package com.galrotro.android.map;

import com.galrotro.android.log.ApiLogLogger;
import com.galrotro.android.navigation.EventExtraHandler;
import com.galrotro.android.contract.Logger;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.maps.ListingAuthDelegate;
import com.galrotro.maps.MapDataController;
import com.galrotro.maps.GalroTroApiListings;
import com.galrotro.maps.GalroTroApiMaps;
import com.galrotro.maps.mapbox.MapboxMapDataController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class MapDataModule_ProvideMapDataControllerFactory implements Factory<MapDataController> {
    private final MapDataModule module;

    private final Provider<GalroTroApiListings> apiListingsProvider;

    private final Provider<GalroTroApiMaps> apiMapsProvider;

    private final Provider<GalroTroApiV2> apiV2Provider;

    private final Provider<ListingAuthDelegate> authDelegateProvider;

    /**
     * Scheduler passed as the controller's background argument, ahead of the publish scheduler;
     * both share one type, so their order is the only thing that separates them.
     */
    private final Provider<Scheduler> backgroundProvider;

    private final Provider<Scheduler> publishProvider;

    /**
     * Read once per get() to call event(); the handler itself is not handed to the controller.
     */
    private final Provider<EventExtraHandler> extraHandlerProvider;

    private final Provider<Logger> loggerProvider;

    private MapDataModule_ProvideMapDataControllerFactory(
            MapDataModule module,
            Provider<GalroTroApiListings> apiListingsProvider,
            Provider<GalroTroApiMaps> apiMapsProvider,
            Provider<GalroTroApiV2> apiV2Provider,
            Provider<ListingAuthDelegate> authDelegateProvider,
            Provider<Scheduler> backgroundProvider,
            Provider<Scheduler> publishProvider,
            Provider<EventExtraHandler> extraHandlerProvider,
            Provider<Logger> loggerProvider) {
        assert module != null;
        this.module = module;
        assert apiListingsProvider != null;
        this.apiListingsProvider = apiListingsProvider;
        assert apiMapsProvider != null;
        this.apiMapsProvider = apiMapsProvider;
        assert apiV2Provider != null;
        this.apiV2Provider = apiV2Provider;
        assert authDelegateProvider != null;
        this.authDelegateProvider = authDelegateProvider;
        assert backgroundProvider != null;
        this.backgroundProvider = backgroundProvider;
        assert publishProvider != null;
        this.publishProvider = publishProvider;
        assert extraHandlerProvider != null;
        this.extraHandlerProvider = extraHandlerProvider;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public MapDataController get() {
        // Locals are fetched in this order before construction, so provider side effects all run
        // before event() is called on the handler and before the controller is built.
        GalroTroApiListings apiListings = apiListingsProvider.get();
        GalroTroApiMaps apiMaps = apiMapsProvider.get();
        GalroTroApiV2 apiV2 = apiV2Provider.get();
        ListingAuthDelegate authDelegate = authDelegateProvider.get();
        Scheduler background = backgroundProvider.get();
        Scheduler publish = publishProvider.get();
        EventExtraHandler extraHandler = extraHandlerProvider.get();
        Logger logger = loggerProvider.get();
        return Preconditions.checkNotNull(
            new MapboxMapDataController(
                    apiListings,
                    apiMaps,
                    apiV2,
                    authDelegate,
                    background,
                    publish,
                    new ApiLogLogger("MapDataController", logger),
                    extraHandler.event()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point; its nine parameters must match the private constructor's order, and
     * because the two Scheduler providers share a type, the compiler would not notice them
     * swapped.
     */
    public static Factory<MapDataController> create(
            MapDataModule module,
            Provider<GalroTroApiListings> apiListingsProvider,
            Provider<GalroTroApiMaps> apiMapsProvider,
            Provider<GalroTroApiV2> apiV2Provider,
            Provider<ListingAuthDelegate> authDelegateProvider,
            Provider<Scheduler> backgroundProvider,
            Provider<Scheduler> publishProvider,
            Provider<EventExtraHandler> extraHandlerProvider,
            Provider<Logger> loggerProvider) {
        return new MapDataModule_ProvideMapDataControllerFactory(
            module,
            apiListingsProvider,
            apiMapsProvider,
            apiV2Provider,
            authDelegateProvider,
            backgroundProvider,
            publishProvider,
            extraHandlerProvider,
            loggerProvider);
    }
}
