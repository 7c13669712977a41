package com.galrotro.android.auth

import android.app.NotificationManager

import arrow.core.Either
import arrow.core.Option
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.analytics.MParticleWrapper
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.AuthLoginController
import com.galrotro.android.contract.AuthLogoutController
import com.galrotro.android.contract.Logger
import com.galrotro.android.messaging.CloudMessagingImpl
import com.galrotro.android.messaging.notification.CloudMessaging
import com.galrotro.android.rx.modular2.CompletedActionModule
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.tracking.TrackedEvents
import com.galrotro.android.tracking.TrackedPerformers
import com.galrotro.android.tracking.TrackedVenues
import com.galrotro.api.contract.GalroTroApiV2
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.model.auth.AccessToken as UserAccessToken
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.domain.common.identifier.DeviceUserId
import com.galrotro.java.tracker.TsmEnumUserAccountType
import com.galrotro.java.tracker.TsmUserLogoutError
import com.galrotro.java.tracker.TsmUserLogoutSuccess

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.single.SingleObserveOn
import kotlinx.coroutines.rx2.rxSingle

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit.MILLISECONDS

internal class AuthLoginControllerImpl(
  private val authController: AuthController,
  private val cloudMessaging: CloudMessaging,
  private val rxSchedulerFactory: RxSchedulerFactory2,
  private val galroTroApiV2: GalroTroApiV2,
  private val trackedEvents: TrackedEvents,
  private val trackedPerformers: TrackedPerformers,
  private val trackedVenues: TrackedVenues,
  private val notificationManager: NotificationManager,
  private val logger: Logger,
  private val analytics: Analytics,
  private val mParticleWrapper: MParticleWrapper,
  private val authLoginRepository: AuthLoginRepository,
) : AuthLoginController,
  AuthLogoutController {

  override fun loginEmailPassword(
    email: String,
    password: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    authenticate { authLoginRepository.authenticatePassword(email, password) }

  /**
   * No route: the one-time-password grant of AuthLoginRepository also needs the account's email
   * with the client and server tokens, which this call does not carry.
   */
  override fun loginOneTimePassword(
    username: ProtectedString,
    oneTimePassword: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    Single.error<AuthenticatedResult>(
      UnsupportedOperationException("One-time-password login needs the email and the client token"),
    ).observeOn(rxSchedulerFactory.main()) as SingleObserveOn<AuthenticatedResult>

  /**
   * Adds a password to the account of the given (already authenticated) access token.
   */
  override fun addPassword(
    accessToken: UserAccessToken,
    email: String,
    password: ProtectedString,
  ): SingleObserveOn<*> =
    galroTroApiV2.apiService.addPassword(
      accessToken = accessToken,
      email = email,
      password = password,
      scope = "offline_access,email,readwrite",
    )
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main()) as SingleObserveOn<*>

  /**
   * No route: registration in AuthLoginRepository also needs the names, zip code, referral code and
   * an add-password token, which this call does not carry.
   */
  override fun register(
    email: String,
    password: ProtectedString,
  ): SingleObserveOn<*> =
    Single.error<Unit>(
      UnsupportedOperationException("Registration needs the name, zip code and add-password token"),
    ).observeOn(rxSchedulerFactory.main()) as SingleObserveOn<*>

  override fun getUser(
    accessToken: UserAccessToken,
  ): SingleObserveOn<AuthUser> =
    galroTroApiV2.apiService.meExtended(accessToken)
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main()) as SingleObserveOn<AuthUser>

  override fun loginSingleUseToken(
    singleUseToken: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    authenticate { authLoginRepository.loginSingleUseToken(singleUseToken) }

  override fun loginTwoFactor(
    twoFactorToken: ProtectedString,
    code: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    authenticate { authLoginRepository.authenticateTwoFactorAuthCode(twoFactorToken, code) }

  /**
   * Runs a repository sign-in, which stores the credentials in the AuthController, and emits the
   * stored access token with the signed-in user; a failure is emitted as the error.
   */
  private fun authenticate(
    request: suspend () -> Either<DomainFailure, AuthUser>,
  ): SingleObserveOn<AuthenticatedResult> =
    rxSingle {
      when (val result = request()) {
        is Either.Left -> throw result.a
        is Either.Right -> AuthenticatedResult(
          accessToken = requireNotNull(authController.accessToken),
          authUser = result.b,
        )
      }
    }
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main()) as SingleObserveOn<AuthenticatedResult>

  /**
   * Does nothing when no user is logged in, so neither the Facebook logout nor the server request
   * is attempted.
   */
  override fun logOut(isStillAuthenticated: Boolean) {
    if (!authController.isLoggedIn) return

    handleFacebookLogout()
    logOutOfGalroTro(isStillAuthenticated)
  }

  /**
   * Uses only the first credentials value from the relay and swaps its access token for a one-off
   * token fetched on the api scheduler.
   */
  override fun singleUseToken(): Single<String> =
    (authController as AuthControllerImpl).authCredentialsRelay
      .map { credentials -> Option.fromNullable(credentials.second) }
      .take(1)
      .singleOrError()
      .map { authToken -> authToken.orNull()!! }
      .flatMap { accessToken -> galroTroApiV2.apiService.singleUseToken(accessToken) }
      .subscribeOn(rxSchedulerFactory.api())
      .map { response -> response.token!! }

  private fun logOutOfGalroTro(isStillAuthenticated: Boolean) {
    // Captured before the credentials are cleared further down, so the server request can still
    // send the old access token.
    val authToken = (authController as AuthControllerImpl).authCredentialsRelay
      .map { credentials -> Option.fromNullable(credentials.second) }
      .take(1)
      .singleOrError()

    // Pairs the token with the user so the account type for analytics is known before the user is
    // cleared.
    Single.zip(
      authToken,
      authController.authUser(),
      BiFunction { token: Option<UserAccessToken>, authUser: Option<AuthUser> -> token to authUser },
    )
      .map { (authToken, authUser) ->
        authToken to analytics.userAccountType(authUser)
      }
      .subscribe { (authToken, userAccountType) ->
        val accessToken = authToken.orNull()
        // The server call needs a token, but the local cleanup below runs whether or not one
        // exists.
        if (accessToken != null) {
          // Request errors are turned into completion, so the mParticle logout and the
          // completed-action analytics still run when the request fails.
          val logOutRequest = galroTroApiV2.apiService.logOut(
            token = accessToken,
            apsEnvironment = "production",
            deviceUserId = (cloudMessaging as CloudMessagingImpl).fcmTokenUpdates.value?.let { DeviceUserId.Guid(it) },
            deviceType = "android",
          )
            .onErrorComplete()
            .subscribeOn(rxSchedulerFactory.api())
            .doOnComplete(AuthLoginControllerImplLogoutAction(mParticleWrapper))
            .toObservable<Unit>()

          val builder = GalroTroSubscriber2.builder("AuthLoginControllerImpl", logger)
          builder.onAnalyticsError { errorCode, errorMessage ->
            analytics.userLogOutError(
              accountType = userAccountType,
              errorCode = errorCode,
              errorMessage = errorMessage,
            )
          }
          builder.modules.add(
            CompletedActionModule<Any> {
              analytics.userLogOut(
                accountType = userAccountType,
              )
            },
          )
          logOutRequest.subscribe(builder.build())
        }

        // Clear the db.
        val clearDb = object : Callable<Unit> {
          // Each delete blocks for up to DEFAULT_DB_MAX_WAIT_TIME, so the three together can take
          // up to 6000 ms on the io scheduler.
          override fun call() {
            trackedEvents.deleteAllTrackingData().get(DEFAULT_DB_MAX_WAIT_TIME, MILLISECONDS)
            trackedPerformers.deleteAllTrackingData().get(DEFAULT_DB_MAX_WAIT_TIME, MILLISECONDS)
            trackedVenues.deleteAllTrackingData().get(DEFAULT_DB_MAX_WAIT_TIME, MILLISECONDS)
          }
        }

        // Not awaited, so credentials may be cleared before the tracking data is gone.
        Completable.fromCallable(clearDb)
          .subscribeOn(rxSchedulerFactory.io())
          .subscribe()

        notificationManager.cancelAll()

        authController.setAuthCredentials(
          accessToken = null,
          authUser = null,
        )

        // Only signal expiry when the caller reports the session is no longer valid.
        if (!isStillAuthenticated) {
          authController.authExpirationRelay.accept(Unit)
        }
      }
  }

  private fun handleFacebookLogout() {
    // Facebook logout failures are logged and never stop the logout.
    try {
      if (AccessToken.getCurrentAccessToken() != null) {
        LoginManager.getInstance().logOut()
      }
    } catch (e: Exception) {
      logger.e("AuthLoginControllerImpl", "Failed logging out of Facebook", e)
    }
  }
}

/**
 * The account type logout analytics report: Facebook when the user signed in with Facebook, email
 * for any other signed-in user, and legacy-unknown when no user is stored.
 */
private fun Analytics.userAccountType(authUser: Option<AuthUser>): TsmEnumUserAccountType =
  authUser.fold(
    { TsmEnumUserAccountType.LEGACY_UNKNOWN },
    { user -> if (user.isFacebookLogin) TsmEnumUserAccountType.FACEBOOK else TsmEnumUserAccountType.EMAIL },
  )

private fun Analytics.userLogOut(accountType: TsmEnumUserAccountType) {
  track(TsmUserLogoutSuccess(accountType))
}

private fun Analytics.userLogOutError(
  accountType: TsmEnumUserAccountType,
  errorCode: Int?,
  errorMessage: String?,
) {
  track(TsmUserLogoutError(accountType, errorCode?.toLong(), errorMessage))
}
