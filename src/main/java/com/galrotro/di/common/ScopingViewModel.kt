package com.galrotro.di.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A [ViewModel] used for managing a `Component` with a lifecycle.
 *
 * [onClearedLiveData] allows anything created by the component to be cleared when this [ViewModel]
 * is destroyed.
 */
class ScopingViewModel<Component>(val component: Component) : ViewModel() {
  
  /**
   * Starts as null so observers can tell the initial value from the Unit that onCleared posts.
   */
  val onClearedLiveData: MutableLiveData<Unit?> = MutableLiveData(null)
  override fun onCleared() {
    // postValue hands the value to the main thread later, so observers see it after onCleared
    // returns.
    onClearedLiveData.postValue(Unit)
  }
  
  class Factory<Component>(
    val componentProvider: () -> Component,
  ) : ViewModelProvider.Factory {
    /**
     * The cast holds because create only returns a ScopingViewModel; any other requested class
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      if (modelClass == ScopingViewModel::class.java) {
        return ScopingViewModel(componentProvider()) as T
      } else {
        error("Expected ScopingViewModel; not ${modelClass.name}.")
      }
    }
  }
}
