/*
 * Keeps an in-memory list of ticket ingestions and publishes snapshot copies of it through a
 * BehaviorRelay. Two relay pipelines built in the constructor do the work: polling fetches all
 * pending, processing and purgatory ingestions and merges them in by id, and refreshIds re-fetches
 * single ingestions that are already listed. switchMap lets a newer poll request cancel a delayed
 * one. A failed poll schedules a delayed poll, and onErrorResumeNext keeps each pipeline
 * subscribed. activeIngestions() starts a forced poll and links controller and ticket-update
 * notifications to further polls and refreshes.
 */
package com.galrotro.android.ticket.ingestion;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.tickets.ingestions.TicketIngestion;
import com.galrotro.api.model.tickets.ingestions.TicketIngestionStatusType;
import com.galrotro.java.util.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.internal.operators.OperatorToObservableList;
import rx.subscriptions.CompositeSubscription;

public final class ActiveUserTicketIngestionStatusProvider implements TicketIngestionStatusProvider {

    final RxSchedulerFactory rxSched;
    final TicketIngestionController controller;
    final MessagingRouter router;
    final List<TicketIngestion> activeIngestions = new ArrayList<>();
    final BehaviorRelay<ActiveTicketIngestionMeta> uiPublisher = BehaviorRelay.create();
    final PublishRelay<Long> polling = PublishRelay.create();
    final PublishRelay<List<Long>> refreshIds = PublishRelay.create();

    private CompositeSubscription updateNotifications = new CompositeSubscription();

    public ActiveUserTicketIngestionStatusProvider(
            RxSchedulerFactory rxSched,
            TicketIngestionController controller,
            MessagingRouter router
    ) {
        this.rxSched = rxSched;
        this.controller = controller;
        this.router = router;

        // A positive value waits before polling; a forced poll (-1) goes right away
        polling
                .switchMap(polled -> polled > 0 ? Observable.timer$61ce8f0e(TimeUnit.SECONDS) : Observable.just(polled))
                .flatMap(ignored -> controller.ingestions(
                        TicketIngestionStatusType.PENDING,
                        TicketIngestionStatusType.PROCESSING,
                        TicketIngestionStatusType.PURGATORY
                )
                        .observeOn(rxSched.main())
                        .doOnNext(updated -> {
                            // The first result fills the empty list; later results are merged by
                            // id, so entries keep their positions and entries absent from a poll
                            // stay listed.
                            if (activeIngestions.isEmpty()) {
                                activeIngestions.addAll(updated);
                            } else {
                                for (final TicketIngestion ingestion : updated) {
                                    // Example: with ids 3 and 7 held and a poll returning 7 and 9,
                                    // entry 7 is replaced in place and 9 is appended, giving 3, 7,
                                    // 9.
                                    final int replacementIndex = Lists.findIndexOf(activeIngestions, other -> ingestion.id == other.id);

                                    if (replacementIndex >= 0) {
                                        activeIngestions.set(replacementIndex, ingestion);
                                    } else {
                                        activeIngestions.add(ingestion);
                                    }
                                }
                            }

                            // A new ArrayList is published, so subscribers hold a snapshot that
                            // later merges do not change.
                            uiPublisher.call(new ActiveTicketIngestionMeta(new ArrayList<>(activeIngestions)));
                        })
                        .doOnError(error -> startPolling(false))
                        .onErrorResumeNext(Observable.empty()))
                .subscribe();

        // A 10-second debounce reduces a burst of refresh requests to the last id list sent. Each
        // id is then fetched separately, and a failed fetch requests another refresh.
        refreshIds
                .debounce(10, TimeUnit.SECONDS)
                .flatMap(Observable::from)
                .flatMap(id -> controller.ingestion(id)
                        .observeOn(rxSched.main())
                        .doOnNext(updated -> {
                            final int replacementIndex = Lists.findIndexOf(activeIngestions, other -> updated.id == other.id);

                            // Only ids still in the list are updated, so an ingestion acknowledged
                            // while its fetch was running is not added back.
                            if (replacementIndex >= 0) {
                                activeIngestions.set(replacementIndex, updated);

                                uiPublisher.call(new ActiveTicketIngestionMeta(new ArrayList<>(activeIngestions)));
                            }
                        })
                        .doOnError(error -> startRefresh())
                        .onErrorResumeNext(Observable.empty()))
                .subscribe();
    }

    @Override
    public final Observable<ActiveTicketIngestionMeta> activeIngestions() {
        startPolling(true);

        // Each call adds two more subscriptions to the shared composite, and unsubscribing from
        // any returned observable clears all of them.
        final Subscription ingestionControllerUpdates = controller.updates()
                .observeOn(rxSched.main())
                .subscribe(update -> startPolling(true));
        final Subscription ticketUpdates = router.observeTicketsUpdates()
                .observeOn(rxSched.main())
                .subscribe(update -> startRefresh());

        updateNotifications.add(ingestionControllerUpdates);
        updateNotifications.add(ticketUpdates);

        // Each delivered snapshot calls startRefresh. After the debounce, a fetched id that is
        // still listed is published again, so refreshes repeat about every 10 seconds while
        // active-state entries remain.
        return uiPublisher
                .doOnUnsubscribe(updateNotifications::clear)
                .doOnNext(value -> startRefresh());
    }

    @Override
    public final void acknowledgeIngestion(TicketIngestion ingestion) {
        // Removes the entry by id without publishing, so subscribers see the removal only in the
        // next snapshot.
        final int index = Lists.findIndexOf(activeIngestions, target -> ingestion.id == target.id);
        if (index >= 0) {
            activeIngestions.remove(index);
        }
    }

    final void startRefresh() {
        // Sends refreshIds one list with the ids of entries still pending, processing or in
        // purgatory. When none remain the list is empty, no fetch follows, and the refresh cycle
        // stops.
        Observable.from(activeIngestions)
                .filter(i -> i.status.type == TicketIngestionStatusType.PENDING
                        || i.status.type == TicketIngestionStatusType.PROCESSING
                        || i.status.type == TicketIngestionStatusType.PURGATORY)
                .map(i -> i.id)
                .lift(OperatorToObservableList.<Long>instance())
                .subscribe(refreshIds);
    }

    final void startPolling(boolean force) {
        // The current time in milliseconds is positive, so a non-forced request takes the timer
        // path.
        polling.call(force ? -1 : System.currentTimeMillis());
    }

}
