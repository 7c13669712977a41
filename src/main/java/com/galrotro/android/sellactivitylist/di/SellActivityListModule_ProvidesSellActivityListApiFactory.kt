/*
 * Factory for SellActivityListApi. Its get() never returns a value and ends in a thrown
 * NullPointerException, typed as Nothing. The companion object is empty.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.data.api.SellActivityListApi

import dagger.internal.Factory

class SellActivityListModule_ProvidesSellActivityListApiFactory : Factory<SellActivityListApi> {
  // This factory never provides an instance.
  override fun get(): SellActivityListApi = throw NullPointerException()

  companion object
}
