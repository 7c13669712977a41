/*
 * Dagger Factory typed to IsUserLoggedInLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.IsUserLoggedInLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideIsUserLoggedInLogicFactory : Factory<IsUserLoggedInLogic> {
  override fun get(): IsUserLoggedInLogic {
    throw NullPointerException()
  }

  public companion object
}
