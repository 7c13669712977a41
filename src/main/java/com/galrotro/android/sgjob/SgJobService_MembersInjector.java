/*
 * Fills SgJobService's package-private @Inject fields. injectMembers reads the logger, runner,
 * registrar and persistent job provider from their providers and assigns them to the given
 * service. Each call reads the providers afresh, so the providers' scoping decides whether
 * services share instances. Instances are built only through create().
 */
package com.galrotro.android.sgjob;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sgjob.runner.SgJobRunner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SgJobService_MembersInjector implements MembersInjector<SgJobService> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SgJobRunner> factoryProvider;

  private final Provider<SgJobRegistrar> registrarProvider;

  private final Provider<PersistentJobProvider> persistentJobProvider;

  private SgJobService_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<SgJobRunner> factoryProvider,
      Provider<SgJobRegistrar> registrarProvider,
      Provider<PersistentJobProvider> persistentJobProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails only when
    // injectMembers calls it.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert factoryProvider != null;
    this.factoryProvider = factoryProvider;
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert persistentJobProvider != null;
    this.persistentJobProvider = persistentJobProvider;
  }

  @Override
  public void injectMembers(SgJobService instance) {
    // A null service fails fast here rather than partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one by one, so if a provider throws, the fields before it stay set.
    instance.logger = loggerProvider.get();
    instance.factory = factoryProvider.get();
    instance.registrar = registrarProvider.get();
    instance.persistentJobProvider = persistentJobProvider.get();
  }

  public static MembersInjector<SgJobService> create(
      Provider<Logger> loggerProvider,
      Provider<SgJobRunner> factoryProvider,
      Provider<SgJobRegistrar> registrarProvider,
      Provider<PersistentJobProvider> persistentJobProvider) {
    return new SgJobService_MembersInjector(
        loggerProvider, factoryProvider, registrarProvider, persistentJobProvider);
  }
}
