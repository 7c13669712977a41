package com.galrotro.android.browse.di

import com.galrotro.android.browse.core.repository.BrowseRepository
import com.galrotro.android.browse.data.repository.BrowseRepositoryImpl
import dagger.internal.Factory

public class BrowseBindingModule_ProvideBrowseRepositoryFactory : Factory<BrowseRepository> {
  public override fun `get`(): BrowseRepository {
    throw NullPointerException()
  }

  public companion object {
    /**
     * Binds the interface to BrowseRepositoryImpl by returning the given instance unchanged; the
     * module argument is never read.
     */
    @JvmStatic
    public fun provideBrowseRepository(module: BrowseBindingModule, repository: BrowseRepositoryImpl):
        BrowseRepository = repository
  }
}
