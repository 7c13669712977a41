/*
 * Fills the Picasso field of a DiscoveryVenueNormalView from a Provider, using Dagger's
 * MembersInjector interface; the venue view needs this field before its delayed map load runs.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryVenueNormalView_MembersInjector implements MembersInjector<DiscoveryVenueNormalView> {
  private final Provider<Picasso> picassoProvider;

  /**
   * The assert runs only when Java assertions are enabled, so a null provider may otherwise go
   * unnoticed until injectMembers.
   */
  private DiscoveryVenueNormalView_MembersInjector(Provider<Picasso> picassoProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(DiscoveryVenueNormalView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, so whether views share one Picasso depends on how
    // the provider is bound.
    instance.picasso = picassoProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to obtain an injector.
   */
  public static MembersInjector<DiscoveryVenueNormalView> create(Provider<Picasso> picassoProvider) {      
      return new DiscoveryVenueNormalView_MembersInjector(picassoProvider);
  }
}
