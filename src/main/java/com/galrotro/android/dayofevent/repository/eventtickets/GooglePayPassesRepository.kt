/*
 * Contract for requesting a Google Pay passes URI, observing the latest request and clearing it.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import io.reactivex.Observable

interface GooglePayPassesRepository {
    fun getGooglePayPassUri(apiUrl: String): Observable<*>
    fun passesUri(): Observable<*>
    fun consumeCachedPass()
}
