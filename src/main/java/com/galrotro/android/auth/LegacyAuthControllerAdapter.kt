package com.galrotro.android.auth

import android.accounts.Account
import android.app.Activity
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.json.GalroTroJson
import com.galrotro.api.auth.AccessToken
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.api.gson.GalroTroGson
import com.galrotro.api.model.AuthUser
import com.galrotro.contract.navigation.destination.AuthNavDestination
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.java.tracker.TsmEnumUserLoginSmartlockUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginSplashUiOrigin
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmEnumUserRegisterUiOrigin
import com.galrotro.navigation.utils.GalroTroNavigatorFactory
import com.galrotro.contract.navigation.NavigatorFactory
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.schedulers.Schedulers
import com.galrotro.android.contract.AuthController as CurrentAuthController
import com.galrotro.domain.common.model.auth.AccessToken as DomainAccessToken
import com.galrotro.domain.common.model.user.AuthUser as DomainAuthUser

/**
 * The legacy (RxJava 1, api-model) [AuthController] over the app's live auth state: reads and
 * writes go to the current [CurrentAuthController], sign-in to the [AuthLoginController], sign-out
 * to the [AuthLogoutController] and the sign-in screens through the navigator factory. Users cross
 * between the domain and api models through their shared JSON form, tokens through their string.
 */
internal class LegacyAuthControllerAdapter(
    private val authController: CurrentAuthController,
    private val authLoginController: AuthLoginController,
    private val authLogoutController: AuthLogoutController,
    private val galroTroApiV2: GalroTroApiV2,
    private val navigatorFactory: NavigatorFactory,
) : AuthController {

    private var galroTroAccountName: String? = null

    private var submittedAuth: Observable<Authentication>? = null

    override fun logOut() {
        authLogoutController.logOut(true)
    }

    override fun peekAccessToken(): AccessToken =
        authController.accessToken?.toLegacy()
            ?: throw AuthController.NotAuthenticatedException("No access token: the user is not logged in")

    /**
     * Authenticates on an io thread with the credentials' own call (which stores the new user and
     * token in the current auth state), then reads the signed-in user back.
     */
    override fun submitCredentials(credentials: AuthCredentials): Observable<Authentication> {
        val authentication = Observable.fromCallable {
            val authResponse = credentials.authenticate(galroTroApiV2, authLoginController)
            val accessToken = requireNotNull(authResponse.accessToken ?: authController.accessToken) { "auth response has no access token" }
            val user = authController.authUser().blockingGet().orNull()
                ?: authLoginController.getUser(accessToken).blockingGet()
            AuthenticationBuilder().apply {
                this.user = user.toLegacy()
                this.token = accessToken.toLegacy()
                this.credentials = credentials
                this.newUser = credentials is AuthCredentialsRegister
            }.build()
        }.subscribeOn(Schedulers.io()).cache()
        submittedAuth = authentication
        return authentication
    }

    override fun isLoggedIn(): Boolean = authController.isLoggedIn

    override fun initializeAuth(authUser: Authentication, galroTroAccountName: String) {
        this.galroTroAccountName = galroTroAccountName
        authController.setAuthCredentials(authUser.token.toDomain(), authUser.user.toDomain())
    }

    override fun authUser(): Observable<AuthUser> =
        RxJavaInterop.toV1Observable(authController.authUser().toObservable(), BackpressureStrategy.LATEST)
            .filter { it.isDefined() }
            .map { it.orNull()!!.toLegacy() }

    override fun authUserUpdates(): Observable<AuthUser> =
        RxJavaInterop.toV1Observable(authController.authUserUpdates(), BackpressureStrategy.LATEST)
            .filter { it.isDefined() }
            .map { it.orNull()!!.toLegacy() }

    override fun setAuthUser(authUser: AuthUser) {
        authController.setUpdatedUser(authUser.toDomain())
    }

    override fun postAuthExpiration() {
        authController.authExpirationRelay.accept(Unit)
    }

    override fun accessToken(): Observable<AccessToken> =
        Observable.defer { authController.accessToken?.let { Observable.just(it.toLegacy()) } ?: Observable.empty() }

    /**
     * The current token, then every token change (null on sign-out), as the in-build sync worker
     * reads it: from the current controller's (user, token) relay.
     */
    override fun accessTokenUpdates(): Observable<AccessToken?> =
        RxJavaInterop.toV1Observable((authController as AuthControllerImpl).authCredentialsRelay, BackpressureStrategy.LATEST)
            .map { it.second?.toLegacy() }
            .distinctUntilChanged()

    override fun sgUserId(): Observable<Int> =
        RxJavaInterop.toV1Observable(authController.sgUserId().toObservable(), BackpressureStrategy.LATEST)
            .filter { it.isDefined() }
            .map { it.orNull()!!.toInt() }

    /**
     * The Android account of the signed-in user: the name given to [initializeAuth], else the
     * user's email, under the app's account type (res/xml/authenticator.xml).
     */
    override fun galroTroAccount(): Observable<Account> =
        authUser().map { Account(galroTroAccountName ?: requireNotNull(it.email) { "the signed-in user has no email" }, ACCOUNT_TYPE) }

    override fun isFacebookAuthenticated(): Boolean =
        authController.authUser().blockingGet().orNull()?.isFacebookLogin == true

    override fun getSubmittedAuth(): Observable<Authentication>? = submittedAuth

    /**
     * Fetches the signed-in user from the server, stores it and emits it; throws
     * [AuthController.NotAuthenticatedException] when nobody is signed in.
     */
    override fun syncUser(): Observable<AuthUser> = Observable.fromCallable {
        val accessToken = authController.accessToken
            ?: throw AuthController.NotAuthenticatedException("Cannot sync the user: not logged in")
        val user = galroTroApiV2.apiService.meExtended(accessToken).blockingGet()
        authController.setUpdatedUser(user)
        user.toLegacy()
    }

    override fun authExpiration(): Observable<Void> =
        RxJavaInterop.toV1Observable(authController.authExpirationRelay, BackpressureStrategy.LATEST)
            .map<Void?> { null } as Observable<Void>

    /**
     * Opens the sign-in screens from [activity], as the app's auth destination does.
     */
    override fun beginUserAuth(
        activity: Activity,
        loginUiOrigin: TsmEnumUserLoginUiOrigin?,
        loginSplashUiOrigin: TsmEnumUserLoginSplashUiOrigin?,
        registerUiOrigin: TsmEnumUserRegisterUiOrigin?,
        loginSmartlockUiOrigin: TsmEnumUserLoginSmartlockUiOrigin?,
    ) {
        (navigatorFactory as GalroTroNavigatorFactory<*>).create(activity).navigate(
            AuthNavDestination(
                AuthNavDestination.Args(
                    tsmEnumUserLoginUiOrigin = loginUiOrigin,
                    tsmEnumUserLoginSplashUiOrigin = loginSplashUiOrigin,
                    tsmEnumUserRegisterUiOrigin = registerUiOrigin,
                    googleSmartlockOrigin = loginSmartlockUiOrigin,
                )
            )
        )
    }

    /**
     * Logs out a session the server has already rejected and signals the expiry.
     */
    override fun logoutAndPostUnauthorized() {
        authLogoutController.logOut(false)
        postAuthExpiration()
    }

    private fun DomainAccessToken.toLegacy(): AccessToken = AccessToken(value.value)

    private fun AccessToken.toDomain(): DomainAccessToken = DomainAccessToken(ProtectedString(accessTokenString))

    private fun DomainAuthUser.toLegacy(): AuthUser = GalroTroGson.INSTANCE.standardGson.fromJson(
        GalroTroJson.serializer.encodeToString(DomainAuthUser.serializer(), this),
        AuthUser::class.java,
    )

    private fun AuthUser.toDomain(): DomainAuthUser = GalroTroJson.serializer.decodeFromString(
        DomainAuthUser.serializer(),
        GalroTroGson.INSTANCE.standardGson.toJson(this),
    )

    private companion object {
        const val ACCOUNT_TYPE = "com.galrotro.android"
    }
}
