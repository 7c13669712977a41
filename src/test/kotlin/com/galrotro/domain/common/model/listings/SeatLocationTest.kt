/*
 * Encodes and decodes both seat location subtypes through the sealed base serializer and compares
 * the results with the originals.
 */
package com.galrotro.domain.common.model.listings

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class SeatLocationTest {

    /** Both subtypes go through the sealed serializer and come back equal. */
    @Test
    fun sealedSerializerRoundTripsBothSubtypes() {
        val locations = listOf(
            SeatLocation.Section("Section 101", "101", "sec 101"),
            SeatLocation.SectionAndRow("Section 101", "101", "sec 101", "Row A", "a", "row a"),
        )

        val decoded = locations.map {
            // Using the base serializer both ways lets the encoded type tag choose the subtype on
            // decode.
            Json.decodeFromString(SeatLocation.serializer(), Json.encodeToString(SeatLocation.serializer(), it))
        }

        assertEquals(locations, decoded)
    }
}
