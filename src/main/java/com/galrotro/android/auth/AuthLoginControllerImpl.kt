/*
 * Signs users in with several kinds of credential and signs them out again. Each sign-in goes
 * through authenticate, which runs a suspending repository call as an Rx Single on the api
 * scheduler, reads the access token the repository stored in the AuthController, and delivers the
 * result on the main scheduler. Logout reads the stored token and user once, sends a server logout
 * carrying the device's messaging token, records analytics, clears tracked events, performers and
 * venues, cancels notifications and wipes the stored credentials. The AuthController's credentials
 * relay is the shared state that both paths read.
 */
package com.galrotro.android.auth

import android.app.NotificationManager

import arrow.core.Either
import arrow.core.Option
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.core.entity.OtpAuthentication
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
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.response.meta.Meta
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

/**
 * Serves both the login and the logout contracts. Every collaborator is injected, and the only
 * state it holds is those references.
 */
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

  /**
   * A repository failure comes out as the Single's error, through authenticate.
   */
  override fun loginEmailPassword(
    email: String,
    password: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    authenticate { authLoginRepository.authenticatePassword(email, password) }

  /**
   * The magic link's one-time-password grant: the client token saved when the link was requested
   * with the server token the link carries. The link carries no email, so the grant's username
   * goes empty; an account that still needs sign-up fails the cast and comes out as the error.
   */
  override fun loginOneTimePassword(
    magicLinkOneTimePasswordClientToken: ProtectedString,
    oneTimePassword: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    authenticate {
      authLoginRepository.authenticateOneTimePassword("", magicLinkOneTimePasswordClientToken, oneTimePassword)
        .map { (it as OtpAuthentication.Authenticated).authUser }
    }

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
   * Registers through the repository, which stores the new credentials. The legacy sign-up form
   * asks only for the email and password, so the names go empty and no phone number, promo code or
   * add-password token is sent. The repository keeps the response's meta to itself; an empty one
   * stands in, so the sign-up screen reads no email-only (202) status.
   */
  override fun register(
    email: String,
    password: ProtectedString,
  ): SingleObserveOn<*> =
    rxSingle {
      // The token is read only after register returns, so it is the one the repository just
      // stored. If none is stored, requireNotNull throws IllegalArgumentException, which the
      // Single emits as its error.
      when (val result = authLoginRepository.register(email, "", "", password, null, null, null)) {
        is Either.Left -> throw result.a
        is Either.Right -> AuthResponse(meta = Meta(), accessToken = requireNotNull(authController.accessToken)) to result.b
      }
    }
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main()) as SingleObserveOn<*>

  /**
   * Fetches the extended profile on the api scheduler and delivers it on the main scheduler,
   * without touching stored credentials.
   */
  override fun getUser(
    accessToken: UserAccessToken,
  ): SingleObserveOn<AuthUser> =
    galroTroApiV2.apiService.meExtended(accessToken)
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main()) as SingleObserveOn<AuthUser>

  /**
   * Exchanges a single-use token for a full sign-in through the shared authenticate path.
   */
  override fun loginSingleUseToken(
    singleUseToken: ProtectedString,
  ): SingleObserveOn<AuthenticatedResult> =
    authenticate { authLoginRepository.loginSingleUseToken(singleUseToken) }

  /**
   * The token from the first sign-in step is sent together with the user's code.
   */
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
      // The request runs inside the coroutine, so a thrown Left failure reaches subscribers as
      // onError. The access token must be read after the request completes, because the repository
      // is what stores it.
      when (val result = request()) {
        is Either.Left -> throw result.a
        is Either.Right -> AuthResponse(accessToken = requireNotNull(authController.accessToken)) to result.b
      }
    }
      .subscribeOn(rxSchedulerFactory.api())
      .observeOn(rxSchedulerFactory.main()) as SingleObserveOn<AuthenticatedResult>

  override fun logOut(isStillAuthenticated: Boolean) {
    // A signed-out user triggers no Facebook logout, no server request and no data clearing.
    if (!authController.isLoggedIn) return

    // The Facebook logout runs synchronously before the asynchronous GalroTro logout starts.
    handleFacebookLogout()
    logOutOfGalroTro(isStillAuthenticated)
  }

  /**
   * take(1) reads only the current credentials, so later relay values are ignored. With no stored
   * token, the !! throws inside map and the Single errors. There is no observeOn, so the token is
   * delivered on the api scheduler.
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
    // Takes one snapshot of the stored token, wrapped in Option so that an absent token can pass
    // through zip.
    val authToken = (authController as AuthControllerImpl).authCredentialsRelay
      .map { credentials -> Option.fromNullable(credentials.second) }
      .take(1)
      .singleOrError()

    // Pairs the token with the stored user. Both Singles must emit before any logout step runs.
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
        // Only the server request needs a token. All of the local clearing below runs even when no
        // token is stored.
        if (accessToken != null) {
          // The device id is a GUID built from the latest FCM token, or null if there is none.
          // onErrorComplete turns a failed request into completion, so the mParticle identity
          // logout in doOnComplete runs either way.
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

          // The subscriber is tagged with the class name for logging, and its analytics error hook
          // reports the account type worked out above.
          val builder = GalroTroSubscriber2.builder("AuthLoginControllerImpl", logger)
          builder.onAnalyticsError { errorCode, errorMessage ->
            analytics.userLogOutError(
              accountType = userAccountType,
              errorCode = errorCode,
              errorMessage = errorMessage,
            )
          }
          // Tracks the logout success event once the request stream completes.
          builder.modules.add(
            CompletedActionModule<Any> {
              analytics.userLogOut(
                accountType = userAccountType,
              )
            },
          )
          // Subscribing starts the request. The local steps below do not wait for it.
          logOutRequest.subscribe(builder.build())
        }

        // Clear the db.
        val clearDb = object : Callable<Unit> {
          override fun call() {
            // The three waits run one after another, so clearing can take up to 3 × 2000 = 6000 ms
            // on the io thread.
            trackedEvents.deleteAllTrackingData().get(DEFAULT_DB_MAX_WAIT_TIME, MILLISECONDS)
            trackedPerformers.deleteAllTrackingData().get(DEFAULT_DB_MAX_WAIT_TIME, MILLISECONDS)
            trackedVenues.deleteAllTrackingData().get(DEFAULT_DB_MAX_WAIT_TIME, MILLISECONDS)
          }
        }

        // Fire-and-forget, so the caller's thread is never blocked by the database waits.
        Completable.fromCallable(clearDb)
          .subscribeOn(rxSchedulerFactory.io())
          .subscribe()

        // Removes every notification this app has posted, so no alert for the signed-out user
        // stays visible.
        notificationManager.cancelAll()

        // The credentials are cleared last. The server request already captured the token in its
        // arguments.
        authController.setAuthCredentials(
          accessToken = null,
          authUser = null,
        )

        // Expiration listeners are notified only when the caller says the user is no longer
        // authenticated.
        if (!isStillAuthenticated) {
          authController.authExpirationRelay.accept(Unit)
        }
      }
  }

  /**
   * The Facebook SDK logout runs only when a Facebook token exists. Any exception is logged and
   * swallowed, so the GalroTro logout in logOut still runs.
   */
  private fun handleFacebookLogout() {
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

/**
 * Records a successful logout together with the account type.
 */
private fun Analytics.userLogOut(accountType: TsmEnumUserAccountType) {
  track(TsmUserLogoutSuccess(accountType))
}

private fun Analytics.userLogOutError(
  accountType: TsmEnumUserAccountType,
  errorCode: Int?,
  errorMessage: String?,
) {
  // The Int error code is widened to Long; a null code stays null.
  track(TsmUserLogoutError(accountType, errorCode?.toLong(), errorMessage))
}
