/*
 * Dagger Factory typed to VerifyPhoneLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.VerifyPhoneLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideVerifyPhoneLogicFactory : Factory<VerifyPhoneLogic> {
  override fun get(): VerifyPhoneLogic {
    throw NullPointerException()
  }

  public companion object
}
