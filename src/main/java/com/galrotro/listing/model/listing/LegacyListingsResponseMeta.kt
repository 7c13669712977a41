/*
 * Carries one listings response together with price bounds with and without fees, a market lookup,
 * access-code state, a verified mark, package and seat-type groups, and primary-filter flags. The
 * whole bundle is parcelable, so it can be passed between Android components.
 */
package com.galrotro.listing.model.listing

import android.os.Parcelable
import com.galrotro.maps.model.response.LegacyListingsResponse
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class LegacyListingsResponseMeta(
    val response: LegacyListingsResponse,
    val maxPrice: BigDecimal,
    val minPrice: BigDecimal,
    val maxPriceWithFees: BigDecimal,
    val minPriceWithFees: BigDecimal,
    val marketLookup: Map<String, Parcelable>,
    val accessCode: String?,
    val accessCodeError: Boolean,
    val verifiedMark: LegacyListingMark?,
    val packages: LegacyPackageMetaGroup,
    val seatTypes: LegacySeatTypeGroup,
    val isPrimaryFilterDefaultedOn: Boolean,
    val isPrimaryFilterEnabled: Boolean,
    val isShowingPrimarySecondaryDisambiguation: Boolean,
) : Parcelable
