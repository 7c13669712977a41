/*
 * Loads an event described by the launching intent and republishes it through a relay. Each
 * requestEvent call pushes into a throttled request stream. The URI matcher's result picks how the
 * event id is found, and the event API then fetches the event with any preview token. Successes
 * land in the event relay on the main scheduler, while failures go to the error relay and are
 * swallowed.
 */
package com.galrotro.android.event.navigation

import android.content.Intent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.utilities.Intents
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.data.api.galrotro.EventApi
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class EventRoutingExtraHandler(
    private val intent: Intent,
    private val eventApi: EventApi,
    factory: RxSchedulerFactory2,
    private val logger: Logger
) : EventExtraHandler {

    /**
     * Replays the latest loaded event to each new subscriber of event().
     */
    private val event = BehaviorRelay.create<Event>()
    private val eventRequest = BehaviorRelay.create<Unit>()
    override val market: String? = intent.data?.getQueryParameter("market")
    private val previewToken = intent.data?.getQueryParameter("preview_token")

    val error = BehaviorRelay.create<Throwable>()

    init {
        // throttleFirst drops requests that arrive within 250 ms of one let through, so rapid
        // repeated calls start a single load.
        eventRequest
            .throttleFirst(250L, TimeUnit.MILLISECONDS)
            .flatMap {
                val intent = intent

                val data = intent.data
                when {
                    data == null -> {
                        Single.error<Event>(IllegalArgumentException("No event information provided"))
                    }
                    else -> {
                        // The matcher belongs to MapboxEventExtraHandler, and its codes pick the
                        // branch: 0 reads the id from the last path segment, 1 from a parcelable
                        // Event extra and 2 from the id query parameter.
                        when (MapboxEventExtraHandler.URI_MATCHER.match(data)) {
                            0 -> {
                                // A non-numeric segment such as abc is logged and becomes 0, which
                                // the check below rejects, so the error relay gets an
                                // IllegalArgumentException rather than a NumberFormatException.
                                val eventId = data.lastPathSegment?.let {
                                    (try {
                                        it.toLong()
                                    } catch (e: NumberFormatException) {
                                        "id not valid in uri: '%s'".format(data).let { error ->
                                            logger.e("EventRoutingExtraHandler", error, e)
                                        }

                                        0L
                                    })
                                } ?: 0L

                                when {
                                    eventId != 0L -> {
                                        eventApi.event(eventId, previewToken)
                                    }
                                    else -> Single.error<Event>(
                                        IllegalArgumentException("Invalid event id provided in uri $data")
                                    )
                                }
                            }
                            1 -> {
                                when {
                                    // Only the parcelled event's id is used, and the event is
                                    // fetched again with the preview token rather than being used
                                    // as it is.
                                    intent.hasExtra("com.galrotro.android.extraKeys.extras.EVENT") -> {
                                        val event = Intents.requireParcelableExtra(
                                            "com.galrotro.android.extraKeys.extras.EVENT",
                                            intent
                                        ) as Event
                                        eventApi.event(event.id, previewToken)
                                    }
                                    else -> {
                                        Single.error<Event>(IllegalArgumentException("Unable to get event by extras in $intent"))
                                    }
                                }
                            }
                            2 -> {
                                // A non-numeric id fails inside the Single with
                                // NumberFormatException and reaches the error relay like any other
                                // failure.
                                intent.data?.getQueryParameter("id")?.let { database_id ->

                                    // Fetch by database id
                                    Single.just(database_id)
                                        .map { it.toLong() }
                                        .flatMap { eventApi.event(it, previewToken) }
                                } ?: kotlin.run {
                                    Single.error<Event>(
                                        IllegalArgumentException("Failed to load event by parameter id")
                                    )
                                }
                            }
                            else -> {
                                Single.error<Event>(UnsupportedIntentException("Unsupported intent delivered to EventRoutingExtraHandler"))
                            }
                        }
                    }
                }.toObservable()
                    .doOnError(error::accept)
                    // noop on error to achieve request/response
                    .onErrorResumeNext(Observable.empty())
            }
            .subscribeOn(factory.api())
            .observeOn(factory.main())
            .subscribe(event)

        requestEvent()
    }

    /**
     * Completes at once with the cached event if one was loaded, otherwise waits for the next
     * successful load; failed loads emit nothing here.
     */
    override fun event(): Single<Event> = event.take(1).singleOrError()

    override val isHiddenEvent = false

    override fun requestEvent() {
        eventRequest.accept(Unit)
    }

    /**
     * Any delegate passed is discarded and never called.
     */
    override fun setErrorStateDelegate(delegate: EventExtraHandler.ErrorStateDelegate?) = Unit

    class UnsupportedIntentException(message: String) : Throwable(message)
}
