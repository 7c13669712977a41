package com.galrotro.android.listings.core

import arrow.core.Option
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState

/**
 * Holds the access code applied to the event's listings, validates new codes and reports the
 * validation state and errors. The relays replay their latest value to new subscribers.
 */
interface AccessCodeProvider {
    val currentCode: BehaviorRelay<Option<AppliedCode>>
    val requestState: BehaviorRelay<RequestState>
    val errors: BehaviorRelay<Option<AccessCodeError>>

    fun currentAccessCode(): AppliedCode?

    fun clearAccessCode()

    fun validateAccessCode(accessCode: String?, eventId: Long?)
}
