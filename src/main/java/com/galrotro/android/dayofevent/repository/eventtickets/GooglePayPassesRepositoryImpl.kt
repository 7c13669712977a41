/*
 * Fetches a Google Pay passes URL from the API and parses it into a Uri. The call is wrapped in a
 * RequestImpl that is given the API and main schedulers. Each new request is stored in a
 * BehaviorRelay, so passesUri subscribers, including late ones, get the latest request, and
 * consumeCachedPass clears it by storing None.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri

import arrow.core.None
import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesResponse

import io.reactivex.Observable

/**
 * Repository for retrieving the Google Pay passes URI.
 */

internal class GooglePayPassesRepositoryImpl(
    @JvmField val api: GooglePayPassesApi,
    @JvmField val rxSchedulerFactory2: RxSchedulerFactory2,
) : GooglePayPassesRepository {
    /**
     * Holds the latest request or None; it starts empty, so passesUri emits nothing until a
     * request is made.
     */
    @JvmField
    val googlePayPassesRequest = BehaviorRelay.create<Option<Request<Uri>>>()

    /**
     * @param apiUrl the URL the passes are requested from.
     *
     * @return an observable of the [Request] for the Google Pay passes URI.
     */
    override fun getGooglePayPassUri(apiUrl: String) = RequestImpl(
        api.googlePayPasses(apiUrl)
            .map(GooglePayPassesResponse::multiUrl)
            .map(Uri::parse),
        rxSchedulerFactory2.api(),
        rxSchedulerFactory2.main()
    ).apply {
        // The request is published to the relay before trigger receives the current time.
        googlePayPassesRequest.accept(this.toOption())
        trigger.accept(System.currentTimeMillis())
    }.asObservable()

    override fun passesUri() = googlePayPassesRequest
        .filter(Option<*>::isDefined)
        .map { it.orNull() as Request<Uri> }

    /**
     * passesUri filters out None, so current subscribers see nothing new and new subscribers get
     * no cached request.
     */
    override fun consumeCachedPass() = googlePayPassesRequest.accept(None)
}
