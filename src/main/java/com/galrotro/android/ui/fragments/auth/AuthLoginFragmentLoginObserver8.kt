/*
 * Runs when a login is submitted. It locks the inputs, changes the login button to its logging-in
 * text and tracks a submit event.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.R
import com.galrotro.android.ui.fragments.auth.AuthLoginFragment.AuthLoginFragmentState
import com.galrotro.java.tracker.TsmUserLoginSubmit

internal class AuthLoginFragmentLoginObserver8(private val fragment: AuthLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.disableLoginInputViews()
        fragment.binding.loginButton.setText(R.string.auth_login_button_logging_in)
        fragment.analytics.track(TsmUserLoginSubmit().apply {
            // The email is read from the live text field rather than from fragment state, so it is
            // whatever is typed now.
            email_username = fragment.binding.textEmail.text.toString()
            ui_origin = (fragment.fragmentState as AuthLoginFragmentState).tsmEnumUserLoginUiOrigin
        })
    }
}
