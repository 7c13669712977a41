/*
 * Dagger Factory typed to AuthApi; its get() throws NullPointerException instead of returning an
 * instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.data.api.AuthApi
import dagger.internal.Factory

public class AuthApplicationModule_ProvidesAuthenticationApiFactory : Factory<AuthApi> {
  override fun get(): AuthApi {
    throw NullPointerException()
  }

  public companion object
}
