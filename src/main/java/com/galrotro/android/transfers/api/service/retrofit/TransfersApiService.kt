/*
 * Declares two Retrofit GET endpoints that return RxJava Singles for an event's transfers and for
 * a summary of chosen tickets. Both take the force-initiation flag. The companion's create turns a
 * configured Retrofit instance into the working client.
 */
package com.galrotro.android.transfers.api.service.retrofit

import com.galrotro.domain.common.model.transfers.TransfersEventResponse
import com.galrotro.domain.common.model.transfers.TransfersEventSummaryResponse
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Rx form of the event transfer lookups (same paths as TransfersApi), carrying the force-initiation
 * flag with each request.
 */
interface TransfersApiService {

    /**
     * eventId fills the path segment, and the flag is sent as force_transfer_initiation=true or
     * false.
     */
    @GET("transfers/event/{event_id}")
    fun transfersEvent(
        @Path("event_id") eventId: Long,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean,
    ): Single<TransfersEventResponse>

    /**
     * Retrofit sends an iterable query value once per element, so {"a","b"} becomes
     * ticket_ids=a&ticket_ids=b, and an empty set sends no ticket_ids at all.
     */
    @GET("transfers/event/{event_id}/summary")
    fun transfersEventSummary(
        @Path("event_id") eventId: Long,
        @Query("ticket_ids") ticketIds: Set<String>,
        @Query("force_transfer_initiation") forceTransferInitiation: Boolean,
    ): Single<TransfersEventSummaryResponse>

    companion object {
        // The Retrofit instance needs an RxJava2 call adapter and converters for these response
        // types, or calls on the returned client fail.
        fun create(retrofit: Retrofit): TransfersApiService = retrofit.create(TransfersApiService::class.java)
    }
}
