/*
 * Fills three fields of an existing PerformerIngestionSyncService from providers. injectMembers
 * must get a non-null instance, and the fields it sets must be visible from this package.
 */
package com.galrotro.android.ingestion;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerformerIngestionSyncService_MembersInjector implements MembersInjector<PerformerIngestionSyncService> {
  private final Provider<PerformerIngestionManager> mManagerProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Logger> loggerProvider;

  @Override
  public void injectMembers(PerformerIngestionSyncService instance) {
    // Rejects null before any provider is called, so nothing is fetched for a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // Each call pulls a fresh value from each provider, in this order.
    instance.mManager = mManagerProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.logger = loggerProvider.get();
  }

  /**
   * The asserts only run when assertions are enabled.
   */
  private PerformerIngestionSyncService_MembersInjector(Provider<PerformerIngestionManager> mManagerProvider, Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider) {  
    assert mManagerProvider != null;
    this.mManagerProvider = mManagerProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The constructor is private, so callers obtain injectors here.
   */
  public static MembersInjector<PerformerIngestionSyncService> create(Provider<PerformerIngestionManager> mManagerProvider, Provider<Analytics> analyticsProvider, Provider<Logger> loggerProvider) {    return new PerformerIngestionSyncService_MembersInjector(mManagerProvider, analyticsProvider, loggerProvider);
  }
}
