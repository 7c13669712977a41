package com.galrotro.maps.model.listing

import android.os.Parcelable
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.galrotro.domain.common.model.listings.market.LegacyMarket
import com.galrotro.listing.model.listing.LegacyListingMark
import com.galrotro.maps.model.response.LegacyListingsResponse
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * A legacy listings response with the values worked out from it: price bounds, the market lookup,
 * the access code state, the verified mark, packages, seat types and the primary filter config.
 * The response converter fills the fields in place.
 */
@Parcelize
data class LegacyListingsResponseMeta(
    var response: LegacyListingsResponse,
    var maxPrice: BigDecimal,
    var minPrice: BigDecimal,
    var maxPriceWithFees: BigDecimal,
    var minPriceWithFees: BigDecimal,
    var marketLookup: MutableMap<String, LegacyMarket>,
    var accessCode: String?,
    var accessCodeError: Boolean,
    var verifiedMark: LegacyListingMark?,
    var packages: LegacyPackageMetaGroup,
    var seatTypes: LegacySeatTypeGroup,
    var isPrimaryFilterDefaultedOn: Boolean,
    var isPrimaryFilterEnabled: Boolean,
    var isShowingPrimarySecondaryDisambiguation: Boolean,
) : Parcelable
