/*
 * Dagger Factory typed to UpdateUsernameLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.UpdateUsernameLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideUpdateUsernameLogicFactory : Factory<UpdateUsernameLogic> {
  override fun get(): UpdateUsernameLogic {
    throw NullPointerException()
  }

  public companion object
}
