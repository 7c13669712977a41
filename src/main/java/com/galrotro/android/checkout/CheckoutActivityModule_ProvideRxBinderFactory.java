/*
 * Dagger factory that builds a new RxBinder on every get() call. It holds the checkout module and
 * three providers. Each get() asks every provider for a value once, in a fixed order, then passes
 * the module's tag, the logger, the scheduler factory's checkout and main schedulers, and the
 * tracker into the RxBinder constructor. The only way to get an instance is the static create
 * method.
 */
package com.galrotro.android.checkout;

import com.galrotro.android.data.RxBinder;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckoutActivityModule_ProvideRxBinderFactory implements Factory<RxBinder> {
  private final CheckoutActivityModule module;
  private final Provider<Logger> loggerProvider;
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<RxBinder.BinderTracker> binderTrackerProvider;

  private CheckoutActivityModule_ProvideRxBinderFactory(CheckoutActivityModule module,
      Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxBinder.BinderTracker> binderTrackerProvider) {
    // These asserts only run when the JVM has assertions enabled, so with assertions off a null
    // argument is stored without any check.
    assert module != null;
    this.module = module;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert binderTrackerProvider != null;
    this.binderTrackerProvider = binderTrackerProvider;
  }

  @Override
  public RxBinder get() {
    Logger logger = loggerProvider.get();
    RxSchedulerFactory rxSchedulerFactory = rxSchedulerFactoryProvider.get();
    RxBinder.BinderTracker binderTracker = binderTrackerProvider.get();
    // Preconditions.checkNotNull throws a NullPointerException with this message if its argument
    // is null, so get() never returns null.
    return Preconditions.checkNotNull(
        new RxBinder(module.tag, logger, rxSchedulerFactory.checkout(), rxSchedulerFactory.main(), binderTracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxBinder> create(
      CheckoutActivityModule module,
      Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxBinder.BinderTracker> binderTrackerProvider) {
    return new CheckoutActivityModule_ProvideRxBinderFactory(
        module, loggerProvider, rxSchedulerFactoryProvider, binderTrackerProvider);
  }
}
