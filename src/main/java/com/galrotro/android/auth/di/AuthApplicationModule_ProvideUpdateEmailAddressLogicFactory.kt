/*
 * Dagger Factory typed to UpdateEmailAddressLogic; its get() throws NullPointerException instead
 * of returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.UpdateEmailAddressLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideUpdateEmailAddressLogicFactory : Factory<UpdateEmailAddressLogic> {
  override fun get(): UpdateEmailAddressLogic {
    throw NullPointerException()
  }

  public companion object
}
