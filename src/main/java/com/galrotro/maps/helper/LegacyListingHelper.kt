/*
 * Turns the raw section, zone and deal data of listings into display text, and collapses grouped
 * listings. getListingTitle chooses a section, row or combined label and builds it with
 * getPrettySectionName and getPrettyRowName. Those two return a marketing name when one is
 * present; otherwise they normalize case and apply a format string from resources. groupListing
 * buckets listings by key and keeps the first of each bucket under the price comparator. The
 * object holds no state, and @JvmStatic lets Java call each method as a static one.
 */
package com.galrotro.maps.helper

import android.content.Context
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.R
import com.galrotro.maps.model.listing.LegacyDealQualityBucket
import com.galrotro.maps.model.listing.LegacyListing
import java.util.Locale

object LegacyListingHelper {

    /**
     * Uses the section label alone when sectionOnly is set or zone is empty. Otherwise, with isGa
     * set, it joins the section and row labels through a format string; without it, it returns the
     * row label alone.
     */
    @JvmStatic
    fun getListingTitle(
        context: Context,
        sectionOnly: Boolean,
        isGa: Boolean,
        zone: String?,
        marketingZone: String?,
        section: String?,
        marketingSection: String?,
        shortenedTitleFormat: String?
    ): String? {
        return if (!sectionOnly && !zone.isNullOrEmpty()) {
            if (isGa) {
                val sectionString = getPrettySectionName(
                    marketingSection,
                    section,
                    context.getString(R.string.ticket_section_fmt),
                    context.getString(R.string.general_admission)
                )
                val rowString = getPrettyRowName(
                    marketingZone,
                    zone,
                    context.getString(R.string.ticket_row_fmt)
                )
                // A non-null shortenedTitleFormat replaces the resource format and receives the
                // section label first, then the row label.
                String.format(
                    shortenedTitleFormat ?: context.getString(R.string.listing_section_and_row_fmt),
                    sectionString,
                    rowString
                )
            } else {
                getPrettyRowName(marketingZone, zone, context.getString(R.string.ticket_row_fmt))
            }
        } else {
            getPrettySectionName(
                marketingSection,
                section,
                context.getString(R.string.ticket_section_fmt),
                context.getString(R.string.general_admission)
            )
        }
    }

    /**
     * A non-empty marketingSection is returned unchanged, with no case change or format applied;
     * an empty section yields null.
     */
    @JvmStatic
    fun getPrettySectionName(
        marketingSection: String?,
        section: String?,
        sectionFormat: String,
        gaText: String?
    ): String? {
        return when {
            marketingSection.isNotNullOrEmpty() -> marketingSection
            section.isNullOrEmpty() -> null
            else -> {
                // A case-insensitive "ga" is replaced by gaText, and a null gaText becomes an
                // empty string. Names of up to 4 chars are uppercased whole, while longer names
                // get only their first char uppercased.
                var sectionNumber = (if (section.equals("ga", true)) {
                    gaText
                } else if (section.length <= 4) {
                    section.uppercase(Locale.US)
                } else {
                    section.substring(0, 1).uppercase(Locale.US) + section.substring(
                        1,
                        section.length
                    )
                }).orEmpty()

                // Apply the section format to short or numerical section names
                if (sectionNumber.length <= 4 || Character.isDigit(sectionNumber[0])) {
                    // Examples: "a12" becomes "A12" and is formatted, "floor" becomes "Floor" and
                    // stays unformatted, and "12345" is formatted because it starts with a digit.
                    // An empty name never reaches sectionNumber[0], because the length check runs
                    // first and short-circuits.
                    sectionNumber = String.format(sectionFormat, sectionNumber)
                }

                sectionNumber
            }
        }
    }

    @JvmStatic
    fun getPrettyRowName(marketingZone: String?, zone: String?, rowFormat: String): String? {
        return when {
            marketingZone.isNotNullOrEmpty() -> marketingZone
            zone.isNullOrEmpty() -> null
            else -> {
                // Zones of up to 3 chars are uppercased and formatted, so "aa" goes into the row
                // format as "AA". Longer zones such as "upper" become "Upper" with no format.
                if (zone.length <= 3) {
                    String.format(rowFormat, zone.uppercase(Locale.US))
                } else {
                    zone.substring(0, 1).uppercase(Locale.US) + zone.substring(1, zone.length)
                }
            }
        }
    }

    /**
     * The LegacyListing form of DealQualityABTestUtils.getDealQualityLabel.
     */
    @JvmStatic
    fun getDealQualityLabel(
        context: Context,
        listing: LegacyListing,
        dealScoreBucketNames: Map<Int, String>
    ): String {
        val dealQualityBucket = listing.dealQualityBucket
        // PACKAGE and PRIME listings show their price type label in place of a deal score name, or
        // an empty string if they have none.
        return if (dealQualityBucket == LegacyDealQualityBucket.PACKAGE || dealQualityBucket == LegacyDealQualityBucket.PRIME) {
            listing.priceTypeLabel.orEmpty()
        } else {
            // The map is keyed by enum ordinal, so reordering LegacyDealQualityBucket changes
            // which name each bucket gets. A missing key falls back to the no-deal-score string.
            dealScoreBucketNames[dealQualityBucket.ordinal]
                ?: context.getString(R.string.listings_no_deal_score_deal)
        }
    }

    /**
     * Keeps one listing per group. Groups come out in the order their keys first appear, because
     * groupBy preserves insertion order. Every group is non-empty, so first() cannot fail, and an
     * empty input gives an empty list.
     */
    @JvmStatic
    fun groupListing(
        groupingType: Int,
        pricingHelper: PricingHelper,
        originalListings: List<LegacyListing>
    ): ArrayList<LegacyListing> {
        return originalListings
            .groupBy {
                var groupKey = it.groupKey
                // For grouping type 0, listings sharing a groupKey and the same last split
                // are treated as one entity
                if (groupingType == 0) {
                    // Inside this let, "it" is the splits list, not the listing. Null or empty
                    // splits leave the key unchanged. Example: under type 0, two listings with the
                    // same groupKey whose splits both end in 4 share one group, while one ending
                    // in 2 forms its own group.
                    it.splits?.let {
                        if (it.isNotNullOrEmpty()) {
                            groupKey += it[it.size - 1]
                        }
                    }
                }
                groupKey
            }
            .values
            .map { it.sortedWith(LegacyListingsComparatorsAndFiltering.LEGACY_PRICE_COMPARATOR_FACTORY(pricingHelper)).first() }
            .toCollection(ArrayList())
    }

    /**
     * Each of these nested interfaces only holds a Size enum with a single constant.
     */
    interface RowMapUriFactory {
        enum class Size {
            VERTICAL_1100_X_700
        }
    }

    interface SectionMapUriFactory {
        enum class Size {
            VERTICAL_1100_X_700
        }
    }
}
