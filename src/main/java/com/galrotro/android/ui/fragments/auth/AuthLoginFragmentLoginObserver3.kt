/*
 * Reports a failed email login as a login-error tracking event built from the error code
 * (converted to Long, null kept) and the message. The event is then filled with the account type,
 * credential source, email and UI origin.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.ui.fragments.auth.AuthLoginFragment.AuthLoginFragmentState
import com.galrotro.java.tracker.TsmEnumUserLoginAccountType
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import com.galrotro.java.tracker.TsmUserLoginError

internal class AuthLoginFragmentLoginObserver3(private val fragment: AuthLoginFragment) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        fragment.analytics.track(TsmUserLoginError(
            code?.toLong(),
            message,
        ).apply {
            account_type = TsmEnumUserLoginAccountType.EMAIL
            credential_source = TsmEnumUserLoginCredentialSource.MANUAL_INPUT
            // The state must be an AuthLoginFragmentState or the cast throws. The email comes from
            // stored state, unlike the submit callback, which reads the live text field.
            val fragmentState = fragment.fragmentState as AuthLoginFragmentState
            email_username = fragmentState.email
            ui_origin = fragmentState.tsmEnumUserLoginUiOrigin
            account_type = TsmEnumUserLoginAccountType.EMAIL
            credential_source = TsmEnumUserLoginCredentialSource.MANUAL_INPUT
        })
    }
}
