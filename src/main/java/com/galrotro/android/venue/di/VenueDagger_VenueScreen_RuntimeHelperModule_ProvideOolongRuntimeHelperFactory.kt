/*
 * Dagger Factory declared to supply the venue screen's OolongRuntimeHelper over the presentation's
 * Message, Model and Props, with Parcelable as the fourth type; its companion object is empty.
 */
package com.galrotro.android.venue.di

import android.os.Parcelable

import com.galrotro.android.venue.presentation.Message
import com.galrotro.android.venue.presentation.Model
import com.galrotro.android.venue.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class VenueDagger_VenueScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  public override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
