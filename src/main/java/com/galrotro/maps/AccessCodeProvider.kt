/*
 * Contract for holding an access code and validating it for an event. The code and validation
 * errors sit in BehaviorRelays, which replay their latest value to new subscribers, and request
 * progress is a separate Observable.
 */
package com.galrotro.maps

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable

interface AccessCodeProvider {
    fun accessCode(): BehaviorRelay<Option<String>>

    fun validateAccessCode(eventId: Long, accessCode: String)

    fun clearAccessCode()

    fun currentAccessCode(): AppliedCode?

    fun validateAccessCodeRequestState(): Observable<RequestState>

    fun validateAccessCodeErrors(): BehaviorRelay<Option<AccessCodeError>>
}
