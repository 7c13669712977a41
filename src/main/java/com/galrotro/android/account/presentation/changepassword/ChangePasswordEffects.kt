/*
 * Builds side-effect blocks for a change-password screen: each function returns a suspend lambda
 * that runs in a coroutine scope and reports outcomes through a send callback as Message values.
 * The navigation effects switch to the main dispatcher before calling the navigator. Submission
 * reads the current two-factor code first, then the email of the first non-null auth user, and
 * only then calls the password update. Its Either result is mapped to success, unauthorized or
 * general-failure messages.
 */
package com.galrotro.android.account.presentation.changepassword

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.UpdatePasswordLogic
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.java.tracker.OnUserIdInfoEditErrorActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoEditSuccessActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoSubmitActionEffectService
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Any ChangePasswordProvidedEffects members not declared here are delegated to the proxy returned
 * by helper.proxied().
 */
@Inject
class ChangePasswordEffects(
    helper: ProvidedEffectsHelper<ChangePasswordProvidedEffects>,
    val observeAuthUserLogic: ObserveAuthUserLogic,
    val updatePasswordLogic: UpdatePasswordLogic,
    val verificationRepository: TwoFactorVerificationRepository,
    val navigator: Navigator,
    val submitEffectService: OnUserIdInfoSubmitActionEffectService,
    val successEffectService: OnUserIdInfoEditSuccessActionEffectService,
    val errorEffectService: OnUserIdInfoEditErrorActionEffectService,
) : ChangePasswordProvidedEffects by helper.proxied() {

    /**
     * Navigation blocks send no message; wrapping the call in withContext(Dispatchers.Main) runs
     * the navigator on the main thread whatever dispatcher launched the effect.
     */
    fun navigateBackToSettings(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            navigator.navigate(SettingsNavDestination.Default)
        }
    }

    fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            // Opens the auth flow with Settings as the origin and LOGIN as the start route; both
            // nullable arguments are passed as null.
            navigator.navigate(
                AuthNavDestination.newInstance(
                    AuthNavDestination.Origin.Settings,
                    null,
                    AuthNavDestination.StartRoute.LOGIN,
                    null,
                ),
            )
        }
    }

    /**
     * Takes only the first non-null auth user and then completes, so later user updates are not
     * delivered through this effect.
     */
    fun observeAuthUser(): suspend CoroutineScope.((Message.OnAuthUserUpdated) -> Unit) -> Unit = { send ->
        observeAuthUserLogic()
            .filterNotNull()
            .first()
            .also {
                send(Message.OnAuthUserUpdated(authUser = it))
            }
    }

    fun presentTwoFactorVerification(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            // Passes ChangePassword as the target destination in the verification arguments.
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    args =
                        TwoFactorVerificationNavDestination.Args(
                            targetDestination = TwoFactorVerificationNavDestination.TargetDestination.ChangePassword,
                        ),
                ),
            )
        }
    }

    fun submitChangePassword(
        oldPassword: ProtectedString,
        newPassword: ProtectedString,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { send ->
        val verificationCode = verificationRepository.currentUsableVerificationCode.value
        // A usable two-factor code is required before the password can be changed
        if (verificationCode == null) {
            // Without a code the update call is skipped entirely, and only this message is sent.
            send(Message.OnTwoFactorRequired)
        } else {
            // Suspends until the observed auth user is non-null, then wraps its email string in
            // EmailAddress for the update call.
            val email = observeAuthUserLogic()
                .filterNotNull()
                .first()
                .email
                .let(::EmailAddress)

            updatePasswordLogic(
                oldPassword = oldPassword,
                newPassword = newPassword,
                verificationCode = verificationCode,
                email = email,
            )
                .fold(
                    ifLeft = {
                        when (it.failure) {
                            // The failure field decides the message: the Unauthorized object sends
                            // OnUnauthorized, while any General failure sends the whole left value
                            // in OnSubmitFailure.
                            GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> send(Message.OnUnauthorized)
                            is GalroTroRestrictedApiFailureDomain.Failure.General -> send(Message.OnSubmitFailure(failure = it))
                        }
                    },
                    ifRight = {
                        send(Message.OnSubmitSuccess)
                    },
                )
        }
    }
}
