/*
 * Holds one ticket's barcode render state, a status plus an optional bitmap. BarcodeView writes it
 * through update and reads it from stateFlow. The factory builds an instance from creation extras.
 */
package com.dalrira.ballpark.tickets.ui.components

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class BarcodeViewModel(
    ticketId: String,
): ViewModel() {
    /**
     * Starts as INITIAL with no bitmap, which makes BarcodeView show its spinner.
     */
    private val mutableStateFlow = MutableStateFlow(
        BarcodeViewModelState(
            state = BarcodeState.INITIAL,
            barcodeBitmap = null,
        ),
    )
    /**
     * MutableStateFlow.update retries on concurrent writes, so updater may run more than once and
     * should not have side effects.
     */
    fun update(updater: (BarcodeViewModelState) -> BarcodeViewModelState) =
        mutableStateFlow.update(updater)

    /**
     * Seeded with the current value so collectors see the latest state immediately.
     */
    val stateFlow = mutableStateFlow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = mutableStateFlow.value,
    )

    companion object {
        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                // Falls back to an empty string when the extras hold no bundle or no ticketId
                // entry.
                val ticketId: String = this[DEFAULT_ARGS_KEY]?.getString("ticketId") ?: ""
                BarcodeViewModel(ticketId)
            }
        }
    }
}
