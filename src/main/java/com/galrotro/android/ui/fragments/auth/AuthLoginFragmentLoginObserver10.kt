/*
 * Fallback for a thrown login error: whatever the throwable is, the fragment shows its
 * unknown-error message.
 */
package com.galrotro.android.ui.fragments.auth

internal class AuthLoginFragmentLoginObserver10(private val fragment: AuthLoginFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        fragment.loginMessageHandler.onUnknownError()
    }
}
