/*
 * Dagger Factory typed to UpdatePhoneNumberLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.UpdatePhoneNumberLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideUpdatePhoneNumberLogicFactory : Factory<UpdatePhoneNumberLogic> {
  override fun get(): UpdatePhoneNumberLogic {
    throw NullPointerException()
  }

  public companion object
}
