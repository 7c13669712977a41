/*
 * Keeps a component inside a ViewModel so that it lives as long as the ViewModel's store entry,
 * signals clearing through LiveData, and builds instances through a factory that calls a component
 * provider.
 */
package com.galrotro.anvil.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Used as an empty ViewModel whose lifecycle is our surrogate for the scope's.
 */
class ScopingViewModel<Component>(
    val component: Component,
) : ViewModel() {
    val onClearedLiveData = MutableLiveData<Unit>()

    override fun onCleared() {
        // postValue hands the signal to the main thread, so observers hear of the clear after
        // onCleared returns.
        onClearedLiveData.postValue(Unit)
    }

    class Factory<Component>(
        private val componentProvider: () -> Component
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only the exact ScopingViewModel class is accepted, and any other class, subclasses
            // included, is rejected.
            if (modelClass != ScopingViewModel::class.java) {
                throw IllegalArgumentException("Expected ScopingViewModel; not ${modelClass.name}.")
            }

            return ScopingViewModel(
                component = componentProvider.invoke(),
            ) as T
        }
    }
}
