/*
 * Fills the injected Picasso and Analytics fields of a DiscoveryFilterViewDate from two providers,
 * which create passes to the private constructor. Each injectMembers call asks both providers
 * again. A null target is rejected with a NullPointerException.
 */
package com.galrotro.android.ui.views.discovery;

import com.galrotro.android.analytics.Analytics;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFilterViewDate_MembersInjector implements MembersInjector<DiscoveryFilterViewDate> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<Analytics> analyticsProvider;

  private DiscoveryFilterViewDate_MembersInjector(
      Provider<Picasso> picassoProvider, Provider<Analytics> analyticsProvider) {  
    // assert checks only when assertions are enabled at run time. Otherwise a null provider only
    // fails later, in injectMembers.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(DiscoveryFilterViewDate instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static MembersInjector<DiscoveryFilterViewDate> create(
      Provider<Picasso> picassoProvider, Provider<Analytics> analyticsProvider) {  
      return new DiscoveryFilterViewDate_MembersInjector(picassoProvider, analyticsProvider);
  }
}
