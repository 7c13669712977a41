/*
 * Tracks a save as idle, in progress, succeeded, or failed with a failure value.
 */
package com.galrotro.android.account.presentation.useredit

import com.galrotro.domain.common.failure.FailureDomain

/**
 * Sealed state for save operation
 */
public sealed interface SaveState {
    public data object Idle : SaveState

    public data object Saving : SaveState

    public data object Success : SaveState

    /**
     * The failure accepts a FailureDomain with any type argument.
     */
    public data class Error(val failure: FailureDomain<*>) : SaveState
}
