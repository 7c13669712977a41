/*
 * Fills a PerformerActivity's injectable fields from providers passed to create() in a fixed
 * order. The constructor is private and only stores the five providers. Each call to injectMembers
 * calls get() on the SevenpackClient and Logger providers and writes the results into
 * sevenpackClient and log, so new instances depend on how those providers are scoped.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sevenpack.SevenpackClient;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformerActivity_MembersInjector implements MembersInjector<PerformerActivity> {
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private final Provider<GalroTroApiV2> apiProvider;

  private final Provider<RxSchedulerFactory> schedulersProvider;

  private final Provider<Logger> logProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  @Override
  public void injectMembers(PerformerActivity instance) {
    // A null target fails fast with NullPointerException before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.sevenpackClient = sevenpackClientProvider.get();
    instance.log = logProvider.get();
  }

  private PerformerActivity_MembersInjector(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<RxSchedulerFactory> schedulersProvider,
      Provider<Logger> logProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    // These null checks only run with Java assertions enabled; otherwise null providers are stored
    // as given.
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert logProvider != null;
    this.logProvider = logProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  /**
   * This is the only way to build the injector; arguments pass unchanged, in the same order, to
   * the private constructor.
   */
  public static MembersInjector<PerformerActivity> create(
      Provider<SevenpackClient> sevenpackClientProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<RxSchedulerFactory> schedulersProvider,
      Provider<Logger> logProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    return new PerformerActivity_MembersInjector(
        sevenpackClientProvider,
        apiProvider,
        schedulersProvider,
        logProvider,
        resourcesHelperProvider);
  }
}
