/*
 * Supplies the Rx binder tracker by delegating to the static RxBinderModule.provideBinderTracker,
 * which returns the shared NOOP tracker. Each get still asks the logger provider for an instance
 * before delegating.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.data.RxBinder;
import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RxBinderModule_ProvideBinderTrackerFactory implements Factory<RxBinder.BinderTracker> {
  private final RxBinderModule module;

  private final Provider<Logger> loggerProvider;

  @Override
  public final RxBinder.BinderTracker get() {
    // The logger is still resolved although the tracker no longer uses it.
    loggerProvider.get();

    // provideBinderTracker is static and takes no arguments, so the result depends on neither the
    // logger nor the module. Every call yields the same NOOP constant.
    RxBinder.BinderTracker result = RxBinderModule.provideBinderTracker();
    return (RxBinder.BinderTracker) Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  private RxBinderModule_ProvideBinderTrackerFactory(RxBinderModule module, Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  public static Factory<RxBinder.BinderTracker> create(RxBinderModule module, Provider<Logger> loggerProvider) {
    return new RxBinderModule_ProvideBinderTrackerFactory(module, loggerProvider);
  }
}
