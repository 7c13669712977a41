/*
 * Runs marketplace listing calls against the V2 API and reacts to pushed marketplace events. Each
 * public call first passes through accessToken(), which waits for connectivity and reads the token
 * on the api scheduler. It then calls the API service, unwraps the response and delivers the
 * result on the main scheduler. initialize() starts four subscriptions on the messaging router's
 * streams, each ending in an automatic day-of-event refresh, as do the create, reprice and close
 * calls. No handle to those subscriptions is kept, so nothing here can unsubscribe them.
 */
package com.galrotro.android.sales;

import android.app.Application;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.messaging.message.MessageMarketplaceSale;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.domain.common.model.auth.AccessToken;
import com.galrotro.domain.common.model.listing.LegacyMarketplaceListingRequest;
import com.galrotro.domain.common.model.listing.MarketplaceListing;
import com.galrotro.domain.common.model.listing.PricingStrategy;
import com.galrotro.domain.common.model.listing.PricingStrategyRequest;
import com.galrotro.domain.common.model.sales.PrelistInfo;

import hu.akarnokd.rxjava.interop.RxJavaInterop;
import io.reactivex.BackpressureStrategy;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public final class MarketplaceControllerImpl implements MarketplaceController {
    /**
     * Subscriptions append a suffix to this tag: "MarketplaceController" plus "Sale" gives
     * "MarketplaceControllerSale". The tag uses the interface's name, not this class's name.
     */
    private static final String TAG = MarketplaceController.class.getSimpleName();

    private Logger logger;
    private MarketplaceNotifier marketplaceNotifier;
    private MessagingRouter messagingRouter;
    private NetworkStatusService networkStatus;
    private RxSchedulerFactory rxSchedulerFactory;

    /**
     * Unlike the fields above, these three are package-private, so code in this package can read
     * or replace them.
     */
    AuthController authController;
    GalroTroApiV2 galroTroApiV2;
    DayOfEventUpdateNotifier ticketUpdateNotifier;

    public MarketplaceControllerImpl(
            AuthController authController,
            Logger logger,
            MarketplaceNotifier marketplaceNotifier,
            MessagingRouter messagingRouter,
            NetworkStatusService networkStatus,
            RxSchedulerFactory rxSchedulerFactory,
            GalroTroApiV2 galroTroApiV2,
            DayOfEventUpdateNotifier ticketUpdateNotifier
    ) {
        this.authController = authController;
        this.logger = logger;
        this.marketplaceNotifier = marketplaceNotifier;
        this.messagingRouter = messagingRouter;
        this.networkStatus = networkStatus;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.galroTroApiV2 = galroTroApiV2;
        this.ticketUpdateNotifier = ticketUpdateNotifier;
    }

    /**
     * Each RxJava 2 router stream is converted to RxJava 1 with BUFFER, so pushes that arrive
     * faster than they are handled are queued instead of dropped. In the sale stream,
     * onErrorResumeNext sits inside the flatMap, so a failed token or sale fetch drops just that
     * message instead of ending the whole subscription. Because flatMap lets fetches overlap,
     * sales can be published out of arrival order.
     */
    @Override
    public void initialize(Application application) {
        // Sale pushes carry only an id, so the full sale is fetched once connected. Then a
        // notification is published and the day-of-event data is refreshed so its tickets reload.
        RxJavaInterop.toV1Observable(messagingRouter.observeMarketplaceSales(), BackpressureStrategy.BUFFER)
                .compose(new RxLoggerTransformer<MessageMarketplaceSale>(TAG + "Sale", logger))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(saleMessage -> accessToken().toSingle()
                        .flatMap(token -> RxJavaInterop.toV1Single(galroTroApiV2.getApiService().marketplaceSale(saleMessage.getMarketplaceSaleId())))
                        .toObservable()
                        .onErrorResumeNext(Observable.empty()))
                .map(marketplaceSaleResponse -> marketplaceSaleResponse.sale)
                .doOnNext(marketplaceNotifier::publishMarketplaceSaleNotification)
                .doOnNext(sale -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .subscribe(new EmptySubscriber<>());

        // The create, close and update streams refresh in doOnNext ahead of the logger, so each
        // listing is logged only after its refresh has been triggered. The listing value itself is
        // not used.
        RxJavaInterop.toV1Observable(messagingRouter.getListingCreates(), BackpressureStrategy.BUFFER)
                .doOnNext(listing -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .compose(new RxLoggerTransformer<>(TAG + "Create", logger))
                .subscribe(new EmptySubscriber<>());

        RxJavaInterop.toV1Observable(messagingRouter.getListingCloses(), BackpressureStrategy.BUFFER)
                .doOnNext(listing -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .compose(new RxLoggerTransformer<>(TAG + "Close", logger))
                .subscribe(new EmptySubscriber<>());

        RxJavaInterop.toV1Observable(messagingRouter.getListingUpdates(), BackpressureStrategy.BUFFER)
                .doOnNext(listing -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .compose(new RxLoggerTransformer<>(TAG + "Updated", logger))
                .subscribe(new EmptySubscriber<>());
    }

    /**
     * Only the response's prelist info is emitted, on the main scheduler. A connectivity timeout
     * from accessToken() reaches the subscriber as an error.
     */
    @Override
    public Observable<PrelistInfo> prelistInfo(String ticketGroupId, Integer quantity, BigDecimal pricePerTicket) {
        return accessToken()
                .flatMap(token -> RxJavaInterop.toV1Single(galroTroApiV2.getApiService().prelistInfo(ticketGroupId, quantity, pricePerTicket)).toObservable())
                .map(prelistInfoResponse -> prelistInfoResponse.getPrelistInfo())
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * The refresh runs in doOnNext, so it happens only when a listing comes back, and before the
     * hop to the main scheduler. A failed create triggers no refresh.
     */
    @Override
    public Observable<MarketplaceListing> createListing(LegacyMarketplaceListingRequest request) {
        return accessToken()
                .flatMap(token -> RxJavaInterop.toV1Single(galroTroApiV2.getApiService().createMarketplaceListing(request)).toObservable())
                .map(response -> response.getListing())
                .doOnNext(listing -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * doOnTerminate refreshes on both completion and error, so ticket data reloads even when the
     * repricing call fails.
     */
    @Override
    public Observable<PricingStrategy> changeListingPricing(String listingId, PricingStrategyRequest request) {
        return accessToken()
                .flatMap(token -> RxJavaInterop.toV1Single(galroTroApiV2.getApiService().changeMarketplaceListingPricing(listingId, request)).toObservable())
                .map(response -> response.pricingStrategy)
                .doOnTerminate(() -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .observeOn(rxSchedulerFactory.main());
    }

    /**
     * Closing sends an empty map alongside the listing id. Like repricing, it refreshes whether
     * the call succeeds or fails.
     */
    @Override
    public Observable<MarketplaceListing> closeListing(String listingId) {
        return accessToken()
                .flatMap(token -> RxJavaInterop.toV1Single(galroTroApiV2.getApiService().closeMarketplaceListing(listingId, Collections.emptyMap())).toObservable())
                .map(response -> response.getListing())
                .doOnTerminate(() -> DayOfEventUpdateNotifier.Companion.automaticRefresh(ticketUpdateNotifier))
                .observeOn(rxSchedulerFactory.main());
    }

    // Waits up to five seconds for connectivity, then reads the access token on the api scheduler.
    // The api service signs its requests itself; the token step only orders the call after it.
    final Observable<AccessToken> accessToken() {
        // The connected value is discarded. If no value arrives within five seconds, timeout fails
        // the stream with a TimeoutException, and subscribeOn also starts the connectivity check
        // on the api scheduler.
        return RxJavaInterop.toV1Single(networkStatus.connected()).toObservable()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(rxSchedulerFactory.api())
                .map(connected -> authController.getAccessToken())
                .subscribeOn(rxSchedulerFactory.api());
    }
}
