/*
 * Turns one ApiListingResponse into the domain ListingsResponse. invoke first builds lookup tables
 * that every listing reads: markets by name, seat views by section, pills and their spatial
 * sections, seat details by id, the verified mark and the spherical image URL format. It then maps
 * each raw listing in response order against those tables. Last, it derives response-wide values
 * such as the obstructed-view flag, the set of package types and the bucket-label map. Missing
 * required data is not tolerated and surfaces as IllegalArgumentException, IllegalStateException
 * or a NullPointerException from the `!!` lookups. The object keeps no state between calls.
 */
package com.galrotro.android.listings.data

import android.content.res.Resources
import com.galrotro.android.panorama.core.sizer.PanoramaImageSizer
import com.galrotro.api.util.GalroTroApiDates
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.AdaInfo
import com.galrotro.domain.common.model.listings.ApiListingResponse
import com.galrotro.domain.common.model.listings.ApiPillFilter
import com.galrotro.domain.common.model.listings.ApiSeatFeature
import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingMark
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.domain.common.model.listings.MapKey
import com.galrotro.domain.common.model.listings.Market
import com.galrotro.domain.common.model.listings.MarqueeModePrices
import com.galrotro.domain.common.model.listings.Pill
import com.galrotro.android.api.listings.model.PillData
import com.galrotro.domain.common.model.listings.PillSection
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.listings.SeatDetail
import com.galrotro.domain.common.model.listings.SeatFeature
import com.galrotro.domain.common.model.listings.SeatInfo
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.SeatViews
import com.galrotro.domain.common.model.listings.ViewQuality
import com.galrotro.domain.common.model.listings.createCostItemization
import com.galrotro.domain.common.model.listings.isPrime
import com.galrotro.domain.common.model.listings.isVip
import java.math.BigDecimal
import java.text.ParseException
import java.util.Date
import kotlin.comparisons.compareBy

/**
 * Maps the API's numeric deal-quality bucket to the enum. Each value from 0 through 9 picks one
 * bucket, and any other value falls back to NONE, so 7 and, say, 12 both give NONE. It is used
 * both for each listing's bucket and for the keys of bucketLabels.
 */
internal fun Long.dealQualityBucketLongToDealQualityBucket(): DealQualityBucket = when (this) {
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

/**
 * Has no state, so the single instance serves every caller, and it is called like a function
 * through the invoke operator.
 */
object ListingResponseModelMapper {

    /**
     * Called as ListingResponseModelMapper(response). The lookup tables are built before the
     * listing loop because each listing reads them by key, and the loop keeps the order of
     * response.listings.
     */
    @Throws(ParseException::class)
    operator fun invoke(response: ApiListingResponse): ListingsResponse {
        // Listings refer to markets by name, so a response that has listings but a null or empty
        // market list is rejected here with IllegalArgumentException rather than failing inside
        // the loop. A response with no listings and no markets passes.
        if (response.listings.isNotEmpty() && response.markets.isNullOrEmpty()) {
            throw IllegalArgumentException("Markets shouldn't be empty if listings isn't empty")
        }

        // Markets are keyed by name, the same value each listing carries in input.market, and if
        // two markets share a name the later one wins. The seller name comes from
        // prettySellerNames under that name and is null when it is absent.
        val markets = response.markets.orEmpty().associate { market ->
            market.name to Market(
                logos = market.logos,
                marketStatus = market.marketStatus,
                displayName = market.displayName,
                name = market.name,
                id = market.id,
                characteristics = market.marketCharacteristics,
                customerService = market.customerServiceInfo,
                prettySellerName = response.prettySellerNames[market.name],
            )
        }

        // Each listing looks this map up by deliveryInfoKey with `!!`, so every listing's key must
        // be present or mapping stops with a NullPointerException.
        val deliveryInfo = response.deliveryInfo
        // Every section name found under any width key gets one SeatViews entry. For example, if
        // "640" holds sections A and "2048" holds A and B, then B gets w2048 set and w640 null.
        val seatViewsMap: Map<String, SeatViews> = response.seatviews.values.flatMap { it.keys }.toSet().toList()
            .associateWith { section ->
                val thumb = response.seatviews["640"]?.get(section)
                val hero = response.seatviews["2048"]?.get(section)
                SeatViews(w2048 = hero, w640 = thumb)
            }

        // Extract Prime and VIP pills for combination logic
        val pills = response.pills.orEmpty()
        // Only the first Prime pill and the first Vip pill count, and both must be present for the
        // merge below.
        val primePill = pills.firstOrNull { pill -> pill is ApiPillFilter.Prime }
        val vipPill = pills.firstOrNull { pill -> pill is ApiPillFilter.Prompt.Vip }

        // Convert SpatialCollection pills to PillSection objects for listing association and display
        val pillSections = pills.filterIsInstance<ApiPillFilter.SpatialCollection>()
            .map { spatialCollection ->
                PillSection(
                    id = spatialCollection.id,
                    label = spatialCollection.display,
                    icon = spatialCollection.iconUrl,
                    key = spatialCollection.key,
                )
            }

        // Pills keep the response order, and a null result drops the pill.
        val pillList = pills.mapNotNull { pill ->
            when {
                // Skip PRIME if we have both PRIME and VIP (they will be combined into the VIP pill)
                primePill != null && vipPill != null && pill is ApiPillFilter.Prime -> {
                    null
                }
                // The merged pill keeps the Vip id and icon and joins both labels, so displays
                // "VIP" and "Prime" give the label "VIP/Prime".
                primePill != null && vipPill != null && pill is ApiPillFilter.Prompt.Vip -> {
                    Pill(
                        id = pill.id,
                        label = "${pill.display}/${primePill.display}",
                        icon = pill.iconUrl,
                        key = "prime_and_vip_ppt",
                        data = PillData.PackageType.VipAndPrime,
                    )
                }
                // The group pill carries every individual SpatialCollection as a section. When
                // there are no SpatialCollection pills it falls through to the else branch, where
                // it maps to null and is dropped.
                pill is ApiPillFilter.SpatialCollections && pillSections.isNotEmpty() -> {
                    Pill(
                        id = pill.id,
                        label = pill.display,
                        icon = pill.iconUrl,
                        key = pill.key,
                        data = PillData.Sections(sections = pillSections),
                    )
                }
                else -> {
                    // This when has no else branch, so a new ApiPillFilter subtype will not
                    // compile until it is mapped here. A null result hides the pill, as for
                    // individual SpatialCollection pills, which only feed pillSections.
                    val pillData = when (pill) {
                        is ApiPillFilter.Accessibility -> PillData.Accessibility
                        is ApiPillFilter.AccessCode -> PillData.AccessCode
                        is ApiPillFilter.Perks -> PillData.Perks
                        is ApiPillFilter.Prime -> PillData.PackageType.Prime
                        is ApiPillFilter.Prompt.Quantity -> PillData.QuantityPrompt
                        is ApiPillFilter.Prompt.Vip -> PillData.PackageType.Vip
                        is ApiPillFilter.ShowOrHideResale -> {
                            PillData.ShowOrHideResale(defaultPrimaryOnly = pill.metadata.defaultPrimaryOnly)
                        }
                        is ApiPillFilter.SpatialCollection -> null
                        is ApiPillFilter.SpatialCollections -> null
                        is ApiPillFilter.Prompt.Bundle -> PillData.PackageType.Bundle
                        is ApiPillFilter.WithFees -> PillData.WithFeesOption
                        is ApiPillFilter.Other -> null
                    }

                    pillData?.let {
                        Pill(
                            id = pill.id,
                            label = pill.display,
                            icon = pill.iconUrl,
                            key = pill.key,
                            data = it,
                        )
                    }
                }
            }
        }

        // ADA subtypes from all listings, with duplicates removed and first-seen order kept.
        val adaSubtypes = response.listings
            .flatMap { it.adaSubtypes.orEmpty() }
            .toSet()
            .toList()

        // Only a mark named exactly "is_verified" is used, and the loop attaches it only to
        // verified-primary listings.
        val verifiedMark = response.marks.find { it.mark == "is_verified" }?.let { verifiedMarkInput ->
            ListingMark(
                url = verifiedMarkInput.url,
            )
        }

        // Template for spherical seat-view URLs; when the "si" entry is missing, no listing gets a
        // spherical URL.
        val seatviewImageUrlFormat = response.seatviewsImageUrlFormats?.get("si")

        // Calculate device width once
        val displayMetrics = Resources.getSystem().displayMetrics
        val deviceWidthPx = displayMetrics.widthPixels

        // Seat details keyed by id. A null map gives an empty lookup, so listings that reference
        // ids simply get no details.
        val seatDetails = response.seatDetails?.values?.associateBy { it.seatDetailId }.orEmpty()
        // Lets each listing resolve its spatialCollectionIds to the PillSection objects built
        // above.
        val spatialCollectionsMap = pillSections.associateBy { it.id }
        // Becomes true once any listing has an obstructed view, and stays false for an empty
        // listing list.
        var anyObstructed = false
        val listings = buildList(capacity = response.listings.size) {
            response.listings.forEach { input ->
                anyObstructed = anyObstructed or input.isObstructedView

                // An empty normalized row means section-only seating. In both shapes the formatted
                // names fall back to the normalized ones when they are null.
                val seatLocation = if (input.normalizedRow.isEmpty()) {
                    SeatLocation.Section(
                        formattedSectionName = input.formattedSection ?: input.normalizedSection,
                        normalizedSectionName = input.normalizedSection,
                        unnormalizedSectionName = input.unnormalizedSection,
                    )
                } else {
                    SeatLocation.SectionAndRow(
                        formattedSectionName = input.formattedSection ?: input.normalizedSection,
                        normalizedSectionName = input.normalizedSection,
                        unnormalizedSectionName = input.unnormalizedSection,
                        formattedRowName = input.formattedRow ?: input.normalizedRow,
                        normalizedRowName = input.normalizedRow,
                        unnormalizedRowName = input.unnormalizedRow,
                    )
                }

                // When present, its section selects the listing's entry in seatViewsMap.
                val mapKey = MapKey.fromRawString(input.mapKey)

                // A package type requires its label, otherwise IllegalArgumentException is thrown.
                // Type strings are matched exactly and case-sensitively, so any other string, such
                // as "vip", becomes Other carrying the raw text.
                val packageType = input.pricingPackageType?.let { pricingPackageType ->
                    val label = input.packagePriceTypeLabel
                        ?: throw IllegalArgumentException("When we have a package price type, we expect the label to be non-null")

                    ListingsPackage(
                        priceTypeLabel = label,
                        priceTypeDescription = input.packageTypeDescription,
                        packagePriceType = when (pricingPackageType) {
                            "Bundle" -> ListingsPackage.PackagePriceType.Bundle
                            "Prime" -> ListingsPackage.PackagePriceType.Prime
                            "VIP" -> ListingsPackage.PackagePriceType.Vip
                            "VIP-NON-SGO" -> ListingsPackage.PackagePriceType.VipNonSgo
                            else -> ListingsPackage.PackagePriceType.Other(pricingPackageType)
                        },
                    )
                }

                // Unknown ids are skipped and the rest are sorted by ascending priority. A null id
                // list gives null rather than an empty list.
                val allSeatDetails = input.seatDetailIds
                    ?.mapNotNull { seatDetails[it] }
                    ?.map {
                        SeatDetail(
                            displayNote = it.displayNote,
                            priority = it.priority,
                        )
                    }
                    ?.sortedBy { seatDetail -> seatDetail.priority }

                // The listing's resolved sections with duplicates removed; a null id list or only
                // unknown ids give an empty set.
                val listingSpatialCollections = input.spatialCollectionIds
                    ?.mapNotNull { spatialCollectionsMap[it] }
                    ?.toSet()
                    .orEmpty()

                // Null or blank strings give a null date, and only non-blank ones are handed to
                // the format's parse.
                val inHandDate: Date? = input.inHandDateString
                    ?.takeIf { it.isNotBlank() }
                    ?.let { GalroTroApiDates.DATE_OF_BIRTH_FORMAT.get()?.parse(it) }

                // These are copied into locals so that the null checks in the spherical URL
                // condition below smart-cast them to non-null.
                val sphericalImageGuid = input.seatViewSphericalImageGUID
                val formattedSection = input.formattedSection

                // Seat features are looked up by index in response.seatFeatures, with unknown
                // indices skipped. They are sorted by detailed display and then by label, with
                // nulls first as compareBy orders them. isClub is true only when the types list
                // contains "Club".
                add(
                    Listing(
                        id = input.id,
                        brokerNotes = input.brokerNotes,
                        fees = input.fees,
                        dealQuality = DealQuality(
                            // A zero bucket without a positive deal quality gets no badge
                            bucket = if (packageType.isPrime) {
                                // Package types override the API bucket. Prime is checked first,
                                // so a Prime package gets PRIME whatever its deal quality.
                                DealQualityBucket.PRIME
                            } else if (packageType.isVip) {
                                // Vip packages that are not Prime get the PACKAGE bucket.
                                DealQualityBucket.PACKAGE
                            } else if (input.dealQuality.bucket == 0L &&
                                (input.dealQuality.dealQuality ?: BigDecimal.ZERO) <= 0.toBigDecimal()
                            ) {
                                // Bucket 0 with a dealQuality of null or 0.00 gives NONE, while
                                // bucket 0 with 3.5 falls through to AMAZING. The comparison uses
                                // compareTo, so differences in scale do not matter.
                                DealQualityBucket.NONE
                            } else {
                                // Every other case uses the numeric mapping, where unknown numbers
                                // give NONE.
                                input.dealQuality.bucket.dealQualityBucketLongToDealQualityBucket()
                            },
                            displayLabel = input.dealQuality.displayDealQuality,
                            absolute = input.dealQuality.dealQuality ?: BigDecimal.ZERO,
                            expectedValue = input.dealQuality.expectedValue ?: BigDecimal.ZERO,
                        ),
                        deliveryInfo = deliveryInfo[input.deliveryInfoKey]!!,
                        eligibleForPromo = input.isEligibleForPromo,
                        isAffirmEligible = input.isAffirmEligible,
                        isEticket = input.isEticket,
                        mapKey = mapKey,
                        market = markets[input.market]!!,
                        galroTroAddedNotes = input.galroTroAddedNotes,
                        quantity = input.quantity,
                        groupKey = input.groupingKey,
                        groupRank = input.groupRanking,
                        seatFeatures = input.seatFeatureIndices.orEmpty()
                            .mapNotNull { index ->
                                response.seatFeatures?.get(index)?.let { index to it }
                            }
                            .sortedWith(
                                compareBy<Pair<String, ApiSeatFeature>>(
                                    { (_, feature) -> feature.preferredDetailedDisplay },
                                    { (_, feature) -> feature.label },
                                ),
                            ).map { (key, feature) ->
                                SeatFeature(
                                    key = key,
                                    label = feature.label,
                                    description = feature.preferredDetailedDisplay,
                                    iconUrl = feature.largeIconUrl,
                                    assets = feature.assets,
                                    isClub = feature.types?.contains("Club") == true,
                                )
                            },
                        seatLocation = seatLocation,
                        splits = input.splits,
                        isVerifiedPrimary = input.isVerifiedPrimary,
                        pricing = Pricing(
                            displayBasePrice = input.galroTroDisplayPrice,
                            displayAllInPrice = input.displayPrice,
                            displayFees = input.displayFees,
                            basePrice = input.galroTroBasePrice,
                            fees = input.fees,
                            wholesalePrice = input.wholesalePrice,
                            pricePlusFeesAndShipping = input.priceFees,
                            costItemization = input.createCostItemization(),
                        ),
                        mark = verifiedMark.takeIf { input.isVerifiedPrimary },
                        priceType = packageType,
                        isWheelchairAccessible = input.isWheelchairAccessible,
                        adaInfo = input.adaSubtypes
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { AdaInfo(adaSubTypes = it, adaDetails = input.adaDetails) },
                        viewQuality = when {
                            // Obstructed is checked first, so a listing flagged as both obstructed
                            // and partial is reported as Obstructed.
                            input.isObstructedView -> {
                                ViewQuality.Obstructed(caption = input.obstructedViewCaption)
                            }
                            input.isPartialView -> {
                                ViewQuality.Partial(caption = input.partialViewCaption)
                            }
                            else -> null
                        },
                        seatInfo = input.seatInfoCaption?.let { SeatInfo(seatInfoCaption = it) },
                        seatViews = mapKey?.section?.let { seatViewsMap[it] },
                        sphericalSeatViewUrl = if (seatviewImageUrlFormat != null && sphericalImageGuid != null && formattedSection != null) {
                            // Target panorama width derived from the device width
                            val targetWidth = (deviceWidthPx / 0.20833333f).toInt()
                            // A screen 1080 px wide gives 1080 / 0.20833333, about 5184. The first
                            // detent in DETENTS order with a width of at least 5184 is used, and
                            // if none is that wide, the last detent is used.
                            val detent = PanoramaImageSizer.DETENTS.firstOrNull { it.width >= targetWidth }
                                ?: PanoramaImageSizer.DETENTS.last()

                            // Each placeholder is replaced literally at every occurrence, and any
                            // placeholder not listed here stays in the URL.
                            seatviewImageUrlFormat
                                .replace("{venue_section_name}", formattedSection)
                                .replace("{image_uuid}", sphericalImageGuid)
                                .replace("{width}", detent.width.toString())
                                .replace("{height}", detent.height.toString())
                        } else {
                            // If the template, the image GUID or the formatted section is missing,
                            // the listing gets no spherical URL.
                            null
                        },
                        seatDetails = allSeatDetails,
                        sections = listingSpatialCollections,
                        inHandDate = inHandDate,
                        seats = input.seats,
                        listingEventIdOverride = input.listingEventIdOverride,
                        shouldDisplaySeats = input.shouldDisplaySeats,
                        seatSelectionEnabled = input.seatSelectionEnabled,
                        marqueeModeEnabled = input.marqueeModeEnabled ?: false,
                        marketIntelProps = input.marqueeModePrices?.let { prices ->
                            MarqueeModePrices(
                                galroTroDisplayPrice = prices.galroTroDisplayPrice,
                                displayPrice = prices.displayPrice,
                                galroTroBasePrice = prices.galroTroBasePrice,
                                priceFees = prices.priceFees,
                            )
                        },
                        spatialSectionKey = input.spatialSectionKey,
                    ),
                )
            }
        }

        // The distinct non-null package types across all listings. Listings without a package add
        // nothing, so an empty listing list gives an empty set.
        val vipFilterPackages = listings
            .distinctBy { listing -> listing.priceType }
            .mapNotNull { listing -> listing.priceType }
            .toSet()

        // The row and section map URI formats are required and throw IllegalStateException when
        // absent, while s3 may be null. Each bucketLabels key must parse as a Long, otherwise
        // toLong throws NumberFormatException. Unmapped numbers all become NONE, so with keys "7"
        // and "12" the later entry overwrites the other. An unknown currency code gives a null
        // currencyCode.
        return ListingsResponse(
            affirmEligibility = response.affirmEligibility,
            listings = listings,
            isDealQualityEnabled = response.isDealQuality,
            primaryMarketLink = response.primaryLink,
            mobileCheckouts = response.mobileCheckouts.orEmpty(),
            promoCodesEnabled = response.isPromoCodesEnabled,
            availability = response.availability,
            isBestSeatSortEnabled = response.isBestSeatSortEnabled,
            bucketLabels = response.bucketLabels.mapKeys { (key, _) -> key.toLong().dealQualityBucketLongToDealQualityBucket() },
            adaSubtypes = adaSubtypes,
            hasObstructedView = anyObstructed,
            pills = pillList,
            packages = vipFilterPackages,
            perks = response.seatFeatures.orEmpty(),
            rowMapUri = response.staticMapUriFormats["row"]
                ?: throw IllegalStateException("Row map URI must not be null"),
            sectionMapUri = response.staticMapUriFormats["section"]
                ?: throw IllegalStateException("Section map URI must not be null"),
            s3MapUri = response.staticMapUriFormats["s3"],
            primaryListingFilterConfig = response.primaryListingFilter,
            shouldRedirectToMobileWeb = response.shouldRedirectToMobileWeb,
            eventInfoBanner = response.eventInfoBanner,
            ugc = response.ugc,
            currencyCode = response.currency?.code?.let { code -> CurrencyCode.entries.firstOrNull { it.code == code } },
        )
    }
}
