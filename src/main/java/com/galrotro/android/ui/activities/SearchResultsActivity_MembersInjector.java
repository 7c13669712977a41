/*
 * Dagger members injector that sets SearchResultsActivity's sevenpackClient field from a provider.
 * create wraps the provider. Each injectMembers call rejects a null instance with a
 * NullPointerException, then assigns whatever the provider's get() returns at that moment.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private SearchResultsActivity_MembersInjector(Provider<SevenpackClient> sevenpackClientProvider) {  
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  @Override
  public void injectMembers(SearchResultsActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection; whether that yields a shared or a new client
    // depends on how the binding is scoped.
    instance.sevenpackClient = sevenpackClientProvider.get();
  }

  public static MembersInjector<SearchResultsActivity> create(Provider<SevenpackClient> sevenpackClientProvider) {  
    return new SearchResultsActivity_MembersInjector(sevenpackClientProvider);
  }
}
