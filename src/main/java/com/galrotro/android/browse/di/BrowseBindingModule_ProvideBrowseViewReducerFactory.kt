/*
 * Dagger Factory type for the top-level browse screen's BrowseViewReducer binding, requested by
 * the container through get.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.presentation.BrowseViewReducer
import dagger.internal.Factory

public class BrowseBindingModule_ProvideBrowseViewReducerFactory : Factory<BrowseViewReducer> {
  public override fun `get`(): BrowseViewReducer {
    throw NullPointerException()
  }

  public companion object
}
