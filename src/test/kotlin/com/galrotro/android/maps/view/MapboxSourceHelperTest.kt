/*
 * Builds one fully populated Listing whose price fields are all 100 and whose deal quality is
 * GOOD. It asks MapboxSourceHelper.listingPriceMarkerFeature for the listing's marker feature at
 * point (0, 0), passing null where a price text function may go. The checks read the feature's id
 * and its marker name suffix property. Robolectric provides the Application context the helper
 * takes.
 */
package com.galrotro.android.maps.view

import android.app.Application
import com.galrotro.domain.common.model.listings.ApiCustomerServiceInfo
import com.galrotro.domain.common.model.listings.ApiLogos
import com.galrotro.domain.common.model.listings.ApiMarketCharacteristics
import com.galrotro.domain.common.model.listings.ApiMarketStatus
import com.galrotro.domain.common.model.listings.CostItemization
import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.DeliveryInfo
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.Market
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.listings.SeatLocation
import com.mapbox.geojson.Point
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A listing's price marker feature is built also when no price text function is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MapboxSourceHelperTest {

    /**
     * One value is reused for every price slot of Pricing and CostItemization, so the result does
     * not depend on which of those fields the helper reads.
     */
    private val price = BigDecimal(100)

    /**
     * The assertions rest on the id "1234" and the GOOD deal quality bucket; the remaining fields
     * are empty strings, false, null or empty collections, as far as the constructor allows.
     */
    private val listing = Listing(
        id = "1234", brokerNotes = null, fees = null,
        dealQuality = DealQuality(DealQualityBucket.GOOD, "", BigDecimal.TEN, BigDecimal.ZERO),
        deliveryInfo = DeliveryInfo("", "", "", null, null, null, null),
        eligibleForPromo = false, isAffirmEligible = false, isEticket = true, mapKey = null,
        market = Market(
            ApiLogos("", "", "", ""), ApiMarketStatus(true), "", "", 0L,
            ApiMarketCharacteristics("", true, false, false, false, false, false, false, false, false, null, false, false, false, false, true),
            ApiCustomerServiceInfo("", "", "", "", ""), null,
        ),
        galroTroAddedNotes = null, quantity = 2L, groupKey = "", groupRank = 1L, seatFeatures = emptyList(),
        seatLocation = SeatLocation.Section("101", "101", "101"), splits = listOf(2L), isVerifiedPrimary = false,
        pricing = Pricing(price, price, BigDecimal.ZERO, price, BigDecimal.ZERO, null, price, CostItemization(price, BigDecimal.ZERO, null, price)),
        mark = null, priceType = null, isWheelchairAccessible = false, adaInfo = null, viewQuality = null, seatInfo = null,
        seatViews = null, sphericalSeatViewUrl = null, seatDetails = null, sections = emptySet(), inHandDate = null,
        seats = null, listingEventIdOverride = null, shouldDisplaySeats = false, seatSelectionEnabled = false,
        marqueeModeEnabled = false, marketIntelProps = null, spatialSectionKey = null,
    )

    @Test
    fun aMarkerWithoutPriceTextIsBuilt() {
        // The third argument, null, is the absent price text function this test covers.
        val feature = MapboxSourceHelper.listingPriceMarkerFeature(
            RuntimeEnvironment.getApplication(), Point.fromLngLat(0.0, 0.0), null, listing,
        )

        // The feature id is the listing's id.
        assertEquals("1234", feature.id())
        // The suffix expected for a listing whose deal quality bucket is GOOD.
        assertEquals("green-lightest", feature.getStringProperty("price_marker_name_suffix"))
    }
}
