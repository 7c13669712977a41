package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.event.presentation.quantityupfront.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Notifies the consuming flow, on the main dispatcher, that a selection is required before proceeding.
 */
class QuantityUpfrontNotifySelectionRequiredEffect(
    private val onSelectionRequired: () -> Unit
) : suspend (CoroutineScope, (Message) -> Unit) -> Any {
    /**
     * Returns the Job without waiting for it. The callback is dispatched to the main thread, so it
     * may touch UI state.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope, post: (Message) -> Unit) = coroutineScope.launch(Dispatchers.Main) {
        onSelectionRequired()
    }
}
