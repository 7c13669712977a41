/*
 * Builds an enriched listings summary from a raw listings response in a single RxJava Single
 * chain. Three flatMap stages fold into one shared mutable meta object, which each collect passes
 * on unchanged. The first stage indexes markets by name. The second attaches pretty seller names
 * to those markets. The third walks every listing to widen the price bounds, link its market, pick
 * a seat view, apply the verified mark and gather package and seat-type summaries. Because later
 * stages read the market lookup, the stages must run in this order.
 */
package com.galrotro.maps

import com.galrotro.android.contract.Logger
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.model.listing.LegacyListingsResponseMeta
import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMetaGroup
import com.galrotro.maps.model.listing.LegacySeatTypeGroup
import com.galrotro.maps.model.listing.LegacySeatTypeMeta
import com.galrotro.maps.model.listing.toPackageMeta
import com.galrotro.maps.model.response.LegacyListingsResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Locale

class LegacyGalroTroApiListingsResponseConverterImpl(private val logger: Logger) : LegacyGalroTroApiListingsResponseConverter {

    override fun convertListingsResponse(listingsResponse: LegacyListingsResponse, accessCode: String?): Single<LegacyListingsResponseMeta> {
        // No scheduler is applied in this chain, so all of the work runs on the thread that
        // subscribes.
        return Single.just(listingsResponse)
            .doOnSuccess { logger.v(TAG, String.format(Locale.US, "processing response, size: %d", listingsResponse.listings?.size ?: 0)) }
            .flatMap {
                // A null market list leaves the lookup empty, so every listing's market resolves
                // to null later.
                Observable.fromIterable(listingsResponse.allMarkets ?: emptyList())
                    .collect(
                        {
                            // The seeds of 0 and Int.MAX_VALUE work as starting bounds for the max
                            // and min folds in the listing stage. With no listings, those bounds
                            // stay at these seed values.
                            LegacyListingsResponseMeta(
                                listingsResponse,
                                BigDecimal(0),
                                BigDecimal(Int.MAX_VALUE),
                                BigDecimal(0),
                                BigDecimal(Int.MAX_VALUE),
                                HashMap(),
                                null,
                                false,
                                null,
                                LegacyPackageMetaGroup(emptySet()),
                                LegacySeatTypeGroup(),
                                false,
                                false,
                                false,
                            ).apply {
                                this.accessCode = accessCode
                                // This is true only when a non-empty access code was given and the
                                // listings list is present but empty. A null listings list yields
                                // false.
                                this.accessCodeError = accessCode.isNotNullOrEmpty() && response.listings?.isEmpty() == true
                                // This picks the first mark named is_verified, or null if there is
                                // none. It is applied later to verified primary listings.
                                this.verifiedMark = listingsResponse.listingMarks?.find { listingMark -> listingMark.markName == "is_verified" }

                                val primaryListingFilterConfig = listingsResponse.primaryListingFilterConfig
                                this.isPrimaryFilterEnabled = primaryListingFilterConfig?.showPrimaryFilter == true
                                this.isShowingPrimarySecondaryDisambiguation = primaryListingFilterConfig?.displayPrimarySecondaryDisambiguation == true
                                // If the primary filter config is null, this flag and the two
                                // above are all false.
                                this.isPrimaryFilterDefaultedOn = primaryListingFilterConfig?.filterDefault == LegacyListingsResponse.PrimaryListingFilterConfig.PrimaryFilterDefault.PRIMARY_ONLY
                            }
                        },
                        { listingsResponseMeta, market ->
                            if (market.name != null && listingsResponseMeta.marketLookup[market.name] == null) {
                                // A market is stored only when its name is not already in the
                                // lookup, so the first market with a given name wins and later
                                // duplicates are ignored.
                                listingsResponseMeta.marketLookup[market.name!!] = market
                            }
                        }
                    )
            }
            .flatMap { listingsResponseMeta ->
                Observable.fromIterable(listingsResponse.prettySellerNames?.entries ?: emptyList())
                    .collect({ listingsResponseMeta }, { _, prettySellerName ->
                        val marketName = prettySellerName.key
                        val prettySellerNameValue = prettySellerName.value
                        // A seller name whose market key has no entry in the lookup is dropped
                        // without notice.
                        listingsResponseMeta.marketLookup[marketName]?.prettySellerName = prettySellerNameValue
                    })
            }
            .flatMap { listingsResponseMeta ->
                Observable.fromIterable(listingsResponseMeta.response.listings ?: emptyList())
                    .collect({ listingsResponseMeta }, { _, listing ->
                        listingsResponseMeta.maxPrice = listingsResponseMeta.maxPrice.max(listing.basePrice)
                        // For example, with base prices 50 and then 30, the max goes from 0 to 50
                        // and stays at 50, while the min goes from Int.MAX_VALUE to 50 and then to
                        // 30.
                        listingsResponseMeta.minPrice = listingsResponseMeta.minPrice.min(listing.basePrice)

                        listingsResponseMeta.maxPriceWithFees = listingsResponseMeta.maxPriceWithFees.max(listing.pricePlusFeesAndShipping)
                        listingsResponseMeta.minPriceWithFees = listingsResponseMeta.minPriceWithFees.min(listing.pricePlusFeesAndShipping)

                        // This is null when the listing's market name was absent from the market
                        // list.
                        listing.market = listingsResponseMeta.marketLookup[listing.marketName]

                        // Prefer the "2048" seat view for the section, falling back to "640"
                        val seatView: String? = listingsResponseMeta.response.seatViews?.run {
                            val section = listing.parsedMapKey?.section ?: return@run null

                            // This is null when neither resolution has an entry for the section.
                            return@run get("2048")?.get(section) ?: get("640")?.get(section)
                        }

                        // The single chosen URL is stored under an empty-string key. If there is
                        // no seat view, the listing gets an empty map.
                        listing.seatViews = seatView?.let { singleUrlString ->
                            mapOf("" to singleUrlString)
                        } ?: emptyMap()

                        if (listing.isVerifiedPrimary) {
                            // If no is_verified mark was found, this sets the listing's mark to
                            // null.
                            listing.mark = listingsResponseMeta.verifiedMark
                        }

                        listing.toPackageMeta()?.also {
                            // The group is rebuilt around a copied set, so equal package metas
                            // collapse into one entry.
                            listingsResponseMeta.packages = LegacyPackageMetaGroup(listingsResponseMeta.packages.meta.toMutableSet().apply { add(it) })
                        }

                        val isObstructedView = listing.obstructedView == true

                        val adaSeatTypes = listing.adaSubTypes?.map { subType ->
                            LegacySeatTypeMeta.Accessible(label = subType, adaSubtype = null, enabled = false)
                        }

                        // This is true only for an obstructed listing seen while no
                        // obstructed-view entry exists yet, so the entry is created once, by the
                        // first obstructed listing.
                        val combinedObstructedView = listingsResponseMeta.seatTypes.obstructedView == null && isObstructedView

                        if (adaSeatTypes.isNullOrEmpty()) {
                            // A listing with no accessible subtypes can only add the
                            // obstructed-view entry.
                            if (listingsResponseMeta.seatTypes.obstructedView == null && combinedObstructedView) {
                                listingsResponseMeta.seatTypes = listingsResponseMeta.seatTypes.copy(
                                    obstructedView = LegacySeatTypeMeta.ObstructedView(),
                                )
                            }
                        }
                        else {
                            // This merges the listing's accessible subtypes into the accumulated
                            // set, where equal entries deduplicate. It also keeps the existing
                            // obstructed-view entry unless this listing is the first obstructed
                            // one.
                            listingsResponseMeta.seatTypes = listingsResponseMeta.seatTypes.copy(
                                adaSeatTypes = listingsResponseMeta.seatTypes.adaSeatTypes.toMutableSet().apply {
                                    addAll(adaSeatTypes)
                                },
                                obstructedView = if (combinedObstructedView) LegacySeatTypeMeta.ObstructedView() else listingsResponseMeta.seatTypes.obstructedView,
                            )
                        }
                    })
            }
            .doOnSuccess { listingsResponseMeta ->
                val response = listingsResponseMeta.response
                // This logs the listing count after processing, or 0 when the listings list is
                // null.
                logger.d(TAG, String.format(Locale.US, "response processed, size: %d", response.listings?.size ?: 0))
            }
    }

    private companion object {
        const val TAG = "ListingsResponseConverter"
    }
}
