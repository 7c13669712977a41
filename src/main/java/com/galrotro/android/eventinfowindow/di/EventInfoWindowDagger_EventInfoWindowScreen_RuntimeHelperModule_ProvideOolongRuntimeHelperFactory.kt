/*
 * Dagger factory typed to supply the screen's OolongRuntimeHelper over its message, model and
 * props types, with Parcelable as the fourth type argument.
 */
package com.galrotro.android.eventinfowindow.di

import android.os.Parcelable
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowMessage
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowModel
import com.galrotro.android.eventinfowindow.presentation.EventInfoWindowProps
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

/**
 * These four type arguments are the same ones EventInfoWindowScreenFeatureProvider places inside
 * its PresentationDependencies type.
 */
public class EventInfoWindowDagger_EventInfoWindowScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<EventInfoWindowMessage, EventInfoWindowModel, EventInfoWindowProps, Parcelable>>
    {
  public override
      fun get(): OolongRuntimeHelper<EventInfoWindowMessage, EventInfoWindowModel, EventInfoWindowProps, Parcelable> =
      throw NullPointerException()

  public companion object
}
