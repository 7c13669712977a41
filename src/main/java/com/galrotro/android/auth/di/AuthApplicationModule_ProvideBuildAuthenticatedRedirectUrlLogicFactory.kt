/*
 * Dagger Factory typed to BuildAuthenticatedRedirectUrlLogic; its get() throws
 * NullPointerException instead of returning an instance, and its companion object is empty.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.BuildAuthenticatedRedirectUrlLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideBuildAuthenticatedRedirectUrlLogicFactory : Factory<BuildAuthenticatedRedirectUrlLogic> {
  override fun get(): BuildAuthenticatedRedirectUrlLogic {
    throw NullPointerException()
  }

  public companion object
}
