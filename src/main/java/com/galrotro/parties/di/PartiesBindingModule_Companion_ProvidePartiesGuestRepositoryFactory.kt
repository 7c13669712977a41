/*
 * Produces PartiesGuestRepository for Dagger. Each get() call resolves PartiesGuestRepositoryImpl
 * from the stored provider and returns it through the module's companion method as the interface.
 * Whether calls share one repository instance depends on how that provider is bound.
 */
package com.galrotro.parties.di

import com.galrotro.parties.core.repository.PartiesGuestRepository
import com.galrotro.parties.data.repository.PartiesGuestRepositoryImpl
import dagger.internal.Factory
import javax.inject.Provider

public class PartiesBindingModule_Companion_ProvidePartiesGuestRepositoryFactory(
  repository: Provider<PartiesGuestRepositoryImpl>,
) : Factory<PartiesGuestRepository> {
  private val repository: Provider<PartiesGuestRepositoryImpl> = repository

  public override fun `get`(): PartiesGuestRepository {
    return PartiesBindingModule.Companion.providePartiesGuestRepository(repository.get())
  }

  public companion object {
    @JvmStatic
    public fun create(repository: Provider<PartiesGuestRepositoryImpl>):
        PartiesBindingModule_Companion_ProvidePartiesGuestRepositoryFactory =
        PartiesBindingModule_Companion_ProvidePartiesGuestRepositoryFactory(repository)

    /**
     * This method takes the concrete repository type rather than Any and returns it directly,
     * without calling the module's companion method.
     */
    @JvmStatic
    public fun providePartiesGuestRepository(repository: PartiesGuestRepositoryImpl): PartiesGuestRepository =
        repository
  }
}
