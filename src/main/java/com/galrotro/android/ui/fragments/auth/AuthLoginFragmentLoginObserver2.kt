/*
 * Reports a failed email login with manually entered credentials as an auth-error tracking event.
 * The event carries the error code widened to Long, with null kept as null, and the message. It
 * also takes the email and UI origin from the fragment state.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.ui.fragments.auth.AuthLoginFragment.AuthLoginFragmentState
import com.galrotro.java.tracker.TsmEnumUserAuthAccountType
import com.galrotro.java.tracker.TsmEnumUserAuthCredentialSource
import com.galrotro.java.tracker.TsmUserAuthError

internal class AuthLoginFragmentLoginObserver2(private val fragment: AuthLoginFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        fragment.analytics.track(TsmUserAuthError(
            TsmEnumUserAuthAccountType.EMAIL,
            TsmEnumUserAuthCredentialSource.MANUAL_INPUT,
            code?.toLong(),
            message,
        ).apply {
            // The cast throws ClassCastException if the fragment state is any other type.
            val fragmentState = fragment.fragmentState as AuthLoginFragmentState
            email_username = fragmentState.email
            ui_origin = fragmentState.tsmEnumUserAuthUiOrigin
        })
    }
}
