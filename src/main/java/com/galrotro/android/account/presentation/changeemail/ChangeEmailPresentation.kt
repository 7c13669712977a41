/*
 * Drives the change-email screen as an Oolong message, model and props loop. init starts observing
 * the auth user. update turns each Message into a new Model plus an effect. view maps the Model to
 * Props whose callbacks dispatch Messages back into update. Submitting sets submitState to Loading
 * and batches tracking with the change request; success, failure and two-factor outcomes are
 * handled later as Messages. Resending verification uses the loaded account email and reports its
 * outcome separately through resendState.
 */
package com.galrotro.android.account.presentation.changeemail

import com.galrotro.android.account.presentation.extractErrorMessageForTracking
import com.galrotro.android.account.presentation.useredit.trackingOnly
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination.EmailVerificationDeeplink
import com.galrotro.java.tracker.TsmEnumUserIdInfoDataField
import com.galrotro.java.tracker.TsmEnumUserIdInfoEditDataField
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import oolong.effect.batch
import oolong.effect.none

public class ChangeEmailPresentation(
    public val effects: ChangeEmailEffects,
) : OolongPresentation<Message, Model, Props> {

    /**
     * The model argument is ignored; the effect only starts observing, and each observed user is
     * handled as OnAuthUserUpdated.
     */
    override val init: (Model) -> suspend CoroutineScope.((Message) -> Unit) -> Any? = { model ->
        effects.observeAuthUser()
    }

    override val update: (Message, Model) -> Pair<Model, suspend CoroutineScope.((Message) -> Unit) -> Any?> = update@{ message, model ->
        val deeplinkState = model.deeplink
        when (message) {
            is Message.OnAuthUserUpdated -> {
                val user = message.authUser
                // Verification shows when the screen came from a verification deeplink, or when
                // the account email is non-empty and absent from the verified emails. For example,
                // email "a@x" with an empty verified list gives true, while an empty email with no
                // deeplink gives false.
                val isVerificationRequired = deeplinkState is EmailVerificationDeeplink.Some ||
                    (user.email.isNotEmpty() && user.verifiedContactMethods.verifiedEmails.none { it == user.email })
                commit(
                    model,
                    transformModel = { it.copy(authUser = Async.Success(user), verificationVisible = isVerificationRequired) },
                )
            }

            is Message.Submit -> {
                val newEmail = message.newEmail.rawValue
                // Blank input, meaning empty or whitespace only, skips both tracking and the
                // request and sets EmptyEmail instead.
                if (newEmail.isBlank()) {
                    return@update commit(
                        model,
                        transformModel = { it.copy(submitState = SubmitState.EmptyEmail) },
                    )
                }
                // The submit tracking is wrapped with trackingOnly and runs in one batch with the
                // change-email request.
                val effect = batch(
                    trackingOnly(
                        effects.submitEffectService.userIdInfoSubmitEffect(
                            field = TsmEnumUserIdInfoDataField.EMAIL,
                        ),
                    ),
                    effects.submitChangeEmail(
                        newEmail = newEmail,
                    ),
                )
                // Loading is replaced by Success or Error only when OnSubmitSuccess or
                // OnSubmitFailure is handled below.
                model.copy(submitState = SubmitState.Loading) to effect
            }

            // Any edit clears an earlier EmptyEmail, Error or Success state so stale feedback goes
            // away.
            Message.OnInputChanged -> commit(
                model,
                transformModel = { it.copy(submitState = SubmitState.None) },
            )

            // The model is unchanged; the current deeplink state is handed to the two-factor
            // presentation effect.
            Message.OnTwoFactorRequired -> model to effects.presentTwoFactorVerification(deeplinkState)

            Message.OnUnauthorized -> {
                val effect = batch(
                    effects.navigateToAuth(),
                    effects.logOut(),
                )
                model to effect
            }

            is Message.OnSubmitFailure -> {
                val failure = message.failure
                val contactField = TsmEnumUserIdInfoEditDataField.EMAIL
                // The message comes from extractErrorMessageForTracking, and no error code is
                // sent, unlike resend failures, which send one.
                val effect = trackingOnly<Message>(
                    effects.errorEffectService.userIdInfoEditErrorEffect(
                        errorMessage = extractErrorMessageForTracking(failure),
                        field = contactField,
                        errorCode = null,
                    ),
                )
                // Error keeps the whole failure, so the view receives it through submitState.
                model.copy(submitState = SubmitState.Error(failure)) to effect
            }

            is Message.OnSubmitSuccess -> {
                val contactField = TsmEnumUserIdInfoEditDataField.EMAIL
                // Success tracking and navigation back to settings run together, passing on the
                // email carried by the message.
                val effect = batch(
                    trackingOnly(
                        effects.successEffectService.userIdInfoEditSuccessEffect(
                            field = contactField,
                        ),
                    ),
                    effects.navigateBackToSettings(
                        email = message.email,
                    ),
                )

                model.copy(submitState = SubmitState.Success) to effect
            }

            Message.OnResendVerificationClick -> {
                // The email is taken only from a loaded auth user. While the user is
                // Uninitialized, Loading or has null data, the click changes nothing and runs no
                // effect.
                val userEmail = (model.authUser as? Async.Success)?.data?.email
                if (userEmail != null) {
                    val effect = effects.resendVerification(userEmail)
                    model.copy(resendState = ResendState.Loading) to effect
                } else {
                    model to none()
                }
            }

            is Message.OnResendSuccess -> {
                val effect =
                    trackingOnly<Message>(effects.resendSuccessEffectService.userContactVerificationResendSuccessEffect())
                // The state holds the email from the message until OnResendSuccessShown resets it
                // to Idle.
                model.copy(resendState = ResendState.Success(message.email)) to effect
            }

            Message.OnResendSuccessShown -> commit(
                model,
                transformModel = { it.copy(resendState = ResendState.Idle) },
            )

            is Message.OnResendFailure -> {
                val failure = message.failure
                val errorMessage = extractErrorMessageForTracking(failure)

                // Extract status code if available
                val statusCode =
                    when (val failureError = failure.failure) {
                        is GalroTroRestrictedApiFailureDomain.Failure.General ->
                            when (val apiFailure = failureError.failure) {
                                is GalroTroApiFailureDomain.Failure.HttpErrorCode ->
                                    apiFailure.code.toLong()
                                else -> null
                            }
                        else -> null
                    }

                // Only an HTTP error code failure yields a status code; for example, code 503
                // becomes 503L. Timeouts, unknown failures, API-driven messages and Unauthorized
                // have none, so they are tracked with 0L.
                val effect =
                    trackingOnly<Message>(
                        effects.resendErrorEffectService.userContactVerificationResendErrorEffect(
                            errorCode = statusCode ?: 0L,
                            errorMessage = errorMessage,
                        ),
                    )
                // Unlike a submit failure, the resend error keeps only the tracking message
                // string, not the failure itself.
                model.copy(resendState = ResendState.Error(errorMessage)) to effect
            }
        }
    }

    override val view: (Model, (Message) -> Unit) -> Props = { model, dispatch ->
        val deeplinkState = model.deeplink
        when (val authUser = model.authUser) {
            Async.Uninitialized, Async.Loading -> Props.Loading
            is Async.Success -> {
                val user = authUser.data
                if (user != null) {
                    val isDeeplink = deeplinkState is EmailVerificationDeeplink.Some
                    // The shown current email is the deeplink's email when one is present, and the
                    // account email otherwise. showCurrentEmail is false when that value is empty.
                    val deeplinkEmail = when (deeplinkState) {
                        is EmailVerificationDeeplink.Some -> deeplinkState.email
                        EmailVerificationDeeplink.None -> user.email
                    }
                    // showDeeplinkError is true whenever the screen was opened from a verification
                    // deeplink.
                    val fromVerificationLink = isDeeplink

                    // verificationEmail always uses the account email, even when the displayed
                    // current email comes from the deeplink.
                    Props.Content(
                        currentEmail = deeplinkEmail,
                        showCurrentEmail = deeplinkEmail.isNotEmpty(),
                        isVerificationVisible = model.verificationVisible,
                        showDeeplinkError = fromVerificationLink,
                        verificationEmail = user.email,
                        resendState = model.resendState,
                        submitState = model.submitState,
                        onSubmit = { emailAddress ->
                            dispatch(Message.Submit(newEmail = EmailAddress(emailAddress)))
                        },
                        onResendClick = {
                            dispatch(Message.OnResendVerificationClick)
                        },
                        onResendSuccessShown = {
                            dispatch(Message.OnResendSuccessShown)
                        },
                        onInputChanged = {
                            dispatch(Message.OnInputChanged)
                        },
                    )
                } else {
                    // A success with null user data is still shown as loading.
                    Props.Loading
                }
            }
            is Async.Failure -> error("This is not possible")
        }
    }

    /**
     * Each invoke builds a presentation around the effects obtained by calling the effects
     * factory.
     */
    @Deprecated("Only accessed from Metro")
    public class MetroFactory(
        private val effects: ChangeEmailEffects.MetroFactory,
    ) : Provider<ChangeEmailPresentation> {
        override fun invoke(): ChangeEmailPresentation {
            return ChangeEmailPresentation(effects = effects())
        }
    }
}
