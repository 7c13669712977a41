/*
 * Implements Dagger's Factory for an OolongRuntimeHelper parameterised by the carousel
 * presentation's Message, Model and Props types, with Parcelable as the fourth argument.
 */
package com.galrotro.android.glowupticketscarousel.di

import android.os.Parcelable
import com.galrotro.android.glowupticketscarousel.presentation.Message
import com.galrotro.android.glowupticketscarousel.presentation.Model
import com.galrotro.android.glowupticketscarousel.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public  class GlowupTicketsCarouselFeatureDagger_ProvideGlowupTicketsCarouselScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory
    :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {

  // No runtime helper can be produced here; every call fails.
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> =
      throw NullPointerException()

  // The companion object is empty, so this factory offers no static provide function.
  public companion object
}
