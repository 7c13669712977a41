/*
 * Callback that puts the login fragment into its instant-link loading state, showing the
 * checking-email-link message.
 */
package com.galrotro.android.ui.fragments.auth

import com.galrotro.android.R

internal class AuthLoginFragmentInstantLinkObserver6(private val fragment: AuthLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.setInstantLinkLoading(isLoading = true, R.string.auth_login_checking_email_link)
    }
}
