/*
 * Redirect progress states that update sets and view hands to the UI.
 */
package com.galrotro.parties.presentation.unclaimed

sealed interface RedirectState {
    data object Uninitialized : RedirectState
    data object RedirectToLogin : RedirectState
    data object TokenFetchInProgress : RedirectState
    data object Finished : RedirectState
    data object Failed : RedirectState
}
