/*
 * Creates Purchaser objects and keeps each one in a map under an integer id, so a checkout screen
 * can find the same Purchaser again. Every Purchaser gets the factory's shared dependencies plus
 * the threatMetrix value of the call that made it. A Purchaser then builds the checkout streams: a
 * cached click-id Observable, purchase documents for a click id, an access token that turns errors
 * into null, and a card vault re-cache step. The Func and Action classes use these pieces to post
 * a purchase, fetch a summary and track the result.
 */
package com.galrotro.android.checkout;

import android.support.annotation.NonNull;

import com.mparticle.kits.ButtonKit;
import com.galrotro.android.analytics.attribution.PurchaseTracker;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.checkout.vault.RxPaymentCardVault;
import com.galrotro.android.checkout.vault.RxPaymentCardVault$$Lambda$4;
import com.galrotro.android.debug.DebugController;
import com.galrotro.android.deeplink.ButtonReferrerIdProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.utilities.RxponentialBackoff;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.api.model.checkout.Purchase;
import com.galrotro.api.model.checkout.PurchaseContact;
import com.galrotro.api.model.checkout.PurchaseDelivery;
import com.galrotro.api.model.checkout.PurchasePaymentType;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.api.model.response.EventClickResponse;
import com.galrotro.api.util.PurchaseDocumentBuilder;
import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.model.listing.Listing;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.functions.Func1;

public final class PurchaserFactory {

    private final ClickTracker clickTracker;
    private final GalroTroApiV2 api;
    private final AuthController authController;
    private final RxPaymentCardVault cardVault;
    private final Logger logger;
    private final DebugController debugController;
    private final ButtonReferrerIdProvider buttonReferrerIdProvider;
    private final Set<PurchaseTracker> purchaseTrackers;

    /**
     * Source of cache keys. It starts at 0 and each create call takes the next value, so ids go 0,
     * 1, 2 and so on.
     */
    private final AtomicInteger index = new AtomicInteger(0);
    /**
     * Public map from id to Purchaser. create adds entries and getOrCreate reads them.
     */
    public final HashMap<Integer, Purchaser> cache = new HashMap<>();

    public PurchaserFactory(ClickTracker clickTracker, GalroTroApiV2 api, AuthController authController, RxPaymentCardVault cardVault,
                            Logger logger, DebugController debugController, ButtonReferrerIdProvider buttonReferrerIdProvider,
                            Set<PurchaseTracker> purchaseTrackers) {
        this.clickTracker = clickTracker;
        this.api = api;
        this.authController = authController;
        this.cardVault = cardVault;
        this.logger = logger;
        this.debugController = debugController;
        this.buttonReferrerIdProvider = buttonReferrerIdProvider;
        this.purchaseTrackers = purchaseTrackers;
    }

    /**
     * The factory's logger is not passed on to the new Purchaser. Only the threatMetrix argument
     * differs from one Purchaser to the next.
     */
    public Tuple2<Integer, Purchaser> create(ThreatMetrix threatMetrix) {
        Purchaser purchaser = new Purchaser(clickTracker, api, authController, cardVault, threatMetrix,
                debugController, buttonReferrerIdProvider, purchaseTrackers);

        int id = index.getAndIncrement();
        cache.put(id, purchaser);
        return new Tuple2<>(id, purchaser);
    }

    @NonNull
    public Tuple2<Integer, Purchaser> getOrCreate(int id, ThreatMetrix threatMetrix) {
        Tuple2<Integer, Purchaser> kvPair;

        try {
            Purchaser purchaser = cache.get(id);
            if (purchaser == null) {
                // The exception is caught just below. It only sends a miss into the fallback
                // branch, so it never reaches the caller.
                throw new IllegalArgumentException(String.format("Provided id (%d) not available", id));
            }

            kvPair = new Tuple2<>(id, purchaser);
        } catch (IllegalArgumentException e) {
            logger.w("PurchaserFactory", "Failed to get Purchaser for given id, recreating with params");
            kvPair = create(threatMetrix);
        }

        return kvPair;
    }

    public static final class Purchaser {
        final ClickTracker clickTracker;
        final Set<PurchaseTracker> purchaseTrackers;
        public final ThreatMetrix threatMetrix;
        final GalroTroApiV2 api;
        private final ButtonReferrerIdProvider buttonReferrerIdProvider;
        private final AuthController authController;
        private final RxPaymentCardVault cardVault;
        private final DebugController debugController;

        /**
         * Set on the first clickId call and reused by every later call.
         */
        private Observable<Long> clickIdObservable;

        public Purchaser(ClickTracker clickTracker, GalroTroApiV2 api, AuthController authController,
                         RxPaymentCardVault cardVault, ThreatMetrix threatMetrix, DebugController debugController,
                         ButtonReferrerIdProvider buttonReferrerIdProvider, Set<PurchaseTracker> purchaseTrackers) {
            this.clickTracker = clickTracker;
            this.api = api;
            this.authController = authController;
            this.cardVault = cardVault;
            this.threatMetrix = threatMetrix;
            this.debugController = debugController;
            this.buttonReferrerIdProvider = buttonReferrerIdProvider;
            this.purchaseTrackers = purchaseTrackers;
        }

        /**
         * After the first call, later calls return the same Observable and ignore their listing,
         * event and quantity arguments. The referrer token is read from the kit at call time, not
         * at subscription. When no kit is present, null is passed to trackEventClick.
         */
        public Observable<Long> clickId(final Listing listing, final Event event, final int quantity) {
            if (clickIdObservable != null) return clickIdObservable;

            final ButtonKit kit = (ButtonKit) buttonReferrerIdProvider.mParticleTracker.getKitInstance$54cf32c4();
            Observable<String> referrerTokenObservable = kit != null ? Observable.just(kit.getReferrerToken()) : Observable.<String>just(null);

            clickIdObservable = referrerTokenObservable
                    .flatMap(new Func1<String, Observable<EventClickResponse>>() {
                        @Override
                        public Observable<EventClickResponse> call(String referrerToken) {
                            return clickTracker.trackEventClick(listing, event, quantity, referrerToken);
                        }
                    })
                    .map(new Func1<EventClickResponse, Long>() {
                        @Override
                        public Long call(EventClickResponse response) {
                            return response.clickId;
                        }
                    })
                    .compose(RxponentialBackoff.<Long>backoff(200, TimeUnit.MILLISECONDS, 3))
                    .cache();

            return clickIdObservable;
        }

        @NonNull
        static Observable<Purchase> purchaseDocument(
                boolean asPurchaseSummary,
                Long clickId,
                Listing listing,
                Event event,
                int quantity,
                PurchaseDelivery deliveryMethod,
                PaymentMethod paymentMethod,
                PurchasePaymentType paymentType,
                ShippingAddress shippingAddress,
                List<LineItem> lineItems,
                PurchaseContact contact
        ) {
            return Observable.just(new PurchaseDocumentBuilder(listing, event, quantity, clickId, deliveryMethod, paymentMethod,
                    paymentType, shippingAddress, lineItems, contact).build(asPurchaseSummary));
        }

        /**
         * Any error from the auth controller becomes a single null emission. Downstream steps then
         * receive a null AccessToken instead of an error, so they must accept a null token.
         */
        public Observable<AccessToken> accessTokenOrNull() {
            return authController.accessToken().onErrorReturn(new Func1<Throwable, AccessToken>() {
                @Override
                public AccessToken call(Throwable throwable) {
                    return null;
                }
            });
        }

        /**
         * kvPair.second is dereferenced at once, so a null PaymentMethod throws here. The vault
         * work itself waits for subscription because it goes through fromCallable. The token comes
         * from the PaymentMethod and the string key from the tuple's first value.
         */
        public Observable<PaymentMethod> recache(Tuple2<String, PaymentMethod> kvPair) {
            return Observable.fromCallable(RxPaymentCardVault$$Lambda$4.lambdaFactory$(cardVault, kvPair.second.token, kvPair.first));
        }

        /**
         * A plain holder for one purchase request's inputs, with no validation. threatMetrixOrgId
         * is the one field that the purchase document methods above do not take.
         */
        public static final class PurchaseRequestParams {
            public final Listing listing;
            public final Event event;
            public final int numTickets;
            public final PurchaseDelivery deliveryMethod;
            public final PaymentMethod paymentMethod;
            public final PurchasePaymentType paymentType;
            public final ShippingAddress shippingAddress;
            public final List<LineItem> lineItems;
            public final PurchaseContact contact;
            public final String threatMetrixOrgId;

            public PurchaseRequestParams(Listing listing, Event event, int numTickets, PurchaseDelivery deliveryMethod, PaymentMethod paymentMethod, PurchasePaymentType paymentType, ShippingAddress shippingAddress, List<LineItem> lineItems, PurchaseContact contact, String threatMetrixOrgId) {
                this.listing = listing;
                this.event = event;
                this.numTickets = numTickets;
                this.deliveryMethod = deliveryMethod;
                this.paymentMethod = paymentMethod;
                this.paymentType = paymentType;
                this.shippingAddress = shippingAddress;
                this.lineItems = lineItems;
                this.contact = contact;
                this.threatMetrixOrgId = threatMetrixOrgId;
            }
        }
    }
}
