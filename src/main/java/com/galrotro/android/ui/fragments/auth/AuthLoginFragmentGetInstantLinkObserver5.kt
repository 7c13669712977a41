/*
 * Treats any throwable from the instant-link request as an unknown error, without looking at its
 * type or message.
 */
package com.galrotro.android.ui.fragments.auth

internal class AuthLoginFragmentGetInstantLinkObserver5(
    private val fragment: AuthLoginFragment,
) : Function1<Throwable, Unit> {
    override fun invoke(th: Throwable) {
        fragment.loginMessageHandler.onUnknownError()
    }
}
