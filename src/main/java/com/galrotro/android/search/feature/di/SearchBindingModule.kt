/*
 * Binds the search feature's interfaces to their implementations, so consumers ask for an
 * interface and the graph supplies the concrete class.
 */
package com.galrotro.android.search.feature.di

import com.galrotro.android.search.core.repository.EventSearchRepository
import com.galrotro.android.search.core.repository.PerformerSearchRepository
import com.galrotro.android.search.core.repository.RecentSearchesRepository
import com.galrotro.android.search.core.repository.SearchRepository
import com.galrotro.android.search.core.repository.VenueSearchRepository
import com.galrotro.android.search.data.repository.RecentSearchesRepositoryImpl
import com.galrotro.android.search.data.repository.SearchRepositoryAutosuggestImpl
import com.galrotro.android.search.presentation.SearchViewReducer

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

/**
 * Every search repository binding here (performer, venue, event or the plain one) resolves to
 * SearchRepositoryAutosuggestImpl. Retargeting one leaves the others unchanged.
 */
@BindingContainer
class SearchBindingModule {

  /**
   * A new SearchViewReducer.Impl is built each time this provider runs, since the method carries
   * no scope annotation. The reducer takes no dependencies from the graph.
   */
  @Provides
  fun bindSearchViewReducer(): SearchViewReducer = SearchViewReducer.Impl()

  /**
   * Each of these four methods takes SearchRepositoryAutosuggestImpl from the graph and returns it
   * as a narrower interface. Whether the four interfaces share one instance depends on how that
   * implementation is scoped, which these methods do not decide.
   */
  @Provides
  fun bindPerformerSearchRepository(repository: SearchRepositoryAutosuggestImpl): PerformerSearchRepository = repository

  @Provides
  fun bindVenueSearchRepository(repository: SearchRepositoryAutosuggestImpl): VenueSearchRepository = repository

  @Provides
  fun bindEventSearchRepository(repository: SearchRepositoryAutosuggestImpl): EventSearchRepository = repository

  @Provides
  fun bindSearchRepository(repository: SearchRepositoryAutosuggestImpl): SearchRepository = repository

  /**
   * Recent searches use a separate implementation, so changes to the autosuggest bindings above do
   * not affect it.
   */
  @Provides
  fun bindRecentSearchesRepository(repository: RecentSearchesRepositoryImpl): RecentSearchesRepository = repository
}
