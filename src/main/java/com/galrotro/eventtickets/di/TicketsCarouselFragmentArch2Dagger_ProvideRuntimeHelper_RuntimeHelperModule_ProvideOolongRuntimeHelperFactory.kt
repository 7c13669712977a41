/*
 * A Dagger factory typed to yield an OolongRuntimeHelper over the carousel's Message, Model and
 * Props types, with Parcelable as the fourth type argument. Its get() throws NullPointerException
 * on every call instead of returning a helper, and its companion object is empty.
 */
package com.galrotro.eventtickets.di

import android.os.Parcelable

import com.galrotro.eventtickets.view.legacy.carousel.Message
import com.galrotro.eventtickets.view.legacy.carousel.Model
import com.galrotro.eventtickets.view.legacy.carousel.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class TicketsCarouselFragmentArch2Dagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> =
      throw NullPointerException()

  public companion object
}
