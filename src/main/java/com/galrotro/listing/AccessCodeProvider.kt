/*
 * Declares how an applied access code is read, cleared and validated for an event. The code and
 * the validation errors are exposed as BehaviorRelays that replay their latest Option value, and
 * the request state is exposed as an Observable.
 */
package com.galrotro.listing

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.codes.AppliedCode
import io.reactivex.Observable

interface AccessCodeProvider {
    fun currentAccessCode(): AppliedCode?
    fun clearAccessCode()
    fun accessCode(): BehaviorRelay<Option<AppliedCode>>
    fun validateAccessCode(eventId: Long, code: String)
    fun validateAccessCodeRequestState(): Observable<*>
    fun validateAccessCodeErrors(): BehaviorRelay<Option<AccessCodeError>>
}
