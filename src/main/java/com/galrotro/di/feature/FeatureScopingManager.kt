/*
 * Caches feature components by name and removes each one once its fragment's view model store is
 * cleared. ComponentClearingViewModelObserver waits for the fragment's onCreate, then obtains a
 * ScopingViewModel under the same key, whose onClearedLiveData is posted from onCleared. On that
 * signal the entry is removed and, if it is a ComponentScopeOwner, its scope is cancelled.
 */
package com.galrotro.di.feature

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.galrotro.coroutines.core.ComponentScopeOwner
import com.galrotro.di.common.scopingViewModel

import dev.zacsweers.metro.Provider

import java.util.LinkedHashMap

import kotlinx.coroutines.cancel

class FeatureScopingManager {

  /**
   * Keyed by provider name; FeatureFragmentFactory reads and writes it directly.
   */
  val scopedComponentMap: LinkedHashMap<String, Any> = LinkedHashMap()

  /**
   * Removes the component stored under [key] from [scopedComponentMap] and cancels its scope once
   * the fragment's scoping view model is cleared.
   */
  internal class ComponentClearingViewModelObserver(
    private val scopedComponentMap: LinkedHashMap<String, Any>,
    private val key: String,
    fragment: Fragment,
  ) : DefaultLifecycleObserver, Observer<Unit?> {
    // The component provider yields null, so the view model serves only as a clearing signal; the
    // lambda is nulled after use, dropping its hold on the fragment.
    private var createScopingViewModel: (() -> LiveData<Unit?>)? =
      { scopingViewModel(fragment, key) { null }.onClearedLiveData }
    private lateinit var onClearedLiveData: LiveData<Unit?>
    init {
      fragment.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
      onClearedLiveData = checkNotNull(createScopingViewModel) {
        "Required value was null."
      }.invoke()
      createScopingViewModel = null
      onClearedLiveData.observeForever(this)
    }

    override fun onChanged(value: Unit?) {
      // Ignores the initial null that is delivered as soon as observation starts.
      value?.let {
        (scopedComponentMap.remove(key) as? ComponentScopeOwner)?.componentScope()?.cancel()
        onClearedLiveData.removeObserver(this)
      }
    }
  }

  @Deprecated("Use code generation via DI providers instead.")
  object MetroFactory : Provider<FeatureScopingManager> {
    override fun invoke(): FeatureScopingManager = FeatureScopingManager()
  }
}
