/*
 * Fulfils the passes interface by passing the URL straight to the shared core API and returning
 * its Single unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import io.reactivex.Single

internal class GooglePayPassesApiImpl(
    private val coreGalroTroApi: CoreGalroTroApi
) : GooglePayPassesApi {
    override fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse> {
        return coreGalroTroApi.googlePayPasses(apiUrl)
    }
}
