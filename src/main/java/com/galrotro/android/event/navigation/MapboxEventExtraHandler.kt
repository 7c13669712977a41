/*
 * Loads an event for a screen from the launching intent, then returns the result or reports the
 * failure. Each requestEvent call pushes into a throttled request stream. For each request the
 * intent URI is matched to pick a source: a numeric id, a parcelable extra, a deep-link id query,
 * or a performer slug plus date. A success lands in the event relay that event() reads. A failure
 * goes into the error relay instead, which is paired with the current error-state delegate so the
 * failure is delivered once a delegate is attached and then cleared. The init block wires both
 * streams and issues the first request, so loading starts on construction.
 */
package com.galrotro.android.event.navigation

import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.constants.Constants
import com.galrotro.android.contract.Logger
import com.galrotro.android.maps.data.MapDataDebugController
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.uri.addURI
import com.galrotro.android.utilities.Intents
import com.galrotro.android.utilities.datetime.iso8601.Iso8601Parser
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.data.api.galrotro.EventApi
import com.galrotro.event.data.api.galrotro.EventBySlugAndDateApi
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.time.ZoneId
import java.util.Date
import java.util.concurrent.TimeUnit

@Suppress("checkResult")
class MapboxEventExtraHandler(
    val intent: Intent,
    private val eventApi: EventApi,
    private val eventBySlugAndDateApi: EventBySlugAndDateApi,
    private val iso8601Parser: Iso8601Parser.Impl,
    private val rxSched: RxSchedulerFactory2,
    private val logger: Logger,
    private val mapDataDebugController: MapDataDebugController,
) : EventExtraHandler {

    /**
     * Read once at construction, and used by the id lookup and by isHiddenEvent.
     */
    private val previewToken = intent.data?.getQueryParameter(EVENT_INTENT_QUERY_PREVIEW_TOKEN)
    /**
     * Only the timing of values matters here, because the pipeline ignores the timestamp itself.
     */
    private val eventRequest = BehaviorRelay.create<Long>()
    /**
     * Holds the most recently loaded event and replays it to later event() callers. It receives
     * only successes, never an error.
     */
    private val event: BehaviorRelay<Event> = BehaviorRelay.create<Event>()
    /**
     * Starts at None so that combineLatest with delegate can emit right away. A newer failure
     * replaces an older one that was not yet delivered.
     */
    private val error: BehaviorRelay<Option<Throwable>> = BehaviorRelay.createDefault<Option<Throwable>>(None)
    private val delegate: BehaviorRelay<Option<EventExtraHandler.ErrorStateDelegate>> = BehaviorRelay.createDefault<Option<EventExtraHandler.ErrorStateDelegate>>(None)

    companion object {
        private const val TAG = "MapboxEventExtraHandler"
        private const val EVENT_INTENT_QUERY_ID = "id"
        private const val EVENT_INTENT_QUERY_SLUG = "performers.slug"
        private const val EVENT_INTENT_QUERY_DATE = "date"
        private const val EVENT_INTENT_QUERY_PREVIEW_TOKEN = "preview_token"
        private const val EVENT_INTENT_QUERY_MARKET = "market"
        private const val EVENT_INTENT_EXTRA_EVENT = "com.galrotro.android.extraKeys.extras.EVENT"
        private const val EVENT_MATCH_EVENT_ID = 0
        private const val EVENT_MATCH_EVENT_EXTRA_EVENT = 1
        private const val EVENT_MATCH_EVENT_DEEP_LINK = 2
        private const val EVENT_MATCH_EVENT_QUERY = 3

        // Codes 0 to 2 are the routes handled in init. Any other result, including no match, goes
        // to the fallback branch, which checks for a bare event authority with query parameters.
        internal val URI_MATCHER = UriMatcher(EVENT_MATCH_EVENT_QUERY).apply {
            addURI(Constants.GalroTroUris.EVENT.authority, "#", EVENT_MATCH_EVENT_ID) // event-id
            addURI(Constants.UriComponents.AUTHORITIES_WEB, "e/events/#", EVENT_MATCH_EVENT_ID) // web EVENT URI w/ event ID
            addURI(Constants.GalroTroUris.SHORTCUT.authority, "dynamic_recommended_event/#", EVENT_MATCH_EVENT_ID)
            addURI(Constants.GalroTroUris.SHORTCUT.authority, "dynamic_tracked_event/#", EVENT_MATCH_EVENT_ID)
            addURI(Constants.GalroTroUris.EVENT.authority, "xxextraxx", EVENT_MATCH_EVENT_EXTRA_EVENT)
            addURI(
                Constants.UriComponents.AUTHORITIES_WEB,
                "event/show/",
                EVENT_MATCH_EVENT_DEEP_LINK
            ) // EVENT DEEP LINK with query parameters
        }
    }

    init {
        // throttleFirst passes one request and drops others for 250 ms. For example, calls at 0,
        // 100 and 300 ms load twice, at 0 and at 300.
        eventRequest
            .throttleFirst(250, TimeUnit.MILLISECONDS)
            .flatMap { _ ->

                val data = intent.data
                val single = when {
                    data == null -> Single.error<Event>(IllegalArgumentException("No event information provided"))

                    // Checked before URI matching, so the debug flag forces the failure path for
                    // any intent that has data.
                    mapDataDebugController.simulateEventLoadFailure.value -> {
                        Single.error<Event>(RuntimeException("Simulated event load failure"))
                    }

                    else -> when (URI_MATCHER.match(data)) {
                        EVENT_MATCH_EVENT_ID -> {
                            // A missing or non-numeric last segment becomes 0, which the check
                            // below turns into an error. A non-numeric segment is also logged.
                            val id = data.lastPathSegment?.let { segment ->
                                try {
                                    segment.toLong()
                                } catch (e: NumberFormatException) {
                                    logger.e(TAG, String.format("id not valid in uri: '%s'", data), e)
                                    0L
                                }
                            } ?: 0L

                            if (id != 0L) {
                                eventApi.event(id, previewToken)
                                    .subscribeOn(rxSched.api())
                                    .observeOn(rxSched.main())
                            } else {
                                Single.error<Event>(IllegalArgumentException("Invalid event id provided in uri $data"))
                            }
                        }

                        EVENT_MATCH_EVENT_EXTRA_EVENT -> {
                            if (intent.hasExtra(EVENT_INTENT_EXTRA_EVENT)) {
                                when {
                                    intent.hasExtra(EVENT_INTENT_EXTRA_EVENT) -> {
                                        // The extra is read as a parcelable and cast to Event. A
                                        // value of another type throws here, inside the flatMap.
                                        Single.just<Event>(Intents.requireParcelableExtra(EVENT_INTENT_EXTRA_EVENT, intent) as Event)
                                    }

                                    else -> Single.error<Event>(IllegalArgumentException("Failed to load event by extra"))
                                }
                            } else {
                                Single.error<Event>(IllegalArgumentException("Unable to get event by extras in $intent"))
                            }
                        }

                        EVENT_MATCH_EVENT_DEEP_LINK -> {
                            val previewToken = intent.data?.getQueryParameter(EVENT_INTENT_QUERY_PREVIEW_TOKEN)
                            val eventIdCandidate = intent.data?.getQueryParameter(EVENT_INTENT_QUERY_ID)

                            // The id string is parsed inside map, so a non-numeric value fails
                            // this Single and reaches the error relay instead of breaking the
                            // stream.
                            if (eventIdCandidate.isNotNullOrEmpty()) {
                                Single.just(eventIdCandidate)
                                    .map { it.toLong() }
                                    .flatMap { eventId ->
                                        eventApi.event(eventId, previewToken)
                                    }
                                    .observeOn(rxSched.main())
                            } else {
                                Single.error<Event>(IllegalArgumentException("Failed to load event by parameter id"))
                            }
                        }

                        else -> {
                            when {
                                // Only the event authority with no path segments, such as a URI
                                // carrying just query parameters, is looked up by slug and date.
                                Constants.GalroTroUris.EVENT.authority == data.authority && data.pathSegments.isEmpty() -> {
                                    getEventFromQuery(data)
                                }

                                else -> Single.error<Event>(IllegalArgumentException("No event information provided"))
                            }
                        }
                    }
                }

                // Errors are recorded and then swallowed. A failed request therefore ends neither
                // the request stream nor the event relay, and a later requestEvent can retry.
                single
                    .toObservable()
                    .doOnError { t -> error.accept(t.toOption()) }
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribe(event)

        // Pairs the latest error with the latest delegate. BehaviorRelay keeps only the newest
        // value, so when several failures occur before a delegate is set, only the last one is
        // delivered.
        val observable: Observable<Pair<Option<Throwable>, Option<EventExtraHandler.ErrorStateDelegate>>> =
            Observable.combineLatest(
                error,
                delegate,
                BiFunction { t: Option<Throwable>, d: Option<EventExtraHandler.ErrorStateDelegate> ->
                    t to d
                }
            )

        // Both relays start with None, so this emits at once and again whenever either relay
        // changes. Pairs without an error or without a delegate are filtered out.
        observable
            .filter { it.first != None && it.second != None }
            .map { Pair(it.first.orNull()!!, it.second.orNull()) }
            .subscribe { (throwable, errorStateDelegate) ->
                // Reset error state
                error.accept(None)

                // The error is kept until a delegate is set, so a delegate attached later still
                // receives it.
                errorStateDelegate?.onEventLoadingFailed(throwable)
            }

        // Called after both subscriptions exist, so the first load starts as soon as the handler
        // is built.
        requestEvent()
    }

    override val isHiddenEvent: Boolean = previewToken != null

    override val market: String? = intent.data?.getQueryParameter(EVENT_INTENT_QUERY_MARKET)

    /**
     * Completes with the first loaded event. If no load has succeeded yet it keeps waiting, and a
     * failure alone never completes it.
     */
    override fun event(): Single<Event> = event.take(1).singleOrError()

    private fun getEventFromQuery(uri: Uri): Single<Event> {
        val slugParam = uri.getQueryParameter(EVENT_INTENT_QUERY_SLUG)

        // A missing slug is an argument error, while a missing date below is reported as
        // UnavailableEventException.
        if (slugParam.isNullOrEmpty()) {
            return Single.error(IllegalArgumentException("Event route must include a performer.slug parameter and a date"))
        }

        val dateString = uri.getQueryParameter(EVENT_INTENT_QUERY_DATE)

        if (dateString.isNullOrBlank()) {
            return Single.error(EventExtraHandler.UnavailableEventException())
        }

        val date = iso8601Parser.parseDate(dateString) ?: return Single.error(
            IllegalArgumentException("Failed to parse date string: `$dateString`")
        )

        // The end bound is the start instant plus one calendar day in the device time zone. Across
        // a daylight-saving change the window therefore spans 23 or 25 hours instead of 24.
        val currentDateTime = date.toInstant().atZone(ZoneId.systemDefault())
        val utcOffset = currentDateTime.plusDays(1).toInstant()

        val endDate = Date.from(utcOffset)

        return Single.just(Triple(slugParam, date, endDate))
            .observeOn(rxSched.api())
            .flatMap {
                // Takes the first event in the response. An empty or null list makes first()
                // throw, and that error or any request failure becomes UnavailableEventException.
                eventBySlugAndDateApi.eventBySlugAndDate(it.first, it.second, it.third)
                    .map { response -> response.events.orEmpty().first() }
                    .onErrorResumeNext(Single.error<Event>(EventExtraHandler.UnavailableEventException()))
            }
            .observeOn(rxSched.main())
    }

    override fun requestEvent() {
        // Any value works here. Repeated calls within 250 ms of an accepted one are dropped by the
        // throttle.
        eventRequest.accept(System.currentTimeMillis())
    }

    override fun setErrorStateDelegate(delegate: EventExtraHandler.ErrorStateDelegate?) {
        // Passing null stores None, which stops delivery. A pending error then waits until a
        // non-null delegate is set.
        this.delegate.accept(delegate.toOption())
    }
}
