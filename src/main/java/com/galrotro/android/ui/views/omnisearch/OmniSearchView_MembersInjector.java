/*
 * Dagger member injector that fills OmniSearchView's searchController field from a provider;
 * create wraps the provider, and injectMembers assigns a value from it to each instance it is
 * given.
 */
package com.galrotro.android.ui.views.omnisearch;

import com.galrotro.android.navigation.omnisearch.SearchController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OmniSearchView_MembersInjector implements MembersInjector<OmniSearchView> {
  private final Provider<SearchController> searchControllerProvider;

  private OmniSearchView_MembersInjector(Provider<SearchController> searchControllerProvider) {
    assert searchControllerProvider != null;
    this.searchControllerProvider = searchControllerProvider;
  }

  @Override
  public void injectMembers(OmniSearchView instance) {
    // A null target is rejected with a NullPointerException before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchController = searchControllerProvider.get();
  }

  public static MembersInjector<OmniSearchView> create(
      Provider<SearchController> searchControllerProvider) {
    return new OmniSearchView_MembersInjector(searchControllerProvider);
  }
}
