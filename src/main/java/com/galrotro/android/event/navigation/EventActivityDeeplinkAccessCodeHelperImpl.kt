/*
 * Validates an access code given at construction against an event and reports the outcome to the
 * listener. With a null or blank code, the provider's code is cleared and nothing is reported.
 * Otherwise, one-shot subscriptions tied to the lifecycle owner are made to the provider's error
 * stream and current-code stream. Only after both are in place is validation started.
 */
package com.galrotro.android.event.navigation

import androidx.lifecycle.LifecycleOwner
import arrow.core.Some
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.listings.core.AccessCodeProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class EventActivityDeeplinkAccessCodeHelperImpl(
    private val lifecycleOwner: LifecycleOwner,
    internal val listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener,
    private val accessCodeProvider: AccessCodeProvider,
    private val accessCode: String?
) : EventActivityDeeplinkAccessCodeHelper {

    override fun handleDeeplinkAccessCode(eventId: Long) {
        // The provider must be a GalroTroAccessCodeProvider; any other type throws
        // ClassCastException here.
        accessCodeProvider as GalroTroAccessCodeProvider

        val accessCode = accessCode

        if (accessCode.isNullOrBlank()) {
            accessCodeProvider.clearAccessCode()
        } else {
            accessCodeProvider.errors
                .filter { it is Some }
                .take(1)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe {
                    // The string passed as the message is the access code itself, not the error
                    // content.
                    listener.onAccessCodeValidationFailed(accessCode)
                }

            accessCodeProvider
                .currentCode
                .filter { it is Some }
                .take(1)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe {
                    it as Some
                    listener.onAccessCodeValidationSuccess(it.t)
                }

            accessCodeProvider.validateAccessCode(accessCode, eventId)
        }
    }
}
