/*
 * Binds the repository interface to EventTicketsTicketBackRepositoryImpl by returning the injected
 * implementation as the interface type, so consumers in the graph depend only on the abstraction.
 */
package com.galrotro.android.mlbticketscarousel.di

import com.galrotro.android.mlbticketscarousel.core.repository.EventTicketsTicketBackRepository
import com.galrotro.android.mlbticketscarousel.data.repository.EventTicketsTicketBackRepositoryImpl

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.Provides

@BindingContainer
class MlbTicketsCarouselBindingModule {
    @Provides
    fun provideEventTicketsTicketBackRepository(repository: EventTicketsTicketBackRepositoryImpl): EventTicketsTicketBackRepository =
        repository
}
