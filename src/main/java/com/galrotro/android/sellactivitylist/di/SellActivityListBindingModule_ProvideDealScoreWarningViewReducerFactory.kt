/*
 * Dagger factory type for DealScoreWarningViewReducer. get() throws NullPointerException, and the
 * return type still checks because a throw expression has Kotlin's Nothing type. The companion
 * object has no members.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.presentation.viewreducers.DealScoreWarningViewReducer

import dagger.internal.Factory

class SellActivityListBindingModule_ProvideDealScoreWarningViewReducerFactory : Factory<DealScoreWarningViewReducer> {
  // This factory never provides an instance.
  override fun get(): DealScoreWarningViewReducer = throw NullPointerException()

  companion object
}
