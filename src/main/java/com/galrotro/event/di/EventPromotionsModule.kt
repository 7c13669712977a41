package com.galrotro.event.di

import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTrackerImpl
import com.galrotro.java.tracker.ActionTracker

/**
 * Builds the event promotions tracker.
 */
public class EventPromotionsModule {
    /**
     * The tracker reads the interactor's promotions at each call.
     */
    public fun provideEventPromotionsTracker(
        analytics: ActionTracker,
        interactor: EventPromotionsInteractor,
    ): EventPromotionsTrackerImpl = EventPromotionsTrackerImpl(analytics) { interactor.promotions }
}
