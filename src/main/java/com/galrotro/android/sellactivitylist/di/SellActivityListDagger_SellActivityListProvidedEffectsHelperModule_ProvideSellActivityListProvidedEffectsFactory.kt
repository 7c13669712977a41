/*
 * Dagger factory typed to ProvidedEffectsHelper parameterized with
 * SellActivityListProvidedEffects. get() ends in a NullPointerException throw, which Kotlin types
 * as Nothing, so no helper object is created here. The companion object is empty.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.presentation.SellActivityListProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dagger.internal.Factory

class SellActivityListDagger_SellActivityListProvidedEffectsHelperModule_ProvideSellActivityListProvidedEffectsFactory :
    Factory<ProvidedEffectsHelper<SellActivityListProvidedEffects>> {
  // This factory never provides an instance.
  override fun get(): ProvidedEffectsHelper<SellActivityListProvidedEffects> =
      throw NullPointerException()

  companion object
}
