/*
 * Dagger Factory typed to UserApi. Its get() throws NullPointerException, while a companion helper
 * builds the UserApi through the module.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.data.api.UserApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.twofactor.data.api.TwoFactorVerifiedEndpointInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions

public class AuthApplicationModule_ProvidesUserApiFactory : Factory<UserApi> {
  override fun get(): UserApi {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Asks the module for a UserApi built from the standard API factory and the two-factor
     * interceptor. checkNotNullFromProvides throws NullPointerException if the module returns
     * null, so a null UserApi never leaves this method.
     */
    public fun providesUserApi(module: AuthApplicationModule, factory: SgApiFactory.Standard,
        interceptor: TwoFactorVerifiedEndpointInterceptor): UserApi {
      return Preconditions.checkNotNullFromProvides(module.providesUserApi(factory, interceptor))
    }
  }
}
