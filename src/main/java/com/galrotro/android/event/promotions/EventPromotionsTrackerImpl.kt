package com.galrotro.android.event.promotions

import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.java.tracker.ActionTracker

/**
 * promotionsProvider is a function, so each call can return a different value, including null.
 */
class EventPromotionsTrackerImpl(
    val analytics: ActionTracker,
    val promotionsProvider: () -> EventPromotions?,
) : EventPromotionsTracker
