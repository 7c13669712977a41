/*
 * Sealed state with two cases: loading, or a failure carrying a retry callback.
 */
package com.galrotro.performer.presentation.props

import androidx.compose.runtime.Immutable

@Immutable
sealed class LastPageState {
    @Immutable
    data object Loading : LastPageState()

    @Immutable
    data class Failure(val retry: () -> Unit) : LastPageState()
}
