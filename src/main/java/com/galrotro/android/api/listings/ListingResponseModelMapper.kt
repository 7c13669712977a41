/*
 * Converts a raw listings API response into the app's ListingsResponse model. It first builds
 * lookup tables that every listing shares: markets by name, eligible return policies by id,
 * seat-view images by section, and pills, with collection pills also indexed by collection id. It
 * then maps each raw listing, resolving its market, delivery info, return policy, seat views and
 * collections through those tables. Response-level values such as the displayed return policy,
 * package types and bucket labels are derived from the same tables. Several inconsistencies in the
 * input throw instead of giving a partial result: listings without markets, an unknown market or
 * delivery key, a missing referenced return policy, or a missing map URI template.
 */
package com.galrotro.android.api.listings

import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.AdaInfo
import com.galrotro.android.api.listings.model.ApiPillFilter
import com.galrotro.android.api.listings.model.CostItemization
import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.Experiment
import com.galrotro.android.api.listings.model.LimitedViewInfo
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.android.api.listings.model.ListingMark
import com.galrotro.android.api.listings.model.ListingWarning
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Market
import com.galrotro.android.api.listings.model.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.api.listings.model.SeatDetail
import com.galrotro.android.api.listings.model.SeatFeature
import com.galrotro.android.api.listings.model.SeatInfo
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.api.listings.model.SeatViews
import com.galrotro.android.api.listings.model.ApiListingResponse
import com.galrotro.android.json.ApiDateMapper
import com.galrotro.android.gson.adapter.ModelMapper
import com.galrotro.api.util.GalroTroApiDates
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal

/**
 * Server bucket codes 0 through 9 map in order from AMAZING to PRIME. Code 7 and any code outside
 * that range, such as -1 or 10, give NONE.
 */
public fun dealQualityBucketLongToDealQualityBucket(value: Long) : DealQualityBucket = when (value) {
  0L -> DealQualityBucket.AMAZING
  1L -> DealQualityBucket.GREAT
  2L -> DealQualityBucket.GOOD
  3L -> DealQualityBucket.OKAY
  4L -> DealQualityBucket.SOSO
  5L -> DealQualityBucket.BAD
  6L -> DealQualityBucket.AWFUL
  7L -> DealQualityBucket.NONE
  8L -> DealQualityBucket.PACKAGE
  9L -> DealQualityBucket.PRIME
  else -> DealQualityBucket.NONE
}

object ListingResponseModelMapper :
    ModelMapper<ApiListingResponse, ListingsResponse> {
    override fun invoke(from: ApiListingResponse): ListingsResponse {
        if (from.listings.isNotEmpty()) {
            // Throws IllegalStateException when there are listings but markets are null or empty,
            // because each listing's market is later fetched from the markets map with !!.
            check(from.markets?.isNotEmpty() == true) { "Markets shouldn't be empty if listings isn't empty" }
        }

        // Keyed by market name; if two markets share a name, the later one wins. prettySellerName
        // is null when no pretty name exists for that market name, and a null market list gives an
        // empty map.
        val markets = from.markets?.associate {
            it.name to Market(
                logos = it.logos,
                marketStatus = it.marketStatus,
                displayName = it.displayName,
                name = it.name,
                id = it.id,
                characteristics = it.marketCharacteristics,
                customerService = it.customerServiceInfo,
                prettySellerName = from.prettySellerNames[it.name]
            )
        }.orEmpty()

        // Only eligible policies are built here, keyed by id, and a repeated id keeps the last
        // entry. Ineligible and hidden policies come from the branches below, not from this table.
        val returnPolicies = from.returnPolicies.orEmpty().associate {
            it.id to ReturnPolicy.Eligible(
                id = it.id,
                returnUntil = ApiDateMapper.toDateUtc(it.eligibleForReturnUntilUtc),
                faqPageUrl = it.faqPageUrl,
                summaryDisplayTitle = it.summaryDisplayTitle,
                summaryDisplayBody = it.summaryDisplayBody,
                detailDisplayTitle = it.detailDisplayTitle,
                detailDisplayBody = it.richDetailDisplayBody,
                summaryDisplayBodyLong = it.summaryDisplayBodyLong,
                summaryDisplayBodyShort = it.summaryDisplayBodyShort,
                summaryDisplayTitleLong = it.summaryDisplayTitleLong,
                summaryDisplayTitleDateOnly = it.summaryDisplayTitleDateOnly,
                bottomSheetStepOneHeadline = it.bottomSheetStepOneHeadline,
                bottomSheetStepOneBody = it.bottomSheetStepOneBody,
                bottomSheetStepTwoHeadline = it.bottomSheetStepTwoHeadline,
                bottomSheetStepTwoBody = it.bottomSheetStepTwoBody,
            )
        }

        // Precedence: an explicit display id must resolve in the table or requireNotNull throws
        // IllegalArgumentException. For example, id "r1" with no matching policy throws even when
        // ineligible text is present. Without an id, ineligible text gives Ineligible, and
        // otherwise DontShow.
        val displayReturnPolicy = if (from.displayReturnPolicyId != null) {
            requireNotNull(returnPolicies[from.displayReturnPolicyId]) {
                "Displayed return policy id must be in return policies list"
            }
        } else if (from.returnIneligibleText.isNotNullOrEmpty()) {
            ReturnPolicy.Ineligible(from.returnIneligibleText!!)
        } else {
            ReturnPolicy.DontShow
        }

        // The first mark whose code is exactly "is_verified" supplies a single ListingMark, which
        // is attached only to listings flagged isVerifiedPrimary.
        val verifiedMark = from.marks.find { it.mark == "is_verified" }
        val isPassiveVerified = verifiedMark?.let {
            ListingMark(it.url)
        }

        // Seat view images by section
        val sectionImages = from.seatviews.values
            .flatMap { it.keys }
            .distinct()
            .associateWith { sectionNumber ->
                SeatViews(
                    w2048 = from.seatviews["2048"]?.get(sectionNumber),
                    w640 = from.seatviews["640"]?.get(sectionNumber),
                )
            }

        // Each known filter type becomes PillData. Other yields null, so the outer when returns
        // null and mapNotNull drops it. Pills keep the order the API sent them in.
        val pillFilters = from.pills.orEmpty()
            .mapNotNull { filter ->
                when (
                    val data = when (filter) {
                        is ApiPillFilter.WithFees -> PillData.WithFeesOption
                        is ApiPillFilter.SpatialCollection -> PillData.Collection(collectionId = filter.id)
                        is ApiPillFilter.PriceRange -> PillData.PriceAdjustment(
                            withFees = PillData.PriceAdjustment.Range(
                                min = filter.metadata.withFees.minValue,
                                max = filter.metadata.withFees.maxValue,
                            ),
                            withoutFees = PillData.PriceAdjustment.Range(
                                min = filter.metadata.withoutFees.minValue,
                                max = filter.metadata.withoutFees.maxValue,
                            ),
                        )
                        is ApiPillFilter.ExpectedValueRange -> PillData.ExpectedValueAdjustment(
                            min = filter.metadata.minValue,
                            max = filter.metadata.maxValue,
                        )

                        is ApiPillFilter.ShowOrHideResale -> PillData.ShowOrHideResale(
                            defaultPrimaryOnly = filter.metadata.defaultPrimaryOnly,
                        )

                        is ApiPillFilter.Other -> null

                        is ApiPillFilter.Accessibility -> PillData.Accessibility
                        is ApiPillFilter.AccessCode -> PillData.AccessCode

                        is ApiPillFilter.Prime -> PillData.PackageType.Prime
                        is ApiPillFilter.Prompt.Quantity -> PillData.QuantityPrompt
                        is ApiPillFilter.Prompt.Vip -> PillData.PackageType.Vip
                        is ApiPillFilter.Prompt.Bundle -> PillData.PackageType.Bundle
                    }
                ) {
                    // A filter with no PillData produces no Pill at all.
                    null -> null
                    else -> Pill(
                        id = filter.id,
                        label = filter.display,
                        icon = filter.iconUrl,
                        data = data,
                    )
                }
            }

        // Indexes the Collection data of the pills by collection id so that listings can resolve
        // their spatial collection ids below. A repeated id keeps the last pill's data.
        val collectionPills = pillFilters.asSequence()
            .map {
                it.data
            }
            .filterIsInstance<PillData.Collection>()
            .associateBy { it.collectionId }

        // Listings
        val adaSubtypes = from.listings.flatMap {
            // Union of ADA subtypes across all listings, in first-seen order, with duplicates
            // removed.
            it.adaSubtypes.orEmpty()
        }.distinct()

        // True if at least one listing is limited-view; reported as hasObstructedView.
        val hasLimitedView = from.listings.any { it.isLimitedView }

        val listings = from.listings.map {
            // An empty unnormalized row means the seats are located by section only. Formatted
            // section and row names fall back to their normalized forms when null.
            val location = if (it.unnormalizedRow.isEmpty()) {
                SeatLocation.Section(
                    formattedSectionName = it.formattedSection ?: it.normalizedSection,
                    normalizedSectionName = it.normalizedSection,
                    unnormalizedSectionName = it.unnormalizedSection,
                )
            } else {
                SeatLocation.SectionAndRow(
                    formattedSectionName = it.formattedSection ?: it.normalizedSection,
                    normalizedSectionName = it.normalizedSection,
                    unnormalizedSectionName = it.unnormalizedSection,
                    formattedRowName = it.formattedRow ?: it.normalizedRow,
                    normalizedRowName = it.normalizedRow,
                    unnormalizedRowName = it.unnormalizedRow,
                )
            }

            // Parses a space-separated key. For example, "s:101 r:F" becomes section "101" and row
            // "F". Seat is always null and rawString keeps the whole input. A null or empty key,
            // or one with no "s:" or "r:" part, gives null.
            val mapKey = it.mapKey?.takeIf { key -> key.isNotEmpty() }?.let { mapKey ->
                val split = mapKey.split(" ")
                // Trailing parts that are blank or one character long are cut off. If no part
                // qualifies, indexOfLast returns -1 and nothing is kept.
                val applicable = split
                    .indexOfLast { part -> part.isNotBlank() && part.length >= 2 }
                    .let { index ->
                        if (index < 0) {
                            emptyList()
                        } else {
                            split.take(index + 1)
                        }
                    }

                val values = applicable.mapNotNull {
                    // Only the exact two-character prefixes "s:" and "r:" count. The key is the
                    // letter without the colon and the value is the remainder, which may be empty
                    // ("s:" gives section "").
                    when (val prefix = it.take(2)) {
                        "s:", "r:" -> prefix.removeSuffix(":") to it.substring(2)
                        else -> null
                    }
                }

                if (values.isEmpty()) {
                    null
                } else {
                    // toMap keeps the last pair for a repeated letter, so "s:1 s:2" yields section
                    // "2".
                    val valuesMap = values.toMap()
                    MapKey(
                        section = valuesMap["s"],
                        row = valuesMap["r"],
                        seat = null,
                        rawString = mapKey,
                    )
                }
            }

            // A package type requires a label, otherwise checkNotNull throws
            // IllegalStateException. Unrecognized type strings are kept as Unmapped with the raw
            // value.
            val listingsPackage = it.pricingPackageType?.let { pricingPackageType ->
                ListingsPackage(
                    priceTypeLabel = checkNotNull(it.packagePriceTypeLabel) { "When we have a package price type, we expect the label to be non-null" },
                    priceTypeDescription = it.packageTypeDescription,
                    packagePriceType = when (pricingPackageType) {
                        "VIP-NON-SGO" -> ListingsPackage.PackagePriceType.VipNonSgo
                        "VIP" -> ListingsPackage.PackagePriceType.Vip
                        "Prime" -> ListingsPackage.PackagePriceType.Prime
                        "Bundle" -> ListingsPackage.PackagePriceType.Bundle
                        else -> ListingsPackage.PackagePriceType.Unmapped(pricingPackageType)
                    },
                )
            }

            // Each referenced id is resolved by a linear search over all seat details, and ids
            // with no match are dropped. The result is sorted by ascending priority, and it is
            // null when the listing has no id list.
            val matchedSeatDetails = it.seatDetailIds?.asSequence()
                ?.mapNotNull { seatDetailId ->
                    from.seatDetails?.values?.firstOrNull { detail -> detail.seatDetailId == seatDetailId.toLong() }
                }
                ?.map {
                    SeatDetail(
                        displayNote = it.displayNote,
                        priority = it.priority,
                    )
                }
                ?.sortedBy { it.priority } // by priority ascending
                ?.toList()

            // A null id set is treated as empty. Ids with no matching collection pill are dropped,
            // and toSet removes repeated collections.
            val listingCollections = (it.spatialCollectionIds ?: emptySet())
                .mapNotNull { collectionId -> collectionPills[collectionId.toLong()] }
                .toSet()

            // Null or blank in-hand strings give null. Other strings are parsed with the formatter
            // from DATE_OF_BIRTH_FORMAT, and the date is also null if get() returns null.
            val inHandDate = it.inHandDateString
                .takeIf { inHandDate -> inHandDate.isNotNullOrBlank() }
                ?.let { inHandDate ->
                    GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()?.parse(inHandDate)
                }

            // The deliveryInfo and market lookups use !!, so a key absent from either map throws
            // NullPointerException and fails the whole response.
            Listing(
                id = it.id,
                brokerNotes = it.brokerNotes,
                fees = it.fees,
                dealQuality = DealQuality(
                    bucket = if (listingsPackage?.packagePriceType == ListingsPackage.PackagePriceType.Prime) {
                        // A Prime package forces PRIME, whatever bucket the server sent.
                        DealQualityBucket.PRIME
                    } else if (listingsPackage?.packagePriceType != null) {
                        // Any other package type, Unmapped included, forces PACKAGE.
                        DealQualityBucket.PACKAGE
                    } else {
                        // For example, bucket 0 with a deal quality of null or -0.5 becomes NONE,
                        // while bucket 0 with 12.3 stays AMAZING. Null deal quality compares as
                        // zero here.
                        if (it.dealQuality.bucket == 0L && (it.dealQuality.dealQuality
                                ?: BigDecimal.ZERO) <= BigDecimal.ZERO
                        ) {
                            // A zero bucket without a positive deal quality is treated as NONE
                            DealQualityBucket.NONE
                        } else {
                            // Buckets other than the zero case go through the shared code table,
                            // so unknown codes become NONE.
                            dealQualityBucketLongToDealQualityBucket(it.dealQuality.bucket)
                        }
                    },
                    displayLabel = it.dealQuality.displayDealQuality,
                    absolute = it.dealQuality.dealQuality ?: BigDecimal.ZERO,
                    expectedValue = it.dealQuality.expectedValue ?: BigDecimal.ZERO,
                ),
                deliveryInfo = from.deliveryInfo[it.deliveryInfoKey]!!,
                eligibleForPromo = it.isEligibleForPromo,
                isEticket = it.isEticket,
                mapKey = mapKey,
                market = markets[it.market]!!,
                galroTroAddedNotes = it.galroTroAddedNotes,
                quantity = it.quantity,
                groupKey = it.groupingKey,
                groupRank = it.groupRanking,
                seatFeatures = it.seatFeatureIndices?.mapNotNull { from.seatFeatures?.get(it) }
                    ?.sortedWith(compareBy({ -it.priority }, { it.label }))
                    ?.map {
                        // Features arrive sorted with the highest priority first and ties ordered
                        // by label. Indices with no entry were dropped, and a null index list
                        // gives an empty list.
                        SeatFeature(
                            label = it.label,
                            description = it.detailedDisplay,
                            iconUrl = it.largeIconUrl,
                        )
                    }.orEmpty(),
                seatLocation = location,
                splits = it.splits,
                isVerifiedPrimary = it.isVerifiedPrimary,
                warnings = it.listingWarnings.orEmpty().map { warning ->
                    val message = warning.message
                    // Codes 0 and 1 map to specific warning types. Any other code keeps its
                    // message as Unknown.
                    when (warning.code) {
                        0L -> ListingWarning.AmbiguousSection(message)
                        1L -> ListingWarning.RowRange(message)
                        else -> ListingWarning.Unknown(message)
                    }
                },
                pricing = Pricing(
                    displayBasePrice = it.galroTroDisplayPrice,
                    displayAllInPrice = it.displayPrice,
                    displayFees = it.displayFees,
                    basePrice = it.galroTroBasePrice,
                    fees = it.fees,
                    wholesalePrice = it.wholesalePrice,
                    pricePlusFeesAndShipping = it.priceFees,
                    costItemization = CostItemization(
                        perTicketBasePrice = it.galroTroBasePrice,
                        perTicketFees = it.galroTroFees,
                        perTicketTaxes = it.taxesPerTicket,
                        perTicketTotalPrice = it.priceFees,
                    ),
                ),
                mark = if (it.isVerifiedPrimary) isPassiveVerified else null,
                priceType = listingsPackage,
                isWheelchairAccessible = it.isWheelchairAccessible,
                adaInfo = it.adaSubtypes
                    .takeIf { adaSubtypes -> !adaSubtypes.isNullOrEmpty() }
                    ?.let { adaSubtypes ->
                        AdaInfo(
                            adaSubTypes = adaSubtypes,
                            adaDetails = it.adaDetails,
                        )
                    },
                obstructedView = if (it.isLimitedView) {
                    // Only limited-view listings carry an obstructed-view caption; all others get
                    // null.
                    LimitedViewInfo(
                        caption = it.limitedViewCaption,
                    )
                } else {
                    null
                },
                seatInfo = it.seatInfoCaption?.let { caption ->
                    SeatInfo(seatInfoCaption = caption)
                },
                returnPolicy = it.returnPolicyId?.let { id -> returnPolicies[id] } ?: ReturnPolicy.DontShow,
                seatViews = mapKey?.section?.let { key -> sectionImages[key] },
                seatDetails = matchedSeatDetails,
                collections = listingCollections,
                inHandDate = inHandDate,
                seats = it.seats,
                eventId = it.listingEventId,
            )
        }

        // The distinct package types present among the mapped listings. Listings without a package
        // contribute nothing.
        val allPriceTypes = listings
            .mapNotNull {
                it.priceType
            }
            .distinct()
            .toSet()

        // Bucket label keys go through the same code table, so unknown codes collapse to NONE and
        // the last label wins when keys collide. The "row" and "section" map URI templates are
        // required, otherwise requireNotNull throws IllegalArgumentException.
        return ListingsResponse(
            affirmEligibility = from.affirmEligibility,
            listings = listings,
            isDealQualityEnabled = from.isDealQuality,
            primaryMarketLink = from.primaryLink,
            mobileCheckouts = from.mobileCheckouts.orEmpty(),
            promoCodesEnabled = from.isPromoCodesEnabled,
            availability = from.availability,
            isBestSeatSortEnabled = from.isBestSeatSortEnabled,
            bucketLabels = from.bucketLabels.map { (bucket, label) ->
                dealQualityBucketLongToDealQualityBucket(bucket.toLong()) to label
            }.toMap(),
            experiments = from.experiments.map {
                // Only the experience key "flex_tickets" is recognized, as Swaps. Other keys are
                // kept verbatim as Unmapped.
                Experiment(
                    experience = when (it.experienceKey) {
                        "flex_tickets" -> Experiment.Experience.Swaps
                        else -> Experiment.Experience.Unmapped(it.experienceKey)
                    },
                    experiment = it.experimentName,
                )
            },
            returnPolicy = displayReturnPolicy,
            adaSubtypes = adaSubtypes,
            hasObstructedView = hasLimitedView,
            pills = pillFilters,
            packages = allPriceTypes,
            primaryListingFilterConfig = from.primaryListingFilter,
            rowMapUri = requireNotNull(from.staticMapUriFormats["row"]) { "Row map URI must not be null" },
            sectionMapUri = requireNotNull(from.staticMapUriFormats["section"]) { "Section map URI must not be null" },
            shouldRedirectToMobileWeb = from.shouldRedirectToMobileWeb,
        )
    }
}
