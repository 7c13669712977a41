/*
 * Dagger member injector that sets TrackingVenuesListItemView's picasso field from a provider;
 * create wraps the provider, and injectMembers runs once for each instance.
 */
package com.galrotro.android.ui.views.tracking;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackingVenuesListItemView_MembersInjector implements MembersInjector<TrackingVenuesListItemView> {
  private final Provider<PicassoCompat> picassoProvider;

  private TrackingVenuesListItemView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(TrackingVenuesListItemView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a value from the provider, so whether instances share one PicassoCompat
    // depends on how the provider is scoped.
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<TrackingVenuesListItemView> create(
      Provider<PicassoCompat> picassoProvider) {
    return new TrackingVenuesListItemView_MembersInjector(picassoProvider);
  }
}
