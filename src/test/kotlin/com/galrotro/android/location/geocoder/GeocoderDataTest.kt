package com.galrotro.android.location.geocoder

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * GeocoderData.adminName picks the region part of a "City, Region" label: inside the US and Canada
 * the state (short form first) when a city is known, else the country; elsewhere the country.
 */
class GeocoderDataTest {

    @Test
    fun usCityUsesShortStateName() {
        val data = GeocoderData(null, "Austin", "Texas", "TX", "United States", "US")
        assertEquals("TX", data.adminName)
    }

    @Test
    fun usCityFallsBackToLongStateNameWithoutAbbreviation() {
        val data = GeocoderData("Brooklyn", null, "New York", null, "United States", "us")
        assertEquals("New York", data.adminName)
    }

    @Test
    fun stateWithoutCityUsesCountry() {
        val data = GeocoderData(null, null, "Ontario", "ON", "Canada", "CA")
        assertEquals("CA", data.adminName)
    }

    @Test
    fun usWithoutStateHasNoAdminName() {
        val data = GeocoderData(null, "Somewhere", null, null, "United States", "US")
        assertNull(data.adminName)
    }

    @Test
    fun outsideUsAndCanadaUsesCountryCode() {
        val data = GeocoderData(null, "Paris", "Ile-de-France", "IDF", "France", "FR")
        assertEquals("FR", data.adminName)
    }
}
