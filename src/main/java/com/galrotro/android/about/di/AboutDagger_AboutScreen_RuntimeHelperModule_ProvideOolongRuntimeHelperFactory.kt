/*
 * Dagger factory typed to supply an OolongRuntimeHelper over the About Message, Model and Props
 * types with Parcelable state; its get throws NullPointerException instead of returning one.
 */
package com.galrotro.android.about.di

import android.os.Parcelable
import com.galrotro.android.about.presentation.Message
import com.galrotro.android.about.presentation.Model
import com.galrotro.android.about.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

class AboutDagger_AboutScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> =
      throw NullPointerException()

  companion object
}
