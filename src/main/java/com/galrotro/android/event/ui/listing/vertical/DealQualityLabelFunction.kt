/*
 * Builds the display label for a listing's deal quality. Package and prime buckets use the
 * listing's price type label, or an empty string when there is none; every other bucket looks up a
 * name in the supplied map, lowercases it, and capitalizes its first character.
 */
package com.galrotro.android.event.ui.listing.vertical

import android.content.Context
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.Listing
import java.util.Locale

public class DealQualityLabelFunction(
    private val listing: Listing,
    private val dealScoreBucketNames: Map<DealQualityBucket, String>
) : (Context)-> String {
    override fun invoke(context: Context): String {

        return when(listing.dealQuality.bucket) {
            // Packages and prime listings show their price type label instead of a deal score
            DealQualityBucket.PACKAGE, DealQualityBucket.PRIME -> {
                listing.priceType?.priceTypeLabel ?: ""
            }

            else -> {

                // A bucket with no entry in the map falls back to a fixed string resource read
                // from the context.
                val dealScoreBucket: String = (dealScoreBucketNames[listing.dealQuality.bucket]
                    ?: context.getString(2131952325))
                    .lowercase()

                // Only the first character is uppercased, using the default locale, so "GREAT
                // DEAL" becomes "great deal" and then "Great deal"; a first character that is not
                // lowercase, such as a digit, is kept as is, and an empty name is returned
                // unchanged.
                with(dealScoreBucket) {
                    if (isNotEmpty()) {
                        this[0]
                            .let { c ->
                                when (c.isLowerCase()) {
                                    false -> c.toString()
                                    true -> c.toString().uppercase(Locale.getDefault())
                                }
                            } + drop(1)
                    } else this
                }

            }
        }

    }
}
