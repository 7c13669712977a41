/*
 * Assembles the top-level props for the sms auth flow by running six child view reducers against
 * the same model and dispatch and nesting their results. It then adds values read straight from
 * the model, plus top-level callbacks for log-in, navigation and completion. Every child sees the
 * same model snapshot, and messages from any nested screen reach the one dispatch function. The
 * child reducers come in through the constructor, so this class only composes their results and
 * does not build the sub-screen props itself.
 */
package com.galrotro.android.auth.presentation.smsauth.props

import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.android.auth.presentation.smsauth.SmsAuthModel
import com.galrotro.android.auth.presentation.smsauth.SmsAuthProps
import com.galrotro.oolong.core.ViewReducer

internal interface SmsAuthViewReducer : ViewReducer<SmsAuthMessage, SmsAuthModel, SmsAuthProps> {
    /**
     * Each dependency produces exactly one nested field of the result.
     */
    class Impl(
        private val createAccountOrSignInViewReducer: CreateAccountOrSignInViewReducer,
        private val otpVerificationViewReducer: OtpVerificationViewReducer,
        private val passwordLoginViewReducer: PasswordLoginViewReducer,
        private val twoFactorAuthViewReducer: TwoFactorAuthViewReducer,
        private val backupCodeViewReducer: BackupCodeViewReducer,
        private val signUpViewReducer: SignUpViewReducer,
    ) : SmsAuthViewReducer {
        override fun invoke(
            model: SmsAuthModel,
            dispatch: (SmsAuthMessage) -> Unit,
        ): SmsAuthProps {
            // The children are called in a fixed order, but none receives another's output.
            val createAccountOrSignInProps = createAccountOrSignInViewReducer.invoke(model, dispatch)
            val otpVerificationProps = otpVerificationViewReducer.invoke(model, dispatch)
            val passwordProps = passwordLoginViewReducer.invoke(model, dispatch)
            val twoFactorProps = twoFactorAuthViewReducer.invoke(model, dispatch)
            val backupCodeProps = backupCodeViewReducer.invoke(model, dispatch)
            val signUpProps = signUpViewReducer.invoke(model, dispatch)

            // onClickLogIn uses the email of the model these props were built from and sends an
            // empty string when it is null, so the props must be rebuilt to pick up a newer email.
            return SmsAuthProps(
                createAccountOrSignIn = createAccountOrSignInProps,
                otpVerification = otpVerificationProps,
                passwordLogin = passwordProps,
                twoFactorAuth = twoFactorProps,
                backupCode = backupCodeProps,
                signUp = signUpProps,
                signUpError = model.signUpError,
                isRegistering = model.isRegistering,
                onClickLogIn = { dispatch(SmsAuthMessage.Registration.SignUpClickedLogIn(model.email.orEmpty())) },
                navigationRequest = model.navigationRequest,
                onNavigationConsumed = { dispatch(SmsAuthMessage.NavigationConsumed) },
                onFinished = { dispatch(SmsAuthMessage.Completion.UserFinishedAuth) },
                onClose = { dispatch(SmsAuthMessage.Completion.UserClosedAuth) },
            )
        }
    }
}
