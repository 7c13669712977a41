/*
 * Dagger Factory typed to UpdatePasswordLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.UpdatePasswordLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideUpdatePasswordLogicFactory : Factory<UpdatePasswordLogic> {
  override fun get(): UpdatePasswordLogic {
    throw NullPointerException()
  }

  public companion object
}
