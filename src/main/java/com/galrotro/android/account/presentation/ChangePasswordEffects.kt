/*
 * Supplies the change-password screen's side effects, each as a suspending block that runs in a
 * coroutine scope and reports results through the message callback it is given. The navigation
 * blocks switch to the main dispatcher before calling the navigator. Submission proceeds in a
 * fixed order: it needs a usable two-factor code, then the current auth user's email, and only
 * then calls the password update, whose outcome becomes a single message. Interface members not
 * overridden here are forwarded, through Kotlin class delegation, to the object returned by the
 * helper's proxied().
 */
package com.galrotro.android.account.presentation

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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The three tracker services satisfy abstract properties of the provided-effects interface; every
 * other member of that interface not defined below is delegated to
 * providedEffectsHelper.proxied().
 */
internal class ChangePasswordEffects(
    private val providedEffectsHelper: ProvidedEffectsHelper,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    private val updatePasswordLogic: UpdatePasswordLogic,
    private val verificationRepository: TwoFactorVerificationRepository,
    private val navigator: Navigator,
    override val submitEffectService: OnUserIdInfoSubmitActionEffectService,
    override val successEffectService: OnUserIdInfoEditSuccessActionEffectService,
    override val errorEffectService: OnUserIdInfoEditErrorActionEffectService,
) : ChangePasswordProvidedEffects by providedEffectsHelper.proxied() {

    override fun navigateBackToSettings(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            // Wrapping the call in Dispatchers.Main lets this effect be launched from any
            // dispatcher; the message callback is never invoked.
            navigator.navigate(SettingsNavDestination)
        }
    }

    override fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            // Opens authentication at the LOGIN start route with Settings as the origin, passing
            // null for the second and fourth arguments.
            navigator.navigate(
                AuthNavDestination.newInstance(
                    AuthNavDestination.Origin.Settings,
                    null,
                    AuthNavDestination.StartRoute.LOGIN,
                    null,
                )
            )
        }
    }

    /**
     * Suspends until the auth-user flow yields a non-null value, sends that one user and stops
     * collecting, so each run reports a single update.
     */
    override fun observeAuthUser(): suspend CoroutineScope.((Message.OnAuthUserUpdated) -> Unit) -> Unit = { onMessage ->
        val user = observeAuthUserLogic()
            .filterNotNull()
            .first()

        onMessage(Message.OnAuthUserUpdated(user))
    }

    override fun presentTwoFactorVerification(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(Dispatchers.Main) {
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    TwoFactorVerificationNavDestination.Args(
                        TwoFactorVerificationNavDestination.TargetDestination.ChangePassword,
                    ),
                ),
            )
        }
    }

    /**
     * If no usable verification code exists, the block returns right after sending
     * OnTwoFactorRequired, so neither the user lookup nor the update call happens.
     */
    override fun submitChangePassword(
        oldPassword: ProtectedString,
        newPassword: ProtectedString,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = submitChangePassword@{ onMessage ->
        val twoFactorCode = verificationRepository.currentUsableVerificationCode()
            ?: return@submitChangePassword onMessage(Message.OnTwoFactorRequired)

        // Suspends until a non-null user is available; if the flow completes without one, first()
        // throws NoSuchElementException.
        val user = observeAuthUserLogic()
            .filterNotNull()
            .first()

        // The result is folded so that exactly one message is sent: a Left goes through the
        // failure mapping below, and a Right sends OnSubmitSuccess.
        updatePasswordLogic(
            oldPassword,
            newPassword,
            twoFactorCode,
            EmailAddress(user.email),
        )
            .fold(
                ifLeft = { failure ->
                    when (failure.failure as GalroTroRestrictedApiFailureDomain.Failure) {
                        // The failure is cast to GalroTroRestrictedApiFailureDomain.Failure, so
                        // any other failure type throws here. Unauthorized gets its own message;
                        // only General passes the full failure on.
                        GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                            onMessage(Message.OnUnauthorized)
                        }

                        is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                            onMessage(Message.OnSubmitFailure(failure))
                        }
                    }
                },
                ifRight = {
                    onMessage(Message.OnSubmitSuccess)
                }
            )
    }
}
