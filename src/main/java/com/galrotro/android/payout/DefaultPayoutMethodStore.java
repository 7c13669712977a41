/*
 * Loads, creates and edits the payout method over the v2 API, and waits for it to become active.
 * Every call first waits for a network emission and an access token, then converts the reply from
 * the domain model to the API model. The result is pushed into payoutMethodRelay on the main
 * scheduler. activePayoutMethod reads only from that relay, so it sees a status change only when a
 * fetch, add or edit (its own polling included) emits one.
 */
package com.galrotro.android.payout;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.rx.observer.PollRepeatTransformer;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.RxponentialBackoff;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodRequest;
import com.galrotro.domain.common.model.payouts.PayoutMethodEntityType;
import com.galrotro.domain.common.model.payouts.PayoutMethodStatus;
import com.galrotro.android.json.GalroTroJson;
import com.galrotro.api.contract.GalroTroApiServices;
import com.galrotro.api.gson.GalroTroGson;

import java.util.concurrent.TimeUnit;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import rx.Observable;
import rx.schedulers.Schedulers;

final class DefaultPayoutMethodStore implements PayoutMethodStore {

    /**
     * Time unit for the delay passed to the retry backoff in activePayoutMethod.
     */
    public static final TimeUnit BACKOFF_UNIT = TimeUnit.SECONDS;

    /**
     * Time unit handed to the poll repeat transformer in activePayoutMethod.
     */
    public static final TimeUnit POLLING_UNIT = TimeUnit.SECONDS;
    /**
     * Errors that reach the end of the polling chain in activePayoutMethod are published here as
     * well as passed downstream.
     */
    PublishRelay<Throwable> pollingExceptionRelay = PublishRelay.create();
    /**
     * Holds the latest method emitted by any fetch, add or edit, and replays it to new
     * subscribers. It may hold null when the server listed no methods.
     */
    private final BehaviorRelay<PayoutMethod> payoutMethodRelay = BehaviorRelay.create();
    final GalroTroApiV2 api;
    final AuthController auth;
    private final NetworkStatusService network;
    final RxSchedulerFactory rxSched;

    DefaultPayoutMethodStore(GalroTroApiV2 api, AuthController auth, NetworkStatusService network, RxSchedulerFactory rxSched) {
        this.api = api;
        this.auth = auth;
        this.network = network;
        this.rxSched = rxSched;
    }

    @Override public final Observable<PayoutMethod> payoutMethod() {
        // Uses only the first method in the response; a null or empty list yields null, and that
        // null still goes into the relay.
        return this.connectedAccessToken()
                .flatMap(accessToken -> RxJavaInterop.toV1Single(this.api.getApiService().payoutMethods()).toObservable())
                .map(response -> response.payoutMethods != null && !response.payoutMethods.isEmpty()
                        ? toApiModel(response.payoutMethods.get(0))
                        : null)
                .observeOn(this.rxSched.main())
                .doOnNext(this.payoutMethodRelay);
    }

    @Override
    public final Observable<PayoutMethod> addPayoutMethod(PayoutMethodRequest request) {
        return this.connectedAccessToken()
                .flatMap(accessToken -> RxJavaInterop.toV1Single(this.api.getApiService().getService(GalroTroApiServices.AddPayoutMethodService.class).addPayoutMethod(toDomain(request))).toObservable())
                .map(addPayoutMethodResponse -> toApiModel(addPayoutMethodResponse.payoutMethod))
                .observeOn(this.rxSched.main())
                .doOnNext(this.payoutMethodRelay);
    }

    @Override public final Observable<PayoutMethod> editPayoutMethod(PayoutMethod original, PayoutMethodRequest updated) {
        // The server finds the method by the original's id; every other field comes from updated.
        return this.connectedAccessToken()
                .flatMap(accessToken -> RxJavaInterop.toV1Single(this.api.getApiService().getService(GalroTroApiServices.EditPayoutMethodService.class).editPayoutMethod(original.id, toDomain(updated))).toObservable())
                .map(editPayoutMethodResponse -> toApiModel(editPayoutMethodResponse.payoutMethod))
                .observeOn(this.rxSched.main())
                .doOnNext(this.payoutMethodRelay);
    }

    @Override
    public final Observable<PayoutMethod> activePayoutMethod() {
        Observable<PayoutMethod> activeMethod = this.payoutMethodRelay
                .filter(payoutMethod -> payoutMethod != null)
                .filter(payoutMethod -> payoutMethod.status == PayoutMethodStatus.ACTIVE);
        Observable<PayoutMethod> suspendedMethod = this.payoutMethodRelay
                .filter(payoutMethod -> payoutMethod != null)
                .filter(payoutMethod -> payoutMethod.status == PayoutMethodStatus.SUSPENDED);
        // amb keeps whichever filtered stream emits first and drops the other. Because the relay
        // replays its latest value, a method that is already active or suspended settles it at
        // once.
        Observable<PayoutMethod> activeOrSuspended = Observable.amb(activeMethod, suspendedMethod);
        // Polls the payout method until it becomes active or suspended; the polled values themselves are dropped
        Observable<PayoutMethod> polling = Observable
                .just(Integer.valueOf(0))
                .subscribeOn(this.rxSched.api())
                .flatMap(o -> this.payoutMethod()
                        .observeOn(this.rxSched.api())
                        .compose(RxponentialBackoff.backoff(3L, BACKOFF_UNIT, 3))
                        .onErrorResumeNext(Observable.just(null)))
                .observeOn(this.rxSched.api())
                .compose((Observable.Transformer<PayoutMethod, PayoutMethod>) new PollRepeatTransformer(POLLING_UNIT, Schedulers.immediate()))
                .doOnError(this.pollingExceptionRelay)
                .flatMap(payoutMethod -> Observable.<PayoutMethod>empty())
                .takeUntil(activeOrSuspended);
        // Each fetch in polling retries through the backoff helper, and a failure that still
        // escapes becomes a null item, so one bad fetch does not end the polling. polling emits
        // nothing and completes once activeOrSuspended emits; concat then subscribes to
        // activeOrSuspended afresh and gets the relay's replayed value. For example, a poll
        // returning SUSPENDED lands in the relay, stops polling, and the replayed value becomes
        // PayoutMethodSuspendedError. Later active values keep flowing, since nothing limits the
        // count.
        return Observable.concat(polling, activeOrSuspended)
                .flatMap(payoutMethod -> payoutMethod.status == PayoutMethodStatus.SUSPENDED
                        ? Observable.error(new PayoutMethodSuspendedError())
                        : Observable.just(payoutMethod));
    }

    /**
     * Each emission of the connectivity stream, whatever its value, starts an access token lookup
     * on the api scheduler. If that stream goes ten seconds without emitting, the caller gets a
     * timeout error.
     */
    private Observable<AccessToken> connectedAccessToken() {
        return this.network
                .connected()
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(this.rxSched.api())
                .flatMap(connected -> this.auth.accessToken());
    }

    /**
     * The in-build payout service speaks the domain models: the request is copied field by field
     * (this flow collects an individual's details only, with no business info or tax assertion),
     * and the returned method crosses back through its shared JSON form.
     */
    private static com.galrotro.domain.common.model.payouts.PayoutMethodRequest toDomain(PayoutMethodRequest request) {
        return new com.galrotro.domain.common.model.payouts.PayoutMethodRequest(
                request.getPhone(), request.getEmail(), request.getFirstName(), request.getLastName(),
                request.getDateOfBirth(), request.getAddress1(), request.getAddress2(), request.getState(),
                request.getPostalCode(), request.getCity(), request.getCountry(), request.getRoutingNumber(),
                request.getAccountNumber(), request.getToken(), request.getPayoutMethodFundingType(), request.getSsn(),
                request.getAcceptsStripeToS(), PayoutMethodEntityType.INDIVIDUAL, null, false,
                request.getVenmoEmail(), request.getVenmoPhone());
    }

    /**
     * Serializes with the domain model's own serializer, then parses that JSON with Gson into the
     * API class. A field carries over only when its JSON name matches in both models.
     */
    private static PayoutMethod toApiModel(com.galrotro.domain.common.model.payouts.PayoutMethod method) {
        return GalroTroGson.INSTANCE.standardGson.fromJson(
                GalroTroJson.INSTANCE.getSerializer().encodeToString(
                        com.galrotro.domain.common.model.payouts.PayoutMethod.Companion.serializer(), method),
                PayoutMethod.class);
    }
}
