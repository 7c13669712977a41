package com.galrotro.android.notificationhub.presentation

/**
 * Local, per-message claim state. A message with no entry is Claimable, a
 * [Claiming][ClaimState.Claiming] entry is in flight, and [Claimed][ClaimState.Claimed] /
 * [Failed][ClaimState.Failed] are the results of a claim.
 */
internal sealed interface ClaimState {
    data object Claiming : ClaimState
    data object Claimed : ClaimState
    /**
     * A null errorMessage is passed through unchanged to ClaimProps.Failed.
     */
    data class Failed(val errorMessage: String?) : ClaimState
}
