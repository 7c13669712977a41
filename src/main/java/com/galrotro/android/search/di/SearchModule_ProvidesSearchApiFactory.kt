/*
 * Dagger factory for SearchApi: each get() pulls Retrofit from its provider and hands it to a new
 * SearchModule, rejecting a null result.
 */
package com.galrotro.android.search.di

import com.galrotro.android.search.data.api.SearchApi

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

public class SearchModule_ProvidesSearchApiFactory(
  private val retrofit: Provider<Retrofit>,
) : Factory<SearchApi> {
  override fun get(): SearchApi {
    return providesSearchApi(retrofit.get())
  }

  public companion object {
    /**
     * JvmStatic puts this on the factory class, so callers can build the API without the provider
     * or a factory instance.
     */
    @JvmStatic
    public fun providesSearchApi(retrofit: Retrofit): SearchApi =
        Preconditions.checkNotNullFromProvides(SearchModule().providesSearchApi(retrofit))
  }
}
