package com.galrotro.oolong.android

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Saves the runtime's model into the owner's saved state under [key] and gives it back once
 * after a restore.
 */
class OolongSavedStateProvider<Model, SavedState : Parcelable>(
  private val owner: SavedStateRegistryOwner,
  private val key: String,
  private val currentModel: () -> Model,
  private val saveState: (Model) -> SavedState?,
) : SavedStateRegistry.SavedStateProvider {

  init {
    // A provider already registered under the key (a second view on the same runtime) is
    // replaced by this one.
    owner.savedStateRegistry.unregisterSavedStateProvider(key)
    owner.savedStateRegistry.registerSavedStateProvider(key, this)
  }

  override fun saveState(): Bundle = Bundle().apply {
    putParcelable(key, saveState(currentModel()))
  }

  /** The state saved before the last recreation, or null; it can be read only once. */
  fun restoredState(): SavedState? {
    val bundle = owner.savedStateRegistry.consumeRestoredStateForKey(key) ?: return null
    @Suppress("UNCHECKED_CAST")
    return BundleCompat.getParcelable(bundle, key, Parcelable::class.java) as SavedState?
  }
}
