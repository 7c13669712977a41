/*
 * Builds a SearchController by wrapping the client from the SevenpackClient provider in a new
 * SearchControllerImpl. create stores the module and the client provider. Each get resolves the
 * client and returns a fresh controller, with no caching at this level.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.navigation.omnisearch.SearchControllerImpl;
import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchControllerFactory implements Factory<SearchController> {
  private final SearchModule module;

  private final Provider<SevenpackClient> sevenPackClientProvider;

  @Override
  public final SearchController get() {
    // The client is resolved on every call, so whether controllers share one client depends on how
    // its provider is scoped in the graph.
    SearchController result = new SearchControllerImpl(sevenPackClientProvider.get());
    return (SearchController) Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
  }

  private SearchModule_ProvideSearchControllerFactory(SearchModule module, Provider<SevenpackClient> sevenPackClientProvider) {
    assert module != null;
    this.module = module;
    assert sevenPackClientProvider != null;
    this.sevenPackClientProvider = sevenPackClientProvider;
  }

  public static Factory<SearchController> create(SearchModule module, Provider<SevenpackClient> sevenPackClientProvider) {
    return new SearchModule_ProvideSearchControllerFactory(module, sevenPackClientProvider);
  }
}
