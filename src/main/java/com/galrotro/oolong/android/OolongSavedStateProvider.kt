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

  // The registry may be used on the main thread only, and the runtime builds its first model on
  // its own thread, so a restored owner's state is taken here, on the thread that attaches.
  private val restored: Bundle? =
    if (owner.savedStateRegistry.isRestored) owner.savedStateRegistry.consumeRestoredStateForKey(key) else null
  private var taken = !owner.savedStateRegistry.isRestored

  override fun saveState(): Bundle = Bundle().apply {
    putParcelable(key, saveState(currentModel()))
  }

  /** The state saved before the last recreation, or null; it can be read only once. */
  fun restoredState(): SavedState? {
    val bundle = (if (taken) owner.savedStateRegistry.consumeRestoredStateForKey(key) else restored.also { taken = true }) ?: return null
    @Suppress("UNCHECKED_CAST")
    return BundleCompat.getParcelable(bundle, key, Parcelable::class.java) as SavedState?
  }
}
