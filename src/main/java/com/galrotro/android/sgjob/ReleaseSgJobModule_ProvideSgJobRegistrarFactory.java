/*
 * Supplies the SgJobRegistrar binding as a FirebaseJobDispatcherSgJobRegistrar. Each get() pulls a
 * dispatcher and a logger from their providers and wraps them in a new registrar, so the registrar
 * shares whatever dispatcher that provider hands out. Instances are built only through create().
 */
package com.galrotro.android.sgjob;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseSgJobModule_ProvideSgJobRegistrarFactory implements Factory<SgJobRegistrar> {
  private final ReleaseSgJobModule module;

  private final Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider;

  private final Provider<Logger> loggerProvider;

  private ReleaseSgJobModule_ProvideSgJobRegistrarFactory(
      ReleaseSgJobModule module,
      Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider,
      Provider<Logger> loggerProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert firebaseJobDispatcherProvider != null;
    this.firebaseJobDispatcherProvider = firebaseJobDispatcherProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SgJobRegistrar get() {
    // Each call yields a distinct registrar.
    return Preconditions.checkNotNull(
        new FirebaseJobDispatcherSgJobRegistrar(firebaseJobDispatcherProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SgJobRegistrar> create(
      ReleaseSgJobModule module,
      Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider,
      Provider<Logger> loggerProvider) {
    return new ReleaseSgJobModule_ProvideSgJobRegistrarFactory(
        module, firebaseJobDispatcherProvider, loggerProvider);
  }
}
