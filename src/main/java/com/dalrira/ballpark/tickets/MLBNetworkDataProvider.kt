package com.dalrira.ballpark.tickets

import kotlinx.coroutines.flow.Flow

/**
 * The host app's network access: the SDK decodes what these calls return.
 */
interface MLBNetworkDataProvider {
    fun fetchTickets(): Flow<Result<DataResponse>>

    suspend fun fetchTicketBack(blobId: String, notificationId: String): Result<DataResponse>
}
