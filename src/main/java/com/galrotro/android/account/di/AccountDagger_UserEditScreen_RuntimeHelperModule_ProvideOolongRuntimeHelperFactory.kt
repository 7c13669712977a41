/*
 * Declares a Dagger factory whose type promises an OolongRuntimeHelper over the user-edit Message,
 * Model, Props and Parcelable types. It takes no constructor arguments, and its companion object
 * declares no members.
 */
package com.galrotro.android.account.di

import android.os.Parcelable
import com.galrotro.android.account.presentation.useredit.Message
import com.galrotro.android.account.presentation.useredit.Model
import com.galrotro.android.account.presentation.useredit.Props
import com.galrotro.oolong.android.OolongRuntimeHelper
import dagger.internal.Factory

public class AccountDagger_UserEditScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  public companion object
}
