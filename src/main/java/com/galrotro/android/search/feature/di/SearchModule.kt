/*
 * Builds the Retrofit-backed SearchApi from the standard API factory.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.search.data.api.SearchApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
public class SearchModule {

  @Provides
  public fun providesSearchApi(
    factory: SgApiFactory.Standard,
  ): SearchApi = (factory.defaultFactory as RetrofitApiFactory).retrofit.create(SearchApi::class.java)

}
