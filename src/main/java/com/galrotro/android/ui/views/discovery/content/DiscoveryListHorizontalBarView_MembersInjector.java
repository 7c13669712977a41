/*
 * Supplies a DiscoveryListHorizontalBarView with its analytics, search controller and resources
 * helper by calling get on three providers held since construction. create is the only way to
 * build an injector, since the constructor is private. injectMembers then fills the three fields
 * each time it is given a view.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.utilities.ResourcesHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryListHorizontalBarView_MembersInjector
    implements MembersInjector {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<SearchController> searchControllerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance passes the cast and is rejected explicitly. A non-null instance of another
    // class fails at the cast itself.
    final DiscoveryListHorizontalBarView target = (DiscoveryListHorizontalBarView) instance;
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Each call draws fresh values from the providers, so injecting the same view twice replaces
      // all three fields.
      target.analytics = analyticsProvider.get();
      target.searchController = searchControllerProvider.get();
      target.resourcesHelper = resourcesHelperProvider.get();
    }
  }

  private DiscoveryListHorizontalBarView_MembersInjector(
  Provider<Analytics> analyticsProvider,
  Provider<SearchController> searchControllerProvider,
  Provider<ResourcesHelper> resourcesHelperProvider) {  
    // The null checks here are asserts, which run only when JVM assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;  
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<DiscoveryListHorizontalBarView> create(
      Provider<Analytics> analyticsProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {  
      return new DiscoveryListHorizontalBarView_MembersInjector(analyticsProvider, searchControllerProvider, resourcesHelperProvider);
  }
}
