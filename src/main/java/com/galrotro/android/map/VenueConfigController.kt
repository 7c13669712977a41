/*
 * Declares venue config loading as a deferred request trigger plus observable request state and
 * results.
 */
package com.galrotro.android.map

import io.reactivex.Observable

interface VenueConfigController
{
    fun requestVenueConfigs(): () -> Unit

    fun venueConfigsRequestState(): Observable<*>

    fun venueConfigs(): Observable<*>
}
