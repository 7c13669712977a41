package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.galrotro.anvil.common.scopingViewModel

/**
 * Feature component scoping manager.
 */
public class FeatureScopingManager {
    /**
     * Map of cached feature components, keyed by feature name
     */
    public val scopedComponentMap: LinkedHashMap<String, Any> = LinkedHashMap()

    /**
     * When a ViewModel is cleared we prune the component map by its given key.
     */
    public class ComponentClearingViewModelObserver(
        private val scopedComponentMap: LinkedHashMap<String, Any>,
        private val key: String,
        fragment: Fragment,
    ) : DefaultLifecycleObserver, Observer<Unit?> {
        // Assigned in onCreate. onChanged cannot run earlier because observing starts there. The
        // scoping ViewModel holds a null component, and only its cleared signal is used.
        private lateinit var onClearedLiveData: LiveData<Unit>

        // Deferred until the fragment is created, then dropped once used
        private var createScopingViewModel: (() -> LiveData<Unit>)? = {
            fragment.scopingViewModel(
                key = key,
                componentProvider = { null },
            ).onClearedLiveData
        }

        init {
            fragment.lifecycle.addObserver(this)
        }

        override fun onCreate(owner: LifecycleOwner) {
            // The lambda is cleared right after use, so a second onCreate would throw
            // IllegalArgumentException here.
            val createViewModel = requireNotNull(createScopingViewModel)
            onClearedLiveData = createViewModel()
            createScopingViewModel = null
            // observeForever ignores lifecycle. The observer stays registered until onChanged
            // removes it.
            onClearedLiveData.observeForever(this)
        }

        override fun onChanged(value: Unit?) {
            // Evicting the key makes the next instantiation of this feature build a fresh
            // component.
            if (value != null) {
                scopedComponentMap.remove(key)
                onClearedLiveData.removeObserver(this)
            }
        }
    }
}
