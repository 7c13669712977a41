/*
 * Declares a Dagger Factory typed to return an OolongRuntimeHelper over the change-email screen's
 * Message, Model and Props, with Parcelable as the fourth type argument. The factory has no
 * dependencies and an empty companion object.
 */
package com.galrotro.android.account.di

import android.os.Parcelable

import com.galrotro.android.account.presentation.changeemail.Message
import com.galrotro.android.account.presentation.changeemail.Model
import com.galrotro.android.account.presentation.changeemail.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class AccountDagger_ChangeEmailScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
