/*
 * Holds one RxJava mapping function whose constructor classId chooses between four conversions for
 * the filters view. The conversions turn a listings response into switch view models, package view
 * models into package switches, a filters view model into epoxy models, and an optional applied
 * code into display text. Every result is typed Any, so each caller must cast it to the type its
 * branch returns.
 */
package com.galrotro.android.event.ui.filters

import arrow.core.Option
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.event.ui.legacy.LegacyFiltersViewModel
import com.galrotro.android.event.ui.legacy.LegacyListingFilterSwitchView
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersEpoxyTransformer
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersSwitchType
import com.galrotro.android.event.ui.legacy.ListingFiltersViewModelFactory
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.maps.hybrid.PackageViewModel
import com.galrotro.maps.model.listing.LegacyListing
import com.galrotro.maps.model.listing.LegacyPackageMeta
import com.galrotro.maps.model.listing.LegacyPackageMetaGroup
import com.galrotro.maps.model.listing.LegacySeatTypeMeta
import io.reactivex.functions.Function

/**
 * Any classId other than 0, 1 or 2 takes the applied-code branch.
 */
class GAListingFiltersViewFunction(
    private val view: GAListingFiltersView,
    private val classId: Int
) : Function<Any, Any> {

    override fun apply(p: Any): Any {
        return when (classId) {
            // Builds the switch view models offered by the listings response
            0 -> {
                val response = p as ListingsResponse
                val context = view.context
                // The set keeps insertion order and drops any entry equal to one already added, so
                // switches come out as ETicket, AllInPricing, then the optional PromoCodes and
                // ObstructedView.
                val switches = mutableSetOf<LegacyListingFiltersSwitchType>().apply {
                    addAll(
                        arrayOf(
                            LegacyListingFiltersSwitchType.ETicket(context.getString(R.string.settings_etickets)),
                            LegacyListingFiltersSwitchType.AllInPricing(context.getString(R.string.settings_aip))
                        )
                    )
                    // With promo codes enabled and no obstructed view, the result is three
                    // switches.
                    if (response.promoCodesEnabled) {
                        add(LegacyListingFiltersSwitchType.PromoCodes(context.getString(R.string.settings_discount_code)))
                    }
                    if (response.hasObstructedView) {
                        add(
                            LegacyListingFiltersSwitchType.SeatType.ObstructedView(LegacySeatTypeMeta.ObstructedView("", false), context.getString(2131953000))
                        )
                    }
                }
                // Every switch starts unselected; the consumer's toggle branches set the selected
                // flags later.
                switches.map { LegacyListingFilterSwitchView.ViewModel(false, it.title, it) }
            }
            // Maps the package view models to package switches
            1 -> {
                // The cast to a set of PackageViewModel is unchecked, so wrong element types fail
                // only when an element is read.
                val res = p as Set<PackageViewModel>
                res.mapNotNull {
                    val title = it.listingsPackage.priceTypeLabel
                    // A missing description becomes an empty string.
                    val description = it.listingsPackage.priceTypeDescription ?: ""
                    val packagePriceType = it.listingsPackage.packagePriceType
                    val packageType = when (packagePriceType) {
                        is ListingsPackage.PackagePriceType.Bundle -> LegacyListing.LegacyPackagePriceType.BUNDLE
                        is ListingsPackage.PackagePriceType.Prime -> LegacyListing.LegacyPackagePriceType.PRIME
                        is ListingsPackage.PackagePriceType.Vip -> LegacyListing.LegacyPackagePriceType.VIP
                        is ListingsPackage.PackagePriceType.VipNonSgo -> LegacyListing.LegacyPackagePriceType.VIP_NON_SGO
                        is ListingsPackage.PackagePriceType.Unmapped -> return@mapNotNull null
                    }
                    val selected = it.selected
                    LegacyPackageMeta(title, description, packageType, selected)
                }.toSet().let {
                    LegacyPackageMetaGroup(it)
                }.let {
                    ListingFiltersViewModelFactory.createPackageSwitches(it)
                }
            }
            // Converts the filters view model to epoxy models
            2 -> LegacyListingFiltersEpoxyTransformer.convert(p as LegacyFiltersViewModel, view.context, view)
            // Text for the applied access code, or the placeholder when none is applied
            else -> {
                val option = p as Option<AppliedCode>
                // An empty option yields text from a resource id; otherwise the applied code is
                // shown, with an empty string when that code is null.
                if (option.isEmpty()) {
                    view.context.getString(2131952892)
                } else {
                    option.orNull()?.code ?: ""
                }
            }
        }
    }
}
