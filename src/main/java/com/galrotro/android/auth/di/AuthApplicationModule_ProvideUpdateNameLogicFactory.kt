/*
 * Dagger Factory typed to UpdateNameLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.UpdateNameLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideUpdateNameLogicFactory : Factory<UpdateNameLogic> {
  override fun get(): UpdateNameLogic {
    throw NullPointerException()
  }

  public companion object
}
