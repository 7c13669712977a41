package com.galrotro.android.account.presentation.changeemail

import arrow.core.Either
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.auth.core.logic.ResendVerifyEmailLogic
import com.galrotro.android.auth.core.logic.UpdateEmailAddressLogic
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.contract.navigation.destination.SettingsNavDestination
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.java.tracker.OnUserContactVerificationResendErrorActionEffectService
import com.galrotro.java.tracker.OnUserContactVerificationResendSuccessActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoEditErrorActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoEditSuccessActionEffectService
import com.galrotro.java.tracker.OnUserIdInfoSubmitActionEffectService
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

@Inject
public class ChangeEmailEffects(
    providedEffectsHelper: ProvidedEffectsHelper,
    private val navigator: Navigator,
    private val mainDispatcher: MainDispatcher,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    private val updateEmailAddressLogic: UpdateEmailAddressLogic,
    private val verificationRepository: TwoFactorVerificationRepository,
    private val resendVerifyEmailLogic: ResendVerifyEmailLogic,
    private val submitEffectService: OnUserIdInfoSubmitActionEffectService,
    private val successEffectService: OnUserIdInfoEditSuccessActionEffectService,
    private val errorEffectService: OnUserIdInfoEditErrorActionEffectService,
    private val resendSuccessEffectService: OnUserContactVerificationResendSuccessActionEffectService,
    private val resendErrorEffectService: OnUserContactVerificationResendErrorActionEffectService,
) : ChangeEmailProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * Navigate to settings page.
     */
    fun navigateBackToSettings(email: String): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // Navigation runs on the main dispatcher because these effects may be invoked from a
            // background coroutine.
            navigator.navigate(SettingsNavDestination.ShowEmailChangedSnackbar(email))
        }
    }

    fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            navigator.navigate(SettingsNavDestination.Default)
        }
    }

    fun presentTwoFactorVerification(
        deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // The verification screen receives the deeplink, so after it succeeds it can route
            // back to the change-email flow.
            navigator.navigate(
                TwoFactorVerificationNavDestination(
                    args = TwoFactorVerificationNavDestination.Args(
                        targetDestination = TwoFactorVerificationNavDestination.TargetDestination.ChangeEmailAddress(
                            deeplink,
                        ),
                    ),
                ),
            )
        }
    }

    /**
     * Only the first non-null auth user is sent, then collection stops; later updates are not
     * delivered, and if the flow ends without a non-null user, no message is sent.
     */
    fun observeAuthUser(): suspend CoroutineScope.((Message.OnAuthUserUpdated) -> Unit) -> Any? = { send ->
        observeAuthUserLogic()
            .filterNotNull()
            .firstOrNull()
            ?.let { authUser ->
                send(Message.OnAuthUserUpdated(authUser))
            }
    }

    fun resendVerification(
        email: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { send ->
        when (val result = resendVerifyEmailLogic(email)) {
            is Either.Right -> {
                // The success message carries the email that was requested, not a value returned
                // by the call.
                send(Message.OnResendSuccess(email))
            }

            is Either.Left -> {
                send(Message.OnResendFailure(result.value))
            }
        }
    }

    fun submitChangeEmail(
        newEmail: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = submit@{ send ->
        val verificationCode = verificationRepository.currentUsableVerificationCode.value

        // Without a usable two-factor code the user has to verify first
        if (verificationCode == null) {
            // Returning here keeps the update from being attempted without a code; the reducer is
            // expected to start verification from this message.
            send(Message.OnTwoFactorRequired)
            return@submit
        }

        // The code was read once before this call, so a code that becomes usable during the
        // request is not picked up until the next submit.
        when (val result = updateEmailAddressLogic(newEmail, verificationCode)) {
            is Either.Right -> {
                send(
                    Message.OnSubmitSuccess(
                        newEmail = newEmail,
                    ),
                )
            }

            is Either.Left -> {
                // Unauthorized gets its own message so it can be handled apart from General
                // failures, which carry the whole failure value.
                when (result.value.failure) {
                    GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> send(Message.OnUnauthorized)
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                        send(
                            Message.OnSubmitFailure(result.value),
                        )
                    }
                }
            }
        }
    }
}
