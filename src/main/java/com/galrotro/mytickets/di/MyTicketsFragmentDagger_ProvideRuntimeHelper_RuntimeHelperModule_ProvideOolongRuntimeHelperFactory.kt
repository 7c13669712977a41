/*
 * Declares a Dagger Factory type for an OolongRuntimeHelper typed on the my-tickets Message, Model
 * and Props with a Parcelable fourth parameter; its companion object holds no provider function.
 */
package com.galrotro.mytickets.di

import android.os.Parcelable

import com.galrotro.mytickets.presentation.Message
import com.galrotro.mytickets.presentation.Model
import com.galrotro.mytickets.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class MyTicketsFragmentDagger_ProvideRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> =
      throw NullPointerException()

  public companion object
}
