package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.debug.DebugController
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

/**
 * Builds the transfers repository on the standard API factory's Retrofit.
 */
class TransferInitiationModule {
    /**
     * The debug switch is read on every request, so toggling it applies without a rebuild.
     */
    fun transfersRepository(
        coreGalroTroApi: CoreGalroTroApi,
        factory: SgApiFactory.Standard,
        debugController: DebugController,
    ): TransfersRepository = TransfersRepository.create(
        coreGalroTroApi = coreGalroTroApi,
        retrofit = (factory.defaultFactory as RetrofitApiFactory).retrofit,
        forceTransferInitiation = debugController::isForceTransferInitiationEnabled,
    )
}
