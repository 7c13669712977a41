/*
 * Coordinates the user's ticket groups between the network API, the local ticket, barcode and PDF
 * stores, and the observable holders that screens read. Network and stored groups are turned into
 * meta objects carrying ticket barcodes, PDF streams and stable ids. These are pushed into the
 * upcoming, past, per-group and per-group-history holders; the last two sit in 32-entry LRU caches
 * keyed by group id. initialize must run first: it wires message-driven jobs, batched
 * available-ticket notifications, and the resets that follow each access token change. Prefetch
 * and local notification scheduling and cancellation block the caller on a latch until their
 * streams end.
 */
package com.galrotro.android.ticket;

import android.app.Application;
import android.net.Uri;
import android.support.annotation.NonNull;

import androidx.collection.LruCache;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.data.tickets.TicketGroupHolder;
import com.galrotro.android.data.tickets.TicketGroupMeta;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryHolder;
import com.galrotro.android.data.tickets.TicketGroupWithHistoryMeta;
import com.galrotro.android.data.tickets.TicketGroupsHolder;
import com.galrotro.android.data.tickets.TicketGroupsHolderPast;
import com.galrotro.android.data.tickets.TicketMeta;
import com.galrotro.android.date.DateFactory;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.messaging.message.MessageTicketsAvailable;
import com.galrotro.android.models.TicketGroupsModel;
import com.galrotro.android.network.NetworkStatus;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.observer.LoggerObserver;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.KotlinRxUtilsKt;
import com.galrotro.android.sgjob.SgJobParameters;
import com.galrotro.android.sgjob.SgJobRegistrar;
import com.galrotro.android.sgjob.runner.GeofenceJob;
import com.galrotro.android.sgjob.runner.MyTicketsPrefetchJob;
import com.galrotro.android.ticket.barcode.BarcodeMeta;
import com.galrotro.android.ticket.barcode.BarcodeStore;
import com.galrotro.android.ticket.pdf.PdfMeta;
import com.galrotro.android.ticket.pdf.PdfStore;
import com.galrotro.android.utilities.RxGalroTroPaginator;
import com.galrotro.api.auth.AccessToken;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.api.model.tickets.Ticket;
import com.galrotro.api.model.tickets.TicketGroup;
import com.galrotro.api.model.tickets.TicketGroupWithHistory;
import com.galrotro.api.model.tickets.TicketGroupWithHistoryResponse;
import com.galrotro.api.model.tickets.TicketGroupsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.internal.operators.OperatorToObservableList;
import rx.schedulers.Schedulers;

 /* package*/ final class TicketsControllerImpl implements TicketsController {

    final GalroTroApiV2 apiV2;
    final AuthController authController;
    final Logger logger;
    final RxSchedulerFactory rxSched;
    final Analytics analytics;
    final SgJobRegistrar taskRegistrar;
    final MessagingRouter messagingRouter;
    final TicketNotifier ticketNotifier;
    final TicketStore ticketStore;
    final DateFactory dateFactory;
    final BarcodeStore barcodeStore;
    final PdfStore pdfStore;
    private final NetworkStatusService networkStatus;
    private final CrashReporter crashReporter;
    /**
     * Relay of groups passed through the unowned cleanup in groupsFromNetwork; as a BehaviorRelay
     * it replays the latest group to each new subscriber of unownedTicketGroups.
     */
    BehaviorRelay<TicketGroup> unownedTickets = BehaviorRelay.create();
    /**
     * Null until initialize runs, then replaced on every later access token emission so it always
     * wraps the current ticketGroupsPastHolder.
     */
    RxGalroTroPaginator<TicketGroupsResponse, TicketGroupsModel> paginatorPast;
    /**
     * Replaced with a new holder when the access token is cleared; callers that kept the earlier
     * instance stop receiving lists, because publishers read this field at emission time.
     */
    TicketGroupsHolder ticketGroupsUpcomingHolder;
    /**
     * Replaced on every later access token emission, null or not, so past pages never carry over
     * between accounts.
     */
    TicketGroupsHolderPast ticketGroupsPastHolder;
    /**
     * How many holders each cache keeps before evicting the least recently used one.
     */
    static final int HOLDER_CACHE_SIZE = 32;
    /**
     * Holders handed out by ticketGroup, keyed by the id string exactly as passed; once a 33rd
     * distinct id is added the least recently used holder is evicted and stops receiving updates,
     * since every publisher looks holders up here.
     */
    LruCache<String, TicketGroupHolder> ticketGroupHolderCache;
    /**
     * History holders keyed the same way; GroupWithHistoryHistoryPublisher writes successful
     * results under the response's group id and errors under the requested id.
     */
    LruCache<String, TicketGroupWithHistoryHolder> ticketGroupHistoryHolderCache;
    /**
     * At most one live merge subscription per group id, so repeated ticketGroup calls for one id
     * replace rather than stack their subscriptions.
     */
    final Map<String, Subscription> ticketGroupSubscriptions = new HashMap<>();

    /**
     * Only stores collaborators and builds the two list holders and two empty caches; nothing is
     * subscribed and no request is made until initialize or a query method runs.
     */
    TicketsControllerImpl(
            TicketStore ticketStore,
            BarcodeStore barcodeStore,
            PdfStore pdfStore,
            GalroTroApiV2 apiV2,
            AuthController authController,
            Logger logger,
            RxSchedulerFactory rxSched,
            Analytics analytics,
            NetworkStatusService status,
            SgJobRegistrar taskRegistrar,
            MessagingRouter messagingRouter,
            TicketNotifier ticketNotifier,
            CrashReporter crashReporter,
            DateFactory dateFactory) {
        this.ticketStore = ticketStore;
        this.barcodeStore = barcodeStore;
        this.pdfStore = pdfStore;
        this.apiV2 = apiV2;
        this.authController = authController;
        this.logger = logger;
        this.rxSched = rxSched;
        this.analytics = analytics;
        this.networkStatus = status;
        this.taskRegistrar = taskRegistrar;
        this.messagingRouter = messagingRouter;
        this.ticketNotifier = ticketNotifier;
        this.crashReporter = crashReporter;
        this.dateFactory = dateFactory;
        ticketGroupsUpcomingHolder = new TicketGroupsHolder();
        ticketGroupsPastHolder = new TicketGroupsHolderPast();
        ticketGroupHolderCache = new LruCache<>(HOLDER_CACHE_SIZE);
        ticketGroupHistoryHolderCache = new LruCache<>(HOLDER_CACHE_SIZE);
    }

    /**
     * Each call subscribes a fresh set of long-lived streams and keeps none of the subscriptions,
     * so it is meant to run once per controller.
     */
    @Override
    public void initialize(Application application) {
        // listen for events that should trigger an update
        KotlinRxUtilsKt.toV1(messagingRouter.getTicketsUpdates())
                .observeOn(rxSched.computation())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object ticketsUpdates) {
                        // Each tickets-update message registers the tickle fetch job instead of
                        // fetching inline, moving the work to the job runner.
                        taskRegistrar.register(MyTicketsPrefetchJob.onTickleFetch());
                    }
                });

        // Each tickets-available message is resolved to its group history, then messages are
        // gathered into consecutive 5-second windows on the computation scheduler. Each non-empty
        // window becomes one batch, and one notifier call is made per batch. Example: three
        // messages within 5 seconds, two with tickets stored, give one publish call with two
        // notifications.
        Observable<List<TicketGroupWithHistoryMeta>> available = KotlinRxUtilsKt.toV1(messagingRouter.getTicketsAvailable())
                .observeOn(rxSched.computation())
                .map(new Func1<MessageTicketsAvailable, TicketGroupWithHistoryMeta>() {
                    @Override
                    public TicketGroupWithHistoryMeta call(MessageTicketsAvailable ticketsAvailable) {
                        // Only the first answer is waited for, as the access token stream goes on.
                        final List<TicketGroupWithHistoryMeta> ticketGroupHistories = groupWithHistory(ticketsAvailable.getTicketGroupId())
                                .take(1)
                                .toList()
                                .toBlocking().firstOrDefault(Collections.<TicketGroupWithHistoryMeta>emptyList());

                        // An empty list arises when groupWithHistory completes without a value,
                        // which includes failures because its publisher turns errors into an empty
                        // completion; the null then travels through the window as a placeholder.
                        if (ticketGroupHistories.isEmpty()) {
                            return null;
                        }

                        return ticketGroupHistories.get(0);
                    }
                })
                .window(5, 5, TimeUnit.SECONDS, Schedulers.computation())
                .flatMap(new Func1<Observable<TicketGroupWithHistoryMeta>, Observable<List<TicketGroupWithHistoryMeta>>>() {
                    @Override
                    public Observable<List<TicketGroupWithHistoryMeta>> call(Observable<TicketGroupWithHistoryMeta> ticketGroupWithHistoryEntities) {
                        // A window becomes one list when it closes; windows with no messages give
                        // empty lists, removed by the filter below.
                        return ticketGroupWithHistoryEntities.toList();
                    }
                })
                .filter(new Func1<List<TicketGroupWithHistoryMeta>, Boolean>() {
                    @Override
                    public Boolean call(List<TicketGroupWithHistoryMeta> ticketGroupWithHistoryEntities) {
                        return !ticketGroupWithHistoryEntities.isEmpty();
                    }
                })
                .onBackpressureBuffer()
                .doOnNext(new Action1<List<TicketGroupWithHistoryMeta>>() {
                    @Override
                    public void call(final List<TicketGroupWithHistoryMeta> histories) {
                        // Gathers the batch's groups; a window whose messages all lacked history
                        // leaves this empty and the early return skips storing and notifying.
                        List<TicketGroup> groupList = new ArrayList<>();

                        for (final TicketGroupWithHistoryMeta history : histories) {
                            // Messages for which no history was found are left out.
                            if (history != null) {
                                groupList.add(history.ticketGroup);
                            }
                        }

                        if (groupList.isEmpty()) {
                            return;
                        }

                        // The ticket ids of each group are stored, and a notification is posted
                        // for the groups that got any.
                        Observable.from(groupList)
                                .flatMap(new Func1<TicketGroup, Observable<TicketNotification>>() {
                                    @Override
                                    public Observable<TicketNotification> call(final TicketGroup ticketGroup) {
                                        return ticketStore.storeTicketIdsForTicketGroup(ticketGroup)
                                                .map(new Func1<List<Long>, TicketNotification>() {
                                                    @Override
                                                    public TicketNotification call(List<Long> ticketIds) {
                                                        // The quantity is the number of ids
                                                        // storeTicketIdsForTicketGroup emitted for the
                                                        // group; example: two stored ids give a notification
                                                        // with quantity 2.
                                                        return new TicketNotification(ticketGroup, ticketIds.size());
                                                    }
                                                });
                                    }
                                })
                                .filter(new Func1<TicketNotification, Boolean>() {
                                    @Override
                                    public Boolean call(TicketNotification ticketNotification) {
                                        return ticketNotification.quantity > 0;
                                    }
                                })
                                .toList()
                                .subscribe(new LoggerObserver<List<TicketNotification>>(logger, "TicketsControllerTicketsAvailableNotification") {
                                    @Override
                                    public void onNext(List<TicketNotification> ticketNotifications) {
                                        super.onNext(ticketNotifications);
                                        // toList emits once per batch even when every notification
                                        // was filtered out, so the notifier can receive an empty
                                        // list here.
                                        ticketNotifier.publishTicketsAvailableNotifications(ticketNotifications);
                                    }
                                });
                    }
                });

        // dummy observer so this fire and forget
        available.subscribe(new EmptySubscriber());

        // Properly reset holders when the token changes (login/logout).
        final Observable<AccessToken> accessTokenStream = authController.accessTokenUpdates()
                .observeOn(rxSched.api())
                .skip(1)
                .share();

        // The token stream drops the first value of accessTokenUpdates via skip(1), so only later
        // changes reach these subscribers; share() lets the five subscribers in this method use
        // one upstream subscription.
        accessTokenStream.filter(new Func1<AccessToken, Boolean>() {
            @Override
            public Boolean call(AccessToken accessToken) {
                return accessToken == null;
            }
        })
                // any time the token is cleared refresh the ticket holder
                .subscribe(new Action1<AccessToken>() {
                    @Override
                    public void call(AccessToken accessToken) {
                        // A cleared token gives both holders fresh instances; lists and pages
                        // already published to the old holders are not carried over.
                        ticketGroupsUpcomingHolder = new TicketGroupsHolder();
                        ticketGroupsPastHolder = new TicketGroupsHolderPast();
                    }
                });

        accessTokenStream
                .filter(new Func1<AccessToken, Boolean>() {
                    @Override
                    public Boolean call(AccessToken accessToken) {
                        return accessToken != null;
                    }
                })
                .subscribe(new Action1<AccessToken>() {
                    @Override
                    public void call(AccessToken accessToken) {
                        // when token is updated then reset the past holder
                        ticketGroupsPastHolder = new TicketGroupsHolderPast();
                    }
                });

        // a new sign-in fetches the user's tickets and schedules the daily 8 am sync
        accessTokenStream.filter(TicketsControllerImpl$$Lambda$5.lambdaFactory$()).subscribe(new TicketsControllerImpl$$Lambda$6(this));
        // a sign-out drops the stored tickets and their PDFs
        accessTokenStream.filter(TicketsControllerImpl$$Lambda$7.lambdaFactory$()).subscribe(new TicketsControllerImpl$$Lambda$8(this));

        // paginatorPast exists only after initialize, so initialize must run before
        // pastTicketGroups, loadNextPagePastTicketGroups or a logged-out cleanup. The paginator is
        // bound to the current past holder and is rebuilt for each holder created by a token
        // change.
        final Func1<Integer, Observable<TicketGroupsResponse>> pastPageLoader;
        final Func1<List<TicketGroupsResponse>, Observable<TicketGroupsModel>> pastPageMapper;
        paginatorPast = new RxGalroTroPaginator<>(
                ticketGroupsPastHolder,
                rxSched.api(),
                pastPageLoader = new Func1<Integer, Observable<TicketGroupsResponse>>() {
                    @Override
                    public Observable<TicketGroupsResponse> call(final Integer page) {
                        // Each page request waits for a connected network and a token, then calls
                        // the API with 10 and the page number and both flags false;
                        // groupsFromNetwork passes 1000, page 1 and both flags true.
                        return connectedAccessToken()
                                .flatMap(new Func1<AccessToken, Observable<TicketGroupsResponse>>() {
                                    @Override
                                    public Observable<TicketGroupsResponse> call(AccessToken accessToken) {
                                        return CallMapper.fromCallCompat(apiV2.ticketGroups(accessToken, 10, page, false, false)).toObservable();
                                    }
                                });
                    }
                },
                pastPageMapper = new Func1<List<TicketGroupsResponse>, Observable<TicketGroupsModel>>() {
                    @Override
                    public Observable<TicketGroupsModel> call(final List<TicketGroupsResponse> responses) {
                        // The total comes from the first page; every page's groups are converted.
                        final Integer total = responses.isEmpty() ? null : responses.get(0).getMeta().getTotal();
                        // When the list of responses is empty the total is null, which
                        // pastTicketGroups treats as not yet loaded. Example: pages of 10 and 3
                        // groups with total 13 give a model with total 13 and 13 metas. concatMap
                        // keeps them in page order.
                        return Observable.from(responses)
                                .flatMap(new Func1<TicketGroupsResponse, Observable<TicketGroup>>() {
                                    @Override
                                    public Observable<TicketGroup> call(TicketGroupsResponse ticketGroupsResponse) {
                                        return Observable.from(ticketGroupsResponse.getTicketGroups());
                                    }
                                })
                                .concatMap(ticketGroupToTicketGroupMeta())
                                .toList()
                                .map(new Func1<List<TicketGroupMeta>, TicketGroupsModel>() {
                                    @Override
                                    public TicketGroupsModel call(List<TicketGroupMeta> ticketGroupMetas) {
                                        return new TicketGroupsModel(total, ticketGroupMetas);
                                    }
                                });
                    }
                }
        );

        // Runs for every emission after the first, null or not, rebuilding the paginator with the
        // same loader and mapper.
        accessTokenStream.subscribe(new Action1<AccessToken>() {
            @Override
            public void call(AccessToken accessToken) {
                // This subscriber was added after the holder-replacing ones, and a shared stream
                // calls its subscribers in subscription order, so the new paginator binds to the
                // holder just created for this token.
                paginatorPast = new RxGalroTroPaginator<>(ticketGroupsPastHolder, rxSched.api(), pastPageLoader, pastPageMapper);
            }
        });
    }

    /**
     * Starts a network fetch and a read of stored groups, each converted to metas and written into
     * the current upcoming holder through GroupsPublisher tagged "network" or "storage". It
     * returns that holder at once; lists arrive later on rxSched.main().
     */
    @Override
    public TicketGroupsHolder userTicketGroups() {
        Observable<List<TicketGroupMeta>> fullCache = RxUtils.mergeWithPriority(
                Observable.just(groupsFromNetwork(),
                        ticketStore.storedTicketGroups()
                                .flatMap(new Func1<List<TicketGroup>, Observable<TicketGroup>>() {
                                    @Override
                                    public Observable<TicketGroup> call(List<TicketGroup> ticketGroups) {
                                        return Observable.from(ticketGroups);
                                    }
                                })
                                .flatMap(ticketGroupToTicketGroupMeta())
                                .toList()
                                .subscribeOn(rxSched.computation())
                                .observeOn(rxSched.main())
                                .compose(new GroupsPublisher("storage"))));

        // Subscribing starts both sources; their errors end inside GroupsPublisher or
        // onErrorResumeNext, so they do not surface in this observer.
        fullCache.subscribe(new LoggerObserver(logger, "TicketsController#fetchGroups()"));

        return ticketGroupsUpcomingHolder;
    }

    @Override
    public TicketGroupsHolderPast pastTicketGroups() {
        // load the first page if nothing has been loaded yet
        if (!ticketGroupsPastHolder.content.hasValue() || ticketGroupsPastHolder.content.getValue().metaTotal == null) {
            paginatorPast.loadMore();
        }
        return ticketGroupsPastHolder;
    }

    /*package*/ Action1<TicketGroupMeta> publishGroupUpdate() {
        // Pushes a group meta into the holder cached under its group id; if that holder was never
        // created or has been evicted, the update is dropped.
        return new Action1<TicketGroupMeta>() {
            @Override
            public void call(TicketGroupMeta ticketGroupEntity) {
                TicketGroupHolder ticketGroupHolder = ticketGroupHolderCache.get(ticketGroupEntity.ticketGroup.id);
                if (ticketGroupHolder != null) {
                    ticketGroupHolder.group.call(ticketGroupEntity);
                }
            }
        };
    }

    @NonNull
    private Observable<List<TicketGroupMeta>> groupsFromNetwork() {
        // cache() makes the two branches below share one API request and its result; without it
        // each subscription would send its own request.
        final Observable<List<TicketGroup>> ticketPartialsList = connectedAccessToken()
                .flatMap(new Func1<AccessToken, Observable<TicketGroupsResponse>>() {
                    @Override
                    public Observable<TicketGroupsResponse> call(AccessToken accessToken) {
                        return CallMapper.fromCallCompat(apiV2.ticketGroups(accessToken, 1000, 1, true, true)).toObservable();
                    }
                })
                .map(new Func1<TicketGroupsResponse, List<TicketGroup>>() {
                    @Override
                    public List<TicketGroup> call(TicketGroupsResponse ticketGroupsResponse) {
                        return ticketGroupsResponse.getTicketGroups();
                    }
                })
                .cache();

        // Side-effect branch: stores the fetched groups, then hands each group emitted by
        // storeTicketGroups to the ticket, ticket-id, barcode and PDF store actions in that order,
        // then to unownedTickets. Errors are logged under "storage" and end the branch quietly.
        final Observable<List<TicketGroupMeta>> unownedObservable = ticketPartialsList
                // store into the database and clear what is no longer owned
                .flatMap(new Func1<List<TicketGroup>, Observable<List<TicketGroup>>>() {
                    @Override
                    public Observable<List<TicketGroup>> call(List<TicketGroup> ticketGroups) {
                        return ticketStore.storeTicketGroups(ticketGroups);
                    }
                })
                .flatMap(new Func1<List<TicketGroup>, Observable<TicketGroup>>() {
                    @Override
                    public Observable<TicketGroup> call(List<TicketGroup> ticketGroups) {
                        return Observable.from(ticketGroups);
                    }
                })
                .observeOn(rxSched.computation())
                .doOnNext(ticketStore.clearUnownedTicket())
                .doOnNext(ticketStore.clearUnownedTicketIds())
                .doOnNext(barcodeStore.clearUnownedBarcode())
                .doOnNext(pdfStore.clearUnownedPdf())
                .doOnNext(new Action1<TicketGroup>() {
                    @Override
                    public void call(TicketGroup ticketGroup) {
                        unownedTickets.call(ticketGroup);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        logError(error, "list", "storage");
                    }
                })
                .onErrorResumeNext(Observable.<TicketGroup>empty())
                .flatMap(new Func1<TicketGroup, Observable<List<TicketGroupMeta>>>() {
                    @Override
                    public Observable<List<TicketGroupMeta>> call(TicketGroup ticketGroup) {
                        return Observable.empty();
                    }
                });

        // Downstream sees only the converted network list; merging keeps the storage branch
        // subscribed alongside it, and both read the single cached response.
        return Observable.merge(
                ticketPartialsList
                        .flatMap(new Func1<List<TicketGroup>, Observable<TicketGroup>>() {
                            @Override
                            public Observable<TicketGroup> call(List<TicketGroup> ticketGroups) {
                                return Observable.from(ticketGroups);
                            }
                        })
                        .flatMap(ticketGroupToTicketGroupMeta())
                        .toList()
                        .observeOn(rxSched.main())
                        .compose(new GroupsPublisher("network")),
                unownedObservable
        );
    }

    @Override
    public void loadNextPagePastTicketGroups() {
        paginatorPast.loadMore();
    }

    /*package*/ Observable<AccessToken> connectedAccessToken() {
        // Each emission of connected() starts a fresh accessToken() subscription on the api
        // scheduler, and flatMap keeps all of them, so every connected emission can lead to
        // another request downstream.
        return networkStatus.connected()
                .observeOn(rxSched.api())
                .flatMap(new Func1<NetworkStatus, Observable<AccessToken>>() {
                    @Override
                    public Observable<AccessToken> call(NetworkStatus networkStatus) {
                        return authController.accessToken();
                    }
                });
    }

    /**
     * Returns the cached or new holder at once and feeds it from three sources through
     * publishGroupUpdate: a history fetch triggered by the upcoming list, the history holder's
     * stream, and the id's entry in the past and upcoming lists. The holder only keeps receiving
     * while it stays in the LRU cache.
     */
    @Override
    public TicketGroupHolder ticketGroup(String ticketGroupId) {
        // grab or create the holder & attach it to cache
        TicketGroupHolder holder = ticketGroupHolderCache.get(ticketGroupId);
        if (holder == null) {
            holder = new TicketGroupHolder();
            ticketGroupHolderCache.put(ticketGroupId, holder);
        }

        // fire off some requests to be merged
        Observable<TicketGroupMeta> cache = Observable.merge(
                ticketGroupsPastHolder.content.map(new Func1<TicketGroupsModel, List<TicketGroupMeta>>() {
                    @Override
                    public List<TicketGroupMeta> call(TicketGroupsModel ticketGroupsModel) {
                        return ticketGroupsModel.ticketGroupMetas;
                    }
                }),
                ticketGroupsUpcomingHolder.groups
        )
                .flatMap(new Func1<List<TicketGroupMeta>, Observable<TicketGroupMeta>>() {
                    @Override
                    public Observable<TicketGroupMeta> call(List<TicketGroupMeta> ticketGroups) {
                        return Observable.from(ticketGroups);
                    }
                })
                .filter(new Func1<TicketGroupMeta, Boolean>() {
                    @Override
                    public Boolean call(TicketGroupMeta twh) {
                        // Matches ids ignoring case, whereas the holder caches compare keys
                        // exactly.
                        return ticketGroupId.equalsIgnoreCase(twh.ticketGroup.id);
                    }
                });

        // find or get the ticket group with history
        TicketGroupWithHistoryHolder ticketGroupWithHistoryHolder = ticketGroupHistoryHolderCache.get(ticketGroupId);
        // The history fetch only starts when no history holder is cached for the id, either
        // because it is new or because it was evicted; later calls rely on what the holder already
        // has.
        if (ticketGroupWithHistoryHolder == null) {
            ticketGroupWithHistoryHolder = new TicketGroupWithHistoryHolder();
            ticketGroupHistoryHolderCache.put(ticketGroupId, ticketGroupWithHistoryHolder);

            final Observable<TicketGroupWithHistoryMeta> network = groupWithHistory(ticketGroupId);
            network.subscribe(new EmptySubscriber());
        }

        // Converts each history the holder emits into a plain group meta that reuses the history's
        // tickets and PDF.
        Observable<TicketGroupMeta> history = ticketGroupWithHistoryHolder.group.flatMap(ticketGroupWithHistoryMetaToTicketGroupMeta());

        // Unsubscribing the earlier merge for this id keeps one active feed per id; without it
        // every call would add another set of subscriptions and duplicate updates.
        Subscription previous = ticketGroupSubscriptions.remove(ticketGroupId);
        if (previous != null) {
            previous.unsubscribe();
        }
        ticketGroupSubscriptions.put(ticketGroupId, RxUtils.mergeWithPriority(
                Observable.just(
                        ticketGroupsUpcomingHolder.groups
                                .flatMap(new Func1<List<TicketGroupMeta>, Observable<TicketGroupMeta>>() {
                                    @Override
                                    public Observable<TicketGroupMeta> call(List<TicketGroupMeta> ticketGroups) {
                                        return Observable.from(ticketGroups);
                                    }
                                })
                                .filter(new Func1<TicketGroupMeta, Boolean>() {
                                    @Override
                                    public Boolean call(TicketGroupMeta twh) {
                                        return ticketGroupId.equalsIgnoreCase(twh.ticketGroup.id);
                                    }
                                })
                                .flatMap(new Func1<TicketGroupMeta, Observable<TicketGroupWithHistoryMeta>>() {
                                    @Override
                                    public Observable<TicketGroupWithHistoryMeta> call(final TicketGroupMeta ticketGroupEntity) {
                                        // Every upcoming-list emission containing the id starts
                                        // another history request.
                                        return groupWithHistory(ticketGroupEntity.ticketGroup.id);
                                    }
                                })
                                .flatMap(ticketGroupWithHistoryMetaToTicketGroupMeta()),
                        history,
                        cache)
        )
                .observeOn(rxSched.main())
                .subscribe(publishGroupUpdate()));

        return holder;
    }

    /**
     * Returns the cached or new holder and starts a new history request on every call, even for a
     * cached holder; GroupWithHistoryHistoryPublisher routes the result or error into the holder.
     */
    @Override
    public TicketGroupWithHistoryHolder ticketGroupWithHistory(final String ticketGroupId) {
        // grab or create the holder & attach it to cache
        TicketGroupWithHistoryHolder holder = ticketGroupHistoryHolderCache.get(ticketGroupId);
        if (holder == null) {
            holder = new TicketGroupWithHistoryHolder();
            ticketGroupHistoryHolderCache.put(ticketGroupId, holder);
        }

        // The observer only logs; the holder is filled by the publisher inside groupWithHistory,
        // not by this subscriber.
        groupWithHistory(ticketGroupId)
                .subscribe(new LoggerObserver(logger, "TicketsController#fetchGroupWithHistory()"));

        return holder;
    }

    /*package*/ Observable<TicketGroupWithHistoryMeta> groupWithHistory(final String ticketGroupId) {
        // Fetches one group with history, starts PDF prefetch on the api thread and barcode
        // prefetch on rxSched.main(), builds the meta on the api scheduler, stores it, and
        // publishes on rxSched.main(). Because the publisher swallows errors, callers see either
        // values or a plain completion.
        return connectedAccessToken()
                .flatMap(new Func1<AccessToken, Observable<TicketGroupWithHistoryResponse>>() {
                    @Override
                    public Observable<TicketGroupWithHistoryResponse> call(AccessToken accessToken) {
                        return CallMapper.fromCallCompat(apiV2.ticketGroupWithHistory(accessToken, ticketGroupId)).toObservable();
                    }
                })
                .map(new Func1<TicketGroupWithHistoryResponse, TicketGroupWithHistory>() {
                    @Override
                    public TicketGroupWithHistory call(TicketGroupWithHistoryResponse response) {
                        return response.ticketGroup;
                    }
                })
                .doOnNext(pdfStore.prefetchPdfsForTicketGroup())
                .observeOn(rxSched.main())
                .doOnNext(barcodeStore.prefetchBarcodesForTickets())
                .observeOn(rxSched.api())
                .flatMap(new Func1<TicketGroupWithHistory, Observable<TicketGroupWithHistoryMeta>>() {
                    @Override
                    public Observable<TicketGroupWithHistoryMeta> call(final TicketGroupWithHistory ticketGroupWithHistory) {
                        // The history object is passed where a TicketGroup is expected, so its
                        // tickets get barcode streams and its PDF stream comes from pdfStore.
                        return Observable.just(new TicketGroupWithHistoryMeta(
                                ticketGroupWithHistory,
                                ticketMetas(ticketGroupWithHistory),
                                pdfStore.pdfForTicketGroup(ticketGroupWithHistory)));
                    }
                })
                .flatMap(new Func1<TicketGroupWithHistoryMeta, Observable<TicketGroupWithHistoryMeta>>() {
                    @Override
                    public Observable<TicketGroupWithHistoryMeta> call(TicketGroupWithHistoryMeta s) {
                        // What the store emits, not the meta built above, continues to the
                        // publisher.
                        return ticketStore.storeSingleTicketGroupHistory(s);
                    }
                })
                .observeOn(rxSched.main())
                .compose(new GroupWithHistoryHistoryPublisher(ticketGroupId, "network"));
    }

    /**
     * Returns a new function per call; each group becomes one meta with its ticket metas, its PDF
     * stream from pdfStore and its stable id.
     */
    @NonNull
    /*package*/ Func1<TicketGroup, Observable<TicketGroupMeta>> ticketGroupToTicketGroupMeta() {
        return new Func1<TicketGroup, Observable<TicketGroupMeta>>() {
            @Override
            public Observable<TicketGroupMeta> call(final TicketGroup gr) {
                // A failed stable id lookup gives a null id, so the group still maps.
                return ticketStore.stableIdForGroup(gr)
                        .onErrorReturn(new Func1<Throwable, Long>() {
                            @Override
                            public Long call(Throwable throwable) {
                                return null;
                            }
                        })
                        .map(new Func1<Long, TicketGroupMeta>() {
                            @Override
                            public TicketGroupMeta call(Long stableId) {
                                return new TicketGroupMeta(gr, ticketMetas(gr), pdfStore.pdfForTicketGroup(gr), stableId);
                            }
                        });
            }
        };
    }

    /**
     * Unlike ticketGroupToTicketGroupMeta, this reuses the history's ticket metas and PDF instead
     * of building new ones, and only looks up the stable id.
     */
    @NonNull
    /*package*/ Func1<TicketGroupWithHistoryMeta, Observable<TicketGroupMeta>> ticketGroupWithHistoryMetaToTicketGroupMeta() {
        return new Func1<TicketGroupWithHistoryMeta, Observable<TicketGroupMeta>>() {
            @Override
            public Observable<TicketGroupMeta> call(final TicketGroupWithHistoryMeta twhe) {
                // The group of the history gets its stable id; a failed lookup gives a null id.
                return ticketStore.stableIdForGroup(twhe.ticketGroup)
                        .onErrorReturn(new Func1<Throwable, Long>() {
                            @Override
                            public Long call(Throwable throwable) {
                                return null;
                            }
                        })
                        .map(new Func1<Long, TicketGroupMeta>() {
                            @Override
                            public TicketGroupMeta call(Long stableId) {
                                return new TicketGroupMeta(twhe.ticketGroup, twhe.tickets, twhe.pdf, stableId);
                            }
                        });
            }
        };
    }

    /**
     * Each ticket of the group with the stream of its barcode; empty when the group has no tickets.
     */
    /*package*/ List<TicketMeta> ticketMetas(TicketGroup ticketGroup) {
        final List<TicketMeta> ticketMetas = new ArrayList<>();
        if (ticketGroup.tickets != null) {
            for (Ticket ticket : ticketGroup.tickets) {
                // Each ticket gets its barcode stream looked up with its group; a group of 3
                // tickets yields 3 metas in ticket order.
                ticketMetas.add(new TicketMeta(ticket, barcodeStore.barcodeForTicket(ticketGroup, ticket)));
            }
        }
        return ticketMetas;
    }

    @Override
    public void prefetch() {
        // Blocks the calling thread on a one-count latch until prefetchStream completes or fails;
        // the emitted list is ignored.
        final CountDownLatch latch = new CountDownLatch(1);

        prefetchStream()
                .subscribe(new Action1<List<TicketMeta>>() {
                    @Override
                    public void call(List<TicketMeta> ticketMetas) {
                        // results are only needed for their side effects
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure also releases the latch, so a failed prefetch returns normally
                        // without telling the caller.
                        latch.countDown();
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        latch.countDown();
                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // On interrupt the wait ends, the exception is logged and passed to the crash
            // reporter, and the method returns while the stream may still be running.
            logger.e("TicketsController", "Interrupted while prefetching", e);
            crashReporter.failsafe(e);
        }
    }

    /**
     * Refetches the ticket list, rebuilds each group's meta and pushes it to any cached holder.
     * For groups whose meta asks for barcode prefetch, it starts the PDF download and a barcode
     * download per ticket. It emits one list of all those ticket metas, and errors end it with
     * whatever was collected.
     */
    private Observable<List<TicketMeta>> prefetchStream() {
        return groupsFromNetwork()
                .flatMap(new Func1<List<TicketGroupMeta>, Observable<TicketGroupMeta>>() {
                    @Override
                    public Observable<TicketGroupMeta> call(List<TicketGroupMeta> ticketGroups) {
                        return Observable.from(ticketGroups);
                    }
                })
                .map(new Func1<TicketGroupMeta, TicketGroup>() {
                    @Override
                    public TicketGroup call(TicketGroupMeta ticketGroupEntity) {
                        return ticketGroupEntity.ticketGroup;
                    }
                })
                .flatMap(ticketGroupToTicketGroupMeta())
                .doOnNext(new Action1<TicketGroupMeta>() {
                    @Override
                    public void call(TicketGroupMeta ticketGroupEntity) {
                        // This push happens before the barcode filter, so groups that are not
                        // prefetched still update their holders.
                        final TicketGroupHolder holder = ticketGroupHolderCache.get(ticketGroupEntity.ticketGroup.id);
                        if (holder != null) {
                            holder.group.call(ticketGroupEntity);
                        }
                    }
                })
                .filter(new Func1<TicketGroupMeta, Boolean>() {
                    @Override
                    public Boolean call(TicketGroupMeta ticketGroupEntity) {
                        // Groups failing this check skip both PDF and barcode downloads and
                        // contribute no ticket metas to the final list.
                        return ticketGroupEntity.shouldPrefetchBarcodes();
                    }
                })
                .doOnNext(new Action1<TicketGroupMeta>() {
                    @Override
                    public void call(TicketGroupMeta ticketGroupEntity) {
                        // The group's PDF is downloaded in the background; failures are ignored.
                        downloadInBackground(ticketGroupEntity.pdf, new Func1<PdfMeta, Observable<Uri>>() {
                            @Override
                            public Observable<Uri> call(PdfMeta pdfMeta) {
                                return pdfMeta.pdfDownload;
                            }
                        });
                    }
                })
                .flatMap(new Func1<TicketGroupMeta, Observable<TicketMeta>>() {
                    @Override
                    public Observable<TicketMeta> call(final TicketGroupMeta ticketGroupEntity) {
                        return Observable.from(ticketGroupEntity.tickets)
                                .doOnNext(new Action1<TicketMeta>() {
                                    @Override
                                    public void call(TicketMeta ticketEntity) {
                                        // The ticket's barcode is downloaded in the background;
                                        // failures are ignored.
                                        downloadInBackground(ticketEntity.barcode, new Func1<BarcodeMeta, Observable<Uri>>() {
                                            @Override
                                            public Observable<Uri> call(BarcodeMeta barcodeMeta) {
                                                return barcodeMeta.barcodeUri;
                                            }
                                        });

                                        // The group meta is pushed again for every ticket;
                                        // example: a prefetched group with 3 tickets reaches its
                                        // holder 4 times, once above and once per ticket.
                                        final TicketGroupHolder holder = ticketGroupHolderCache.get(ticketGroupEntity.ticketGroup.id);

                                        if (holder != null) {
                                            holder.group.call(ticketGroupEntity);
                                        }
                                    }
                                });
                    }
                })
                .onErrorResumeNext(Observable.<TicketMeta>empty())
                .compose(new RxLoggerTransformer<>("TicketsControllerPrefetch", logger))
                .lift(OperatorToObservableList.<TicketMeta>instance());
    }

    /**
     * Fetches the file that download gives for meta's value on the api scheduler, ignoring both
     * the result and any failure.
     */
    private <T> void downloadInBackground(Observable<T> meta, Func1<T, Observable<Uri>> download) {
        meta.flatMap(download)
                .subscribeOn(rxSched.api())
                .onErrorResumeNext(Observable.<Uri>empty())
                .subscribe(new EmptySubscriber());
    }

    @Override
    public void cleanup() {
        // The login state is read once, so a sign-in or sign-out during cleanup does not switch
        // branches.
        boolean isLoggedIn = authController.isLoggedIn();

        if (isLoggedIn) {
            // when a user is still logged in only the pdfs of stored ticket groups are cleaned up
            Observable<List<TicketGroup>> action = ticketStore.storedTicketGroups()
                    .doOnNext(pdfStore.cleanupPdfs())
                    .onErrorResumeNext(Observable.<List<TicketGroup>>empty());

            action.subscribe(new LoggerObserver(logger, "TicketsControllerCleanup"));
        } else {
            // Signed out: the upcoming holder is emptied first, then both caches are evicted so
            // earlier holders stop receiving, then past pages are cleared before stored data is
            // purged.
            ticketGroupsUpcomingHolder.groups.call(Collections.<TicketGroupMeta>emptyList());

            ticketGroupHistoryHolderCache.evictAll();
            ticketGroupHolderCache.evictAll();
            paginatorPast.clear();

            // when logged out, kill everything
            Observable<Integer> purges = ticketStore.clearTickets()
                    .flatMap(new Func1<Integer, Observable<Integer>>() {
                        // PDFs are cleared once per value clearTickets emits, and barcodes once
                        // per value from clearPdfs; if an earlier step emits nothing or fails, the
                        // later steps do not run and the error is swallowed.
                        @Override
                        public Observable<Integer> call(Integer aVoid) {
                            return pdfStore.clearPdfs();
                        }
                    })
                    .flatMap(new Func1<Integer, Observable<Integer>>() {
                        @Override
                        public Observable<Integer> call(Integer aVoid) {
                            return barcodeStore.clearBarcodes();
                        }
                    })
                    .subscribeOn(rxSched.computation())
                    .observeOn(rxSched.main())
                    .onErrorResumeNext(Observable.<Integer>empty());
            // The chain runs on the computation scheduler and reports on rxSched.main(); the
            // method does not wait for it.
            purges.subscribe(new LoggerObserver(logger, "TicketsControllerPurgeAllTicketGroups"));

            // clear the stored ticket ids
            Observable<Integer> clearIds = ticketStore.clearTicketIds().onErrorResumeNext(Observable.<Integer>empty());
            // Ticket ids are cleared by a separate subscription, so they are cleared even if the
            // purge chain stops early.
            clearIds.subscribe(new LoggerObserver(logger, "TicketsControllerPurgeAllTicketIds"));
        }
    }

    @Override
    public void onCheckoutSuccess() {
        taskRegistrar.register(MyTicketsPrefetchJob.postPurchaseFetch());
    }

    @Override
    public void syncAndSchedule8AmSync() {
        // Registers an immediate fetch job, then re-registers the daily timed one through
        // registerTimedSync.
        taskRegistrar.register(MyTicketsPrefetchJob.immediateFetch());
        registerTimedSync();
    }

    /*package*/ void registerTimedSync() {
        // The timed job's parameters are cancelled before the same parameters are registered, so
        // repeated calls do not keep an earlier registration alongside the new one.
        final SgJobParameters parameters = MyTicketsPrefetchJob.eightAmFetch();
        taskRegistrar.cancelTask(parameters);
        taskRegistrar.register(parameters);
    }

    @Override
    public void onTicketUpdate() {
        // Runs the same prefetch as prefetch(), but subscribed on the api scheduler and without
        // blocking the caller.
        prefetchStream().subscribeOn(rxSched.api()).subscribe(new LoggerObserver(logger, "TicketsControllerTicketUpdate"));
    }

    @Override
    public void onInvalidateEvent(final long topLevelEventId) {
        // Finds stored groups whose first ticket belongs to the event, deletes their PDFs in one
        // call, then prefetches PDFs for each again. Example: of 3 stored groups, 2 with
        // first-ticket eventId 42; onInvalidateEvent(42) deletes PDFs for those 2 and prefetches
        // both.
        ticketStore.storedTicketGroups()
                .flatMap(new Func1<List<TicketGroup>, Observable<TicketGroup>>() {
                    @Override
                    public Observable<TicketGroup> call(List<TicketGroup> ticketGroups) {
                        return Observable.from(ticketGroups);
                    }
                })
                .filter(new Func1<TicketGroup, Boolean>() {
                    @Override
                    public Boolean call(TicketGroup ticketGroup) {
                        List<Ticket> tickets = ticketGroup.tickets;
                        if (tickets == null || tickets.isEmpty()) {
                            return false;
                        }

                        // A stored group is matched to the event only through its first ticket's
                        // event_id.
                        Ticket firstTicket = tickets.get(0);
                        return firstTicket.eventId == topLevelEventId;
                    }
                })
                .toList()
                .flatMap(new Func1<List<TicketGroup>, Observable<List<TicketGroup>>>() {
                    @Override
                    public Observable<List<TicketGroup>> call(final List<TicketGroup> ticketGroups) {
                        // The PDFs of all matching groups are deleted as one list. When none match,
                        // the list is empty.
                        return pdfStore.deletePdfsForTickets(ticketGroups).map(new Func1<Integer, List<TicketGroup>>() {
                            @Override
                            public List<TicketGroup> call(Integer deleted) {
                                // The deleted count is discarded; the same groups continue
                                // whatever number the store reports.
                                return ticketGroups;
                            }
                        });
                    }
                })
                .flatMap(new Func1<List<TicketGroup>, Observable<TicketGroup>>() {
                    @Override
                    public Observable<TicketGroup> call(List<TicketGroup> ticketGroups) {
                        // Re-emits the matched groups one by one so pdfStore's prefetch action
                        // runs for each group after the deletion.
                        return Observable.from(ticketGroups);
                    }
                })
                .doOnNext(pdfStore.prefetchPdfsForTicketGroup())
                .subscribe(new LoggerObserver(logger, "TicketsControllerInvalidate"));
    }

    /**
     * Emits each stored upcoming group that has barcodes, refreshed from the network with its
     * history and converted back to a plain meta. A group whose history request fails contributes
     * nothing, because groupWithHistory completes empty on error.
     */
    private Observable<TicketGroupMeta> getUpcomingWithBarcode() {
        return ticketStore.upcomingTicketGroups()
                // flatten tickets
                .flatMap(new Func1<List<TicketGroup>, Observable<TicketGroup>>() {
                    @Override
                    public Observable<TicketGroup> call(List<TicketGroup> ticketGroups) {
                        return Observable.from(ticketGroups);
                    }
                })
                // convert from network instance to cached instance
                .flatMap(ticketGroupToTicketGroupMeta())
                // only groups that have barcodes
                .filter(new Func1<TicketGroupMeta, Boolean>() {
                    @Override
                    public Boolean call(TicketGroupMeta ticketGroupEntity) {
                        return ticketGroupEntity.hasBarcodes();
                    }
                })
                .flatMap(new Func1<TicketGroupMeta, Observable<TicketGroupMeta>>() {
                    @Override
                    public Observable<TicketGroupMeta> call(final TicketGroupMeta ticketGroupEntity) {
                        // The history fetch also updates the cached history holder through its
                        // publisher, as a side effect of building this stream.
                        return groupWithHistory(ticketGroupEntity.ticketGroup.id)
                                .flatMap(ticketGroupWithHistoryMetaToTicketGroupMeta());
                    }
                })
                .distinct(new Func1<TicketGroupMeta, String>() {
                    @Override
                    public String call(TicketGroupMeta entity) {
                        // Keeps one meta per group id even if a history request emits more than
                        // once, so each group yields its jobs once.
                        return entity.ticketGroup.id;
                    }
                })
                .onErrorResumeNext(Observable.<TicketGroupMeta>empty())
                .subscribeOn(rxSched.computation());
    }

    @Override
    public void scheduleLocalNotifications() {
        // Blocks the caller until every upcoming group with barcodes has produced its jobs and
        // each non-null job has been registered.
        final CountDownLatch latch = new CountDownLatch(1);

        getUpcomingWithBarcode().flatMap(new Func1<TicketGroupMeta, Observable<SgJobParameters>>() {
            @Override
            public Observable<SgJobParameters> call(TicketGroupMeta group) {
                // The current time is read separately for each group, when that group reaches this
                // step.
                return TicketScheduleUtils.createTasksForTicketGroupEntity(group, dateFactory.now(), logger);
            }
        })
                .filter(new Func1<SgJobParameters, Boolean>() {
                    @Override
                    public Boolean call(SgJobParameters spec) {
                        // return only tasks that are schedulable
                        return spec != null;
                    }
                })
                // The latch is released once the stream completes or fails.
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        latch.countDown();
                    }
                })
                .subscribe(new LoggerObserver<SgJobParameters>(logger, "TicketsController") {
                    @Override
                    public void onNext(SgJobParameters sgJobParameters) {
                        super.onNext(sgJobParameters);
                        // Each job is registered as it arrives, before the stream ends and the
                        // latch is released.
                        taskRegistrar.register(sgJobParameters);
                    }
                });
        try {
            latch.await();
        } catch (InterruptedException e) {
            logger.e("TicketsController", "Interrupted while scheduling local notifications", e);
            crashReporter.failsafe(e);
        }
    }

    @Override
    public void cancelLocalNotifications() {
        // Blocks the caller until the notification job of every upcoming group with barcodes has
        // been cancelled.
        final CountDownLatch latch = new CountDownLatch(1);

        getUpcomingWithBarcode()
                .map(new Func1<TicketGroupMeta, SgJobParameters>() {
                    @Override
                    public SgJobParameters call(TicketGroupMeta input) {
                        // Groups with no notification job give null, removed by the filter below.
                        return TicketScheduleUtils.createNotificationTaskForTicketGroupEntity(input);
                    }
                })
                .filter(new Func1<SgJobParameters, Boolean>() {
                    @Override
                    public Boolean call(SgJobParameters sgJobParameters) {
                        return sgJobParameters != null;
                    }
                })
                // The latch is released once the stream completes or fails.
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        latch.countDown();
                    }
                })
                .subscribe(new LoggerObserver<SgJobParameters>(logger, "TicketsController") {
                    @Override
                    public void onNext(SgJobParameters sgJobParameters) {
                        super.onNext(sgJobParameters);
                        taskRegistrar.cancelTask(sgJobParameters);
                    }
                });

        // The geofence destroy request is registered before waiting, so it is issued while the
        // cancellations may still be running.
        taskRegistrar.register(GeofenceJob.destroyRequest());
        try {
            latch.await();
        } catch (InterruptedException e) {
            logger.e("TicketsController", "Interrupted while canceling local notifications", e);
            crashReporter.failsafe(e);
        }
    }

    @Override
    public void setHasScheduledGeofence(final TicketGroup ticketGroup) {
        // Marks the group's geofence as scheduled and logs one analytics event, but only when the
        // store reports it was not already marked. Example: a lookup of false marks it and logs
        // once; true or a failed lookup does nothing.
        ticketStore.hasScheduledGeofence(ticketGroup)
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        // Swallows exceptions
                        return true;
                    }
                })
                .subscribeOn(rxSched.io())
                .observeOn(rxSched.io())
                .filter(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        // A failed lookup became true above, so it is dropped here and nothing is
                        // written or logged.
                        return !aBoolean;
                    }
                })
                .map(new Func1<Boolean, TicketGroup>() {
                    @Override
                    public TicketGroup call(Boolean aBoolean) {
                        return ticketGroup;
                    }
                })
                .doOnNext(ticketStore.setHasScheduledGeofence())
                .subscribe(new LoggerObserver<TicketGroup>(logger, "TicketsControllerGeofenceCreatedObserver") {
                    @Override
                    public void onNext(TicketGroup scheduledGroup) {
                        super.onNext(scheduledGroup);

                        // Logs category "Geofence", action "created", the basic group properties,
                        // a null fourth argument and the group id.
                        analytics.logEvent(
                                "Geofence",
                                "created",
                                basicTicketGroupProperties(ticketGroup),
                                null,
                                ticketGroup.id
                        );
                    }
                });
    }

    /**
     * The ticket group and event ids logged with ticket group events.
     */
    /*package*/ static Map<String, String> basicTicketGroupProperties(TicketGroup ticketGroup) {
        // Example: a group with id and quantity but no event gives two entries, ticket_group_id
        // and quantity; event_id is added only when the event is present.
        final Map<String, String> properties = new HashMap<>();
        properties.put("ticket_group_id", ticketGroup.id);
        if (ticketGroup.event != null) {
            properties.put("event_id", String.valueOf(ticketGroup.event.id));
        }
        properties.put("quantity", String.valueOf(ticketGroup.ownershipQuantity));
        return properties;
    }

    @Override
    public Observable<TicketGroup> unownedTicketGroups() {
        // Returns the relay itself, typed as an Observable.
        return unownedTickets;
    }

    /*package*/ void logError(Throwable error, String item, String source) {
        // Errors of type CacheMissException are not logged; others are logged as "failed to load
        // <item> from <source>", e.g. "failed to load list from network".
        if (!(error instanceof CacheMissException)) {
            logger.e("TicketsController", "failed to load " + item + " from " + source, error);
        }
    }

    /*package*/ final class GroupsPublisher implements Observable.Transformer<List<TicketGroupMeta>, List<TicketGroupMeta>> {

        /**
         * Label used only in error log messages, such as "network" or "storage".
         */
        final String source;
        final TicketsControllerImpl controller = TicketsControllerImpl.this;

        private GroupsPublisher(String source) {
            this.source = source;
        }

        /**
         * Publishes each list into the upcoming holder and, on failure, logs it, passes it to the
         * holder's error stream and completes empty. Streams merged with this one therefore keep
         * running after an error.
         */
        @Override
        public Observable<List<TicketGroupMeta>> call(Observable<List<TicketGroupMeta>> groups) {
            return groups
                    .doOnNext(new Action1<List<TicketGroupMeta>>() {
                        @Override
                        public void call(List<TicketGroupMeta> ticketGroups) {
                            // The holder field is read at each emission, so after a token reset
                            // lists go to the new holder rather than the one current when this
                            // transformer was built.
                            ticketGroupsUpcomingHolder.groups.call(ticketGroups);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            logError(error, "list", source);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            // The error reaches the holder and is then swallowed by
                            // onErrorResumeNext, so subscribers of the composed stream only see
                            // completion.
                            ticketGroupsUpcomingHolder.errors.call(error);
                        }
                    })
                    .onErrorResumeNext(Observable.<List<TicketGroupMeta>>empty());
        }
    }

    /*package*/ final class GroupWithHistoryHistoryPublisher implements Observable.Transformer<TicketGroupWithHistoryMeta, TicketGroupWithHistoryMeta> {

        /**
         * The requested group id, used for error logging and for finding the holder to report
         * errors to.
         */
        final String id;
        final String source;
        final TicketsControllerImpl controller = TicketsControllerImpl.this;

        GroupWithHistoryHistoryPublisher(String id, String source) {
            this.id = id;
            this.source = source;
        }

        /**
         * Publishes each history meta to its cached holder by the response's id. On failure it
         * logs with the requested id, reports to that id's holder if still cached, and completes
         * empty.
         */
        @Override
        public Observable<TicketGroupWithHistoryMeta> call(Observable<TicketGroupWithHistoryMeta> ticketGroupWithHistoryEntityObservable) {
            Observable<TicketGroupWithHistoryMeta> group = ticketGroupWithHistoryEntityObservable;
            return group
                    .doOnNext(new Action1<TicketGroupWithHistoryMeta>() {
                        @Override
                        public void call(TicketGroupWithHistoryMeta ticketGroupWithHistoryMeta) {
                            // The holder is looked up by the id of the group in the
                            // response, not by the requested id. Responses whose first group id
                            // differs from the cache key update no holder. The error path below
                            // uses the requested id.
                            TicketGroupWithHistoryHolder holder = ticketGroupHistoryHolderCache.get(
                                    ticketGroupWithHistoryMeta.ticketGroup.id);
                            if (holder != null) {
                                holder.group.call(ticketGroupWithHistoryMeta);
                            }
                        }
                    })
                    .flatMap(new Func1<TicketGroupWithHistoryMeta, Observable<TicketGroupWithHistoryMeta>>() {
                        @Override
                        public Observable<TicketGroupWithHistoryMeta> call(TicketGroupWithHistoryMeta response) {
                            return Observable.just(response);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            logError(error, "history for " + id, source);
                        }
                    })
                    .doOnError(new Action1<Throwable>() {
                        @Override
                        public void call(Throwable error) {
                            // If the holder for the requested id was evicted or never created, the
                            // error is only logged.
                            TicketGroupWithHistoryHolder holder = ticketGroupHistoryHolderCache.get(id);
                            if (holder != null) {
                                holder.errors.call(error);
                            }
                        }
                    })
                    .onErrorResumeNext(Observable.<TicketGroupWithHistoryMeta>empty());
        }
    }

}
