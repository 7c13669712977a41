/*
 * Supplies the Picasso field of the regular event card from a Provider. create wraps the provider,
 * and injectMembers assigns one instance to each non-null card.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiscoveryEventNormalView_MembersInjector implements MembersInjector<DiscoveryEventNormalView> {
  private final Provider<Picasso> picassoProvider;

  private DiscoveryEventNormalView_MembersInjector(Provider<Picasso> picassoProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(DiscoveryEventNormalView instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A null card throws just above; otherwise the provider is asked once for each injected card.
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<DiscoveryEventNormalView> create(Provider<Picasso> picassoProvider) {  
      return new DiscoveryEventNormalView_MembersInjector(picassoProvider);
  }
}
