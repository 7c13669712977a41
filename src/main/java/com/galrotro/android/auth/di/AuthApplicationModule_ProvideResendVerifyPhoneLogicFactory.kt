/*
 * Dagger Factory typed to ResendVerifyPhoneLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.ResendVerifyPhoneLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideResendVerifyPhoneLogicFactory : Factory<ResendVerifyPhoneLogic> {
  override fun get(): ResendVerifyPhoneLogic {
    throw NullPointerException()
  }

  public companion object
}
