/*
 * Dagger Factory type for the top-level browse screen's OolongRuntimeHelper. It is parameterized
 * by the presentation package's Message, Model and Props, with Parcelable as the fourth argument,
 * and its companion object is empty.
 */
package com.galrotro.android.browse.di

import android.os.Parcelable
import com.galrotro.android.browse.presentation.Message
import com.galrotro.android.browse.presentation.Model
import com.galrotro.android.browse.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class BrowseDagger_BrowseScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  public override fun `get`(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
