package com.galrotro.android.event.ui.quantityupfront

import com.galrotro.event.presentation.quantityupfront.Message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Maps the finish effect to the onSelected callback, run on the main dispatcher.
 */
class QuantityUpfrontFinishEffect(
    private val onSelected: () -> Unit
) : suspend (CoroutineScope, (Message) -> Unit) -> Any {
    /**
     * Returns the Job from launch right away. onSelected runs later on the main thread, and only
     * while coroutineScope is active.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope, post: (Message) -> Unit) = coroutineScope.launch(Dispatchers.Main) {
        onSelected()
    }
}
