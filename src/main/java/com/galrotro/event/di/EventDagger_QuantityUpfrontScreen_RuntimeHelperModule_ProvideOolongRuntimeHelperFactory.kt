package com.galrotro.event.di

import android.os.Parcelable
import com.galrotro.event.presentation.quantityupfront.Message
import com.galrotro.event.presentation.quantityupfront.Model
import com.galrotro.event.presentation.quantityupfront.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

/**
 * Dagger factory type for the quantity-upfront screen's OolongRuntimeHelper over Message, Model,
 * Props and Parcelable. This is the same helper type that parameterizes the screen's
 * PresentationDependencies. Its companion object is empty.
 */
public class EventDagger_QuantityUpfrontScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> =
      throw NullPointerException()

  public companion object
}
