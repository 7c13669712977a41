/*
 * Builds BrowseRepositoryImpl for Dagger from four providers: the browse API, the BFF API, the
 * resolved-country repository and the error mapper. create() wraps them in a factory, and each
 * get() call pulls one value from every provider and hands them to newInstance(), which calls the
 * constructor. The only state is the four final provider references, set once in the constructor.
 */
package com.galrotro.android.browse.data.repository;

import com.galrotro.android.browse.core.repository.ResolvedCountryRepository;
import com.galrotro.android.browse.data.api.BrowseApi;
import com.galrotro.android.browse.data.api.bff.BrowseBffApi;
import com.galrotro.data.mapper.error.GalroTroApiFailureMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With empty scope metadata the factory caches nothing, so every get() builds a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BrowseRepositoryImpl_Factory implements Factory<BrowseRepositoryImpl> {
  /**
   * Read again on each get(), so this provider alone decides whether repositories share one
   * BrowseApi object.
   */
  private final Provider<BrowseApi> browseApiProvider;

  private final Provider<BrowseBffApi> browseBffApiProvider;

  private final Provider<ResolvedCountryRepository> resolvedCountryRepositoryProvider;

  private final Provider<GalroTroApiFailureMapper> errorMapperProvider;

  public BrowseRepositoryImpl_Factory(Provider<BrowseApi> browseApiProvider,
      Provider<BrowseBffApi> browseBffApiProvider,
      Provider<ResolvedCountryRepository> resolvedCountryRepositoryProvider,
      Provider<GalroTroApiFailureMapper> errorMapperProvider) {
    this.browseApiProvider = browseApiProvider;
    this.browseBffApiProvider = browseBffApiProvider;
    this.resolvedCountryRepositoryProvider = resolvedCountryRepositoryProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public BrowseRepositoryImpl get() {
    // The arguments follow the constructor's order: API, BFF API, country repository, error
    // mapper. Since all four types differ, a wrong order fails to compile.
    return newInstance(browseApiProvider.get(), browseBffApiProvider.get(),
        resolvedCountryRepositoryProvider.get(), errorMapperProvider.get());
  }

  public static BrowseRepositoryImpl_Factory create(Provider<BrowseApi> browseApiProvider,
      Provider<BrowseBffApi> browseBffApiProvider,
      Provider<ResolvedCountryRepository> resolvedCountryRepositoryProvider,
      Provider<GalroTroApiFailureMapper> errorMapperProvider) {
    return new BrowseRepositoryImpl_Factory(browseApiProvider, browseBffApiProvider,
        resolvedCountryRepositoryProvider, errorMapperProvider);
  }

  /**
   * Takes ready instances instead of providers and passes them straight to the constructor; get()
   * also goes through this method.
   */
  public static BrowseRepositoryImpl newInstance(BrowseApi browseApi, BrowseBffApi browseBffApi,
      ResolvedCountryRepository resolvedCountryRepository, GalroTroApiFailureMapper errorMapper) {
    return new BrowseRepositoryImpl(browseApi, browseBffApi, resolvedCountryRepository, errorMapper);
  }
}
