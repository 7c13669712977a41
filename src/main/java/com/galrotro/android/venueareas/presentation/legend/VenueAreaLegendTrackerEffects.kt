/*
 * Wraps the two tracker services so the legend's expand and collapse actions can be sent as
 * effects keyed by event id and page view id. Each method forwards both arguments unchanged to one
 * service and returns that service's effect. The nested factory assembles the class from the two
 * services' own factories.
 */
package com.galrotro.android.venueareas.presentation.legend

import com.galrotro.java.tracker.OnEventCollectionCollapseActionEffectService
import com.galrotro.java.tracker.OnEventCollectionExpandActionEffectService
import dev.zacsweers.metro.Provider

class VenueAreaLegendTrackerEffects(
    val collectionExpandEffectService: OnEventCollectionExpandActionEffectService,
    val collectionCollapseEffectService: OnEventCollectionCollapseActionEffectService,
) {
    fun trackExpanded(eventId: Long, pageViewId: String) =
        collectionExpandEffectService.eventCollectionExpandEffect(eventId, pageViewId)

    fun trackCollapsed(eventId: Long, pageViewId: String) =
        collectionCollapseEffectService.eventCollectionCollapseEffect(eventId, pageViewId)

    /**
     * Each invoke asks both service factories for an instance before constructing the tracker
     * effects.
     */
    class MetroFactory(
        val collectionExpandEffectService: OnEventCollectionExpandActionEffectService.MetroFactory,
        val collectionCollapseEffectService: OnEventCollectionCollapseActionEffectService.MetroFactory,
    ) : Provider<VenueAreaLegendTrackerEffects> {
        override fun invoke(): VenueAreaLegendTrackerEffects {
            return VenueAreaLegendTrackerEffects(collectionExpandEffectService(), collectionCollapseEffectService())
        }
    }
}
