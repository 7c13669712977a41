/*
 * Implements the repository by delegation: the two event lookups go to the Retrofit service with
 * the forced-initiation flag attached, while sending a transfer goes to the core API. No state is
 * held beyond the three collaborators passed in.
 */
package com.galrotro.android.transfers.api.service

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.transfers.api.service.retrofit.TransfersApiService
import com.galrotro.domain.common.model.transfers.TransferRequest
import io.reactivex.Single

internal class TransfersRepositoryImpl(
    private val coreGalroTroApi: CoreGalroTroApi,
    private val transfersApiService: TransfersApiService,
    private val forceTransferInitiation: () -> Boolean,
) : TransfersRepository {

    override fun transfersEvent(eventId: Long): Single<*> = transfersApiService.transfersEvent(
        eventId = eventId,
        forceTransferInitiation = forceTransferInitiation.invoke(),
    )

    override fun transfersEventSummary(eventId: Long, ticketIds: Set<String>): Single<*> = transfersApiService.transfersEventSummary(
        eventId = eventId,
        ticketIds = ticketIds,
        forceTransferInitiation = forceTransferInitiation.invoke(),
    )

    override fun sendTransfer(transferRequest: TransferRequest): Single<*> = coreGalroTroApi.sendTransfer(transferRequest)
}
