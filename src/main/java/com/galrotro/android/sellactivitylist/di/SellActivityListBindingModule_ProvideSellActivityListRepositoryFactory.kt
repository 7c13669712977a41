/*
 * Dagger Factory for SellActivityListRepository. get() has no path that returns a value and throws
 * NullPointerException instead. The class holds no fields, and its companion object is empty.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.core.repository.SellActivityListRepository

import dagger.internal.Factory

class SellActivityListBindingModule_ProvideSellActivityListRepositoryFactory : Factory<SellActivityListRepository> {
  // This factory never provides an instance.
  override fun get(): SellActivityListRepository = throw NullPointerException()

  companion object
}
