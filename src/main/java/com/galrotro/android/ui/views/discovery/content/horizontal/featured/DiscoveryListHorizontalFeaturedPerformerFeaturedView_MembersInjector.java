/*
 * Fills the picasso field of a DiscoveryListHorizontalFeaturedPerformerFeaturedView from a Dagger
 * Provider. The static create method wraps the provider, and each later injectMembers call fetches
 * an instance from it and writes it into the view.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal.featured;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryListHorizontalFeaturedPerformerFeaturedView_MembersInjector
    implements MembersInjector<DiscoveryListHorizontalFeaturedPerformerFeaturedView> {
  private final Provider<Picasso> picassoProvider;

  private DiscoveryListHorizontalFeaturedPerformerFeaturedView_MembersInjector(
      Provider<Picasso> picassoProvider) {
    // Evaluated only when the JVM runs with assertions enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(DiscoveryListHorizontalFeaturedPerformerFeaturedView instance) {
    // A null view is rejected before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<DiscoveryListHorizontalFeaturedPerformerFeaturedView> create(
      Provider<Picasso> picassoProvider) {
    return new DiscoveryListHorizontalFeaturedPerformerFeaturedView_MembersInjector(picassoProvider);
  }
}
