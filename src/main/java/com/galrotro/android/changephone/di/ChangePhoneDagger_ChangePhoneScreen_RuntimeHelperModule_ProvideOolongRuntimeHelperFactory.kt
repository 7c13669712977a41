/*
 * Declares an internal Dagger Factory type for the OolongRuntimeHelper over the change phone
 * Message, Model and Props types with Parcelable as the fourth argument, plus an empty companion
 * object.
 */
package com.galrotro.android.changephone.di

import android.os.Parcelable

import com.galrotro.android.changephone.presentation.Message
import com.galrotro.android.changephone.presentation.Model
import com.galrotro.android.changephone.presentation.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

internal class ChangePhoneDagger_ChangePhoneScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override public fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> = throw NullPointerException()

  public companion object
}
