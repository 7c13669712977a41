/*
 * Copies one instance from each of four providers into the matching fields of a
 * DiscoveryFilterViewLocation. A caller gets an injector through create, which stores the
 * providers, and later passes a view to injectMembers. Each injection calls get on every provider
 * again, so whether views share instances depends on how the providers themselves are scoped.
 */
package com.galrotro.android.ui.views.discovery;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.location.GeoLocationProvider;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryFilterViewLocation_MembersInjector
    implements MembersInjector {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<GeoLocationProvider> geoLocationProvider;

  @Override
  public final void injectMembers(Object instance) {
    // The cast throws ClassCastException for an object of any other type before the null check is
    // reached. A null argument passes the cast and is rejected just below.
    final DiscoveryFilterViewLocation target = (DiscoveryFilterViewLocation) instance;
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Fields are assigned in declaration order. If one provider's get throws, the fields after
      // it stay unassigned.
      target.analytics = analyticsProvider.get();
      target.picasso = picassoProvider.get();
      target.rxSchedulerFactory = rxSchedulerFactoryProvider.get();
      target.geoLocationProvider = geoLocationProvider.get();
    }
  }

  private DiscoveryFilterViewLocation_MembersInjector(
  Provider<Analytics> analyticsProvider,
  Provider<Picasso> picassoProvider,
  Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
  Provider<GeoLocationProvider> geoLocationProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, inside injectMembers.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;  
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;  
    assert geoLocationProvider != null;
    this.geoLocationProvider = geoLocationProvider;
  }

  public static MembersInjector<DiscoveryFilterViewLocation> create(
      Provider<Analytics> analyticsProvider,
      Provider<Picasso> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<GeoLocationProvider> geoLocationProvider) {  
      return new DiscoveryFilterViewLocation_MembersInjector(analyticsProvider, picassoProvider, rxSchedulerFactoryProvider, geoLocationProvider);
  }
}
