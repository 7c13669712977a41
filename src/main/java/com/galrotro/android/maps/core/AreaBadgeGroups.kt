/*
 * Turns each venue section's area into a badge group, keyed by the same section key, and leaves
 * out premium areas.
 */
package com.galrotro.android.maps.core

import com.galrotro.android.listings.core.AreaBadgeGroup
import com.galrotro.android.venueareas.core.VenueAreas

internal fun VenueAreas.toAreaBadgeGroups(): Map<String, AreaBadgeGroup> {
    val nonPremiumAreas = areaBySection.filter { (_, area) -> !area.isPremium }
    return nonPremiumAreas.mapValues { (_, area) -> AreaBadgeGroup(area.id, area.label) }
}
