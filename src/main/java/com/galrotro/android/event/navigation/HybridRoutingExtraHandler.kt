/*
 * Loads one Event for the URI in the given intent through EventApi and publishes it on relays that
 * outlive any single request. Load requests flow through a throttled trigger relay; the pipeline
 * set up at construction picks how to get the event id from the URI matcher code, calls the API
 * and pushes the result into the event relay. Construction subscribes the pipeline and fires the
 * first request, so callers only read event() or call requestEvent() to retry. Failures are pushed
 * to the error relay and to the optional error state delegate.
 */
package com.galrotro.android.event.navigation

import android.content.Intent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.Intents
import com.galrotro.android.utilities.getLastPathSegmentAsId
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.data.api.galrotro.EventApi
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class HybridRoutingExtraHandler(
    val intent: Intent,
    val eventApi: EventApi,
    val rxSched: RxSchedulerFactory2,
    val logger: Logger,
    val mapboxEventExtraHandler: MapboxEventExtraHandler,
) : EventExtraHandler {
    /**
     * Holds the last loaded event and replays it to new subscribers, so event() returns at once
     * after a successful load.
     */
    val event: BehaviorRelay<Event> = BehaviorRelay.create()
    /**
     * Each emitted Unit triggers a load; throttleFirst drops any further trigger within 250 ms of
     * one that passed.
     */
    val eventRequest: BehaviorRelay<Unit> = BehaviorRelay.create()

    /**
     * Read once at construction and sent with every event request; null when the URI or the
     * parameter is absent.
     */
    val previewToken: String? = intent.data?.getQueryParameter("preview_token")
    val error: BehaviorRelay<Throwable> = BehaviorRelay.create()

    /**
     * Read only when a load fails, so a delegate set after construction still gets failures from
     * loads that fail after it is set.
     */
    var errorDelegate: EventExtraHandler.ErrorStateDelegate? = null

    init {
        // flatMap keeps earlier loads running, so two triggers more than 250 ms apart can both
        // finish and both push an event into the relay.
        eventRequest.throttleFirst(250, TimeUnit.MILLISECONDS)
            .flatMap {
                // A null URI skips the matcher and fails with the "No event information provided"
                // error.
                val single: Single<Event> = intent.data?.let { uri ->
                    when (MapboxEventExtraHandler.URI_MATCHER.match(uri)) {
                        // Event id as the last path segment of the uri
                        0 -> {
                            val eventId = getLastPathSegmentAsId(uri) { message, e ->
                                logger.e(TAG, message, e)
                            }
                            // A zero id fails at once without calling the API.
                            if (eventId != 0L) {
                                eventApi.event(eventId, previewToken)
                            } else {
                                Single.error(
                                    IllegalArgumentException(
                                        "Invalid event id provided in uri $uri",
                                    ),
                                )
                            }
                        }

                        // Event passed as a parcelable extra
                        1 -> {
                            // The extra is read from the mapbox handler's intent, not this
                            // handler's own intent; only the parcelable's id is used, and the
                            // event is fetched again.
                            if (mapboxEventExtraHandler.intent.hasExtra("com.galrotro.android.extraKeys.extras.EVENT")) {
                                val event: Event = Intents.requireParcelableExtra(
                                    mapboxEventExtraHandler.intent,
                                    "com.galrotro.android.extraKeys.extras.EVENT",
                                )
                                eventApi.event(event.id, previewToken)
                            } else {
                                Single.error(
                                    IllegalArgumentException(
                                        "Unable to get event by extras in $intent",
                                    ),
                                )
                            }
                        }

                        // Event id in the "id" query parameter
                        2 -> {
                            // A non-numeric id makes toLong throw inside map, which becomes an
                            // error of this Single and takes the same error path as the other
                            // cases.
                            intent.data?.getQueryParameter("id")?.let { eventId ->
                                Single.just(eventId)
                                    .map { it.toLong() }
                                    .flatMap { eventApi.event(it, previewToken) }
                            }
                                ?: Single.error(
                                    IllegalArgumentException(
                                        "Failed to load event by parameter id",
                                    ),
                                )
                        }

                        else -> Single.error(UnsupportedIntentException(intent))
                    }
                } ?: Single.error(IllegalArgumentException("No event information provided"))

                // Errors go to the error relay and to the error state delegate, if one is set, and
                // the inner stream completes empty, so the outer stream and the event relay never
                // terminate and a later requestEvent() can retry.
                single.toObservable().doOnError { t ->
                    error.accept(t)
                    errorDelegate?.onEventLoadingFailed(t)
                }
                    .onErrorResumeNext(Observable.empty<Event>())
            }
            .subscribeOn(rxSched.api())
            .observeOn(rxSched.main())
            .subscribe(event)

        // Starts the first load as soon as the handler is built.
        requestEvent()
    }

    override fun event(): Single<Event> {
        // Emits the current or next loaded event; if no load ever succeeds this Single never ends,
        // because the relay never terminates.
        return event.take(1).singleOrError()
    }

    override fun requestEvent() {
        eventRequest.accept(Unit)
    }

    override fun setErrorStateDelegate(delegate: EventExtraHandler.ErrorStateDelegate?) {
        errorDelegate = delegate
    }

    override val isHiddenEvent: Boolean
        get() = false

    override val market: String?
        get() = mapboxEventExtraHandler.market

    /**
     * Raised when the URI matches none of the three matcher codes.
     */
    class UnsupportedIntentException(intent: Intent) : Throwable("Unsupported intent delivered to $TAG")

    companion object {
        const val TAG = "HybridRoutingExtraHandler"
    }
}
