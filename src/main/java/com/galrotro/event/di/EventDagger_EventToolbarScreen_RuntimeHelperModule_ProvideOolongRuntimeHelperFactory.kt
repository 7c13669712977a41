package com.galrotro.event.di

import android.os.Parcelable
import com.galrotro.event.presentation.toolbar.Message
import com.galrotro.event.presentation.toolbar.Model
import com.galrotro.event.presentation.toolbar.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
public class EventDagger_EventToolbarScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  /**
   * The Parcelable fourth argument must match the runtime helper type in
   * EventToolbarScreenFeatureProvider, or Dagger treats them as different keys.
   */
  override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> = throw NullPointerException()

  public companion object
}
