/*
 * Acts as a ViewModelProvider.Factory that finds a provider by the exact requested class, or else
 * by the first map entry whose key is a subtype of that class.
 */
package com.galrotro.android.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(val creators: Map<Class<*>, @JvmSuppressWildcards Provider<*>>) :
  ViewModelProvider.Factory {

  override fun <T : ViewModel> create(modelClass: Class<T>): T {

    // If neither lookup matches, error() throws IllegalStateException. When several subtypes are
    // registered, map iteration order decides which one is used.
    val creator: Provider<*> = creators[modelClass] ?: creators.entries.firstOrNull { (type, _) ->
      modelClass.isAssignableFrom(type)
    }?.value ?: error("Requested an unknown view model provider key: $modelClass")

    val result = creator.get()

    // A provider that returns a non-ViewModel is rejected here, before the unchecked cast to T.
    if (result !is ViewModel) {
      throw IllegalArgumentException("Invalid return from view model provider with key: $modelClass")
    }

    @Suppress("UNCHECKED_CAST")
    return result as T
  }
}
