/*
 * Gives a DiscoveryListHorizontalPerformerNormalView its Picasso instance by reading one provider.
 * create captures the provider, and its private constructor asserts the provider is non-null when
 * assertions are on. injectMembers calls get on every use and throws NullPointerException for a
 * null view.
 */
package com.galrotro.android.ui.views.discovery.content.horizontal;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryListHorizontalPerformerNormalView_MembersInjector
    implements MembersInjector {
  private final Provider<Picasso> picassoProvider;

  @Override
  public final void injectMembers(Object instance) {
    // Only this cast guards the type, so an object of another class fails here with
    // ClassCastException.
    final DiscoveryListHorizontalPerformerNormalView target = (DiscoveryListHorizontalPerformerNormalView) instance;
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      target.picasso = picassoProvider.get();
    }
  }

  private DiscoveryListHorizontalPerformerNormalView_MembersInjector(
  Provider<Picasso> picassoProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<DiscoveryListHorizontalPerformerNormalView> create(
      Provider<Picasso> picassoProvider) {  
      return new DiscoveryListHorizontalPerformerNormalView_MembersInjector(picassoProvider);
  }
}
