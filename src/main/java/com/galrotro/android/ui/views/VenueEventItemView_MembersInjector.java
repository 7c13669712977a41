/*
 * Dagger MembersInjector that fills VenueEventItemView's package-visible picasso field from its
 * provider on each injectMembers call; a null target throws NullPointerException, and instances
 * come only from create.
 */
package com.galrotro.android.ui.views;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenueEventItemView_MembersInjector implements MembersInjector<VenueEventItemView> {
  private final Provider<Picasso> picassoProvider;

  @Override
  public void injectMembers(VenueEventItemView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
  }

  private VenueEventItemView_MembersInjector(Provider<Picasso> picassoProvider) {
    // Checked only when JVM assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<VenueEventItemView> create(Provider<Picasso> picassoProvider) {
    return new VenueEventItemView_MembersInjector(picassoProvider);
  }
}
