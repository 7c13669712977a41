/*
 * Builds one AuthPresentation with the real reducers and effects, then drives it through four
 * sign-in scenarios: email entry to an SMS code and a resend, an accepted SMS code, an SMS code
 * for an account that must finish sign-up, and a password login the server sends back for
 * verification. Each test queues answers in the fake repository and chains send calls from a
 * prebuilt model. It then asserts the recorded tracker actions and sign-in reports together with
 * the final model. JUnit creates a fresh instance per test, so the queues and recorded lists never
 * leak between tests.
 */
package com.galrotro.android.auth.presentation

import androidx.lifecycle.LifecycleCoroutineScope
import arrow.core.Either
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.AuthEmailEntryEffects
import com.galrotro.android.auth.presentation.effect.AuthOtpVerificationEffects
import com.galrotro.android.auth.presentation.effect.AuthPasswordEffects
import com.galrotro.android.auth.presentation.effect.AuthProvidedEffects
import com.galrotro.android.auth.presentation.effect.AuthRegistrationEffects
import com.galrotro.android.auth.presentation.effect.AuthSignInObserverEffects
import com.galrotro.android.auth.presentation.effect.AuthTrackerEffects
import com.galrotro.android.auth.presentation.effect.AuthTwoFactorEffects
import com.galrotro.android.auth.presentation.props.AuthViewReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthCompletionUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthEmailEntryUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthOtpVerificationUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthPasswordUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthRegistrationUpdateReducer
import com.galrotro.android.auth.presentation.reducers.update.AuthTwoFactorUpdateReducer
import com.galrotro.android.contract.SignInObserver
import com.galrotro.api.model.auth.OneTimePasswordResponse
import com.galrotro.api.model.response.DisableTwoFAResponse
import com.galrotro.api.model.response.ResendTwoFALoginResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.OneTimePasswordStatus
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.AnalyticsActionTrackerImpl
import com.galrotro.java.tracker.OnUserLoginErrorActionEffectService
import com.galrotro.java.tracker.OnUserLoginItemClickActionEffectService
import com.galrotro.java.tracker.OnUserLoginShowActionEffectService
import com.galrotro.java.tracker.OnUserLoginSplashShowActionEffectService
import com.galrotro.java.tracker.OnUserLoginSubmitActionEffectService
import com.galrotro.java.tracker.OnUserLoginSuccessActionEffectService
import com.galrotro.java.tracker.OnUserRegisterErrorActionEffectService
import com.galrotro.java.tracker.OnUserRegisterShowActionEffectService
import com.galrotro.java.tracker.OnUserRegisterSubmitActionEffectService
import com.galrotro.java.tracker.OnUserRegisterSuccessActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableErrorActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableShowActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableSubmitActionEffectService
import com.galrotro.java.tracker.OnUserTwofaDisableSuccessActionEffectService
import com.galrotro.java.tracker.OnUserTwofaVerifyShowActionEffectService
import com.galrotro.java.tracker.OnUserTwofaVerifySubmitActionEffectService
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The sign-in rules of the auth flow, driven through [AuthPresentation.update] with the real update
 * reducers, effects and tracker services. Only the edges are fakes: the login repository, the
 * analytics sink and the sign-in observer. Each message's effect is run and the messages it
 * dispatches are fed back into update, as the runtime does.
 */
class AuthUpdateReducersTest {

    private val email = "fan@example.com"

    /**
     * Answers only the three calls the scenarios reach, with results the test sets beforehand.
     */
    private class FakeLoginRepository : AuthLoginRepository {
        /**
         * Each OTP request takes the next queued response in order. An empty queue makes
         * removeFirst throw NoSuchElementException, so a test must queue one response per request
         * it expects.
         */
        val otpResponses = ArrayDeque<OneTimePasswordResponse>()
        /**
         * Null until a test sets it. authenticateSmsOtp reads it with !!, so a scenario that
         * submits a code without setting it throws NullPointerException.
         */
        var smsOtpResult: Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication>? = null
        /**
         * Same contract as smsOtpResult, for password logins.
         */
        var passwordResult: Either<GalroTroAuthApiFailureDomain.Failure, AuthUser>? = null

        /**
         * Always answers Right with the queued response and ignores the email and mode.
         */
        override suspend fun requestOneTimePassword(email: String, mode: OneTimePasswordMode) =
            Either.Right(otpResponses.removeFirst())
        override suspend fun authenticateSmsOtp(email: String, smsCode: ProtectedString) = smsOtpResult!!
        override suspend fun authenticatePassword(email: String, password: ProtectedString) = passwordResult!!

        /**
         * error throws IllegalStateException, so any scenario that strays into one of these calls
         * fails at once.
         */
        override suspend fun authenticateOneTimePassword(email: String, clientToken: ProtectedString, serverToken: ProtectedString): Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication> = error("unused")
        override suspend fun authenticateTwoFaPassword(loginToken: ProtectedString, password: ProtectedString): Either<GalroTroAuthApiFailureDomain.Failure, AuthUser> = error("unused")
        override suspend fun authenticateTwoFactorAuthCode(loginToken: ProtectedString, code: ProtectedString): Either<GalroTroApiFailureDomain.Failure, AuthUser> = error("unused")
        override suspend fun disableTwoFactorAuth(token: ProtectedString, code: ProtectedString): Either<GalroTroApiFailureDomain.Failure, DisableTwoFAResponse> = error("unused")
        override suspend fun loginSingleUseToken(token: ProtectedString): Either<GalroTroRestrictedApiFailureDomain.Failure, AuthUser> = error("unused")
        override suspend fun register(email: String, firstName: String, lastName: String, password: ProtectedString, phoneNumber: String?, promoCode: String?, addPasswordToken: AccessToken?): Either<GalroTroApiFailureDomain.Failure, AuthUser> = error("unused")
        override suspend fun registerPasswordless(email: String, firstName: String, lastName: String, phoneNumber: String?, promoCode: String?): Either<GalroTroApiFailureDomain.Failure, Unit> = error("unused")
        override suspend fun resendTwoFactorLoginSms(loginToken: ProtectedString): Either<GalroTroApiFailureDomain.Failure, ResendTwoFALoginResponse> = error("unused")
        override suspend fun resetPassword(email: String): Either<GalroTroApiFailureDomain.Failure, Unit> = error("unused")
    }

    /**
     * The same instance is handed to every effects class built below, so answers queued in a test
     * reach the presentation.
     */
    private val repository = FakeLoginRepository()
    /**
     * Every TrackerAction the real tracker services emit, in emission order; tests compare their
     * action names.
     */
    private val tracked = mutableListOf<TrackerAction>()
    /**
     * One entry per onSignedIn call, holding its isForced flag; an empty list means sign-in was
     * never reported.
     */
    private val signedIn = mutableListOf<Boolean>()

    private val presentation: AuthPresentation = run {
        // The real analytics tracker, whose only sink is the recording ActionTracker.
        val analytics = AnalyticsActionTrackerImpl(object : ActionTracker {
            override fun track(action: TrackerAction) {
                tracked += action
            }
        })
        // All sixteen tracker services share the one analytics instance, so their actions land in
        // tracked in the order they fire.
        val tracker = AuthTrackerEffects(
            OnUserLoginSplashShowActionEffectService(analytics),
            OnUserLoginShowActionEffectService(analytics),
            OnUserLoginSubmitActionEffectService(analytics),
            OnUserLoginItemClickActionEffectService(analytics),
            OnUserLoginSuccessActionEffectService(analytics),
            OnUserLoginErrorActionEffectService(analytics),
            OnUserRegisterShowActionEffectService(analytics),
            OnUserRegisterSubmitActionEffectService(analytics),
            OnUserRegisterSuccessActionEffectService(analytics),
            OnUserRegisterErrorActionEffectService(analytics),
            OnUserTwofaVerifyShowActionEffectService(analytics),
            OnUserTwofaVerifySubmitActionEffectService(analytics),
            OnUserTwofaDisableShowActionEffectService(analytics),
            OnUserTwofaDisableSubmitActionEffectService(analytics),
            OnUserTwofaDisableSuccessActionEffectService(analytics),
            OnUserTwofaDisableErrorActionEffectService(analytics),
        )
        // Provided effects that do nothing and dispatch nothing, so finishing and the privacy and
        // terms requests end with no follow-up message. bind is a no-op because no lifecycle scope
        // exists here.
        val helper = object : ProvidedEffectsHelper<AuthProvidedEffects> {
            override fun proxied() = object : AuthProvidedEffects {
                override fun onAuthFinished(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = {}
                override fun onShowPrivacyPolicy(localeString: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = {}
                override fun onShowTermsOfUse(localeString: String): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = {}
            }
            override fun bind(effects: AuthProvidedEffects, scope: LifecycleCoroutineScope) = Unit
        }
        // Only onSignedIn is recorded; showing the sign-in screen is ignored.
        val signInObserver = AuthSignInObserverEffects(object : SignInObserver {
            override fun onSignInShown(isEmailVerification: Boolean) = Unit
            override fun onSignedIn(isForced: Boolean) {
                signedIn += isForced
            }
        })
        // One email-entry effects instance goes to three reducers and one OTP effects instance to
        // two, all backed by the same fake repository.
        val emailEntryEffects = AuthEmailEntryEffects(repository)
        val otpEffects = AuthOtpVerificationEffects(repository)
        // The same signInObserver instance goes both to the completion reducer and to the
        // presentation itself.
        AuthPresentation(
            AuthViewReducer.Impl(),
            AuthEmailEntryUpdateReducer.Impl(emailEntryEffects, tracker),
            AuthOtpVerificationUpdateReducer.Impl(otpEffects, emailEntryEffects, tracker),
            AuthPasswordUpdateReducer.Impl(AuthPasswordEffects(repository), tracker),
            AuthTwoFactorUpdateReducer.Impl(AuthTwoFactorEffects(repository), tracker),
            AuthRegistrationUpdateReducer.Impl(AuthRegistrationEffects(repository, helper), tracker, emailEntryEffects, otpEffects),
            AuthCompletionUpdateReducer.Impl(helper, tracker, signInObserver),
            signInObserver,
        )
    }

    /** Updates with [message], runs its effect and feeds every dispatched message back in. */
    private fun AuthModel.send(message: AuthMessage): AuthModel {
        // The receiver is the model before the message; update returns the next model together
        // with the effect to run for it.
        val (next, effect) = presentation.update(message, this)
        val dispatched = mutableListOf<AuthMessage>()
        // runBlocking runs the suspend effect to completion on this thread, so every message it
        // dispatches is collected before folding.
        runBlocking { effect(this) { dispatched += it } }
        // Follow-ups are applied in dispatch order, and each one recursively runs its own effect.
        // The returned model is therefore the state after the whole chain has settled.
        return dispatched.fold(next) { model, followUp -> model.send(followUp) }
    }

    /**
     * A model at the email step, with every field empty and both SMS and password sign-in allowed.
     */
    private fun emailStep() = AuthModel(
        email = null, message = null, signUpError = null, otpRequest = null, isRegistering = false,
        otpFlowState = null, oneTimePasswordClientToken = null, loginToken = null, navigationRequest = null,
        trackerContext = AuthTrackerContext(null, null, null), credentialSourceName = null,
        lastSmsOtpSentAtMillis = null, lastEmailOtpSentAtMillis = null, phoneLastTwoDigits = null,
        lastOtpChannel = null, canSendSmsOtp = true, canUsePassword = true, passwordlessRegisteredEmail = null,
        isPostSignUpVerification = false, addPasswordToken = null, isRequiredToContinue = true,
    )

    /**
     * The email step after an SMS code was sent. The email is filled in and the OTP state equals
     * the one the first test expects right after a send.
     */
    private fun smsOtpStep() = emailStep().copy(
        email = email,
        otpFlowState = OtpFlowState.Otp(OtpChannel.Sms, "", null, false),
        lastOtpChannel = OtpChannel.Sms,
    )

    @Test
    fun firstSmsCodeOpensOtpScreenAndResentCodeStaysOnIt() {
        // Two SENT_SMS responses, one for continuing with the email and one for the resend. Both
        // carry 42, which appears in the OTP route. Only the client token differs, so the last
        // assertion shows which response was applied.
        repository.otpResponses += OneTimePasswordResponse(OneTimePasswordStatus.SENT_SMS, ProtectedString("first"), "42")
        repository.otpResponses += OneTimePasswordResponse(OneTimePasswordStatus.SENT_SMS, ProtectedString("second"), "42")

        val onOtpScreen = emailStep().send(AuthMessage.EmailEntry.ContinueWithEmail(email))
        assertEquals(AuthNavRoute.OtpVerification(email, "42"), onOtpScreen.navigationRequest?.route)
        assertEquals(OtpFlowState.Otp(OtpChannel.Sms, "", null, false), onOtpScreen.otpFlowState)

        // NavigationConsumed clears the pending request first, so the later null shows the resend
        // did not navigate again. The typed 12 is expected to be reset to the empty entry.
        val afterResend = onOtpScreen
            .send(AuthMessage.NavigationConsumed)
            .send(AuthMessage.OtpVerification.OtpCodeChanged("12"))
            .send(AuthMessage.OtpVerification.UserClickedResendSms(email))

        assertNull(afterResend.navigationRequest)
        assertEquals(OtpFlowState.Otp(OtpChannel.Sms, "", null, false), afterResend.otpFlowState)
        // The second token means the resend's response replaced the first.
        assertEquals(ProtectedString("second"), afterResend.oneTimePasswordClientToken)
    }

    @Test
    fun acceptedSmsCodeFinishesAndReportsSignIn() {
        repository.smsOtpResult = Either.Right(OtpAuthentication.Authenticated(AuthUser(email = email)))

        val done = smsOtpStep().send(AuthMessage.OtpVerification.UserSubmittedOtp(OtpChannel.Sms, "123456"))

        assertEquals(AuthNavRoute.Finish, done.navigationRequest?.route)
        assertNull(done.otpFlowState)
        // The single true is the isForced flag this path passes to onSignedIn.
        assertEquals(listOf(true), signedIn)
        // Exactly these two actions in this order; no show or error action fires along this path.
        assertEquals(listOf("user:login:submit", "user:login:success"), tracked.map { it.actionName })
    }

    @Test
    fun smsCodeForAccountThatMustCompleteSignUpOpensSignUpWithoutSigningIn() {
        val token = AccessToken(ProtectedString("add-password"))
        // SignUpRequired carries the email and the token for completing the sign-up.
        repository.smsOtpResult = Either.Right(OtpAuthentication.SignUpRequired(email, token))

        val next = smsOtpStep().send(AuthMessage.OtpVerification.UserSubmittedOtp(OtpChannel.Sms, "123456"))

        // The token is kept on the model for the sign-up step. No sign-in is reported because the
        // account is not complete yet.
        assertEquals(AuthNavRoute.SignUp(email, isCompletingSignUp = true), next.navigationRequest?.route)
        assertEquals(token, next.addPasswordToken)
        assertTrue(signedIn.isEmpty())
    }

    @Test
    fun passwordLoginThatNeedsOneTimePasswordReturnsToEmailStepWithEmailFilledIn() {
        // The password call fails with a verification-required failure. The test expects the
        // message of its API error to reach the user.
        repository.passwordResult = Either.Left(
            GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification(
                listOf(ApiError(code = 4031, message = "Verify your account with a code")),
            ),
        )

        // From the SMS OTP step the user switches to the password step and submits, which reaches
        // the failing authenticatePassword.
        val next = smsOtpStep()
            .send(AuthMessage.Password.UserClickedCreatePasswordFromOtp)
            .send(AuthMessage.Password.UserClickedLoginFromPassword("secret"))

        // The flow returns to email entry with the email kept and the API text shown as a dynamic
        // message. The OTP state and the login token are cleared.
        assertEquals(AuthNavRoute.Email, next.navigationRequest?.route)
        assertEquals(email, next.email)
        assertEquals(AuthUiMessage.Dynamic("Verify your account with a code"), next.message)
        assertNull(next.otpFlowState)
        assertNull(next.loginToken)
        assertTrue(signedIn.isEmpty())
    }
}
