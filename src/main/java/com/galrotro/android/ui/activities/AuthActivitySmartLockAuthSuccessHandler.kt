/*
 * Reacts to a successful Smart Lock sign-in. It first tracks auth-success and login-success events
 * tagged with the Smart Lock credential id. It then builds a continue-as fragment that carries the
 * login UI origin, the user and the access token. Finally it either stores the credentials or
 * shows that fragment over the landing view. Every value it reads comes from AuthActivityState,
 * which must already hold the credential.
 */
package com.galrotro.android.ui.activities

import android.os.Bundle
import com.galrotro.android.R
import com.galrotro.android.ui.activities.AuthActivity.AuthActivityState
import com.galrotro.android.ui.fragments.auth.AuthContinueAsFragment
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserAuthAccountType
import com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginUiOrigin
import com.galrotro.java.tracker.TsmUserAuthSuccess
import com.galrotro.java.tracker.TsmUserLoginSuccess

/**
 * When successfully authenticated...
 *
 * If this was an explicit action from the user to log in, the access token and user are stored
 * as the auth credentials.
 *
 * Otherwise we show the landing page with the continue-as fragment on top of it.
 */
internal class AuthActivitySmartLockAuthSuccessHandler(
  private val activity: AuthActivity
) : (Pair<AuthResponse, AuthUser>) -> Unit {
  override fun invoke(authAndUser: Pair<AuthResponse, AuthUser>) {
    val (authResponse, authUser) = authAndUser

    activity.analytics.track(TsmUserAuthSuccess(TsmEnumUserAuthAccountType.EMAIL, TsmEnumUserAuthCredentialSource.GOOGLE_SMART_LOCK).apply {
      ui_origin = (activity.state as AuthActivityState).tsmEnumUserAuthUiOrigin
      // The non-null assertion throws if no Smart Lock credential was stored in the state before
      // this handler runs.
      email_username = (activity.state as AuthActivityState).smartLockCredential!!.id
    })

    activity.analytics.track(TsmUserLoginSuccess(TsmEnumUserLoginAccountType.EMAIL, TsmEnumUserLoginCredentialSource.GOOGLE_SMART_LOCK).apply {
      ui_origin = (activity.state as AuthActivityState).tsmEnumUserLoginUiOrigin
      email_username = (activity.state as AuthActivityState).smartLockCredential!!.id
    })

    // Throws if the response carries no access token; both branches below depend on this token.
    val accessToken = authResponse.accessToken!!
    val tsmEnumUserLoginUiOrigin = (activity.state as AuthActivityState).tsmEnumUserLoginUiOrigin

    // The continue-as fragment for the authenticated user
    val fragment = AuthContinueAsFragment().apply {
      arguments = Bundle().apply {
        // The origin enum is stored by its serialized name, while the user and token go in as
        // Parcelables.
        putString("com.galrotro.android.extraKeys.TSM_USER_LOGIN_UI_ORIGIN", TsmEnumUserLoginUiOrigin.toSerializedName(tsmEnumUserLoginUiOrigin))
        putParcelable("com.galrotro.android.extraKeys.AUTH_USER", authUser)
        putParcelable("com.galrotro.android.extraKeys.ACCESS_TOKEN", accessToken)
      }
    }

    (activity.state as AuthActivityState).apply {
      if (explicit) {
        activity.authController.setAuthCredentials(accessToken, authUser)
      } else {
        activity.showLandingFragment()

        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        // The arguments are the enter, exit, pop-enter and pop-exit animations, so the fragment
        // slides up when shown and down when popped.
        fragmentTransaction.setCustomAnimations(R.anim.slide_up_quick, R.anim.slide_down_quick, R.anim.slide_up_quick, R.anim.slide_down_quick)
        fragmentTransaction.replace(R.id.AuthLandingContainer, fragment)
        // Adding the transaction to the back stack lets Back remove the continue-as fragment and
        // reveal the landing view beneath it.
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
      }
    }
  }
}
