/*
 * Runs the app's login, registration and two-factor calls against AuthApi and turns each outcome
 * into an Either, with a success on the right and a mapped failure domain on the left. Password
 * and one-time-password logins go through two shared helpers. Each helper awaits the cached device
 * id, passes it into the request lambda and then calls signIn. signIn fetches the extended user
 * with the new access token and only then stores token and user in the auth controller. Calls such
 * as disabling 2FA, resending the SMS or resetting a password return the API result and store no
 * credentials.
 */
package com.galrotro.android.auth.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.androidid.AndroidIdController
import com.galrotro.android.androidid.AndroidIdControllerImpl
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.entity.OtpAuthentication
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.data.api.AuthApi
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.auth.OneTimePasswordResponse
import com.galrotro.api.model.response.DisableTwoFAResponse
import com.galrotro.api.model.response.ResendTwoFALoginResponse
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper
import com.galrotro.data.mapper.error.GalroTroAuthApiFailureMapper
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.constraint.BuildVersion
import com.galrotro.domain.common.constraint.DeviceInfo
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.auth.OneTimePasswordMode
import com.galrotro.domain.common.model.auth.OneTimePasswordType
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.rx2.await
import java.util.UUID

/**
 * Device fields, build version and sessionId are sent with every device-bound login request, so
 * all logins from one instance share the same session identifier.
 */
public class AuthLoginRepositoryImpl @Inject constructor(
    private val authController: AuthController,
    private val galroTroApiFailureMapper: GalroTroApiFailureMapper,
    private val galroTroAuthApiFailureMapper: GalroTroAuthApiFailureMapper,
    private val galroTroRestrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper,
    private val androidIdController: AndroidIdController,
    private val sessionId: UUID,
    private val buildVersion: BuildVersion,
    private val deviceInfo: DeviceInfo,
    private val authApi: AuthApi,
) : AuthLoginRepository {
    /**
     * Password login. Its failures are mapped by the auth-specific mapper because it runs through
     * executeAuthRequest.
     */
    override suspend fun authenticatePassword(
        email: String,
        password: ProtectedString,
    ): Either<GalroTroAuthApiFailureDomain.Failure, AuthUser> {
        // The lambda gets the device id that executeAuthRequest has already resolved, so this call
        // site never reads the id controller itself.
        return executeAuthRequest { deviceId ->
            authApi.authenticatePassword(
                username = email,
                password = password,
                scope = "offline_access,email,readwrite",
                deviceClass = deviceInfo.manufacturer,
                deviceModel = deviceInfo.model,
                deviceId = deviceId,
                deviceType = "android",
                deviceVersion = deviceInfo.osVersion,
                sgAppVersion = buildVersion.value,
                sgereq = sessionId.toString(),
            )
        }
    }

    /**
     * Can end in sign-up instead of a login, so it returns OtpAuthentication rather than AuthUser.
     */
    override suspend fun authenticateOneTimePassword(
        email: String,
        clientToken: ProtectedString,
        serverToken: ProtectedString,
    ): Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication> {
        return executeOtpAuthRequest(email) { deviceId ->
            authApi.authenticateOneTimePassword(
                username = email,
                clientToken = clientToken,
                serverToken = serverToken,
                scope = "offline_access,email,readwrite",
                deviceClass = deviceInfo.manufacturer,
                deviceModel = deviceInfo.model,
                deviceId = deviceId,
                deviceType = "android",
                deviceVersion = deviceInfo.osVersion,
                sgAppVersion = buildVersion.value,
                sgereq = sessionId.toString(),
            )
        }
    }

    /**
     * Same flow as authenticateOneTimePassword, but it checks an SMS code instead of a
     * client/server token pair.
     */
    override suspend fun authenticateSmsOtp(
        email: String,
        smsCode: ProtectedString,
    ): Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication> {
        return executeOtpAuthRequest(email) { deviceId ->
            authApi.authenticateSmsOtp(
                email = email,
                smsCode = smsCode,
                scope = "offline_access,email,readwrite",
                deviceClass = deviceInfo.manufacturer,
                deviceModel = deviceInfo.model,
                deviceId = deviceId,
                deviceType = "android",
                deviceVersion = deviceInfo.osVersion,
                sgAppVersion = buildVersion.value,
                sgereq = sessionId.toString(),
            )
        }
    }

    /**
     * Second step of a two-factor login. The loginToken stands for the earlier step, and a success
     * signs in just as a plain password login does.
     */
    override suspend fun authenticateTwoFaPassword(
        loginToken: ProtectedString,
        password: ProtectedString,
    ): Either<GalroTroAuthApiFailureDomain.Failure, AuthUser> {
        return executeAuthRequest { deviceId ->
            authApi.authenticateTwoFaPassword(
                loginToken = loginToken,
                password = password,
                scope = "offline_access,email,readwrite",
                deviceClass = deviceInfo.manufacturer,
                deviceModel = deviceInfo.model,
                deviceId = deviceId,
                deviceType = "android",
                deviceVersion = deviceInfo.osVersion,
                sgAppVersion = buildVersion.value,
                sgereq = sessionId.toString(),
            )
        }
    }

    override suspend fun authenticateTwoFactorAuthCode(
        loginToken: ProtectedString,
        code: ProtectedString,
    ): Either<GalroTroApiFailureDomain.Failure, AuthUser> = try {
        // Inlines the same steps as executeAuthRequest but maps errors with
        // galroTroApiFailureMapper, so failures come back as GalroTroApiFailureDomain rather than
        // the auth-specific domain.
        val deviceId = (androidIdController as AndroidIdControllerImpl).cachedSingle.await().orEmpty()
        // The device id and session values are sent exactly as in the other login requests.
        val authResponse = authApi.authenticateTwoFA(
            loginToken = loginToken,
            twoFACode = code,
            scope = "offline_access,email,readwrite",
            deviceClass = deviceInfo.manufacturer,
            deviceModel = deviceInfo.model,
            deviceId = deviceId,
            deviceType = "android",
            deviceVersion = deviceInfo.osVersion,
            sgAppVersion = buildVersion.value,
            sgereq = sessionId.toString(),
        )
        // The profile is fetched before anything is stored. If this call throws, no credentials
        // are set and the catch below returns a left.
        val user = authApi.meExtended(authResponse.accessToken)
        (authController as AuthControllerImpl).setAuthCredentials(
            accessToken = authResponse.accessToken,
            authUser = user,
        )
        user.right()
    } catch (t: Throwable) {
        // Any exception from the id lookup, either API call or the controller ends up here.
        galroTroApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Sends the token and code to turn two-factor auth off and returns the raw response. The
     * stored session is not touched.
     */
    override suspend fun disableTwoFactorAuth(
        token: ProtectedString,
        code: ProtectedString,
    ): Either<GalroTroApiFailureDomain.Failure, DisableTwoFAResponse> = try {
        authApi.disableTwoFA(
            loginToken = token,
            backupCode = code,
        ).right()
    } catch (t: Throwable) {
        galroTroApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Shared wrapper for logins that produce an AuthUser directly. Any Throwable thrown while
     * resolving the id, making the request or signing in becomes a GalroTroAuthApiFailureDomain
     * failure.
     */
    private suspend fun executeAuthRequest(
        request: suspend (deviceId: String) -> AuthResponse,
    ): Either<GalroTroAuthApiFailureDomain.Failure, AuthUser> = try {
        // If the cached id resolves to null, orEmpty sends an empty string instead of failing.
        val deviceId = (androidIdController as AndroidIdControllerImpl).cachedSingle.await().orEmpty()
        val authResponse = request.invoke(deviceId)
        // The session is stored only after the request has succeeded, because signIn runs after
        // request returns.
        signIn(authResponse).right()
    } catch (t: Throwable) {
        galroTroAuthApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Like executeAuthRequest, but it can also report that the account must first be created. The
     * email is passed in only to fill SignUpRequired.
     */
    private suspend fun executeOtpAuthRequest(
        email: String,
        request: suspend (deviceId: String) -> AuthResponse,
    ): Either<GalroTroAuthApiFailureDomain.Failure, OtpAuthentication> = try {
        // Device id is resolved the same way as in executeAuthRequest.
        val deviceId = (androidIdController as AndroidIdControllerImpl).cachedSingle.await().orEmpty()
        val authResponse = request.invoke(deviceId)
        // Example: needsSignup = true with a token gives SignUpRequired(email, token) and stores
        // nothing; needsSignup = false calls signIn and wraps its user in Authenticated.
        when {
            // No account yet: the user has to sign up using the returned token
            authResponse.needsSignup -> {
                // A needs-signup reply without a token throws IllegalArgumentException with this
                // message. The catch below turns it into an auth failure instead of a crash.
                val addPasswordToken = requireNotNull(authResponse.accessToken) {
                    "needs_signup response must carry an add-password token"
                }
                OtpAuthentication.SignUpRequired(
                    email = email,
                    addPasswordToken = addPasswordToken,
                ).right()
            }

            // Normal successful login
            else -> OtpAuthentication.Authenticated(signIn(authResponse)).right()
        }
    } catch (t: Throwable) {
        // Failures here include the requireNotNull check, not only network errors.
        galroTroAuthApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Exchanges a single-use token for an access token through an OAuth token-exchange grant. No
     * device, session or scope fields are sent.
     */
    override suspend fun loginSingleUseToken(
        token: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain.Failure, AuthUser> = try {
        val oauthResponse = authApi.authenticateSingleUseToken(
            singleUseToken = token,
            grantType = "urn:ietf:params:oauth:grant-type:token-exchange",
            tokenType = "urn:ietf:params:oauth:token-type:single-use-token",
        )
        // Same order as signIn: fetch the profile, then store the credentials. This path does not
        // reuse signIn.
        val user = authApi.meExtended(oauthResponse.accessToken)
        (authController as AuthControllerImpl).setAuthCredentials(
            accessToken = oauthResponse.accessToken,
            authUser = user,
        )
        user.right()
    } catch (t: Throwable) {
        // Only this method uses the restricted mapper, so its callers receive
        // GalroTroRestrictedApiFailureDomain failures.
        galroTroRestrictedApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Creates the account and signs straight in. The nullable addPasswordToken is passed as the
     * authorization argument of the register call.
     */
    override suspend fun register(
        email: String,
        firstName: String,
        lastName: String,
        password: ProtectedString,
        phoneNumber: String?,
        promoCode: String?,
        addPasswordToken: AccessToken?,
    ): Either<GalroTroApiFailureDomain.Failure, AuthUser> {
        return try {
            // Asks for the same scope string as the login requests.
            val oauthResponse = authApi.register(
                authorization = addPasswordToken,
                email = email,
                password = password,
                phoneNumber = phoneNumber,
                firstName = firstName,
                lastName = lastName,
                promoCode = promoCode,
                scope = "offline_access,email,readwrite",
            )
            // A registration that succeeds while this profile fetch fails still returns a left,
            // and no credentials are stored.
            val user = authApi.meExtended(oauthResponse.accessToken)
            (authController as AuthControllerImpl).setAuthCredentials(
                accessToken = oauthResponse.accessToken,
                authUser = user,
            )
            user.right()
        } catch (t: Throwable) {
            galroTroApiFailureMapper.mapFromThrowable(t).left()
        }
    }

    /**
     * Creates an account without a password. It returns Unit and starts no session, so the user
     * still has to log in afterwards.
     */
    override suspend fun registerPasswordless(
        email: String,
        firstName: String,
        lastName: String,
        phoneNumber: String?,
        promoCode: String?,
    ): Either<GalroTroApiFailureDomain.Failure, Unit> = try {
        authApi.registerPasswordless(
            email = email,
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            promoCode = promoCode,
        )
        Unit.right()
    } catch (t: Throwable) {
        galroTroApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * The OTP type is always CODE here, whatever mode the caller passes.
     */
    override suspend fun requestOneTimePassword(
        email: String,
        mode: OneTimePasswordMode,
    ): Either<GalroTroApiFailureDomain.Failure, OneTimePasswordResponse> = try {
        authApi.requestOneTimePassword(
            email = email,
            mode = mode,
            otpwType = OneTimePasswordType.CODE,
        ).right()
    } catch (t: Throwable) {
        galroTroApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Uses the loginToken from the first two-factor step to ask for another SMS. The response is
     * returned unchanged.
     */
    override suspend fun resendTwoFactorLoginSms(loginToken: ProtectedString): Either<GalroTroApiFailureDomain.Failure, ResendTwoFALoginResponse> = try {
        authApi.resendTwoFALogin(
            loginToken = loginToken,
        ).right()
    } catch (t: Throwable) {
        galroTroApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Returns Unit on success. No session state is read or changed.
     */
    override suspend fun resetPassword(email: String): Either<GalroTroApiFailureDomain.Failure, Unit> = try {
        authApi.resetPassword(email = email)
        Unit.right()
    } catch (t: Throwable) {
        galroTroApiFailureMapper.mapFromThrowable(t).left()
    }

    /**
     * Used by both login helpers. If meExtended throws, setAuthCredentials is never reached and
     * the exception goes back to the caller's catch.
     */
    private suspend fun signIn(response: AuthResponse): AuthUser {
        val user = authApi.meExtended(response.accessToken)
        (authController as AuthControllerImpl).setAuthCredentials(
            accessToken = response.accessToken,
            authUser = user,
        )
        return user
    }
}
