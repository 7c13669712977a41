/*
 * Represents the account credits screen as exactly one of four states; the logged-out and failed
 * states carry the callbacks for login and retry.
 */
package com.galrotro.android.accountcredits.presentation

public sealed interface AccountCreditsScreenProps {
    public data object Loading : AccountCreditsScreenProps

    public data class LoggedOut(val onLogin: () -> Unit) : AccountCreditsScreenProps

    public data class Failed(val onRetry: () -> Unit) : AccountCreditsScreenProps

    public data class Loaded(val props: AccountCreditsProps) : AccountCreditsScreenProps
}
