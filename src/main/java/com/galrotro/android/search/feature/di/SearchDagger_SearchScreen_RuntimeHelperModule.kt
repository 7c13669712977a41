/*
 * Builds the Oolong runtime helper for the search screen in the app scope, wiring the search
 * presentation to three injected coroutine dispatchers.
 */
package com.galrotro.android.search.feature.di

import android.os.Parcelable

import com.galrotro.android.search.presentation.SearchMessage
import com.galrotro.android.search.presentation.SearchModel
import com.galrotro.android.search.presentation.SearchPresentation
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.oolong.android.OolongRuntimeHelper

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
@BindingContainer
@Suppress("ClassName")
public object SearchDagger_SearchScreen_RuntimeHelperModule {
  /**
   * Each dispatcher has its own role. The runtime context uses the no-parallelism computation
   * dispatcher, so runtime work runs one task at a time. Rendering goes to the main dispatcher,
   * and effects go to the IO dispatcher. Swapping these arguments would change which threads
   * handle each kind of work.
   */
  @Provides
  fun provideOolongRuntimeHelper(
    presentation: SearchPresentation,
    ioDispatcher: IoDispatcher,
    mainDispatcher: MainDispatcher,
    noParallelismComputationDispatcher: NoParallelismComputationDispatcher,
  ): OolongRuntimeHelper<SearchMessage, SearchModel, SearchProps, Parcelable> = OolongRuntimeHelper(
    presentation = presentation,
    runtimeContext = noParallelismComputationDispatcher,
    renderContext = mainDispatcher,
    effectContext = ioDispatcher,
  )
}
