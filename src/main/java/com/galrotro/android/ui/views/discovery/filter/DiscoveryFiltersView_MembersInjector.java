/*
 * Sets a ResourcesHelper and an Analytics on a DiscoveryFiltersView. The providers are stored at
 * construction and queried on every injectMembers call, the resources helper first and then
 * analytics. The static setters do the actual field writes and can be called one at a time.
 */
package com.galrotro.android.ui.views.discovery.filter;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.common.ResourcesHelper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills the resources helper and analytics of DiscoveryFiltersView.
 */
@DaggerGenerated
@QualifierMetadata
public final class DiscoveryFiltersView_MembersInjector implements MembersInjector<DiscoveryFiltersView> {
  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  public DiscoveryFiltersView_MembersInjector(Provider<ResourcesHelper> resourcesHelperProvider, Provider<Analytics> analyticsProvider) {
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Wraps the two providers without calling them; no value is fetched until injectMembers runs.
   */
  public static MembersInjector<DiscoveryFiltersView> create(Provider<ResourcesHelper> resourcesHelperProvider, Provider<Analytics> analyticsProvider) {
    return new DiscoveryFiltersView_MembersInjector(resourcesHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DiscoveryFiltersView instance) {
    // Each get happens per injection, so two views may or may not share a helper, depending on the
    // provider's scoping.
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView.resourcesHelper")
  public static void injectResourcesHelper(DiscoveryFiltersView instance, ResourcesHelper resourcesHelper) {
    // Direct assignment into a field reachable from this package; calling this again replaces the
    // earlier value.
    instance.resourcesHelper = resourcesHelper;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.filter.DiscoveryFiltersView.analytics")
  public static void injectAnalytics(DiscoveryFiltersView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
