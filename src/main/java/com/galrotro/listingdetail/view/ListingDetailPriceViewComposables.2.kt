/*
 * Renders a listing's price panel: an optional Prime or package banner, the headline ticket price
 * for the selected pricing option, the deal score and ticket-split counts, the seat location, and
 * a fees line set between two dividers. PriceView is the entry point; it takes one PriceViewProps
 * and hands parts of it to the smaller composables. PriceText and FeesText both take the pricing
 * option and venue country, and both format money with the same pair of no-decimal formatters
 * through PricingComposables.priceFormattedForVenueCountry. mockProps is a fixed PriceViewProps
 * with BASE pricing, an AMAZING deal quality and no package or splits.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.api.listings.model.isVip
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.listing.vertical.VerticalListRowComposables
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.formatting.number.compose.noDecimalCurrencyFormatter
import com.galrotro.formatting.number.compose.noDecimalWithoutLocalizedCurrencyFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.listing.helper.ListingHelper
import com.galrotro.listing.helper.PricingOption
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.PriceViewProps
import com.galrotro.maps.mapbox.event.toMapDealQualityBucket

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentListOf

object ListingDetailPriceViewComposables {

    /**
     * With these values and BASE pricing, PriceText shows displayBasePrice 89, and FeesText shows
     * the fees string for 10, because displayFees is above zero.
     */
    val mockProps = PriceViewProps(
        seatLocation = SeatLocation.SectionAndRow(
            section = "Section 201",
            sectionCompressed = "210",
            sectionName = "",
            row = "Row 10",
            rowCompressed = "10",
            rowName = ""
        ),
        listingsPackage = null,
        mapKey = MapKey(additionalProp1 = null, additionalProp2 = null, additionalProp3 = "mapkey"),
        pricing = Pricing(
            fees = BigDecimal(99),
            displayAllInPrice = BigDecimal(109),
            displayFees = BigDecimal(10),
            baseAmount = BigDecimal(99),
            displayListPrice = BigDecimal(10),
            displayBasePrice = BigDecimal(89),
            allInAmount = BigDecimal(109)
        ),
        filterPricingOption = PricingOption.BASE,
        dealQuality = DealQuality(bucket = DealQualityBucket.AMAZING, score = BigDecimal(9.9), maxScore = BigDecimal(9.9), displayLabel = "Amazing"),
        dealQualityBucketLabels = mapOf(
            Pair(
                DealQualityBucket.AMAZING,
                "Amazing Deal"
            ),
            Pair(DealQualityBucket.GREAT, "Great Deal"),
            Pair(DealQualityBucket.GOOD, "Good Deal"),
            Pair(DealQualityBucket.OKAY, "Okay Deal"),
            Pair(DealQualityBucket.SOSO, "Moderate Price"),
            Pair(DealQualityBucket.BAD, "Deluxe Price"),
            Pair(DealQualityBucket.AWFUL, "Premium Price"),
            Pair(DealQualityBucket.NONE, "No Deal Score Available")
        ),
        splits = persistentListOf(),
        venueCountry = null
    )


    /**
     * The title comes from the deal quality's own display label, and the subtitle comes from the
     * bucket label map.
     */
    @Composable
    fun DealScore(
        dealQuality: DealQuality,
        dealQualityBucketLabels: Map<DealQualityBucket, String>
    ) {
        val context = LocalContext.current
        // The bucket is converted to the map module's bucket type because
        // ListingHelper.getDealQualityColor takes that type; its integer result is wrapped in a
        // Compose Color. If the map has no entry for the bucket, the subtitle passed on is null.
        val dealQualityBucket = dealQuality.bucket
        VerticalListRowComposables.DealScore(
            color = Color(ListingHelper.getDealQualityColor(context, dealQualityBucket.toMapDealQualityBucket())),
            title = dealQuality.displayLabel,
            subtitle = dealQualityBucketLabels[dealQualityBucket],
            titleStyle = DesignSystemTheme.typography.text2
        )
    }

    /**
     * The separator text comes from a string resource, so its characters can differ by locale.
     */
    @Composable
    fun DealScoreAndTicketCountDivider() {
        DesignSystemText(
            text = stringResource(id = R.string.listing_verticallist_dealscore_and_ticketcount_separator),
            style = DesignSystemTypography.Style.Text2
        )
    }

    /**
     * Shows a tertiary caption with the fee amount, or a "none" string when there are no fees, and
     * carries a test tag for UI tests.
     */
    @Composable
    fun FeesText(
        pricing: Pricing,
        filterPricingOption: PricingOption,
        venueCountry: String?,
    ) {
        val showAllIn = filterPricingOption == PricingOption.AIP
        val displayFees = pricing.displayFees
        // A zero or negative displayFees skips formatting and uses the "none" string. For example,
        // displayFees of 0 gives the none text, while 10 gives a formatted amount.
        val feesString: String = if (displayFees <= BigDecimal.ZERO) {
            stringResource(R.string.listingDetail_pricingView_fees_none)
        } else {
            val currencyFormatter = noDecimalCurrencyFormatter()
            val localeAwareCurrencyFormatter = noDecimalWithoutLocalizedCurrencyFormatter()
            // AIP selects the "plus all" wording and BASE the plain fees wording. Both take the
            // formatted fee as their only format argument.
            stringResource(
                if (showAllIn) {
                    R.string.listingDetail_pricingView_fees_plusAll
                } else {
                    R.string.listingDetail_pricingView_fees
                },
                PricingComposables.priceFormattedForVenueCountry(
                    venueCountry = venueCountry,
                    price = displayFees,
                    localeAwareCurrencyFormatter = currencyFormatter.value,
                    nonLocalizedCurrencyFormatter = localeAwareCurrencyFormatter.value
                )
            )
        }

        DesignSystemText(
            text = feesString,
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .testTag("listing_detail_price_view_fees")
        )
    }

    /**
     * Draws a full-width banner for Prime or for VIP/bundle packages, and draws nothing for other
     * listings.
     */
    @Composable
    fun PackageOrPrimeHeader(
        listingsPackage: ListingsPackage?
    ) {
        // The helper class is local to this function, so each branch can fill in colours, icon and
        // text in one value.
        data class PackagePriceTypeProps(
            val backgroundColor: Color,
            val foregroundColor: Color,
            val icon: Painter,
            val text: String
        )

        // Prime is checked first, so a Prime package never gets the VIP styling even if isVip also
        // holds. When neither branch matches, the when yields null and the elvis returns early, so
        // no Row is emitted and the banner takes no space.
        val bookmarkBarProps = when {
            listingsPackage?.packagePriceType is ListingsPackage.PackagePriceType.Prime -> {
                PackagePriceTypeProps(
                    backgroundColor = DesignSystemTheme.colors.palette.blueLight08,
                    foregroundColor = DesignSystemTheme.colors.palette.blueDark,
                    icon = painterResource(id = R.drawable.ic_verified_prime_check_24),
                    text = stringResource(R.string.listingdetail_verifiedPrime_infoBar_title_text)
                )
            }
            listingsPackage.isVip || listingsPackage?.packagePriceType is ListingsPackage.PackagePriceType.Bundle -> {
                PackagePriceTypeProps(
                    backgroundColor = DesignSystemTheme.colors.palette.purpleLight08,
                    foregroundColor = DesignSystemTheme.colors.palette.purpleDark,
                    icon = painterResource(id = R.drawable.ic_vip),
                    text = listingsPackage?.priceTypeLabel ?: stringResource(R.string.package_bookmark_bar_text_default)
                )
            }
            else -> null
        } ?: return

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(bookmarkBarProps.backgroundColor)
                .padding(
                    vertical = 8.dp,
                    horizontal = 20.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                contentDescription = null,
                painter = bookmarkBarProps.icon,
                tint = bookmarkBarProps.foregroundColor
            )
            // The text3 style is copied with only its colour replaced by the banner's foreground
            // colour, and the typography's own modifier is applied as well.
            Text(
                text = bookmarkBarProps.text,
                style = DesignSystemTheme.typography.text3.let { it.textStyle.copy(color = bookmarkBarProps.foregroundColor) },
                modifier = DesignSystemTheme.typography.text3.modifier
            )
        }
    }

    /**
     * Shows the headline price as a heading, wrapped in a "tickets" or "all-in tickets" string.
     */
    @Composable
    fun PriceText(
        pricing: Pricing,
        filterPricingOption: PricingOption,
        venueCountry: String?
    ) {
        // The all-in wording also needs positive fees. For example, AIP with displayFees 0 uses
        // the plain tickets string while still showing displayAllInPrice.
        val showAllIn = filterPricingOption == PricingOption.AIP && pricing.displayFees > BigDecimal.ZERO

        val tickets = if (showAllIn) {
            R.string.listingDetail_pricingView_tickets_allIn
        } else {
            R.string.listingDetail_pricingView_tickets
        }

        // The remembered value is keyed on filterPricingOption and pricing, so it is recomputed
        // when either changes. The when covers BASE and AIP exhaustively, so a new
        // PricingOption must be handled here before this compiles.
        val price = remember(filterPricingOption, pricing) {
            derivedStateOf {
                when (filterPricingOption) {
                    PricingOption.BASE -> pricing.displayBasePrice
                    PricingOption.AIP -> pricing.displayAllInPrice
                }
            }
        }
        // Both formatters are obtained on each composition and read through .value when the price
        // is formatted.
        val currencyFormatter = noDecimalCurrencyFormatter()
        val localeAwareCurrencyFormatter = noDecimalWithoutLocalizedCurrencyFormatter()
        val formattedPrice = PricingComposables.priceFormattedForVenueCountry(
            venueCountry = venueCountry,
            price = price.value,
            localeAwareCurrencyFormatter = currencyFormatter.value,
            nonLocalizedCurrencyFormatter = localeAwareCurrencyFormatter.value,
        )

        DesignSystemText(
            text = stringResource(
                tickets,
                formattedPrice
            ),
            style = DesignSystemTypography.Style.Heading3
        )
    }

    /**
     * Lays out, top to bottom: the banner, a padded block with price, score row and seat location,
     * then a divider, the fees line and a second divider.
     */
    @Composable
    public fun PriceView(
        props: PriceViewProps
    ) {
        // animateContentSize animates the height change when children appear or disappear, such as
        // the banner or the score row items.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.animateContentSize()
        ) {


            PackageOrPrimeHeader(listingsPackage = props.listingsPackage)

            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                PriceText(
                    pricing = props.pricing,
                    filterPricingOption = props.filterPricingOption,
                    venueCountry = props.venueCountry
                )

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    val dealQuality = props.dealQuality
                    // The deal score is drawn only when DealQuality.hasDealQuality accepts the
                    // value.
                    if (DealQuality.hasDealQuality(dealQuality)) {
                        DealScore(
                            dealQuality,
                            props.dealQualityBucketLabels
                        )
                    }

                    // The separator needs both neighbours, so it never appears next to only one of
                    // them. For example, a deal score with an empty splits list draws just the
                    // score.
                    if (DealQuality.hasDealQuality(dealQuality) && props.splits.isNotEmpty()) {
                        DealScoreAndTicketCountDivider()
                    }

                    // An empty splits list draws nothing here. SplitsText can still draw nothing
                    // when the helper returns null.
                    if (props.splits.isNotEmpty()) {
                        SplitsText(splits = props.splits)
                    }
                }

                // The seat location is hidden only when the package is VIP and the listing is also
                // unmapped. Every other combination shows it.
                if (!props.listingsPackage.isVip || !props.isUnmapped) {
                    SectionAndRowText(props.seatLocation)
                }
            }

            // The same thickness is used by both dividers, so they match.
            val thickness = 0.5.dp
            Divider(
                thickness = thickness,
                startIndent = 0.dp
            )
            FeesText(
                pricing = props.pricing,
                filterPricingOption = props.filterPricingOption,
                venueCountry = props.venueCountry,
            )
            // Only the closing divider gets bottom padding, which separates the panel from
            // whatever follows it.
            Divider(
                thickness = thickness,
                startIndent = 0.dp,
                modifier = Modifier.padding(bottom = 16.dp)
            )
        }
    }

    /**
     * Builds the section-and-row title from the seat location using ListingHelper.getListingTitle.
     */
    @Composable
    fun SectionAndRowText(
        seatLocation: SeatLocation,
    ) {
        val context = LocalContext.current
        val sectionsAndRowsText = ListingHelper.getListingTitle(context, seatLocation)
        // A null or empty title draws nothing, so there is no blank text line.
        if (sectionsAndRowsText.isNotNullOrEmpty()) {
            DesignSystemText(
                text = sectionsAndRowsText,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary
            )
        }
    }

    /**
     * Turns the split counts into text with ListingHelper.splitsText, using the current context.
     */
    @Composable
    fun SplitsText(
        splits: List<Int>
    ) {
        val context = LocalContext.current
        val splitsText = ListingHelper.splitsText(context, splits)
        // A null result from the helper leaves this slot empty in the score row.
        if (splitsText != null) {
            DesignSystemText(
                text = splitsText,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary
            )
        }
    }
}
