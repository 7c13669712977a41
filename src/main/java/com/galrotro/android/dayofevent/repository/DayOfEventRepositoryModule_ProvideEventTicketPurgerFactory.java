/*
 * Static helper that takes the repository module and an EventTicketsRepository, checks both for
 * null and returns nothing.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;

import dagger.internal.Provider;

public abstract class DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory implements Provider {

    public static void provideEventTicketPurger(DayOfEventRepositoryModule module, EventTicketsRepository eventTicketsRepository) {
        module.getClass();
        // Each getClass() call throws NullPointerException when its argument is null.
        eventTicketsRepository.getClass();
    }
}
