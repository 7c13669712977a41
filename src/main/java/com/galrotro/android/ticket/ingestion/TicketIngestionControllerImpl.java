/*
 * Talks to the ingestion API once the device is connected and an access token is available, and
 * reports upload progress as a stream of TicketIngestionUploadMeta. Every request method starts
 * from connectedAccessToken, which waits for connectivity, fetches a token and times out if none
 * arrives. A successful upload pushes a timestamp into updatePublisher, which updates() exposes.
 * initialize ties the router's tickets-available signal to clearing the completed-ingestion
 * notification.
 */
package com.galrotro.android.ticket.ingestion;

import android.app.Application;

import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.ApiRequest;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.tickets.ingestions.TicketIngestion;
import com.galrotro.api.model.tickets.ingestions.TicketIngestionStatusType;
import com.galrotro.api.model.tickets.ingestions.TicketIngestionsResponse;
import com.galrotro.api.util.rx.CallMapper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.internal.operators.OperatorDistinctUntilChanged;

final class TicketIngestionControllerImpl implements TicketIngestionController {
    final GalroTroApiV2 api;
    final AuthController authController;
    private final RxSchedulerFactory rxSched;
    private final NetworkStatusService networkStatus;
    private final MessagingRouter router;
    /**
     * Within this class, used only to clear the completed notification in initialize.
     */
    final TicketIngestionNotifier notifier;
    private final Logger logger;
    /**
     * A PublishRelay never terminates and keeps no history, so subscribers to updates() see only
     * uploads that finish after they subscribe.
     */
    final PublishRelay<Long> updatePublisher;

    public TicketIngestionControllerImpl(
        GalroTroApiV2 api,
        AuthController authController,
        RxSchedulerFactory rxSchedulerFactory,
        NetworkStatusService networkStatus,
        MessagingRouter router,
        TicketIngestionNotifier notifier,
        Logger logger
    ) {
        updatePublisher = PublishRelay.create();

        this.api = api;
        this.authController = authController;
        rxSched = rxSchedulerFactory;
        this.networkStatus = networkStatus;
        this.router = router;
        this.notifier = notifier;
        this.logger = logger;
    }

    @Override
    public final void initialize(Application application) {
        // The completed-ingestion notification is cleared each time the tickets-available value
        // changes; distinct-until-changed drops consecutive repeats, so a repeated value does not
        // clear it again.
        router.observeTicketsAvailable()
            .lift(OperatorDistinctUntilChanged.Holder.INSTANCE)
            .subscribe(new Action1() {
                @Override
                public final void call(Object t) {
                    notifier.clearCompletedNotification();
                }
            });
    }

    @Override
    public final Observable<List<TicketIngestion>> ingestions(final TicketIngestionStatusType... statuses) {
        // Each token from connectedAccessToken starts a new getIngestions call with the given
        // status filter, and each response is reduced to its ingestions list; with no statuses the
        // empty varargs array is passed on unchanged.
        return
            connectedAccessToken()
                .flatMap(new Func1() {
                    @Override
                    public final Object call(Object o) {
                        // The raw Func1 receives an Object, so the token is cast back here.
                        final AccessToken token = (AccessToken) o;
                        return Single.asObservable(CallMapper.fromCallCompat(api.getIngestions(
                            token,
                            statuses
                        )));
                    }
                })
                .map(new Func1<TicketIngestionsResponse, List<TicketIngestion>>() {
                    @Override
                    public final List<TicketIngestion> call(TicketIngestionsResponse res) {
                        return res.ingestions;
                    }
                });
    }

    @Override
    public final Observable<TicketIngestion> ingestion(final long ingestionId) {
        // Same token-driven flow as ingestions, but returns the one ingestion for the id without
        // reshaping the response.
        return connectedAccessToken()
            .flatMap(new Func1() {
                @Override
                public final Object call(Object o) {
                    AccessToken token = (AccessToken) o;
                    return Single.asObservable(CallMapper.fromCallCompat(api.getIngestion(
                        token,
                        ingestionId
                    )));
                }
            });
    }

    @Override
    public final Observable<TicketIngestionUploadMeta> upload(final File localFile, final String localFilename) {
        // take(1) limits the upload to the first token, so later connectivity or token emissions
        // never send the file again.
        return
            connectedAccessToken()
                .take(1)
                .flatMap(new Func1() {
                    @Override
                    public final Object call(Object o) {
                        AccessToken token = (AccessToken) o;
                        ApiRequest request = api.uploadTicketPdf(
                            token,
                            localFile,
                            localFilename
                        );
                        // The final result: a meta at 1.0 that is COMPLETED with the ingestion, or
                        // ERROR with the throwable, because onErrorReturn turns a failed request
                        // into an item. The trailing cache shares one subscription between
                        // takeUntil and concat below, so the second subscription replays the
                        // result instead of repeating the request.
                        Observable one = Single.asObservable(request.response)
                            .cache()
                            .map(new Func1<TicketIngestion, TicketIngestionUploadMeta>() {
                                @Override
                                public final TicketIngestionUploadMeta call(TicketIngestion ingestion) {
                                    return new TicketIngestionUploadMeta(
                                        localFilename,
                                        1.0F,
                                        TicketUploadStatus.COMPLETED,
                                        ingestion,
                                        null
                                    );
                                }
                            })
                            .doOnNext(new Action1<TicketIngestionUploadMeta>() {
                                // Placed before onErrorReturn, so updates() fires only for
                                // successful uploads.
                                @Override
                                public final void call(TicketIngestionUploadMeta ignored) {
                                    updatePublisher.call(System.currentTimeMillis());
                                }
                            })
                            .onErrorReturn(new Func1<Throwable, TicketIngestionUploadMeta>() {
                                @Override
                                public final TicketIngestionUploadMeta call(Throwable throwable) {
                                    return new TicketIngestionUploadMeta(
                                        localFilename,
                                        1.0F,
                                        TicketUploadStatus.ERROR,
                                        null,
                                        throwable
                                    );
                                }
                            })
                            .cache();
                        // Each progress fraction from the request becomes an IN_FLIGHT meta.
                        Observable two = request.uploadProgress
                            .map(new Func1<Float, TicketIngestionUploadMeta>() {
                                @Override
                                public final TicketIngestionUploadMeta call(Float progress) {
                                    return new TicketIngestionUploadMeta(
                                        localFilename,
                                        progress,
                                        TicketUploadStatus.IN_FLIGHT,
                                        null,
                                        null
                                    );
                                }
                            });
                        // Emits PENDING at 0.0, then IN_FLIGHT items until one emits, when
                        // takeUntil cuts progress off, then concat replays one's cached result.
                        // For example, progress 0.3 and 0.8 followed by success gives PENDING 0.0,
                        // IN_FLIGHT 0.3, IN_FLIGHT 0.8, COMPLETED 1.0.
                        return Observable.concat(
                            Observable.concat(
                                Observable.just(new TicketIngestionUploadMeta(
                                    localFilename,
                                    0.0F,
                                    TicketUploadStatus.PENDING,
                                    null,
                                    null
                                )),
                                two
                            )
                                .takeUntil(one),
                            one
                        );
                    }
                });
    }

    @Override
    public final Observable<Long> updates() {
        return updatePublisher;
    }

    /**
     * Maps each connected signal to access tokens on the api scheduler. If no token arrives within
     * 10 seconds of subscribing, the stream fails with a TimeoutException; the per-item selector
     * returns never(), so gaps after the first token never time out.
     */
    private Observable<AccessToken> connectedAccessToken() {
        return networkStatus.connected()
            .observeOn(rxSched.api())
            .flatMap(new Func1() {
                @Override
                public final Object call(Object o) {
                    return authController.accessToken();
                }
            })
            .timeout(new Func0<Observable<Long>>() {
                @Override
                public final Observable<Long> call() {
                    return Observable.timer(10L, TimeUnit.SECONDS);
                }
            }, new Func1<Object, Observable<Long>>() {
                @Override
                public final Observable<Long> call(Object ignored) {
                    return Observable.<Long>never();
                }
            });
    }
}
