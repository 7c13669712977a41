/*
 * Builds the side effects of the change-email screen as suspend lambdas: each one takes a send
 * callback, does its work, and reports the outcome back as a Message or navigates instead.
 * Navigation effects switch to the main dispatcher before calling the Navigator, while the account
 * calls run in whatever context the caller provides. Submitting a new email needs a two-factor
 * code already held in TwoFactorVerificationRepository; without one, it asks for verification,
 * which presentTwoFactorVerification opens with the change-email deeplink as its target. Members
 * of ChangeEmailProvidedEffects are delegated to the proxy from ProvidedEffectsHelper, and
 * MetroFactory builds instances from providers.
 */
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
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

@Inject
public class ChangeEmailEffects(
    providedEffectsHelper: ProvidedEffectsHelper<ChangeEmailProvidedEffects>,
    private val navigator: Navigator,
    private val mainDispatcher: MainDispatcher,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    private val updateEmailAddressLogic: UpdateEmailAddressLogic,
    private val verificationRepository: TwoFactorVerificationRepository,
    private val resendVerifyEmailLogic: ResendVerifyEmailLogic,
    val submitEffectService: OnUserIdInfoSubmitActionEffectService,
    val successEffectService: OnUserIdInfoEditSuccessActionEffectService,
    val errorEffectService: OnUserIdInfoEditErrorActionEffectService,
    val resendSuccessEffectService: OnUserContactVerificationResendSuccessActionEffectService,
    val resendErrorEffectService: OnUserContactVerificationResendErrorActionEffectService,
) : ChangeEmailProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * Navigate to settings page.
     */
    fun navigateBackToSettings(email: String): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // The Navigator is called inside withContext(mainDispatcher), so the effect may be
            // launched from any dispatcher. The new email travels with the destination for the
            // snackbar, and nothing is sent back through the callback.
            navigator.navigate(SettingsNavDestination.ShowEmailChangedSnackbar(email))
        }
    }

    fun navigateToAuth(): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // Goes to the default settings destination on the main dispatcher and sends no
            // message.
            navigator.navigate(SettingsNavDestination.Default)
        }
    }

    fun presentTwoFactorVerification(
        deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(mainDispatcher) {
            // The deeplink is wrapped as the ChangeEmailAddress target destination, so the
            // verification screen carries the information needed to lead back into this flow.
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
     * Waits for the first non-null auth user, sends it once and stops collecting. If the flow
     * completes without emitting a non-null user, nothing is sent and the lambda yields null.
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
                // Right means the resend worked; the same email is echoed back so the screen can
                // show which address was used.
                send(Message.OnResendSuccess(email))
            }

            is Either.Left -> {
                // The Left value is passed through unchanged as the failure.
                send(Message.OnResendFailure(result.a))
            }
        }
    }

    /**
     * The code is read once as a snapshot at the moment of the call. A code that arrives later
     * does not reach this attempt, so the user has to submit again.
     */
    fun submitChangeEmail(
        newEmail: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = submit@{ send ->
        val verificationCode = verificationRepository.currentUsableVerificationCode.value

        // Without a usable two-factor code the user has to verify first
        if (verificationCode == null) {
            send(Message.OnTwoFactorRequired)
            // Returns from the labelled lambda so that updateEmailAddressLogic is never called
            // without a code.
            return@submit
        }

        // Example: a valid code with a Right result sends OnSubmitSuccess("new@x"). A Left result
        // carrying Unauthorized sends only OnUnauthorized, not OnSubmitFailure.
        when (val result = updateEmailAddressLogic(newEmail, verificationCode)) {
            is Either.Right -> {
                send(
                    Message.OnSubmitSuccess(
                        email = newEmail,
                    ),
                )
            }

            is Either.Left -> {
                when (result.a.failure) {
                    // Unauthorized gets its own message instead of the generic failure, letting
                    // the update treat it separately.
                    GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> send(Message.OnUnauthorized)
                    is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                        // General failures send the whole Left value, not just the inner failure,
                        // so any extra detail it holds is kept.
                        send(
                            Message.OnSubmitFailure(result.a),
                        )
                    }
                }
            }
        }
    }

    /**
     * Metro factory: it holds one Provider for each constructor parameter, in the same order.
     */
    public class MetroFactory(
        @JvmField public val providedEffectsHelper: Provider<ProvidedEffectsHelper<ChangeEmailProvidedEffects>>,
        @JvmField public val navigator: Provider<Navigator>,
        @JvmField public val mainDispatcher: Provider<MainDispatcher>,
        @JvmField public val observeAuthUserLogic: Provider<ObserveAuthUserLogic>,
        @JvmField public val updateEmailAddressLogic: Provider<UpdateEmailAddressLogic>,
        @JvmField public val verificationRepository: Provider<TwoFactorVerificationRepository>,
        @JvmField public val resendVerifyEmailLogic: Provider<ResendVerifyEmailLogic>,
        @JvmField public val submitEffectService: Provider<OnUserIdInfoSubmitActionEffectService>,
        @JvmField public val successEffectService: Provider<OnUserIdInfoEditSuccessActionEffectService>,
        @JvmField public val errorEffectService: Provider<OnUserIdInfoEditErrorActionEffectService>,
        @JvmField public val resendSuccessEffectService: Provider<OnUserContactVerificationResendSuccessActionEffectService>,
        @JvmField public val resendErrorEffectService: Provider<OnUserContactVerificationResendErrorActionEffectService>,
    ) : Provider<ChangeEmailEffects> {
        /**
         * Each invoke calls every provider again and builds a new ChangeEmailEffects, so repeated
         * calls do not share an instance.
         */
        override fun invoke(): ChangeEmailEffects = ChangeEmailEffects(
            providedEffectsHelper(),
            navigator(),
            mainDispatcher(),
            observeAuthUserLogic(),
            updateEmailAddressLogic(),
            verificationRepository(),
            resendVerifyEmailLogic(),
            submitEffectService(),
            successEffectService(),
            errorEffectService(),
            resendSuccessEffectService(),
            resendErrorEffectService(),
        )
    }
}
