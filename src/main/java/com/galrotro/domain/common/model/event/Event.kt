package com.galrotro.domain.common.model.event

import com.galrotro.domain.common.model.performer.isMusicalPerformer
import com.galrotro.domain.common.model.performer.isSportsTeam
import com.galrotro.domain.common.model.performer.isTheaterPerformer
import java.util.Date

fun Event?.getTaxonomyName(): String? = this?.taxonomies?.getOrNull(0)?.name

/**
 * takeIf turns an empty list into null, so no performers gives false rather than the true that
 * all() returns on an empty list.
 */
fun Event.isConcertEvent(): Boolean = performers
    ?.takeIf { it.isNotEmpty() }
    ?.all { it.isMusicalPerformer }
    ?: false

fun Event.isSportsEvent(): Boolean = performers
    ?.takeIf { it.isNotEmpty() }
    ?.all { it.isSportsTeam }
    ?: false

fun Event.isTheaterEvent(): Boolean = performers
    ?.takeIf { it.isNotEmpty() }
    ?.all { it.isTheaterPerformer }
    ?: false

/**
 * Throws if visibleUntilUtc is null; it compares against the current device clock.
 */
fun Event.isExpired() = visibleUntilUtc!!.before(Date())

fun Event.getExpiredEventPerformerName(): String {
    // Throws if primaryPerformer is null; an empty shortName falls back to name.
    return primaryPerformer!!.shortName
        ?.takeIf { it.isNotEmpty() }
        ?: primaryPerformer!!.name
}

fun Event.isNflEvent(): Boolean = type?.lowercase() == "nfl"

fun Event.hasImage(): Boolean = primaryPerformer?.hasImage() == true
