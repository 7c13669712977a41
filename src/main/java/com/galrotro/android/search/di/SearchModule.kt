/*
 * Dagger module that creates the search API from the graph's Retrofit instance, as a singleton for
 * its component.
 */
package com.galrotro.android.search.di

import com.galrotro.android.search.data.api.SearchApi
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class SearchModule {

    @Provides
    @Singleton
    internal fun providesSearchApi(retrofit: Retrofit): SearchApi {
        return retrofit.create(SearchApi::class.java)
    }
}
