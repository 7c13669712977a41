/*
 * Login failure callback that ignores the error code and message and only logs a fixed Account
 * analytics event.
 */
package com.galrotro.android.ui.fragments.auth

internal class AuthLoginFragmentLoginObserver1(private val fragment: AuthLoginFragment) : (Int?, String?) -> Unit {
    override fun invoke(errorCode: Int?, error: String?) {
        fragment.analytics.logEvent("Account", "log in failure", null, label = "GalroTro")
    }
}
