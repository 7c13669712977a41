/*
 * Dagger Factory that builds a new AuthUserSyncJob from the current AuthController on each get
 * call; instances come only from create, since the constructor is private.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.auth.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgJobsModule_ProvideAuthUserSyncTaskRunnerFactory implements Factory<AuthUserSyncJob> {
  private final SgJobsModule module;

  private final Provider<AuthController> authControllerProvider;

  private SgJobsModule_ProvideAuthUserSyncTaskRunnerFactory(
      SgJobsModule module, Provider<AuthController> authControllerProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthUserSyncJob get() {
    // checkNotNull throws NullPointerException with this message on null; a fresh object from new
    // is never null, so this check cannot fail here.
    return Preconditions.checkNotNull(
        new AuthUserSyncJob(authControllerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthUserSyncJob> create(
      SgJobsModule module, Provider<AuthController> authControllerProvider) {
    return new SgJobsModule_ProvideAuthUserSyncTaskRunnerFactory(module, authControllerProvider);
  }
}
