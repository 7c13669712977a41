/*
 * Supplies seven composable lambdas that each render ListingDetailPriceComposables.PriceView,
 * either from the shared mockProps or from a copy of it with one or two fields overridden. Every
 * variant starts from the same mockProps, so a change there shifts all seven, while each copy call
 * isolates the fields that differ. The lambdas keep no state of their own and can be invoked in
 * any order.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.listing.helper.PricingOption
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf

object ComposableSingletonsListingDetailPriceComposables {
    /**
     * Renders mockProps unchanged, the baseline that the other six vary from.
     */
    val lambda_1: @Composable () -> Unit = {
        ListingDetailPriceComposables.PriceView(ListingDetailPriceComposables.mockProps)
    }

    /**
     * Differs from the baseline only in its pricingOption, set to AIP.
     */
    val lambda_2: @Composable () -> Unit = {
        ListingDetailPriceComposables.PriceView(
            ListingDetailPriceComposables.mockProps.copy(
                pricingOption = PricingOption.AIP,
            ),
        )
    }

    /**
     * Both simpleFee and pricePlusSimpleFee become zero in a copy of pricing, so every other
     * pricing field keeps its mock value, and this is combined with the AIP option.
     */
    val lambda_3: @Composable () -> Unit = {
        val mockProps = ListingDetailPriceComposables.mockProps
        val propsWithNoSimpleFee = mockProps.copy(
            pricing = mockProps.pricing.copy(
                simpleFee = BigDecimal(0),
                pricePlusSimpleFee = BigDecimal(0),
            ),
            pricingOption = PricingOption.AIP,
        )

        ListingDetailPriceComposables.PriceView(
            propsWithNoSimpleFee,
        )
    }

    /**
     * Supplies four ids in place of the mock ids list.
     */
    val lambda_4: @Composable () -> Unit = {
        ListingDetailPriceComposables.PriceView(
            ListingDetailPriceComposables.mockProps.copy(
                ids = persistentListOf(1L, 2L, 3L, 4L),
            ),
        )
    }

    /**
     * Swaps in a Prime package whose shortName and description are the same.
     */
    val lambda_5: @Composable () -> Unit = {
        ListingDetailPriceComposables.PriceView(
            ListingDetailPriceComposables.mockProps.copy(
                listingsPackage = ListingsPackage(
                    shortName = "Prime",
                    description = "Prime",
                    type = ListingsPackage.PackagePriceType.Prime,
                ),
            ),
        )
    }

    /**
     * Pairs a Vip package with a long shortName and a separate description.
     */
    val lambda_6: @Composable () -> Unit = {
        ListingDetailPriceComposables.PriceView(
            ListingDetailPriceComposables.mockProps.copy(
                listingsPackage = ListingsPackage(
                    shortName = "Yummy Dummy VIP Super Duper Fan",
                    description = "All the details that won't show up in this view",
                    type = ListingsPackage.PackagePriceType.Vip,
                ),
            ),
        )
    }

    /**
     * Uses the same Vip package as lambda_6, and differs only in mapKey, whose first two arguments
     * are null.
     */
    val lambda_7: @Composable () -> Unit = {
        ListingDetailPriceComposables.PriceView(
            ListingDetailPriceComposables.mockProps.copy(
                listingsPackage = ListingsPackage(
                    shortName = "Yummy Dummy VIP Super Duper Fan",
                    description = "All the details that won't show up in this view",
                    type = ListingsPackage.PackagePriceType.Vip,
                ),
                mapKey = MapKey(null, null, ""),
            ),
        )
    }
}
