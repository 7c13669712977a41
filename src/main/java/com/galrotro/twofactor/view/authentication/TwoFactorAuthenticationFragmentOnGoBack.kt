/*
 * Handles back from the landing screen by finishing the whole hosting activity.
 */
package com.galrotro.twofactor.view.authentication

internal class TwoFactorAuthenticationFragmentOnGoBack(
    private val fragment: TwoFactorAuthenticationFragment,
): TwoFactorAuthenticationComposables.OnGoBack {

    override fun onGoBack() {
        // activity is null when the fragment is detached, and then this call does nothing.
        fragment.activity?.finish()
    }
}
