/*
 * Dagger Factory type for the browse list's BrowseListViewReducer binding, which the container
 * requests through its get method.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.presentation.list.BrowseListViewReducer
import dagger.internal.Factory

public class BrowseBindingModule_ProvideBrowseListViewReducerFactory : Factory<BrowseListViewReducer> {
  public override fun `get`(): BrowseListViewReducer {
    throw NullPointerException()
  }

  public companion object
}
