/*
 * Retrofit service for the transfer endpoints, with paths resolved against the base URL of the
 * Retrofit instance that creates it. Each method suspends and returns the decoded body, or throws
 * on a failed or non-2xx call.
 */
package com.galrotro.android.transfers.data.api

import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersEventResponse
import com.galrotro.domain.common.model.transfers.TransfersEventSummaryResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TransfersApi {

  @POST("transfers")
  suspend fun sendTransfer(
    @Body transferRequest: TransferRequest
  ): TransferResponse

  @GET("transfers/{transfer_id}/{transfer_signature}")
  suspend fun transferDetails(
    @Path("transfer_id") transferId: String,
    @Path("transfer_signature") transferSignature: String
  ): TransferResponse

  /**
   * With no return type, the body of a successful response is discarded.
   */
  @PUT("transfers/{transfer_id}/cancel")
  suspend fun cancelTransfer(
    @Path("transfer_id") transferId: String
  )

  @GET("transfers/event/{event_id}")
  suspend fun transfersEvent(
    @Path("event_id") eventId: Long
  ): TransfersEventResponse

  @GET("users/suggestions")
  suspend fun userSuggestions(
    @Query("q") query: String?
  ): UserSuggestionsResponse

  /**
   * Retrofit adds one ticket_ids parameter per element, so {"a","b"} becomes
   * ticket_ids=a&ticket_ids=b, and an empty set adds none.
   */
  @GET("transfers/event/{event_id}/summary")
  suspend fun transfersEventSummary(
    @Path("event_id") eventId: Long,
    @Query("ticket_ids") ticketId: Set<String>
  ): TransfersEventSummaryResponse
}
