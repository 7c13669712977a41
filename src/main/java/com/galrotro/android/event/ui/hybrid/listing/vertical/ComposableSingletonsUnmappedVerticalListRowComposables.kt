package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import java.math.BigDecimal

/**
 * Fixed sample rows for UnmappedVerticalListItem. All five pass the same section, row, prices,
 * rating, deal color, location and quantity text. Only the feature list, price option, mark and
 * package change between them, so comparing two samples shows the effect of one change.
 */
object `ComposableSingletons$UnmappedVerticalListRowComposablesKt` {
    /**
     * Default listing list item
     */
    @JvmField
    var lambda_1: ComposableLambdaImpl = composableLambdaInstance(1798816577, @Composable {
        // Baseline sample with two seat features and null in both the mark slot and the package
        // slot. Each later sample changes only a few of these arguments from here.
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            HybridVerticalListingListView.ListingItemProps(
                "id",
                "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
                null,
                null,
                "Section 240",
                "Row 15",
                BigDecimal(320),
                BigDecimal(12),
                true,
                "9.9",
                "Amazing deal",
                DesignSystemTheme.colors.palette.mapAmazing,
                HybridVerticalListingListView.PricingOption.BASE,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                    ListingListItemViewModel.SeatFeature.ObstructedView,
                ),
                null,
                null,
                true
            ),
            false,
            false,
            {}
        )
    }, false)

    /**
     * Listing list item with Base price type
     */
    @JvmField
    var lambda_2: ComposableLambdaImpl = composableLambdaInstance(-1976242003, @Composable {
        // Unlike lambda_1, the feature list holds only VerifiedResale and an NFL Mark fills the
        // mark slot. Uri.parse("nfl.png") gives a relative Uri with no scheme.
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            HybridVerticalListingListView.ListingItemProps(
                "id",
                "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
                null,
                null,
                "Section 240",
                "Row 15",
                BigDecimal(320),
                BigDecimal(12),
                true,
                "9.9",
                "Amazing deal",
                DesignSystemTheme.colors.palette.mapAmazing,
                HybridVerticalListingListView.PricingOption.BASE,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                ),
                ListingListItemViewModel.Mark(
                    image = Uri.parse("nfl.png"),
                    name = "NFL",
                ),
                null,
                true
            ),
            false,
            false,
            {}
        )
    }, false)

    /**
     * Listing list item with AIP price type
     */
    @JvmField
    var lambda_3: ComposableLambdaImpl = composableLambdaInstance(-819669327, @Composable {
        // Same arguments as lambda_2 except PricingOption.AIP instead of BASE. Any visible
        // difference between the two comes only from the price option.
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            HybridVerticalListingListView.ListingItemProps(
                "id",
                "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
                null,
                null,
                "Section 240",
                "Row 15",
                BigDecimal(320),
                BigDecimal(12),
                true,
                "9.9",
                "Amazing deal",
                DesignSystemTheme.colors.palette.mapAmazing,
                HybridVerticalListingListView.PricingOption.AIP,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                ),
                ListingListItemViewModel.Mark(
                    image = Uri.parse("nfl.png"),
                    name = "NFL",
                ),
                null,
                true
            ),
            false,
            false,
            {}
        )
    }, false)

    /**
     * Accessible listing list item
     */
    @JvmField
    var lambda_4: ComposableLambdaImpl = composableLambdaInstance(-537158459, @Composable {
        // Mixes four feature kinds, and Accessible carries three labels. This lets the layout of a
        // long, mixed feature list be checked, with the mark still set.
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            HybridVerticalListingListView.ListingItemProps(
                "id",
                "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
                null,
                null,
                "Section 240",
                "Row 15",
                BigDecimal(320),
                BigDecimal(12),
                true,
                "9.9",
                "Amazing deal",
                DesignSystemTheme.colors.palette.mapAmazing,
                HybridVerticalListingListView.PricingOption.BASE,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                    ListingListItemViewModel.SeatFeature.Accessible(
                        listOf(
                            "Accessible Seat",
                            "Accessible Companion",
                            "Aisle Transfer",
                        )
                    ),
                    ListingListItemViewModel.SeatFeature.FromServer(
                        title = "Perk name 1",
                    ),
                    ListingListItemViewModel.SeatFeature.ObstructedView,
                ),
                ListingListItemViewModel.Mark(
                    image = Uri.parse("nfl.png"),
                    name = "NFL",
                ),
                null,
                true
            ),
            false,
            false,
            {}
        )
    }, false)

    /**
     * Listing with package
     */
    @JvmField
    var lambda_5: ComposableLambdaImpl = composableLambdaInstance(-1921667447, @Composable {
        // The mark slot is null and a ListingsPackage fills the slot after it. Accessible here
        // carries a single label, unlike the three in lambda_4.
        UnmappedVerticalListRowComposables.UnmappedVerticalListItem(
            HybridVerticalListingListView.ListingItemProps(
                "id",
                "https://aviewfrommyseat.com/medium/414sports-20191031030711.jpg",
                null,
                null,
                "Section 240",
                "Row 15",
                BigDecimal(320),
                BigDecimal(12),
                true,
                "9.9",
                "Amazing deal",
                DesignSystemTheme.colors.palette.mapAmazing,
                HybridVerticalListingListView.PricingOption.BASE,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                    ListingListItemViewModel.SeatFeature.Accessible(
                        listOf(
                            "Accessible Seat",
                        )
                    ),
                    ListingListItemViewModel.SeatFeature.FromServer(
                        title = "Perk name 1",
                    ),
                    ListingListItemViewModel.SeatFeature.ObstructedView,
                ),
                null,
                ListingsPackage(
                    name = "Bad Bunny OMG VIP",
                    description = "This is a package",
                    packagePriceType = ListingsPackage.PackagePriceType.Vip
                ),
                true
            ),
            false,
            false,
            {}
        )
    }, false)
}
