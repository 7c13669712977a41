/*
 * Binds the BrowseRepository interface to BrowseRepositoryImpl. get pulls an instance from the
 * injected Provider and passes it, with the module, to the static helper. The helper returns that
 * instance as the interface type.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.browse.data.repository.BrowseRepositoryImpl
import dagger.internal.Factory
import dagger.internal.Provider

internal class BrowseBindingModule_ProvideBrowseRepositoryFactory(
  private val module: BrowseBindingModule,
  private val repository: Provider<BrowseRepositoryImpl>,
) : Factory<BrowseRepository> {
  public override fun `get`(): BrowseRepository = provideBrowseRepository(module, repository.get())

  public companion object {
    // Returns the very instance it receives, now typed as BrowseRepository, so no wrapper object
    // is created.
    @JvmStatic
    internal fun provideBrowseRepository(module: BrowseBindingModule, repository: BrowseRepositoryImpl):
        BrowseRepository = repository
  }
}
