package com.galrotro.android.notificationhub.presentation

/**
 * UI form of a claim; Claiming and Claimed carry no callback, so a message in either state has no
 * click action.
 */
public sealed interface ClaimProps {
    /** The promo code can be claimed — show the CTA. */
    public data class Claimable(val onClaim: () -> Unit) : ClaimProps

    /** Request in flight; no button. */
    public data object Claiming : ClaimProps

    /** Success — show the code. */
    public data class Claimed(val code: String) : ClaimProps

    /** Failure — message and a retry. */
    public data class Failed(val errorMessage: String?, val onRetry: () -> Unit) : ClaimProps
}
