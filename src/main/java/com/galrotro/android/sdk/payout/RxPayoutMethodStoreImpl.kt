/*
 * Requests the user's payout methods after connectivity is confirmed, and keeps the bank payout
 * input status in a relay for observers.
 */
package com.galrotro.android.sdk.payout

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import io.reactivex.Observable

class RxPayoutMethodStoreImpl(
    val api: GalroTroApiV2,
    val network: NetworkStatusService,
    val rxSchedulerFactory2: RxSchedulerFactory2
) : RxPayoutMethodStore {

    /**
     * Seeded with Uninitialized, so each new subscriber receives a status immediately; the relay
     * replays only the latest value.
     */
    val userBankPayoutMethodInputStatus: BehaviorRelay<PayoutMethodInputStatus> =
        BehaviorRelay.createDefault(
            PayoutMethodInputStatus.Uninitialized
        )

    // Waits up to 10 seconds for connectivity before requesting the payout method
    fun payoutMethodResponse(): Observable<*> =
        (network as NetworkStatusServiceImpl).connectedWithTimeout(10L).toObservable()
            .observeOn(rxSchedulerFactory2.main())
            .flatMap {
                // This mapping runs on the main scheduler, so each connectivity emission
                // subscribes one API request from there.
                api.apiService.payoutMethods().toObservable()
            }
}
