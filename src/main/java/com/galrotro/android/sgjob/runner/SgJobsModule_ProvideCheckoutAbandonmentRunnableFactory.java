/*
 * Dagger Factory for CheckoutAbandonmentJob: create stores the module and three providers. Each
 * get call pulls the current application, scheduler factory and preferences from them and builds a
 * new job. Nothing is cached, so what each get receives depends on the providers' own scoping.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.preferences.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgJobsModule_ProvideCheckoutAbandonmentRunnableFactory implements Factory<CheckoutAbandonmentJob> {
  private final SgJobsModule module;

  private final Provider<GalroTroApplication> galroTroApplicationProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Preferences> userPreferencesProvider;

  private SgJobsModule_ProvideCheckoutAbandonmentRunnableFactory(
      SgJobsModule module,
      Provider<GalroTroApplication> galroTroApplicationProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Preferences> userPreferencesProvider) {
    // Asserts check for null only when assertions are enabled; otherwise a null provider is stored
    // and fails later at get.
    assert module != null;
    this.module = module;
    assert galroTroApplicationProvider != null;
    this.galroTroApplicationProvider = galroTroApplicationProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public CheckoutAbandonmentJob get() {
    // Providers are called in constructor-argument order: application, schedulers, preferences;
    // the null check cannot fail on a new object.
    return Preconditions.checkNotNull(
        new CheckoutAbandonmentJob(
            galroTroApplicationProvider.get(),
            rxSchedulerFactoryProvider.get(),
            userPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutAbandonmentJob> create(
      SgJobsModule module,
      Provider<GalroTroApplication> galroTroApplicationProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Preferences> userPreferencesProvider) {
    // Sole way to obtain an instance, because the constructor is private.
    return new SgJobsModule_ProvideCheckoutAbandonmentRunnableFactory(
        module, galroTroApplicationProvider, rxSchedulerFactoryProvider, userPreferencesProvider);
  }
}
