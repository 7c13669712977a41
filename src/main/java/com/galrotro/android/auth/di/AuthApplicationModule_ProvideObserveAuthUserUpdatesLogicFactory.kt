/*
 * Dagger Factory typed to ObserveAuthUserLogic; its get() throws NullPointerException instead of
 * returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideObserveAuthUserUpdatesLogicFactory : Factory<ObserveAuthUserLogic> {
  override fun get(): ObserveAuthUserLogic {
    throw NullPointerException()
  }

  public companion object
}
