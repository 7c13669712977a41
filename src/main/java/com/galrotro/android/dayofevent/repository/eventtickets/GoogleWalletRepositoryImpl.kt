package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri
import androidx.core.net.toUri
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
            .map { it.uri to it.expiry }
            .map { (uri, expiry) ->
                uri.toUri().buildUpon()
                    .appendQueryParameter("expire", expiry)
                    .build()
            }
        val request = RequestImpl(walletUri, rxSchedulerFactory2.api(), rxSchedulerFactory2.main())

        // Published before the trigger, so walletUri subscribers see the request before it starts.
        googleWalletRequest.accept(request.toOption())

        request.trigger.accept(System.currentTimeMillis())

        return request.asObservable()
    }

    /**
     * Drops anything that is not Some and unwraps the value, so callers only ever get a request.
     */
    fun walletUri(): Observable<RequestImpl<Uri>> =
        googleWalletRequest.filter { it is Some<*> }
            .map { (it as Some<*>).t as RequestImpl<Uri> }
}
