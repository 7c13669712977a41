/*
 * Declares the transfers data operations, each returning an untyped RxJava Single, and a factory
 * that builds the implementation. The factory derives the HTTP service from the given Retrofit
 * instance. When no forced-initiation flag is given, it falls back to a provider that returns
 * false.
 */
package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.domain.common.model.transfers.TransferRequest
import io.reactivex.Single
import retrofit2.Retrofit

interface TransfersRepository {

    fun transfersEvent(eventId: Long): Single<*>

    fun transfersEventSummary(eventId: Long, ticketIds: Set<String>): Single<*>

    fun sendTransfer(transferRequest: TransferRequest): Single<*>

    companion object {
        fun create(
            coreGalroTroApi: CoreGalroTroApi,
            retrofit: Retrofit,
            forceTransferInitiation: () -> Boolean = ForceTransferInitiationDisabled()
        ): TransfersRepository = TransfersRepositoryImpl(
            coreGalroTroApi = coreGalroTroApi,
            transfersApiService = TransfersApiService.create(retrofit),
            forceTransferInitiation = forceTransferInitiation
        )
    }
}
