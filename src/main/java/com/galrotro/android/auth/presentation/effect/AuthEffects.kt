/*
 * Turns login, registration, two-factor and one-time-password calls on AuthLoginRepository into
 * AuthMessage values, and runs navigation through Navigator. Each public effect method returns a
 * suspend lambda: the caller runs it in a CoroutineScope and passes a dispatch function that
 * receives the outcome. The six network effects with a dispatched result wrap the repository call
 * in executeWithMinimumDelay(600L) and map the Either to exactly one AuthMessage. The navigation
 * effects and resetPassword never call dispatch. The three AuthProvidedEffects callbacks are not
 * handled here; they go unchanged to a proxy obtained from ProvidedEffectsHelper at construction.
 */
package com.galrotro.android.auth.presentation.effect

import arrow.core.Either
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.constants.Constants
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.GoBackUnlessRootNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.TwoFactorAuthMode
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.java.tracker.TsmEnumUserTwofaMode
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
Take the ProvidedEffects we received and add our own effects.

You must passthrough the ProvidedEffects with [ProvidedEffectsHelper].
 */
public class AuthEffects(
    private val authLoginRepository: AuthLoginRepository,
    private val navigator: Navigator,
    private val authProvidedEffectsEffects: ProvidedEffectsHelper<AuthProvidedEffects>,
) : AuthProvidedEffects {

    /**
     * Built once, when the class is constructed, and shared by the three overrides below. The `as`
     * is a checked cast, so construction throws ClassCastException if proxied() returns something
     * that does not implement AuthProvidedEffects.
     */
    private val delegate = authProvidedEffectsEffects.proxied() as AuthProvidedEffects

    /**
     * This override and the next two only forward to the proxy with the same arguments. Nothing
     * here dispatches an AuthMessage or touches the repository for them.
     */
    override fun onAuthFinished() =
        delegate.onAuthFinished()

    override fun onShowPrivacyPolicy(localeString: String) =
        delegate.onShowPrivacyPolicy(localeString)

    override fun onShowTermsOfUse(localeString: String) =
        delegate.onShowTermsOfUse(localeString)

    /**
     * Maps every outcome to a message tagged MAGIC_CODE, except UserLoginRequiresVerification,
     * whose message carries no credential source. A success is always LoginAuthenticated with no
     * twofaMode, whether the account exists or a sign-up is still needed. In the second case
     * addPasswordToken is also set. Failures become OtpLoginFailed, carrying whatever code and
     * text the failure has. An HttpErrorCode gives its code with a null message, and a timeout or
     * Unknown gives both as null.
     */
    public fun authenticateOneTimePassword(
        email: String,
        clientToken: ProtectedString,
        code: ProtectedString,
        origin: TsmEnumUserLoginUiOrigin?,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (
            val response = executeWithMinimumDelay(600L) {
                // The user's code is sent as serverToken, next to the clientToken the caller
                // passes in.
                authLoginRepository.authenticateOneTimePassword(
                    email = email,
                    clientToken = clientToken,
                    serverToken = code
                )
            }
        ) {
            is Either.Left -> when (val failure = response.a) {
                is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                    // authenticateTwoFactorAuthCode takes a credentialSource and copies it into
                    // every message it produces. The source recorded here can therefore be carried
                    // through the second-factor step.
                    AuthMessage.TwoFactor.TwoFactorAuthRequired(
                        authApiErrorData = failure.data,
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE
                    )
                }
                is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification -> {
                    // Only the first error in the list is used, and code and message are read from
                    // it independently. For example, errors [(code 42, "verify")] give errorCode
                    // 42L and errorMessage "verify"; an empty list gives null for both.
                    AuthMessage.Password.OneTimePasswordRequired(
                        errorCode = failure.errors.firstOrNull()?.code?.toLong(),
                        existingEmail = email,
                        errorMessage = failure.errors.firstOrNull()?.message
                    )
                }
                is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.OtpVerification.OtpLoginFailed(
                    errorCode = failure.error?.code?.toLong(),
                    errorMessage = failure.error?.message,
                    credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE
                )
                is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.OtpVerification.OtpLoginFailed(
                    errorCode = failure.code.toLong(),
                    errorMessage = null,
                    credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE
                )
                is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
                is GalroTroAuthApiFailureDomain.Failure.Unknown,
                -> AuthMessage.OtpVerification.OtpLoginFailed(
                    errorCode = null,
                    errorMessage = null,
                    credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE
                )
            }
            is Either.Right -> when (val authentication = response.b) {
                is OtpAuthentication.Authenticated -> AuthMessage.Completion.LoginAuthenticated(
                    emailUsername = authentication.authUser.email,
                    credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE,
                    twofaMode = null,
                )
                is OtpAuthentication.SignUpRequired -> AuthMessage.Completion.LoginAuthenticated(
                    emailUsername = authentication.email,
                    credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE,
                    twofaMode = null,
                    addPasswordToken = authentication.addPasswordToken,
                )
            }
        }
        dispatch(message)
    }

    /**
     * Has the same structure as authenticateOneTimePassword, but the failures become
     * PasswordLoginFailed, which takes no credential source. A success reports the email from the
     * response, not the email that was typed, as a MANUAL_INPUT login with no twofaMode.
     */
    public fun authenticatePassword(
        email: String,
        password: ProtectedString,
        origin: TsmEnumUserLoginUiOrigin?,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit =
        { dispatch ->
            val message = when (
                val response = executeWithMinimumDelay(600L) {
                    // The password stays a ProtectedString all the way to the repository. This
                    // method never reads it as plain text.
                    authLoginRepository.authenticatePassword(
                        email = email,
                        password = password
                    )
                }
            ) {
                is Either.Left -> when (val failure = response.a) {
                    is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                        // Tagged MANUAL_INPUT, so a second-factor step after a password login
                        // reports that source.
                        AuthMessage.TwoFactor.TwoFactorAuthRequired(
                            authApiErrorData = failure.data,
                            credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT
                        )
                    }
                    is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification -> {
                        // This has the same first-error rule as the one-time-password path. It
                        // also returns the typed email as existingEmail, so the next message still
                        // has the address.
                        AuthMessage.Password.OneTimePasswordRequired(
                            errorCode = failure.errors.firstOrNull()?.code?.toLong(),
                            existingEmail = email,
                            errorMessage = failure.errors.firstOrNull()?.message
                        )
                    }
                    // The credential source of a password login failure is always manual input.
                    is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.Password.PasswordLoginFailed(
                        errorMessage = failure.error?.message,
                        errorCode = failure.error?.code?.toLong()
                    )
                    is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.Password.PasswordLoginFailed(
                        errorCode = failure.code.toLong(),
                        errorMessage = null
                    )
                    is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroAuthApiFailureDomain.Failure.Unknown,
                    -> AuthMessage.Password.PasswordLoginFailed(
                        errorMessage = null,
                        errorCode = null
                    )
                }
                is Either.Right -> AuthMessage.Completion.LoginAuthenticated(
                    emailUsername = response.b.email,
                    credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                    twofaMode = null,
                )
            }
            dispatch(message)
        }

    /**
     * The failure type here is the general GalroTroApiFailureDomain. It has no
     * TwoFactorAuthRequired or verification case, so every failure becomes TwoFactorAuthFailed
     * with twofaMode null. The credentialSource argument is echoed unchanged into both failure and
     * success, so the first login step decides how this one is tagged. HttpErrorCode,
     * NetworkTimeout and Unknown all use failure.message; only ApiDrivenErrorMessage reads the
     * nested error instead.
     */
    public fun authenticateTwoFactorAuthCode(
        loginToken: ProtectedString,
        twoFaCode: ProtectedString,
        origin: TsmEnumUserLoginUiOrigin?,
        credentialSource: TsmEnumUserLoginCredentialSource,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (
            val response = executeWithMinimumDelay(600L) {
                // The loginToken and the code go to the repository together, so the token must
                // come from the same login attempt as the code.
                authLoginRepository.authenticateTwoFactorAuthCode(
                    loginToken = loginToken,
                    code = twoFaCode
                )
            }
        ) {
            is Either.Left -> when (val failure = response.a) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.TwoFactor.TwoFactorAuthFailed(
                    errorMessage = failure.error?.message,
                    errorCode = failure.error?.code?.toLong(),
                    credentialSource = credentialSource,
                    twofaMode = null
                )
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.TwoFactor.TwoFactorAuthFailed(
                    errorMessage = failure.message,
                    errorCode = failure.code.toLong(),
                    credentialSource = credentialSource,
                    twofaMode = null
                )
                is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                is GalroTroApiFailureDomain.Failure.Unknown,
                -> AuthMessage.TwoFactor.TwoFactorAuthFailed(
                    errorMessage = failure.message,
                    errorCode = null,
                    credentialSource = credentialSource,
                    twofaMode = null
                )
            }
            is Either.Right -> AuthMessage.Completion.LoginAuthenticated(
                emailUsername = response.b.email,
                credentialSource = credentialSource,
                twofaMode = response.b.twoFA?.mode?.let {
                    // The `when` is used as a value, so it must cover every TwoFactorAuthMode.
                    // Adding a new mode makes this fail to compile until it is mapped.
                    when (it) {
                        // If twoFA or its mode is null, `?.let` skips this block and twofaMode
                        // ends up null.
                        TwoFactorAuthMode.APP -> TsmEnumUserTwofaMode.APP
                        TwoFactorAuthMode.SMS -> TsmEnumUserTwofaMode.SMS
                        // PASSWORD has no matching tracker mode, so a password second factor is
                        // reported with twofaMode null. That is the same as having no second
                        // factor at all.
                        TwoFactorAuthMode.PASSWORD -> null
                    }
                },
            )
        }
        dispatch(message)
    }

    /**
     * Registration failures always return the typed email as emailUsername, so the form can keep
     * it. A success reports the email from the response instead. NetworkTimeout and Unknown give a
     * null errorCode but still pass failure.message.
     */
    public fun register(
        email: String,
        firstName: String,
        lastName: String,
        password: ProtectedString,
        phoneNumber: String?,
        promoCode: String?,
        uiOrigin: TsmEnumUserRegisterUiOrigin?,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (
            val response = executeWithMinimumDelay(600L) {
                // addPasswordToken is always null here. This effect only ever registers a new
                // account from the filled-in form.
                authLoginRepository.register(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    password = password,
                    phoneNumber = phoneNumber,
                    promoCode = promoCode,
                    addPasswordToken = null,
                )
            }
        ) {
            is Either.Left -> when (val failure = response.a) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.Registration.RegistrationFailed(
                    errorCode = failure.error?.code?.toLong(),
                    errorMessage = failure.error?.message,
                    emailUsername = email
                )
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.Registration.RegistrationFailed(
                    errorCode = failure.code.toLong(),
                    errorMessage = failure.message,
                    emailUsername = email
                )
                is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                is GalroTroApiFailureDomain.Failure.Unknown,
                -> AuthMessage.Registration.RegistrationFailed(
                    errorCode = null,
                    errorMessage = failure.message,
                    emailUsername = email
                )
            }
            is Either.Right -> AuthMessage.Completion.RegistrationAuthenticated(
                emailUsername = response.b.email
            )
        }
        dispatch(message)
    }

    /**
     * Always asks for the code by EMAIL. A success always sets isResend to false, and carries the
     * server's clientToken and its canUsePassword flag onward in EmailOneTimePasswordSent.
     */
    public fun requestOneTimePassword(
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (val response = executeWithMinimumDelay(600L) { authLoginRepository.requestOneTimePassword(email, OneTimePasswordMode.EMAIL) }) {
            is Either.Left -> {
                // Failures here are tagged MAGIC_LINK, while failures from
                // authenticateOneTimePassword, which uses the same OtpLoginFailed message, are
                // tagged MAGIC_CODE. The tag is what tells the two steps apart.
                when (val failure = response.a) {
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.OtpVerification.OtpLoginFailed(
                        errorMessage = failure.error?.message,
                        errorCode = failure.error?.code?.toLong(),
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                    )
                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.OtpVerification.OtpLoginFailed(
                        errorCode = failure.code.toLong(),
                        errorMessage = failure.message,
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                    )
                    is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroApiFailureDomain.Failure.Unknown,
                    -> AuthMessage.OtpVerification.OtpLoginFailed(
                        errorMessage = failure.message,
                        errorCode = null,
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                    )
                }
            }
            is Either.Right -> AuthMessage.OtpVerification.EmailOneTimePasswordSent(
                email = email,
                clientToken = response.b.clientToken,
                isResend = false,
                canUsePassword = response.b.canUsePassword
            )
        }
        dispatch(message)
    }

    /**
     * Unlike the other effects, NetworkTimeout and Unknown give errorCode 0 rather than null. A
     * success response can also become a failure message.
     */
    public fun disableTwoFactorAuth(
        loginToken: ProtectedString,
        backupCode: ProtectedString,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit {
        // This returns the same suspend lambda shape as the other effects, just from a block body
        // instead of an expression body.
        return { dispatch ->
            val message = when (val response = executeWithMinimumDelay(600L) { authLoginRepository.disableTwoFactorAuth(loginToken, backupCode) }) {
                is Either.Left -> {
                    when (val failure = response.a) {
                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.TwoFactor.DisableTwoFactorAuthFailure(
                            errorMessage = failure.error?.message,
                            errorCode = failure.error?.code?.toLong()
                        )
                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.TwoFactor.DisableTwoFactorAuthFailure(
                            errorCode = failure.code.toLong(),
                            errorMessage = failure.message
                        )
                        is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                        is GalroTroApiFailureDomain.Failure.Unknown,
                        -> AuthMessage.TwoFactor.DisableTwoFactorAuthFailure(
                            errorMessage = failure.message,
                            errorCode = 0
                        )
                    }
                }
                is Either.Right -> {
                    // The request can succeed but still report deleted = false. That case is
                    // treated as a failure rather than as disabled.
                    if (response.b.deleted) {
                        // This is the only outcome that means the second factor is now off.
                        AuthMessage.TwoFactor.TwoFactorAuthDisabled
                    } else {
                        // The fixed text and code 0 are used here. Code 0 is also what a timeout
                        // or Unknown failure gives, so a receiver cannot tell these cases apart by
                        // errorCode.
                        AuthMessage.TwoFactor.DisableTwoFactorAuthFailure(
                            errorMessage = "Please try again.",
                            errorCode = 0
                        )
                    }
                }
            }
            // Every branch above produces a message, so dispatch is called exactly once per run,
            // after the repository call returns.
            dispatch(message)
        }
    }

    /**
     * Returns Any? because the lambda's value is the Job from launch. The lambda ends as soon as
     * the coroutine is started, so navigation happens later on the main dispatcher. If the scope
     * is cancelled before that coroutine runs, the navigation does not happen.
     */
    public fun navigateBack(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        launch(Dispatchers.Main) {
            // The destination's name says it does not go back from the root.
            navigator.navigate(destination = GoBackUnlessRootNavDestination)
        }
    }

    /**
     * This is the only repository call here without the executeWithMinimumDelay wrapper and
     * without a dispatch. Whatever resetPassword returns, success or failure, just becomes the
     * lambda's Any? value.
     */
    public fun resetPassword(
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        authLoginRepository.resetPassword(email)
    }

    /**
     * The URL is the terms-of-use path with the given locale set.
     * showPrivacyPolicy differs only in its path.
     */
    public fun showTermsOfUse(
        localeString: String
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        launch(Dispatchers.Main) {
            // The built URL object is converted with toString() because CustomTabNavDestination is
            // given the URL as a string.
            navigator.navigate(
                CustomTabNavDestination(
                    url = Constants.Urls.withSetLocale(
                        path = Constants.Urls.TERMS_OF_USE,
                        localeString = localeString
                    ).toString()
                )
            )
        }
    }

    /**
     * This is separate from the onShowPrivacyPolicy override, which hands the same locale to the
     * proxy. This effect navigates by itself through Navigator, and nothing here decides which of
     * the two a caller uses.
     */
    public fun showPrivacyPolicy(
        localeString: String
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        launch(Dispatchers.Main) {
            // The navigation is launched on the main dispatcher, as in showTermsOfUse, and nothing
            // is dispatched.
            navigator.navigate(
                CustomTabNavDestination(
                    url = Constants.Urls.withSetLocale(
                        path = Constants.Urls.PRIVACY_POLICY,
                        localeString = localeString
                    ).toString()
                )
            )
        }
    }

    /**
     * Opens the OAuth sign-in screen and hands back its result as an AuthMessage. Implemented by
     * the host activity's launcher, which registers the activity result contract.
     */
    public interface OAuthEffectProvider {
        /**
         * This returns the same effect shape as the methods above, so a caller can run it in a
         * scope with a dispatch function and receive the outcome as an AuthMessage.
         */
        public fun launchOAuth(params: Params): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit

        /**
         * What the OAuth screen opens with: the sign-up page instead of sign-in, and an email to
         * fill in.
         */
        public data class Params(
            val showSignup: Boolean,
            val prefillEmail: String?,
        )
    }
}
