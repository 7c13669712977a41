/*
 * Tracks the signed-in user and access token as one pair in a BehaviorRelay that is seeded from
 * the credentials store when the controller is built. Login checks, the token getter and the user
 * streams all read from that relay. Every write goes through updateCredentials, which saves the
 * pair to the store first and then emits it.
 */
package com.galrotro.android.auth

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.analytics.MParticleWrapper
import com.galrotro.android.contract.AuthController
import com.galrotro.domain.common.model.auth.AccessToken
import com.galrotro.domain.common.model.user.AuthUser
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Controller which keeps track of the current auth state of the user based on the data provided by
 * the [AuthCredentialsStoreImpl].
 */
internal class AuthControllerImpl(
  private val authCredentialsStore: AuthCredentialsStoreImpl,
  private val mParticleWrapper: MParticleWrapper
) : AuthController {

  /**
   * Keeps the latest (user, token) pair and replays it to new subscribers; init fills it, so a
   * value exists once construction is done.
   */
  val authCredentialsRelay = BehaviorRelay.create<Pair<AuthUser?, AccessToken?>>()

  override val authExpirationRelay: PublishRelay<Unit> = PublishRelay.create()

  override val isLoggedIn: Boolean
    get() {
      val (authUser: AuthUser?, accessToken: AccessToken?) = authCredentialsRelay.value ?: return false
      return when {
        authUser == null || accessToken == null -> false
        else -> true
      }
    }

  override val accessToken: AccessToken?
    get() = authCredentialsRelay.value?.second

  /**
   * take(1) makes the Single emit the current pair and complete; the seeded relay means it has a
   * value to give.
   */
  override fun authUser(): Single<Option<AuthUser>> {
    return authCredentialsRelay
      .map {
        when (val user = it.first) {
          null -> None
          else -> Some(user)
        }
      }
      .take(1)
      .singleOrError()
  }

  /**
   * distinctUntilChanged hides emissions where only the token changed and the user stayed the
   * same.
   */
  override fun authUserUpdates(): Observable<Option<AuthUser>> {
    return authCredentialsRelay.map {
      when (val user = it.first) {
        null -> None
        else -> Some(user)
      }
    }.distinctUntilChanged()
  }

  override fun setAuthCredentials(accessToken: AccessToken?, authUser: AuthUser?) {
    // A null token also drops the user, so (null, user) becomes (null, null) and the store is
    // cleared.
    val finalUser = when (accessToken) {
      null -> null
      else -> authUser
    }

    if (finalUser != null) {
      mParticleWrapper.loginEmail(finalUser.email, finalUser.id)
    }

    updateCredentials(accessToken  = accessToken, authUser  = finalUser)
  }

  override fun setUpdatedUser(authUser: AuthUser?) {
    // Keeps the current token and swaps only the user.
    when (val token = authCredentialsRelay.value?.second) {
      null -> {
        authCredentialsRelay.accept(Pair(null, null))
      }
      else -> {
        updateCredentials(
          accessToken  = token,
          authUser  = authUser
        )
      }
    }
  }

  override fun sgUserId(): Single<Option<String>> {
    return authUser().map { maybeUser -> maybeUser.map { it.id } }
  }

  init {
    var storedAuthUser = authCredentialsStore.authUser
    // A stored user without an access token is not valid
    val storedAccessToken = authCredentialsStore.accessToken
    // A stored user with no token is dropped and the store is wiped.
    when (storedAccessToken) {
      null -> {
        storedAuthUser = null
        authCredentialsStore.clear()
      }
    }

    // Start off with whatever is persistently stored
    authCredentialsRelay.accept(
      Pair(storedAuthUser, storedAccessToken)
    )
  }

  override fun updateCredentials(
    accessToken: AccessToken?,
    authUser: AuthUser?
  ) {
    if (accessToken == null) {
      authCredentialsStore.clear()
    } else {
      // A non-null token with a null user throws IllegalStateException before anything is saved.
      checkNotNull(authUser) { "authUser must be non-null when accessToken is non-null" }
      authCredentialsStore.authUser = authUser
      authCredentialsStore.accessToken = accessToken
    }

    authCredentialsRelay.accept(Pair(authUser, accessToken))
  }
}
