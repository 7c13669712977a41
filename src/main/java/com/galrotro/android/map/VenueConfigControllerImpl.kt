/*
 * Routes every venue config call through one shared request. The trigger lambda runs it, and both
 * streams read that request's state and result.
 */
package com.galrotro.android.map

import com.galrotro.android.rx.RequestImpl

import io.reactivex.Observable

class VenueConfigControllerImpl(
    private val venueConfigRequest: RequestImpl<*>,
) : VenueConfigController
{
    override fun requestVenueConfigs(): () -> Unit
    {
        // Nothing runs until the caller invokes the returned lambda, and each invocation calls
        // execute again.
        return { venueConfigRequest.execute() }
    }

    override fun venueConfigsRequestState(): Observable<*>
    {
        return venueConfigRequest.requestState
    }

    override fun venueConfigs(): Observable<*>
    {
        return venueConfigRequest.result.map { it }
    }
}
