/*
 * Holds the data one row of the vertical listing list displays, as a sealed hierarchy whose only
 * case is ListingItem. Values that need Android resources, such as the deal color and label, are
 * lambdas taking a Context, so they are resolved only when a Context is available. Section and row
 * map images come from factories called with the needed size.
 */
package com.galrotro.android.ui.views.listing.hybrid.vertical

import android.content.Context
import android.net.Uri
import com.galrotro.maps.model.listing.DealQualityBucket
import java.math.BigDecimal

sealed class ListingListItemViewModel {
    data class ListingItem(
        val listingId: String,
        val dealQuality: DealQuality,
        val categories: Set<*>,
        val price: BigDecimal,
        val seatLocation: SeatLocation.SectionRow,
        val splits: Set<Int>,
        val viewFromSeat: Uri?,
        val sectionLevelMapUriFactory: SectionMapUriFactory,
        val rowLevelMapUriFactory: RowMapUriFactory,
        val mark: Mark?,
        val dealQualityBucket: DealQualityBucket,
        val seatFeatures: List<SeatFeature>
    ) : ListingListItemViewModel() {

        sealed class SeatLocation {
            data class SectionRow(
                val normalizedSectionName: String?,
                val formattedSectionName: String?,
                val normalizedRowName: String?,
                val formattedRowName: String?
            ) : SeatLocation()
        }

        data class DealQuality(
            val value: Double,
            val displayValue: String,
            val colorProvider: (context: Context) -> Int,
            val displayLabelProvider: (context: Context) -> String
        )

        data class Mark(val name: String, val uri: Uri)

        sealed class SeatFeature {
            object ObstructedView : SeatFeature()
            data class Accessible(val labels: List<String>) : SeatFeature()
            data class FromServer(val title: String?) : SeatFeature()
        }
    }
}
