package com.galrotro.android.maps.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.galrotro.android.maps.core.BucketLookup
import com.galrotro.android.maps.core.ListingBucketMeta
import com.galrotro.domain.common.model.listings.Listing

/**
 * Legacy maps show either section- or row-level markers depending on [isAboveRowThreshold].
 * Converts the current mapSelection to the matching bucket type, using the bucket that contains
 * the highlighted listing.
 */
internal suspend fun updateMapSelection(
    mapType: MapType,
    isAboveRowThreshold: Boolean?,
    bucketLookup: BucketLookup,
    mapSelection: MutableState<MapSelection>,
    highlightedListing: State<Listing?>,
    mapSelectionSource: MutableState<MapSelectionSource?>,
) {
    // Selections on other map types are left untouched.
    if (mapType is MapType.LegacyMap) {
        // With a null threshold the selection is left unchanged.
        if (isAboveRowThreshold != null) {
            val currentBucket = mapSelection.value.bucket()

            // True targets row buckets, false targets section buckets.
            val newBucket = if (isAboveRowThreshold) {
                // If no row contains the highlighted listing, the result is null and the selection
                // becomes None.
                when (currentBucket) {
                    is ListingBucketMeta.Section -> {
                        // We're switching from a section bucket to a row bucket.
                        // Use the row bucket that contains the highlighted listing, if any.
                        bucketLookup.rows
                            .firstOrNull { highlightedListing.value in it.listings }
                    }

                    is ListingBucketMeta.Row -> {
                        // We're not switching the type, so we don't change the selection
                        currentBucket
                    }

                    // A selection with no bucket maps to null, so it is written back as
                    // MapSelection.None below.
                    null -> {
                        // Keep null
                        null
                    }
                }
            } else {
                // If no section contains the highlighted listing, the result is null and the
                // selection becomes None.
                when (currentBucket) {
                    is ListingBucketMeta.Row -> {
                        // We're switching from a row bucket to a section bucket.
                        // Use the section bucket that contains the highlighted listing, if any.
                        bucketLookup.sections
                            .firstOrNull { highlightedListing.value in it.listings }
                    }
                    is ListingBucketMeta.Section -> {
                        // We're not switching the type, so we don't change the selection
                        currentBucket
                    }

                    null -> {
                        // Keep null
                        null
                    }
                }
            }.also {
                // This runs on every call, even when the bucket type did not change.
                mapSelection.value = when (it) {
                    is ListingBucketMeta.Row -> MapSelection.Row(it)
                    is ListingBucketMeta.Section -> MapSelection.Section(it)
                    null -> MapSelection.None
                }

                // If a selection source is set, update it to match the new bucket type.
                if (mapSelectionSource.value != null) {
                    // The source only follows the bucket type, and a null bucket clears it.
                    mapSelectionSource.value = when (it) {
                        is ListingBucketMeta.Row -> MapSelectionSource.ROW
                        is ListingBucketMeta.Section -> MapSelectionSource.SECTION
                        null -> null
                    }
                }
            }
        }
    }
}
