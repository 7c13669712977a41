package com.galrotro.android.auth.presentation.effect

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.AuthMessage
import com.galrotro.android.constants.Constants
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.destination.CustomTabNavDestination
import com.galrotro.contract.navigation.destination.GoBackUnlessRootNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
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
    private val authProvidedEffectsEffects: ProvidedEffectsHelper,
) : AuthProvidedEffects {

    /**
     * Effects this class does not define itself come from the proxied provided effects. The cast
     * assumes the proxy implements AuthProvidedEffects, and a wrong type fails here when the class
     * is constructed.
     */
    private val delegate = authProvidedEffectsEffects.proxied() as AuthProvidedEffects

    override fun onNavigateToLoading() =
        delegate.onNavigateToLoading()

    /**
     * Each auth effect dispatches exactly one message. Every failure subtype is mapped to a
     * message rather than thrown. For OTP login, HTTP, timeout and unknown failures carry no error
     * message, so the UI has to supply its own text.
     */
    public fun authenticateOneTimePassword(
        email: String,
        clientToken: ProtectedString?,
        code: ProtectedString,
        origin: TsmEnumUserLoginUiOrigin?,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (
            val response = executeWithMinimumDelay(600L) {
                authLoginRepository.authenticateOneTimePassword(
                    email = email,
                    clientToken = clientToken,
                    oneTimePassword = code
                )
            }
        ) {
            is Either.Left -> when (val failure = response.value) {
                is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                    // A login that needs a second factor arrives as a failure, but it becomes a
                    // step forward, not an error. The failure data is passed on to start the
                    // second-factor step.
                    AuthMessage.TwoFactorAuthRequired(failure.data)
                }
                is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification -> {
                    // Only the first server error message is kept. If the list is empty, the
                    // message is null.
                    AuthMessage.UserLoginRequiresVerification(
                        email = email,
                        message = failure.errors.firstOrNull()?.message
                    )
                }
                is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.AuthFailed.LoginWithOneTimePassword(
                    apiErrorCode = failure.error?.code,
                    email = email,
                    errorMessage = failure.error?.message
                )
                is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.AuthFailed.LoginWithOneTimePassword(
                    apiErrorCode = failure.code,
                    email = email,
                    errorMessage = null
                )
                is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
                is GalroTroAuthApiFailureDomain.Failure.Unknown,
                -> AuthMessage.AuthFailed.LoginWithOneTimePassword(
                    apiErrorCode = null,
                    email = email,
                    errorMessage = null
                )
            }
            is Either.Right -> AuthMessage.Authenticated.Login(
                email = response.value.email,
                credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_CODE,
                uiOrigin = origin,
                twoFactorMode = null,
            )
        }
        dispatch(message)
    }

    /**
     * Every branch is tagged MANUAL_INPUT, and a successful login here never carries a two-factor
     * mode. When a second factor is required, that is reported through TwoFactorAuthRequired
     * instead.
     */
    public fun authenticatePassword(
        email: String,
        password: ProtectedString,
        origin: TsmEnumUserLoginUiOrigin?,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit =
        { dispatch ->
            val message = when (
                val response = executeWithMinimumDelay(600L) {
                    authLoginRepository.authenticatePassword(
                        email = email,
                        password = password
                    )
                }
            ) {
                is Either.Left -> when (val failure = response.value) {
                    is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                        AuthMessage.TwoFactorAuthRequired(failure.data)
                    }
                    is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification -> {
                        AuthMessage.UserLoginRequiresVerification(
                            email = email,
                            message = failure.errors.firstOrNull()?.message
                        )
                    }
                    is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.AuthFailed.Login(
                        email = email,
                        errorMessage = failure.error?.message,
                        apiErrorCode = failure.error?.code,
                        credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT
                    )
                    is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.AuthFailed.Login(
                        apiErrorCode = failure.code,
                        errorMessage = null,
                        email = email,
                        credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT
                    )
                    is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroAuthApiFailureDomain.Failure.Unknown,
                    -> AuthMessage.AuthFailed.Login(
                        email = email,
                        errorMessage = null,
                        apiErrorCode = null,
                        credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT
                    )
                }
                is Either.Right -> AuthMessage.Authenticated.Login(
                    email = response.value.email,
                    credentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
                    uiOrigin = origin,
                    twoFactorMode = null,
                )
            }
            dispatch(message)
        }

    /**
     * The caller's credentialSource is reused on every branch, failure and success. Tracking then
     * keeps the source of the first factor that led to this step.
     */
    public fun authenticateTwoFactorAuthCode(
        loginToken: ProtectedString?,
        twoFaCode: ProtectedString?,
        origin: TsmEnumUserLoginUiOrigin?,
        credentialSource: TsmEnumUserLoginCredentialSource,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (
            val response = executeWithMinimumDelay(600L) {
                authLoginRepository.authenticateTwoFactorAuthCode(
                    loginToken = loginToken,
                    code = twoFaCode
                )
            }
        ) {
            is Either.Left -> when (val failure = response.value) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.AuthFailed.TwoFactorAuth(
                    message = failure.error?.message,
                    apiErrorCode = failure.error?.code,
                    credentialSource = credentialSource
                )
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.AuthFailed.TwoFactorAuth(
                    message = failure.message,
                    apiErrorCode = failure.code,
                    credentialSource = credentialSource
                )
                is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                is GalroTroApiFailureDomain.Failure.Unknown,
                -> AuthMessage.AuthFailed.TwoFactorAuth(
                    message = failure.message,
                    apiErrorCode = null,
                    credentialSource = credentialSource
                )
            }
            is Either.Right -> AuthMessage.Authenticated.Login(
                email = response.value.email,
                credentialSource = credentialSource,
                uiOrigin = origin,
                twoFactorMode = response.value.twoFA?.mode?.let {
                    // This `when` is an expression over an enum, so it must be exhaustive. A new
                    // TwoFactorAuthMode value will not compile until it is mapped here. PASSWORD
                    // maps to null because the tracker enum has no password mode.
                    when (it) {
                        TwoFactorAuthMode.APP -> TsmEnumUserTwofaMode.APP
                        TwoFactorAuthMode.SMS -> TsmEnumUserTwofaMode.SMS
                        TwoFactorAuthMode.PASSWORD -> null
                    }
                },
            )
        }
        dispatch(message)
    }

    /**
     * For registration, HTTP, timeout and unknown failures keep failure.message, unlike the
     * password login mapping, which drops it for those cases.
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
                authLoginRepository.register(
                    email = email,
                    firstName = firstName,
                    lastName = lastName,
                    password = password,
                    phoneNumber = phoneNumber,
                    promoCode = promoCode,
                )
            }
        ) {
            is Either.Left -> when (val failure = response.value) {
                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.AuthFailed.Registration(
                    apiErrorCode = failure.error?.code,
                    errorMessage = failure.error?.message,
                    email = email
                )
                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.AuthFailed.Registration(
                    apiErrorCode = failure.code,
                    errorMessage = failure.message,
                    email = email
                )
                is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                is GalroTroApiFailureDomain.Failure.Unknown,
                -> AuthMessage.AuthFailed.Registration(
                    apiErrorCode = null,
                    errorMessage = failure.message,
                    email = email
                )
            }
            is Either.Right -> AuthMessage.Authenticated.Registration(
                email = response.value.email,
                origin = uiOrigin
            )
        }
        dispatch(message)
    }

    /**
     * The repository's second argument is always null here. On success, the response's client
     * token is handed on in OneTimePasswordSent together with the email.
     */
    public fun requestOneTimePassword(
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit = { dispatch ->
        val message = when (val response = executeWithMinimumDelay(600L) { authLoginRepository.requestOneTimePassword(email, null) }) {
            is Either.Left -> {
                // Failures of a code request are tagged MAGIC_LINK. An OTP login attempt is tagged
                // MAGIC_CODE, so the two can be told apart in tracking.
                when (val failure = response.value) {
                    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.AuthFailed.Login(
                        email = email,
                        errorMessage = failure.error?.message,
                        apiErrorCode = failure.error?.code,
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                    )
                    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.AuthFailed.Login(
                        apiErrorCode = failure.code,
                        errorMessage = failure.message,
                        email = email,
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                    )
                    is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroApiFailureDomain.Failure.Unknown,
                    -> AuthMessage.AuthFailed.Login(
                        email = email,
                        errorMessage = failure.message,
                        apiErrorCode = null,
                        credentialSource = TsmEnumUserLoginCredentialSource.MAGIC_LINK
                    )
                }
            }
            is Either.Right -> AuthMessage.OneTimePasswordSent(
                tokenSourceString = response.value.clientToken,
                email = email
            )
        }
        dispatch(message)
    }

    public fun disableTwoFactorAuth(
        loginToken: ProtectedString?,
        backupCode: ProtectedString,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Unit {
        return { dispatch ->
            val message = when (val response = executeWithMinimumDelay(600L) { authLoginRepository.disableTwoFactorAuth(loginToken, backupCode) }) {
                is Either.Left -> {
                    // Unlike the login mappings, timeouts and unknown failures here report
                    // apiErrorCode 0 rather than null. The success branch's fallback uses the same
                    // 0.
                    when (val failure = response.value) {
                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> AuthMessage.DisableTwoFactorAuthFailure(
                            errorMessage = failure.error?.message,
                            apiErrorCode = failure.error?.code
                        )
                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AuthMessage.DisableTwoFactorAuthFailure(
                            apiErrorCode = failure.code,
                            errorMessage = failure.message
                        )
                        is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                        is GalroTroApiFailureDomain.Failure.Unknown,
                        -> AuthMessage.DisableTwoFactorAuthFailure(
                            errorMessage = failure.message,
                            apiErrorCode = 0
                        )
                    }
                }
                is Either.Right -> {
                    // A successful response can still report deleted = false. That case is shown
                    // as a failure with a fixed message and code 0, so the screen never treats it
                    // as disabled.
                    if (response.value.deleted) {
                        AuthMessage.TwoFactorAuthDisabled
                    } else {
                        AuthMessage.DisableTwoFactorAuthFailure(
                            errorMessage = "Please try again.",
                            apiErrorCode = 0
                        )
                    }
                }
            }
            // The dispatch happens only after the repository call has returned, so exactly one
            // message reaches the update loop per effect run.
            dispatch(message)
        }
    }

    /**
     * Navigation is launched on Dispatchers.Main within the effect's scope, so the effect returns
     * the Job without waiting. No message is dispatched.
     */
    public fun navigateBack(): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        launch(Dispatchers.Main) {
            navigator.navigate(destination = GoBackUnlessRootNavDestination)
        }
    }

    /**
     * No message is dispatched. The repository result becomes the effect's return value and is
     * never mapped to an AuthMessage.
     */
    public fun resetPassword(
        email: String,
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        authLoginRepository.resetPassword(email)
    }

    /**
     * The URL is built from the ADA terms base with the terms-of-use path and the given locale.
     * showPrivacyPolicy differs only in its path.
     */
    public fun showTermsOfUse(
        localeString: String
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        launch(Dispatchers.Main) {
            navigator.navigate(
                CustomTabNavDestination(
                    url = Constants.Urls.ADA_TERMS_AND_CONDITIONS.withSetLocale(
                        path = Constants.Urls.TERMS_OF_USE,
                        localeString = localeString
                    ).toString()
                )
            )
        }
    }

    /**
     * Same construction as showTermsOfUse, using the privacy policy path. Opening the tab is
     * launched on Dispatchers.Main and returns without waiting.
     */
    public fun showPrivacyPolicy(
        localeString: String
    ): suspend CoroutineScope.((AuthMessage) -> Unit) -> Any? = { _ ->
        launch(Dispatchers.Main) {
            navigator.navigate(
                CustomTabNavDestination(
                    url = Constants.Urls.ADA_TERMS_AND_CONDITIONS.withSetLocale(
                        path = Constants.Urls.PRIVACY_POLICY,
                        localeString = localeString
                    ).toString()
                )
            )
        }
    }
}
