package com.galrotro.android.contract

/**
 * Told when a sign-in screen is shown and when the user has signed in.
 */
interface SignInObserver {
    fun onSignInShown(isEmailVerification: Boolean)

    fun onSignedIn(isForced: Boolean)
}
