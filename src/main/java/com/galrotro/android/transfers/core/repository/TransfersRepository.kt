package com.galrotro.android.transfers.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.transfers.TransferRequest
import com.galrotro.domain.common.model.transfers.TransferResponse
import com.galrotro.domain.common.model.transfers.UserSuggestionsResponse

/**
 * Transfer calls of the API; TransfersRepositoryImpl is bound to it in AppScope. Failures come back
 * as mapped Left values instead of exceptions.
 */
interface TransfersRepository {
    suspend fun sendTransfer(
        request: TransferRequest,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransferResponse>

    suspend fun transferDetails(
        transferId: String,
        transferSignature: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, TransferResponse>

    suspend fun cancelTransfer(
        transferId: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, Unit>

    suspend fun userSuggestions(
        query: String?,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, UserSuggestionsResponse>
}
