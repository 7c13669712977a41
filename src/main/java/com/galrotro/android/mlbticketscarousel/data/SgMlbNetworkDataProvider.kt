/*
 * Serves the MLB tickets SDK from data already held. fetchTickets replays the direct-connect
 * payload given at construction, and fetchTicketBack asks the ticket-back repository for one
 * ticket's back. Both wrap a string in a DataResponse whose status is 200 when the string is
 * non-empty and 400 otherwise. Both always report success at the Result level.
 */
package com.galrotro.android.mlbticketscarousel.data

import com.dalrira.ballpark.tickets.DataResponse
import com.dalrira.ballpark.tickets.MLBNetworkDataProvider
import com.galrotro.android.mlbticketscarousel.core.repository.EventTicketsTicketBackRepository
import com.galrotro.android.mlbticketscarousel.data.repository.EventTicketsTicketBackRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SgMlbNetworkDataProvider(
    private val ticketGroupId: String,
    private val ticketGroupEventId: Long,
    private val ticketGroupPatronId: String,
    private val directConnectSdkPayload: String,
    private val eventTicketsTicketBackRepository: EventTicketsTicketBackRepository,
) : MLBNetworkDataProvider {

    /**
     * Cold flow, so each collection emits exactly one success and then completes.
     */
    override fun fetchTickets(): Flow<Result<DataResponse>> = flow {
        val payload = object : DataResponse {
            override fun getBody(): ByteArray? {
                return directConnectSdkPayload.toByteArray()
            }

            override fun getStatusCode(): Int {
                return if (directConnectSdkPayload.isNotEmpty()) {
                    200
                } else {
                    400
                }
            }
        }
        emit(Result.success(payload))
    }

    override suspend fun fetchTicketBack(
        blobId: String,
        notificationId: String,
    ): Result<DataResponse> {
        // The SDK's notificationId becomes the direct-connect event id and blobId becomes the
        // ticket id; a Left from the repository becomes an empty string.
        val ticketBack = (eventTicketsTicketBackRepository as EventTicketsTicketBackRepositoryImpl).getDirectConnectTicketBack(
            eventId = ticketGroupEventId,
            ticketGroupId = ticketGroupId,
            patronId = ticketGroupPatronId,
            directConnectEventId = notificationId,
            directConnectTicketId = blobId,
        ).fold(
            ifLeft = {
                ""
            },
            ifRight = {
                it.ticketBack
            }
        )

        return Result.success(object : DataResponse {
            override fun getBody(): ByteArray {
                return ticketBack.toByteArray()
            }

            override fun getStatusCode(): Int {
                // For example, a failed lookup gives an empty body and status 400 inside a
                // successful Result, never a failed one.
                return if (ticketBack.isNotEmpty()) {
                    200
                } else {
                    400
                }
            }
        })
    }
}
