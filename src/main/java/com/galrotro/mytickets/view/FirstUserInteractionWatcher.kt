package com.galrotro.mytickets.view

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * Flips [hasUserScrolled] to `true` the first time the list's interaction source emits a
 * drag start.
 */
internal class FirstUserInteractionWatcher(
    private val state: LazyListState,
    private val hasUserScrolled: MutableState<Boolean>,
) {
    /**
     * Suspends until the first drag starts, skipping other interaction types. If cancelled before
     * then, the flag is never set.
     */
    suspend fun awaitFirstInteraction() {
        state.interactionSource.interactions
            .filterIsInstance<DragInteraction.Start>()
            .first()

        hasUserScrolled.value = true
    }
}
