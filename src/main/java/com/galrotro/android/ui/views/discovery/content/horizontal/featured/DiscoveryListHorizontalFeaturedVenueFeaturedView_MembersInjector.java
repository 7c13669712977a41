/*
 * Supplies the Picasso field of the venue map card from a Provider. create wraps the provider, and
 * each injectMembers call writes one instance into the card's package-visible field.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryListHorizontalFeaturedVenueFeaturedView_MembersInjector implements MembersInjector<DiscoveryListHorizontalFeaturedVenueFeaturedView> {
  private final Provider<Picasso> picassoProvider;

  private DiscoveryListHorizontalFeaturedVenueFeaturedView_MembersInjector(Provider<Picasso> picassoProvider) {  
    // This check runs only when Java assertions are enabled; otherwise a null provider fails
    // later, inside injectMembers.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(DiscoveryListHorizontalFeaturedVenueFeaturedView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether cards share one Picasso depends on how
    // that provider is scoped.
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<DiscoveryListHorizontalFeaturedVenueFeaturedView> create(Provider<Picasso> picassoProvider) {  
      return new DiscoveryListHorizontalFeaturedVenueFeaturedView_MembersInjector(picassoProvider);
  }
}
