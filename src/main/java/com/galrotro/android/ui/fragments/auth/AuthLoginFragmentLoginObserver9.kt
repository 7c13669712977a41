/*
 * Handles a successful login result. It stores the auth response and the possibly-null user in
 * fragment state, then logs a fixed Account analytics event. Next it tracks both an auth-success
 * and a login-success event for manual email entry, and finally it triggers the Smart Lock save.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.ui.fragments.auth.AuthLoginFragment.AuthLoginFragmentState
import com.galrotro.domain.common.model.auth.AuthResponse
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.java.tracker.TsmEnumUserAuthAccountType
import com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmUserAuthSuccess
import com.galrotro.java.tracker.TsmUserLoginSuccess

internal class AuthLoginFragmentLoginObserver9(private val fragment: AuthLoginFragment) : (Pair<AuthResponse, AuthUser?>) -> Unit {
    override fun invoke(pair: Pair<AuthResponse, AuthUser?>) {
        // Replaces the state with a copy holding both halves of the pair; the second half may be
        // null.
        fragment.fragmentState = (fragment.fragmentState as AuthLoginFragmentState).copy(authResponse = pair.first, authUser = pair.second)
        // Read again after the assignment so that the email used by both events comes from the new
        // copy.
        val state = fragment.fragmentState as AuthLoginFragmentState
        fragment.analytics.logEvent("Account", "log in", null, label = "GalroTro")
        fragment.analytics.track(
            TsmUserAuthSuccess(
                TsmEnumUserAuthAccountType.EMAIL,
                TsmEnumUserAuthCredentialSource.MANUAL_INPUT,
            ).apply {
                email_username = state.email
                ui_origin = (fragment.fragmentState as AuthLoginFragmentState).tsmEnumUserAuthUiOrigin
            }
        )
        // The same email is sent in both events, each paired with its own event family's UI origin
        // field from state.
        fragment.analytics.track(
            TsmUserLoginSuccess(
                TsmEnumUserLoginAccountType.EMAIL,
                TsmEnumUserLoginCredentialSource.MANUAL_INPUT,
            ).apply {
                email_username = state.email
                ui_origin = (fragment.fragmentState as AuthLoginFragmentState).tsmEnumUserLoginUiOrigin
            }
        )
        // The Smart Lock save runs after all tracking, with the response and user already stored
        // in state.
        fragment.saveSmartLock()
    }
}
