/*
 * Validates an access code that arrived with an event deeplink. With no code, it clears the
 * provider's stored code. Otherwise it subscribes to the provider's first defined error and first
 * defined applied code, then asks the provider to validate. Both subscriptions are tied to the
 * lifecycle owner and report through the listener.
 */
package com.galrotro.android.navigation

import androidx.lifecycle.LifecycleOwner
import com.galrotro.listing.AccessCodeProvider
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class EventActivityDeeplinkAccessCodeHelperImpl(
    private val lifecycleOwner: LifecycleOwner,
    private val listener: EventActivityDeeplinkAccessCodeHelper.AccessCodeHelperListener,
    private val accessCodeProvider: AccessCodeProvider,
    private val accessCode: String?
) : EventActivityDeeplinkAccessCodeHelper {

    override fun handleDeeplinkAccessCode(eventId: Long) {
        // A null, empty or whitespace-only code counts as absent.
        if (accessCode.isNullOrBlank()) {
            accessCodeProvider.clearAccessCode()
        } else {
            // Access code came with the deeplink: listen once for a validation error and once for
            // an applied code, then start the validation

            accessCodeProvider
                .validateAccessCodeErrors()
                .filter { it.isDefined() }
                .take(1)
                .`as`<ObservableSubscribeProxy<*>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe { errorOpt ->
                    listener.onAccessCodeValidationFailed(accessCode)
                }

            // Because of take(1), each listener callback fires at most once per call to
            // handleDeeplinkAccessCode.
            accessCodeProvider
                .accessCode()
                .filter { it.isDefined() }
                .take(1)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe { codeOpt ->
                    listener.onAccessCodeValidationSuccess(codeOpt.orNull()!!)
                }

            accessCodeProvider.validateAccessCode(eventId = eventId, code = accessCode)
        }
    }
}
