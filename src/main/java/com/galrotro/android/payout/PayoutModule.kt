/*
 * Builds the payout method store from the API client, auth, network status and scheduler factory
 * via DefaultPayoutMethodStore.
 */
package com.galrotro.android.payout

import com.galrotro.android.auth.AuthController
import com.galrotro.android.network.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.contract.GalroTroApiV2

/**
 * Provides the legacy (RxJava 1) payout method store.
 */
class PayoutModule {

    /**
     * Constructs a new store on every call; nothing here caches it.
     */
    fun providePayoutMethodStore(
        api: GalroTroApiV2,
        auth: AuthController,
        network: NetworkStatusService,
        rxSched: RxSchedulerFactory,
    ): PayoutMethodStore = DefaultPayoutMethodStore(api, auth, network, rxSched)
}
