package com.galrotro.android.sales;

import android.app.Application;

import com.galrotro.android.auth.AuthController;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.messaging.message.MessageMarketplaceSale;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.sales.MarketplaceListing;
import com.galrotro.api.model.sales.MarketplaceListingRequest;
import com.galrotro.api.model.sales.PrelistInfo;
import com.galrotro.api.model.sales.PricingStrategy;
import com.galrotro.api.model.sales.PricingStrategyRequest;
import com.galrotro.api.util.rx.CallMapper;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public final class MarketplaceControllerImpl implements MarketplaceController {
    private static final String TAG = MarketplaceController.class.getSimpleName();

    private Logger logger;
    private MarketplaceNotifier marketplaceNotifier;
    private MessagingRouter messagingRouter;
    private NetworkStatusService networkStatus;
    private RxSchedulerFactory rxSchedulerFactory;

    AuthController authController;
    GalroTroApiV2 galroTroApiV2;
    TicketsController ticketsController;

    public MarketplaceControllerImpl(
            AuthController authController,
            Logger logger,
            MarketplaceNotifier marketplaceNotifier,
            MessagingRouter messagingRouter,
            NetworkStatusService networkStatus,
            RxSchedulerFactory rxSchedulerFactory,
            GalroTroApiV2 galroTroApiV2,
            TicketsController ticketsController
    ) {
        this.authController = authController;
        this.logger = logger;
        this.marketplaceNotifier = marketplaceNotifier;
        this.messagingRouter = messagingRouter;
        this.networkStatus = networkStatus;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.galroTroApiV2 = galroTroApiV2;
        this.ticketsController = ticketsController;
    }

    @Override
    public void initialize(Application application) {
        // Sale pushes carry only an id, so the full sale is fetched with a fresh token. Then a
        // notification is published and that sale's event is invalidated so its tickets reload.
        messagingRouter.observeMarketplaceSales()
                .compose(new RxLoggerTransformer<MessageMarketplaceSale>(TAG + "Sale", logger))
                .observeOn(rxSchedulerFactory.api())
                .flatMap(saleMessage -> accessToken().toSingle()
                        .flatMap(token -> CallMapper.fromCallCompat(galroTroApiV2.marketplaceSale(token, saleMessage.marketplaceSaleId)))
                        .toObservable())
                .map(marketplaceSaleResponse -> marketplaceSaleResponse.sale)
                .doOnNext(marketplaceNotifier::publishMarketplaceSaleNotification)
                .doOnNext(sale -> ticketsController.onInvalidateEvent(sale.event.id))
                .subscribe(new EmptySubscriber<>());

        // Listing pushes only trigger a ticket refresh; the listing payload itself is not read.
        messagingRouter.observeListingCreates()
                .doOnNext(listing -> ticketsController.onTicketUpdate())
                .compose(new RxLoggerTransformer<>(TAG + "Create", logger))
                .subscribe(new EmptySubscriber<>());

        messagingRouter.observeListingCloses()
                .doOnNext(listing -> ticketsController.onTicketUpdate())
                .compose(new RxLoggerTransformer<>(TAG + "Close", logger))
                .subscribe(new EmptySubscriber<>());

        messagingRouter.observeListingUpdates()
                .doOnNext(listing -> ticketsController.onTicketUpdate())
                .compose(new RxLoggerTransformer<>(TAG + "Updated", logger))
                .subscribe(new EmptySubscriber<>());
    }

    @Override
    public Observable<PrelistInfo> prelistInfo(String ticketGroupId, Integer quantity, BigDecimal pricePerTicket) {
        return accessToken()
                .flatMap(token -> CallMapper.fromCallCompat(galroTroApiV2.prelistInfo(token, ticketGroupId, quantity, pricePerTicket)).toObservable())
                .map(prelistInfoResponse -> prelistInfoResponse.prelistInfo)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<MarketplaceListing> createListing(MarketplaceListingRequest request) {
        return accessToken()
                .flatMap(token -> CallMapper.fromCallCompat(galroTroApiV2.createMarketplaceListing(token, request)).toObservable())
                .map(response -> response.listing)
                .doOnNext(listing -> ticketsController.onTicketUpdate())
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<PricingStrategy> changeListingPricing(String listingId, PricingStrategyRequest request) {
        return accessToken()
                .flatMap(token -> CallMapper.fromCallCompat(galroTroApiV2.changeMarketplaceListingPricing(token, listingId, request)).toObservable())
                .map(response -> response.pricingStrategy)
                .doOnTerminate(ticketsController::onTicketUpdate)
                .observeOn(rxSchedulerFactory.main());
    }

    @Override
    public Observable<MarketplaceListing> closeListing(String listingId) {
        return accessToken()
                .flatMap(token -> CallMapper.fromCallCompat(galroTroApiV2.closeMarketplaceListing(token, listingId)).toObservable())
                .map(response -> response.listing)
                .doOnTerminate(ticketsController::onTicketUpdate)
                .observeOn(rxSchedulerFactory.main());
    }

    // Waits up to five seconds for connectivity, then fetches an access token on the api scheduler.
    final Observable<AccessToken> accessToken() {
        return networkStatus.connected()
                .timeout(5, TimeUnit.SECONDS)
                .observeOn(rxSchedulerFactory.api())
                .flatMap(connected -> authController.accessToken())
                .subscribeOn(rxSchedulerFactory.api());
    }
}
