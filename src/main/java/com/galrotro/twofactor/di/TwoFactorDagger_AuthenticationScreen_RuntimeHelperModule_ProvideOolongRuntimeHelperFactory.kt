/*
 * Dagger Factory typed for the authentication screen's Oolong runtime helper over Message, Model,
 * Props and Parcelable. These type arguments match the helper inside the compose feature
 * provider's dependencies type. Its companion object is empty.
 */
package com.galrotro.twofactor.di

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.twofactor.presentation.authentication.Message
import com.galrotro.twofactor.presentation.authentication.Model
import com.galrotro.twofactor.presentation.authentication.Props
import dagger.internal.Factory

public class TwoFactorDagger_AuthenticationScreen_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    TODO("You should replace this class with your own implementation and identify which Dagger Scopes you desire the runtime helper to live in.")
  }

  public companion object
}
