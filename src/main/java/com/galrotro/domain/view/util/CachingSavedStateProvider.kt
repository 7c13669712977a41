package com.galrotro.domain.view.util

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

/**
 * A [SavedStateRegistry.SavedStateProvider] that keeps its state cached in memory.
 */
interface CachingSavedStateProvider<SavedState> : SavedStateRegistry.SavedStateProvider {

    /**
     * Returns the cached state, or null when the implementation has none.
     */
    fun getState(): SavedState?

    override fun saveState(): Bundle

    /**
     * Replaces the cached state.
     */
    fun setState(state: SavedState)
}
