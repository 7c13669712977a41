/*
 * Dagger Factory typed to ResendVerifyEmailLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.ResendVerifyEmailLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideResendVerifyEmailLogicFactory : Factory<ResendVerifyEmailLogic> {
  override fun get(): ResendVerifyEmailLogic {
    throw NullPointerException()
  }

  public companion object
}
