package com.galrotro.event.di

import com.galrotro.android.event.promotions.EventPromotionsInteractor
import com.galrotro.android.event.promotions.EventPromotionsTracker
import com.galrotro.android.event.promotions.EventPromotionsTrackerImpl
import com.galrotro.java.tracker.ActionTracker
import dagger.internal.Factory
import dagger.internal.Preconditions

/**
 * Factory for EventPromotionsTracker. Its static helper delegates construction to
 * EventPromotionsModule.provideEventPromotionsTracker, passing an ActionTracker and the promotions
 * interactor.
 */
public class EventPromotionsModule_ProvideEventPromotionsTrackerFactory : Factory<EventPromotionsTracker> {
  override fun `get`(): EventPromotionsTracker = throw NullPointerException()

  public companion object {
    // Unlike the interactor helper, this one calls a method on the module instance, so a module
    // must be supplied. Preconditions.checkNotNull throws NullPointerException if that module
    // method returns null.
    @JvmStatic
    public fun provideEventPromotionsTracker(
        module: EventPromotionsModule,
        analytics: ActionTracker,
        interactor: EventPromotionsInteractor,
    ): EventPromotionsTrackerImpl =
        Preconditions.checkNotNull(module.provideEventPromotionsTracker(analytics, interactor))
  }
}
