package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import androidx.core.net.toUri
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.dayofevent.eventtickets.api.GoogleWalletApi
import com.galrotro.android.dayofevent.eventtickets.api.GoogleWalletApiImpl
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.asObservable
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.contract.GalroTroApiV2
import io.reactivex.Observable

class GoogleWalletRepositoryImpl(
    val api: GoogleWalletApi,
    val rxSchedulerFactory2: RxSchedulerFactory2,
) : GoogleWalletRepository {

    /**
     * Holds the latest request wrapped in an Option and replays it to each new subscriber.
     */
    val googleWalletRequest = BehaviorRelay.create<Any>()

    fun getGoogleWalletUri(eventId: String): Observable<*> {
        // Requires a GoogleWalletApiImpl whose core api is a GalroTroApiV2; otherwise this throws
        // ClassCastException.
        val coreGalroTroApi = (api as GoogleWalletApiImpl).coreGalroTroApi as GalroTroApiV2
        val walletUri = coreGalroTroApi.apiService.googleWallet(eventId)
            // The response carries the save link of all the event's passes as multiUrl.
            .map { it.multiUrl.toUri() }
        val request = RequestImpl(walletUri, rxSchedulerFactory2.api(), rxSchedulerFactory2.main())

        // Published before the trigger, so walletUri subscribers see the request before it starts.
        googleWalletRequest.accept(request.toOption())

        request.trigger.accept(System.currentTimeMillis())

        return request.asObservable()
    }

    /**
     * None while no request is pending (callers reset it with None); for Some, the loaded URI of
     * the pending request, wrapped in Some, or its failure.
     */
    fun walletUri(): Observable<Option<Uri>> =
        googleWalletRequest.switchMap {
            if (it is Some<*>) {
                @Suppress("UNCHECKED_CAST")
                (it.t as RequestImpl<Uri>).asObservable().map<Option<Uri>> { uri -> Some(uri) }
            } else {
                Observable.just<Option<Uri>>(None)
            }
        }
}
