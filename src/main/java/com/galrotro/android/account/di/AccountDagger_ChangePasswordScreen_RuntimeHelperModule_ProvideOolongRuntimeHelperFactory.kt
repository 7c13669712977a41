/*
 * Declares a Dagger Factory typed to return an OolongRuntimeHelper over the change-password
 * screen's Message, Model and Props, with Parcelable as the fourth type argument. It has no
 * dependencies and an empty companion object.
 */
package com.galrotro.android.account.di

import android.os.Parcelable

import com.galrotro.android.account.presentation.changepassword.Message
import com.galrotro.android.account.presentation.changepassword.Model
import com.galrotro.android.account.presentation.changepassword.Props
import com.galrotro.oolong.android.OolongRuntimeHelper

import dagger.internal.Factory

public class AccountDagger_ChangePasswordScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
