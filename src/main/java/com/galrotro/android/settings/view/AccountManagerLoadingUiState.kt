package com.galrotro.android.settings.view

/**
 * What the account manager loading screen shows: a spinner while the token is fetched, or an error
 * with a retry action.
 */
sealed interface AccountManagerLoadingUiState {
    data object Loading : AccountManagerLoadingUiState

    data object Error : AccountManagerLoadingUiState
}
