/*
 * Fills ListingView's injected picasso and aipHelper fields from two providers. create builds the
 * injector, and each injectMembers call asks both providers again, so whether instances are shared
 * depends on the providers. A null target throws NullPointerException, and null providers are
 * rejected only when assertions are enabled.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.utilities.aip.AipHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListingView_MembersInjector implements MembersInjector<ListingView> {
  private final Provider<Picasso> picassoProvider;
  private final Provider<AipHelper> aipHelperProvider;

  @Override
  public final void injectMembers(ListingView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.picasso = picassoProvider.get();
    instance.aipHelper = aipHelperProvider.get();
  }

  private ListingView_MembersInjector(Provider<Picasso> picassoProvider, Provider<AipHelper> aipHelperProvider) {  
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert aipHelperProvider != null;
    this.aipHelperProvider = aipHelperProvider;
  }

  public static MembersInjector<ListingView> create(Provider<Picasso> picassoProvider, Provider<AipHelper> aipHelperProvider) {  
      return new ListingView_MembersInjector(picassoProvider, aipHelperProvider);
  }
}
