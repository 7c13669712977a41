/*
 * Sets the Picasso field of a ShippingAddressItemView from a provider each time injectMembers
 * runs. Instances come only from create, because the constructor is private.
 */
package com.galrotro.android.ui.views;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShippingAddressItemView_MembersInjector implements MembersInjector<ShippingAddressItemView> {
  private final Provider<Picasso> picassoProvider;

  @Override
  public final void injectMembers(ShippingAddressItemView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so whether views share one Picasso depends on what the
    // provider returns.
    instance.picasso = picassoProvider.get();
  }

  private ShippingAddressItemView_MembersInjector(Provider<Picasso> picassoProvider) {  
    // The assert runs only when assertions are enabled. Otherwise a null provider is stored and
    // fails later in injectMembers.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ShippingAddressItemView> create(Provider<Picasso> picassoProvider) {  
      return new ShippingAddressItemView_MembersInjector(picassoProvider);
  }
}
