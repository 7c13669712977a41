/*
 * Wires the SMS authentication screen into an Oolong model-update-view loop. It supplies the blank
 * starting model and sends each incoming message, by its family, to one dedicated update reducer
 * that returns the next model plus an effect. The view reducer turns the model into props. A
 * navigation request stays in the model until a NavigationConsumed message clears it.
 */
package com.galrotro.android.auth.presentation.smsauth

import com.galrotro.android.auth.presentation.smsauth.props.SmsAuthViewReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthCompletionUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthEmailEntryUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthOtpVerificationUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthPasswordUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthRegistrationUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthTwoFactorUpdateReducer
import com.galrotro.oolong.core.OolongPresentation
import oolong.Effect
import oolong.effect.none

/**
 * Each update reducer is called as a function with the current model and its message, and handles
 * exactly one message family; the view reducer only builds props.
 */
internal class SmsAuthPresentation(
    val smsAuthViewReducer: SmsAuthViewReducer,
    val emailEntryUpdateReducer: SmsAuthEmailEntryUpdateReducer,
    val otpVerificationUpdateReducer: SmsAuthOtpVerificationUpdateReducer,
    val passwordUpdateReducer: SmsAuthPasswordUpdateReducer,
    val twoFactorUpdateReducer: SmsAuthTwoFactorUpdateReducer,
    val registrationUpdateReducer: SmsAuthRegistrationUpdateReducer,
    val completionUpdateReducer: SmsAuthCompletionUpdateReducer,
) : OolongPresentation<SmsAuthMessage, SmsAuthModel, SmsAuthProps> {

    /**
     * The init argument is ignored and no effect starts; the host starts the session from
     * [initialModel].
     */
    override val init: (SmsAuthModel) -> Effect<SmsAuthMessage> = { _ -> none() }

    /**
     * Every session starts with no email, flow, tokens or OTP timestamps, and SMS sending allowed.
     */
    fun initialModel(): SmsAuthModel =
        SmsAuthModel(
            email = null,
            message = null,
            signUpError = null,
            isRequestingOtp = false,
            isRegistering = false,
            otpFlowState = null,
            oneTimePasswordClientToken = null,
            loginToken = null,
            trackerContext = SmsAuthTrackerContext(loginSplashOrigin = null, loginOrigin = null, registerOrigin = null),
            credentialSourceName = null,
            navigationRequest = null,
            lastSmsOtpSentAtMillis = null,
            lastEmailOtpSentAtMillis = null,
            phoneLastTwoDigits = null,
            lastOtpChannel = null,
            canSendSmsOtp = true,
        )

    /**
     * The when is an expression without an else branch, so it must cover every SmsAuthMessage
     * subtype, and a new family will not compile until it is routed here. Clearing
     * navigationRequest, with no effect, stops the same request from being acted on again after
     * the view has handled it.
     */
    override val update: (SmsAuthMessage, SmsAuthModel) -> Pair<SmsAuthModel, Effect<SmsAuthMessage>> = { message, model ->
        when (message) {
            is SmsAuthMessage.EmailEntry -> emailEntryUpdateReducer(model, message)
            is SmsAuthMessage.OtpVerification -> otpVerificationUpdateReducer(model, message)
            is SmsAuthMessage.Password -> passwordUpdateReducer(model, message)
            is SmsAuthMessage.TwoFactor -> twoFactorUpdateReducer(model, message)
            is SmsAuthMessage.Registration -> registrationUpdateReducer(model, message)
            is SmsAuthMessage.Completion -> completionUpdateReducer(model, message)
            is SmsAuthMessage.NavigationConsumed -> model.copy(navigationRequest = null) to none()
        }
    }

    /**
     * The view is a bound reference, so each render passes the current model and the dispatch
     * callback, which feeds messages back into update, straight to the view reducer.
     */
    override val view: (SmsAuthModel, (SmsAuthMessage) -> Unit) -> SmsAuthProps = smsAuthViewReducer::invoke
}
