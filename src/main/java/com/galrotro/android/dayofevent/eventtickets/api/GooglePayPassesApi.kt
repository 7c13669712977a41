/*
 * Declares the call that fetches a Google Pay passes response from a given URL.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Single

internal interface GooglePayPassesApi {
    fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>
}
