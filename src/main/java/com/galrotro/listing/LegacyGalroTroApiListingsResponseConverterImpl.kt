/*
 * Builds a LegacyListingsResponseMeta from a listings response using one Single chain of three
 * collect passes that share a single accumulator. The first pass creates the accumulator with
 * starting price bounds and flags taken from the response, then indexes markets by name. The
 * second pass attaches pretty seller names to those indexed markets. The third pass walks the
 * listings, widening the price ranges and linking each listing to its market, seat view and mark,
 * and it gathers package and seat-type metadata. The passes must run in this order because the
 * second and third passes read the market lookup that the first pass fills.
 */
package com.galrotro.listing

import com.galrotro.android.contract.Logger
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.model.listing.LegacyListingsResponseMeta
import com.galrotro.listing.model.listing.LegacyPackageMetaGroup
import com.galrotro.listing.model.listing.LegacySeatTypeGroup
import com.galrotro.listing.model.listing.LegacySeatTypeMeta
import com.galrotro.listing.model.listing.toPackageMeta
import com.galrotro.listing.model.response.LegacyListingsResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Locale

/**
 * Holds no state besides the logger, so each call builds a fresh accumulator.
 */
internal class LegacyGalroTroApiListingsResponseConverterImpl(private val logger: Logger) :
    LegacyGalroTroApiListingsResponseConverter {

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun convertListingsResponse(listingsResponse: LegacyListingsResponse, accessCode: String?): Single<LegacyListingsResponseMeta> {
        return Single.just(listingsResponse)
            .doOnSuccess {
                // A null listings list is logged as size zero.
                logger.v("ListingsResponseConverter", String.format(Locale.US, "processing response, size: %d", listingsResponse.listings.orEmpty().size))
            }
            .flatMap {
                Observable
                    .fromIterable(listingsResponse.allMarkets ?: emptyList())
                    .collect(
                        {
                            // Min bounds start at Integer.MAX_VALUE and max bounds at zero, so the
                            // first listing replaces both; with no listings they keep these
                            // starting values.
                            LegacyListingsResponseMeta(
                                response = listingsResponse,
                                maxPrice = BigDecimal.ZERO,
                                minPrice = BigDecimal(Integer.MAX_VALUE),
                                maxPriceWithFees = BigDecimal.ZERO,
                                minPriceWithFees = BigDecimal(Integer.MAX_VALUE),
                                marketLookup = hashMapOf(),
                                packages = LegacyPackageMetaGroup(emptySet()),
                                seatTypes = LegacySeatTypeGroup()
                            ).apply {
                                this@apply.accessCode = accessCode
                                // True only when a non-empty access code was passed and the
                                // listings list exists and is empty; a null list leaves it false.
                                accessCodeError = isNotNullOrEmpty(accessCode) && response.listings?.isEmpty() == true
                                verifiedMark = listingsResponse.listingMarks
                                    ?.firstOrNull { m -> m.markName == "is_verified" }
                                val config = listingsResponse.primaryListingFilterConfig
                                isPrimaryFilterEnabled = config?.showPrimaryFilter == true
                                isShowingPrimarySecondaryDisambiguation = config?.displayPrimarySecondaryDisambiguation == true
                                // When the config is null, all three primary-filter flags are
                                // false.
                                isPrimaryFilterDefaultedOn = config?.filterDefault == LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault.PRIMARY_ONLY
                            }
                        },
                        { acc, m ->
                            val name = m.name
                            // The first market with a given name wins, and unnamed markets are
                            // skipped; for two markets both named "A", only the first is kept.
                            if (name != null && acc.marketLookup[name] == null) {
                                acc.marketLookup[name] = m
                            }
                        }
                    )
            }
            .flatMap { acc ->
                val prettySellerNames = listingsResponse.prettySellerNames?.entries.orEmpty()

                // Reuses the same accumulator; a seller-name entry whose key matches no indexed
                // market is dropped.
                Observable
                    .fromIterable(prettySellerNames)
                    .collect(
                        { acc },
                        { a, entry -> a.marketLookup[entry.key]?.prettySellerName = entry.value }
                    )
            }
            .flatMap { acc ->
                Observable
                    .fromIterable(acc.response.listings.orEmpty())
                    .collect(
                        { acc },
                        { a, l ->
                            a.maxPrice = a.maxPrice.max(l.basePrice)
                            // For example, base prices 40 then 25 give maxPrice 40 and minPrice
                            // 25, because each listing only widens the running bounds.
                            a.minPrice = a.minPrice.min(l.basePrice)
                            a.maxPriceWithFees = a.maxPriceWithFees.max(l.pricePlusFeesAndShipping)
                            a.minPriceWithFees = a.minPriceWithFees.min(l.pricePlusFeesAndShipping)
                            // The listing is mutated in place, and its market is null when its
                            // market name is missing from the lookup.
                            l.market = a.marketLookup[l.marketName]

                            // Prefer the large seat view image for the section, falling back to the small one
                            val seatViews = a.response.seatViews
                            val section = l.parsedMapKey?.section
                            val seatView = if (seatViews != null && section != null) {
                                seatViews["2048"]?.get(section)
                                    ?: seatViews["640"]?.get(section)
                            } else {
                                null
                            }
                            l.seatViews = if (seatView != null) {
                                // A found seat view is stored as a single-entry map under an
                                // empty-string key.
                                mapOf(Pair("", seatView))
                            } else {
                                emptyMap()
                            }

                            if (l.isVerifiedPrimary) {
                                // acc and a are the same accumulator object here.
                                l.mark = acc.verifiedMark
                            }

                            val packageMeta = l.toPackageMeta()
                            if (packageMeta != null) {
                                // The group is rebuilt from a mutable copy of its set, so package
                                // metas that are equal collapse into one.
                                val packages = a.packages.meta.toMutableSet()
                                packages.add(packageMeta)
                                a.packages = LegacyPackageMetaGroup(packages)
                            }

                            val obstructedView = l.obstructedView == true
                            val adaTypes = l.adaSubTypes?.map {
                                LegacySeatTypeMeta.Accessible(seatTypeName = it, finePrintText = null, isFilterableCheckbox = false)
                            }

                            // True only for an obstructed listing seen before any obstruction meta
                            // has been recorded.
                            val hasObstruction = a.seatTypes.obstructedView == null && obstructedView

                            // Without accessible subtypes, only the obstruction meta can be added,
                            // and copy keeps the accessible types already collected.
                            if (adaTypes.isNullOrEmpty()) {
                                if (a.seatTypes.obstructedView == null && hasObstruction) {
                                    a.seatTypes = a.seatTypes.copy(obstructedView = LegacySeatTypeMeta.ObstructedView())
                                }
                            } else {
                                // Accessible types are merged into the existing set; the
                                // obstruction meta is created on the first obstruction and
                                // otherwise carried over.
                                val adaSeatTypes = a.seatTypes.adaSeatTypes.toMutableSet()
                                adaSeatTypes.addAll(adaTypes)
                                a.seatTypes = LegacySeatTypeGroup(
                                    adaSeatTypes,
                                    if (hasObstruction) {
                                        LegacySeatTypeMeta.ObstructedView()
                                    } else {
                                        a.seatTypes.obstructedView
                                    }
                                )
                            }
                        }
                    )
            }
            .doOnSuccess {
                // Logged only when the whole chain succeeds; an error in any pass skips this step.
                logger.d("ListingsResponseConverter", String.format(Locale.US, "response processed, size: %d", it.response.listings.orEmpty().size))
            }
    }
}
