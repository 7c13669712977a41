/*
 * Produces PartiesRepository for Dagger. Each get() call resolves PartiesRepositoryImpl from the
 * stored provider and returns it through the module's companion method. The class is internal,
 * matching the internal provider method in the module.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.repository.PartiesRepository
import com.galrotro.parties.data.repository.PartiesRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

internal class PartiesBindingModule_Companion_ProvidePartiesRepositoryFactory(
  repository: Provider<PartiesRepositoryImpl>,
) : Factory<PartiesRepository> {
  private val repository: Provider<PartiesRepositoryImpl> = repository

  public override fun `get`(): PartiesRepository {
    return PartiesBindingModule.Companion.providePartiesRepository(repository.get())
  }

  public companion object {
    @JvmStatic
    internal fun create(repository: Provider<PartiesRepositoryImpl>):
        PartiesBindingModule_Companion_ProvidePartiesRepositoryFactory =
        PartiesBindingModule_Companion_ProvidePartiesRepositoryFactory(repository)

    /**
     * This method takes the concrete repository type and returns it directly, without calling the
     * module's companion method.
     */
    @JvmStatic
    internal fun providePartiesRepository(repository: PartiesRepositoryImpl): PartiesRepository =
        repository
  }
}
