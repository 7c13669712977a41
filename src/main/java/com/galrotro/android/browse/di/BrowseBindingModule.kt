/*
 * Binds the browse repository and the two view reducer interfaces to their implementations in the
 * application graph. Only the repository binding is scoped, so one BrowseRepositoryImpl serves the
 * whole scope.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.browse.data.repository.BrowseRepositoryImpl
import com.galrotro.android.browse.presentation.BrowseViewReducer
import com.galrotro.android.browse.presentation.list.BrowseListViewReducer
import com.galrotro.android.di.application.ApplicationScope

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@Suppress("ktlint:standard:function-naming")
@ContributesTo(ApplicationScope::class)
@BindingContainer
public class BrowseBindingModule {
  @SingleIn(ApplicationScope::class)
  @Provides
  internal fun provideBrowseRepository(repository: BrowseRepositoryImpl): BrowseRepository = repository

  /**
   * There is no SingleIn here, unlike the repository, so the reducer bindings are unscoped at this
   * level.
   */
  @Provides
  internal fun provideBrowseListViewReducer(impl: BrowseListViewReducer.Impl): BrowseListViewReducer = impl

  @Provides
  public fun provideBrowseViewReducer(impl: BrowseViewReducer.Impl): BrowseViewReducer = impl
}
