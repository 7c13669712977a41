/*
 * Row type for saved listing filters keyed by event, with each filter optional and an expiration
 * timestamp, plus the adapters that turn its non-primitive columns into strings.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.identifier.EventId
import com.galrotro.android.listings.core.SeatTypeMeta
import com.galrotro.domain.common.model.listings.CurrentMinMaxPrice
import com.squareup.sqldelight.ColumnAdapter

/**
 * As a data class, equality and hash cover all nine properties; only toString is replaced.
 */
data class DbSavedFilters(

    val eventId: EventId,

    val price: CurrentMinMaxPrice?,

    val perks: List<String>?,

    val sections: List<String>?,

    val primaryOnly: Boolean?,

    val hideObstructed: Boolean?,

    val adaSeatTypes: List<SeatTypeMeta.Accessible>?,

    val packages: List<String>?,

    val expiration: Long
) {

    /**
     * trimMargin drops everything up to each leading bar, giving one property per indented line.
     */
    override fun toString(): String = """
        |DbSavedFilters [
        |  eventId: $eventId
        |  price: $price
        |  perks: $perks
        |  sections: $sections
        |  primaryOnly: $primaryOnly
        |  hideObstructed: $hideObstructed
        |  adaSeatTypes: $adaSeatTypes
        |  packages: $packages
        |  expiration: $expiration
        |]
        """.trimMargin()

    /**
     * Six adapters, one per non-primitive column; primaryOnly, hideObstructed and expiration need
     * none.
     */
    class Adapter(
        val eventIdAdapter: ColumnAdapter<EventId, String>,
        val priceAdapter: ColumnAdapter<CurrentMinMaxPrice, String>,
        val perksAdapter: ColumnAdapter<List<String>, String>,
        val sectionsAdapter: ColumnAdapter<List<String>, String>,
        val adaSeatTypesAdapter: ColumnAdapter<List<SeatTypeMeta.Accessible>, String>,
        val packagesAdapter: ColumnAdapter<List<String>, String>
    )
}
