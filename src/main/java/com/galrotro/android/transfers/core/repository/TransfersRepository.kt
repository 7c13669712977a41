/*
 * Declares the suspend transfer operations the app uses: sending, looking up, cancelling,
 * per-event listing and summary, and recipient suggestions. Each returns Either, with the response
 * on the right.
 */
package com.galrotro.android.transfers.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.TransfersEventResponse
import com.galrotro.domain.common.model.transfers.TransfersEventSummaryResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

/**
 * Transfer calls of the API; TransfersRepositoryImpl is bound to it in AppScope. Failures come back
 * as mapped Left values instead of exceptions.
 */
interface TransfersRepository {
    /**
     * The whole request is sent as one body; the response describes the created transfer.
     */
    suspend fun sendTransfer(
        request: TransferRequest,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransferResponse>

    /**
     * A transfer is fetched by its id together with its signature; both are required.
     */
    suspend fun transferDetails(
        transferId: String,
        transferSignature: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransferResponse>

    /**
     * Success carries no data, only Unit on the right.
     */
    suspend fun cancelTransfer(
        transferId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Unit>

    suspend fun transfersEvent(
        eventId: Long,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransfersEventResponse>

    /**
     * The given ticket ids are sent along with the event id to scope the summary.
     */
    suspend fun transfersEventSummary(
        eventId: Long,
        ticketIds: Set<String>,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransfersEventSummaryResponse>

    /**
     * query may be null; the implementation forwards it unchanged.
     */
    suspend fun userSuggestions(
        query: String?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, UserSuggestionsResponse>
}
