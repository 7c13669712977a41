package com.galrotro.android.search.feature.di

import com.galrotro.android.search.data.repository.EventSearch
import com.galrotro.android.search.data.repository.PerformerSearch
import com.galrotro.android.search.data.repository.RecentSearchesRepository
import com.galrotro.android.search.data.repository.RecentSearchesRepositoryImpl
import com.galrotro.android.search.data.repository.SearchRepository
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl
import com.galrotro.android.search.data.repository.VenueSearch
import com.galrotro.android.search.presentation.SearchViewReducer

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

/**
 * Every SearchRepository binding here resolves to SearchRepositoryAutosuggestImpl, whether
 * qualified by PerformerSearch, VenueSearch or EventSearch or left unqualified. Retargeting one
 * qualifier leaves the others unchanged.
 */
@BindingContainer
class SearchBindingModule {

  @Provides
  fun bindSearchViewReducer(): SearchViewReducer = SearchViewReducer.Impl()

  @Provides
  @PerformerSearch
  fun bindPerformerSearchRepository(repository: SearchRepositoryAutosuggestImpl): SearchRepository = repository

  @Provides
  @VenueSearch
  fun bindVenueSearchRepository(repository: SearchRepositoryAutosuggestImpl): SearchRepository = repository

  @Provides
  @EventSearch
  fun bindEventSearchRepository(repository: SearchRepositoryAutosuggestImpl): SearchRepository = repository

  @Provides
  fun bindSearchRepository(repository: SearchRepositoryAutosuggestImpl): SearchRepository = repository

  @Provides
  fun bindRecentSearchesRepository(repository: RecentSearchesRepositoryImpl): RecentSearchesRepository = repository
}
