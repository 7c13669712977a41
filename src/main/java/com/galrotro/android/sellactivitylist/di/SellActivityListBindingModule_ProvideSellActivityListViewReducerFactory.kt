/*
 * Factory bound to SellActivityListViewReducer. Its get() only throws NullPointerException, which
 * satisfies the return type through Nothing. The companion object declares nothing.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.presentation.props.SellActivityListViewReducer

import dagger.internal.Factory

class SellActivityListBindingModule_ProvideSellActivityListViewReducerFactory : Factory<SellActivityListViewReducer> {
  // This factory never provides an instance.
  override fun get(): SellActivityListViewReducer = throw NullPointerException()

  companion object
}
