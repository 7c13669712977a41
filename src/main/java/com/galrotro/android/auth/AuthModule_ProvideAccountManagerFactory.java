/*
 * Dagger factory that supplies an AccountManager: each get() asks the Application provider for the
 * current Application and hands it to AccountManager.get. The constructor is private, so instances
 * come only from create.
 */
package com.galrotro.android.auth;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final AuthModule module;
  private final Provider<Application> applicationProvider;

  private AuthModule_ProvideAccountManagerFactory(AuthModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public AccountManager get() {    
    // checkNotNull throws NullPointerException with this message rather than letting a null
    // AccountManager reach whatever injects it.
    return Preconditions.checkNotNull(AccountManager.get(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(AuthModule module, Provider<Application> applicationProvider) {    
    return new AuthModule_ProvideAccountManagerFactory(module, applicationProvider);
  }
}
