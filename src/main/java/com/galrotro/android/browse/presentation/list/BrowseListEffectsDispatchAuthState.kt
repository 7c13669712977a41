package com.galrotro.android.browse.presentation.list

/**
 * Translate an auth-state flow emission into the browse list reducer contract through [Message.OnAuthStateChanged].
 */
internal fun dispatchAuthStateChanged(
    dispatch: (Message) -> Unit,
    signedIn: Boolean,
) {
    // The flag is passed through unchanged, one message per call.
    dispatch(Message.OnAuthStateChanged(isLoggedIn = signedIn))
}
