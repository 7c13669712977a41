/*
 * Holds five fixed composable lambdas that take no parameters, and each one draws one
 * UnmappedVerticalListRowComposables.UnmappedVerticalListItem from hard-coded
 * HybridVerticalListingListView.ListingItemProps. All five share the same id, image, section and
 * row text, the BigDecimal amounts 320 and 12, the deal score text, label and colour, and the
 * country and quantity strings. They differ only in pricing option, seat features, the optional
 * mark and the optional ListingsPackage. Every call passes the props followed by false, false and
 * an empty lambda, so invoking that callback does nothing. Nothing here holds mutable state, and
 * the lambdas can be invoked in any order or repeatedly.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.net.Uri
import androidx.compose.runtime.Composable
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import java.math.BigDecimal

/**
 * Each property is set once, when the object is first accessed, so callers get the same lambda
 * instance every time. The lambda body, including the read of
 * DesignSystemTheme.colors.palette.dealScoreAmazing, runs only when a composable invokes the
 * lambda, not at initialization. ListingItemProps is built from positional arguments, so
 * reordering a parameter of that class would shift values here without a compile error whenever
 * the types still line up, for example swapping the two BigDecimal slots 320 and 12. lambda_2 and
 * lambda_3 match except for PricingOption.BASE versus PricingOption.AIP, so the pricing option is
 * the only input that changes between them.
 */
object ComposableSingletonsUnmappedVerticalListRowComposables {
    /**
     * Default listing list item
     */
    val lambda_1: @Composable () -> Unit = {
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
                DesignSystemTheme.colors.palette.dealScoreAmazing,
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
    }

    /**
     * Listing list item with Base price type
     */
    val lambda_2: @Composable () -> Unit = {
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
                DesignSystemTheme.colors.palette.dealScoreAmazing,
                HybridVerticalListingListView.PricingOption.BASE,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                ),
                ListingListItemViewModel.Mark(
                    uri = Uri.parse("nfl.png"),
                    name = "NFL",
                ),
                null,
                true
            ),
            false,
            false,
            {}
        )
    }

    /**
     * Listing list item with AIP price type
     */
    val lambda_3: @Composable () -> Unit = {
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
                DesignSystemTheme.colors.palette.dealScoreAmazing,
                HybridVerticalListingListView.PricingOption.AIP,
                "United States",
                "12 - 16 tickets",
                listOf(
                    ListingListItemViewModel.SeatFeature.VerifiedResale,
                ),
                ListingListItemViewModel.Mark(
                    uri = Uri.parse("nfl.png"),
                    name = "NFL",
                ),
                null,
                true
            ),
            false,
            false,
            {}
        )
    }

    /**
     * Accessible listing list item
     */
    val lambda_4: @Composable () -> Unit = {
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
                DesignSystemTheme.colors.palette.dealScoreAmazing,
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
                    uri = Uri.parse("nfl.png"),
                    name = "NFL",
                ),
                null,
                true
            ),
            false,
            false,
            {}
        )
    }

    /**
     * Listing with package
     */
    val lambda_5: @Composable () -> Unit = {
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
                DesignSystemTheme.colors.palette.dealScoreAmazing,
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
                    priceTypeLabel = "Bad Bunny OMG VIP",
                    priceTypeDescription = "This is a package",
                    packagePriceType = ListingsPackage.PackagePriceType.Vip
                ),
                true
            ),
            false,
            false,
            {}
        )
    }
}
