/*
 * Dagger Factory typed to FetchSingleUseTokenLogic; its get() throws NullPointerException instead
 * of returning an instance, with an empty companion.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.FetchSingleUseTokenLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideFetchSingleUseTokenLogicFactory : Factory<FetchSingleUseTokenLogic> {
  override fun get(): FetchSingleUseTokenLogic {
    throw NullPointerException()
  }

  public companion object
}
