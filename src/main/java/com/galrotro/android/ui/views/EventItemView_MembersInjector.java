/*
 * Fills the dependency fields of an EventItemView from three Dagger providers. create wraps the
 * providers in an injector, and injectMembers asks each provider for a value and assigns it to the
 * view's fields. One ResourcesHelper provider supplies two separate fields.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.utilities.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventItemView_MembersInjector implements MembersInjector<EventItemView> {
  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Java asserts run only when JVM assertions are enabled; without them a null provider is stored
   * as given.
   */
  private EventItemView_MembersInjector(Provider<ResourcesHelper> resourcesHelperProvider, Provider<Picasso> picassoProvider, Provider<Analytics> analyticsProvider) {  
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(EventItemView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get call, so resHelper and resourcesHelper hold the same object only
    // if the provider hands back a shared instance.
    instance.resHelper = resourcesHelperProvider.get();
    instance.picasso = picassoProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  /**
   * The constructor is private, so instances come only from this factory.
   */
  public static MembersInjector<EventItemView> create(Provider<ResourcesHelper> resourcesHelperProvider, Provider<Picasso> picassoProvider, Provider<Analytics> analyticsProvider) {  
      return new EventItemView_MembersInjector(resourcesHelperProvider, picassoProvider, analyticsProvider);
  }
}
