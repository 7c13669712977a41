/*
 * Holds a component in a ViewModel so that it lives as long as its ViewModelStoreOwner's scope.
 * The extension looks the ViewModel up by key, so the provider runs only when none exists yet
 * under that key; onClearedLiveData signals when that scope ends.
 */
package com.galrotro.dagger.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ScopingViewModel<Component : Any>(val component: Component) : ViewModel() {

    /**
     * Receives a value each time this [ViewModel] is cleared.
     */
    val onClearedLiveData = MutableLiveData<Any>()

    override fun onCleared() {
        // postValue queues Unit for delivery on the main thread rather than setting it
        // synchronously.
        onClearedLiveData.postValue(Unit)
    }

    class Factory<Component : Any>(val componentProvider: () -> Component) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == ScopingViewModel::class.java) {
                return ScopingViewModel<Component>(componentProvider()) as T
            }

            // Any other class fails, since this factory can build only a ScopingViewModel.
            throw IllegalArgumentException("Expected ScopingViewModel; not ${modelClass.name}.")
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun <Component : Any> ViewModelStoreOwner.scopingViewModel(key: String, componentProvider: () -> Component): ScopingViewModel<Component> {
    val factory = ScopingViewModel.Factory(componentProvider)
    val provider = ViewModelProvider(this, factory)

    return provider.get(key, ScopingViewModel::class.java) as ScopingViewModel<Component>
}
