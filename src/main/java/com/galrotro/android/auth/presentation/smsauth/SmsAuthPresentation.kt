package com.galrotro.android.auth.presentation.smsauth

import com.galrotro.android.auth.presentation.smsauth.props.SmsAuthViewReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthCompletionUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthEmailEntryUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthOtpVerificationUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthPasswordUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthRegistrationUpdateReducer
import com.galrotro.android.auth.presentation.smsauth.reducers.update.SmsAuthTwoFactorUpdateReducer
import com.galrotro.oolong.core.Init
import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.Update
import com.galrotro.oolong.core.View

/**
 * Dispatches each message category to its own update reducer. Rendering goes through the view
 * reducer.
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
     * The init argument is ignored. Every session starts with no email, flow, tokens or OTP
     * timestamps, and SMS sending allowed.
     */
    override val init: Init<SmsAuthMessage, SmsAuthModel> = { _ ->
        SmsAuthModel(
            email = null,
            message = null,
            signUpError = null,
            isRequestingOtp = false,
            isRegistering = false,
            otpFlowState = null,
            oneTimePasswordClientToken = null,
            loginToken = null,
            trackerContext = SmsAuthTrackerContext(),
            credentialSourceName = null,
            navigationRequest = null,
            lastSmsOtpSentAtMillis = null,
            lastEmailOtpSentAtMillis = null,
            phoneLastTwoDigits = null,
            lastOtpChannel = null,
            canSendSmsOtp = true,
        ).only()
    }

    /**
     * This `when` is an expression with no else branch, so it must cover every SmsAuthMessage
     * subtype. Each reducer gets the whole model and returns the full update result.
     */
    override val update: Update<SmsAuthMessage, SmsAuthModel> = { message, model ->
        when (message) {
            is SmsAuthMessage.Email -> emailEntryUpdateReducer.update(message, model)
            is SmsAuthMessage.Otp -> otpVerificationUpdateReducer.update(message, model)
            is SmsAuthMessage.Password -> passwordUpdateReducer.update(message, model)
            is SmsAuthMessage.TwoFactor -> twoFactorUpdateReducer.update(message, model)
            is SmsAuthMessage.Registration -> registrationUpdateReducer.update(message, model)
            is SmsAuthMessage.Completion -> completionUpdateReducer.update(message, model)
        }
    }

    /**
     * Props are derived only from the model, through the view reducer's invoke.
     */
    override val view: View<SmsAuthProps, SmsAuthModel> = smsAuthViewReducer::invoke
}
