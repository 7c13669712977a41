/*
 * Builds one fixed GAListingView.Props sample for a general admission listing, filled mostly with
 * empty strings, false flags, nulls and empty collections. The listing has id "1234" and sits in a
 * section labelled "General Admission", and its pricing figures agree with one another.
 */
package com.galrotro.android.event.ga

import com.galrotro.android.event.ga.view.GAListingView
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
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.venue.Venue
import java.math.BigDecimal

/**
 * All arguments are positional, so each value must stay in the order the Listing, Market,
 * ApiMarketCharacteristics and Pricing constructors expect. CostItemization lists 100 and 10 with
 * a null between them, adding up to the 110 that also appears twice in Pricing. Both trailing
 * lambdas ignore their input, so invoking either callback on these props does nothing.
 */
private val generalAdmissionProps = GAListingView.Props(
    Listing(
        "1234",
        "",
        BigDecimal(10),
        DealQuality(
            DealQualityBucket.NONE,
            "",
            BigDecimal.ZERO,
            BigDecimal.ZERO,
        ),
        DeliveryInfo("", "", "", "", "", "", ""),
        false,
        false,
        false,
        null,
        Market(
            ApiLogos("", "", "", ""),
            ApiMarketStatus(true, true),
            "",
            "",
            0L,
            ApiMarketCharacteristics(
                "",
                true,
                false,
                false,
                false,
                false,
                false,
                false,
                true,
                false,
                java.lang.Boolean.FALSE,
                false,
                false,
                false,
                true,
                true,
            ),
            ApiCustomerServiceInfo("", "", "", "", ""),
            null,
        ),
        "",
        2L,
        "",
        1L,
        emptyList(),
        SeatLocation.Section("General Admission", "", ""),
        emptyList(),
        false,
        emptyList(),
        Pricing(
            BigDecimal(100),
            BigDecimal(110),
            BigDecimal(10),
            BigDecimal(100),
            BigDecimal(10),
            BigDecimal.ZERO,
            BigDecimal(110),
            CostItemization(
                BigDecimal(100),
                BigDecimal(10),
                null,
                BigDecimal(110),
            ),
        ),
        null,
        null,
        false,
        null,
        null,
        null,
        null,
        null,
        emptyList(),
        emptySet(),
        null,
        emptyList(),
        null,
        false,
        false,
        false,
        null,
        null,
    ),
    BigDecimal(100),
    2,
    false,
    PricingOption.BASE,
    Venue(),
    { _: Listing, _: Int -> },
    {},
)
