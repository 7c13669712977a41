/*
 * Fills the picasso field of a DiscoveryListHorizontalVenueNormalView from a Dagger Provider.
 * create wraps the provider, and each injectMembers call asks the provider for an instance and
 * assigns it.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryListHorizontalVenueNormalView_MembersInjector
    implements MembersInjector<DiscoveryListHorizontalVenueNormalView> {
  private final Provider<Picasso> picassoProvider;

  private DiscoveryListHorizontalVenueNormalView_MembersInjector(
      Provider<Picasso> picassoProvider) {
    // This check runs only when assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(DiscoveryListHorizontalVenueNormalView instance) {
    // A null view is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<DiscoveryListHorizontalVenueNormalView> create(
      Provider<Picasso> picassoProvider) {
    return new DiscoveryListHorizontalVenueNormalView_MembersInjector(picassoProvider);
  }
}
