/*
 * Ends the instant-link loading state by passing false and a string resource to
 * setInstantLinkLoading.
 */
package com.galrotro.android.ui.fragments.auth

internal class AuthLoginFragmentGetInstantLinkObserver3(
    private val fragment: AuthLoginFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.setInstantLinkLoading(false, 2131953075)
    }
}
