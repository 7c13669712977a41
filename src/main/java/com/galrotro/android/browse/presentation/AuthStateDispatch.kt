/*
 * Turns a logged-in boolean into an auth-state-changed message and hands it to dispatch.
 */
package com.galrotro.android.browse.presentation

internal class AuthStateDispatch(
    private val dispatch: (Message) -> Unit,
) {
    suspend operator fun invoke(value: Boolean) {
        dispatch(Message.OnAuthStateChanged(isLoggedIn = value))
    }
}
