/*
 * Contract for validating an access code and publishing the result. Calling `validateAccessCode`
 * drives the request-state stream and the error and applied-code relays.
 */
package com.galrotro.android.listings.presentation

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable

interface AccessCodeProvider {
    /**
     * `BehaviorRelay` replays its latest value to new subscribers, and an empty `Option` means
     * there are no errors.
     */
    fun validateAccessCodeErrors(): BehaviorRelay<Option<AccessCodeError>>
    fun validateAccessCodeRequestState(): Observable<RequestState>
    /**
     * An empty `Option` means no code is applied.
     */
    fun accessCode(): BehaviorRelay<Option<AppliedCode>>
    fun currentAccessCode(): AppliedCode?
    fun clearAccessCode()
    fun validateAccessCode(id: Long?, code: String)
}
