package com.galrotro.domain.view.util

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A [CachingSavedStateProvider] that restores its state from the [SavedStateRegistry] under
 * [bundleId] and [dataId], or from [provide] when nothing was restored, and caches it in memory.
 * It can also be used as a read-only property delegate.
 */
class CommonSavedStateProvider<SavedState : Parcelable>(
    savedStateRegistryOwner: SavedStateRegistryOwner,
    private val bundleId: String,
    private val dataId: String,
    private val provide: () -> SavedState,
    private val savedStateRegistry: SavedStateRegistry = savedStateRegistryOwner.savedStateRegistry,
) : CachingSavedStateProvider<SavedState>,
    LifecycleEventObserver,
    ReadOnlyProperty<Any, SavedState> {

    /**
     * Pending until the restored bundle or provide() has been read once. Consumed then holds the
     * cached value.
     */
    sealed class State<out SavedState : Parcelable> {
        object Pending : State<Nothing>()
        data class Consumed<SavedState : Parcelable>(val state: SavedState) : State<SavedState>()
    }

    /**
     * If you need to interact with the state before the [saveState] event is triggered, use this.
     */
    var beforeSaveStateListener: (() -> Unit)? = null

    private var internalState: State<SavedState> = State.Pending

    /**
     * Registering twice under one key throws. A second instance on the same bundleId neither saves
     * state nor observes the lifecycle, but still reads restored state on its first access.
     */
    init {
        // Register only if no provider is registered under this key yet.
        if (savedStateRegistry.getSavedStateProvider(bundleId) == null) {
            savedStateRegistry.registerSavedStateProvider(bundleId, this)
            savedStateRegistryOwner.lifecycle.addObserver(this)
        }
    }

    private fun consumeBundleForState(): SavedState {

        // Restored state can be consumed from the registry only once, so a second consume is
        // treated as an error.
        when (internalState) {
            is State.Consumed -> error("Attempt to consume already consumed bundle data.")
            is State.Pending -> {
                // noop
            }
        }

        val bundle = savedStateRegistry.consumeRestoredStateForKey(bundleId)
        val result = if (bundle != null) {
            // A restored bundle must hold a value under dataId. If it does not, this fails instead
            // of falling back to provide.
            checkNotNull(bundle.getParcelable<SavedState>(dataId)) {
                "Expected non-null data to be contained in the restored bundle."
            }
        } else {
            provide.invoke()
        }

        internalState = State.Consumed(result)

        return result
    }

    /**
     * The first read resolves the state lazily. Later reads return the cached value.
     */
    override fun getState(): SavedState {
        return when (val state = internalState) {
            State.Pending -> consumeBundleForState()
            is State.Consumed -> state.state
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): SavedState {
        return getState()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

        // Observes only until the state is cached, then unregisters.
        when (internalState) {
            is State.Consumed -> {
                source.lifecycle.removeObserver(this)
            }
            State.Pending -> {
                // Consume the restored bundle once the lifecycle reaches CREATED and cache the result.
                if (event.targetState >= Lifecycle.State.CREATED) {
                    consumeBundleForState()
                    source.lifecycle.removeObserver(this)
                }
            }
        }
    }

    override fun saveState(): Bundle {

        // Provide a tick to notify anything that needs to happen before the save.
        beforeSaveStateListener?.invoke()

        // If nothing read the state before saving, getState resolves it here.
        return Bundle().apply {
            putParcelable(dataId, getState())
        }
    }

    /**
     * Replacing the state while Pending means the restored bundle is never read afterwards.
     */
    override fun setState(state: SavedState) {
        internalState = State.Consumed(state)
    }
}
