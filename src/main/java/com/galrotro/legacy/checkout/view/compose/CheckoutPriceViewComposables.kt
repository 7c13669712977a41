/*
 * Builds the price block of a checkout screen with Jetpack Compose: an optional prime or package
 * banner, the headline price, deal score and ticket splits, seat location text, and a fees line
 * between two dividers. PriceView is the entry point. It reads a CheckoutPriceViewProps and calls
 * the other composables in a fixed top-to-bottom order. PriceText and FeesText share one path:
 * choose a figure from Pricing based on the PricingOption, then format it with no-decimal currency
 * formatters for the venue country. The only remembered state is the derived display price inside
 * PriceText.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.listing.SeatsUiUtils
import com.galrotro.android.event.ui.hybrid.listing.vertical.VerticalListRowComposables
import com.galrotro.listing.helper.ListingHelper
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.domain.common.model.listings.DealQuality
import com.galrotro.domain.common.model.listings.DealQuality.Companion.hasDealQuality
import com.galrotro.domain.common.model.listings.DealQualityBucket
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.domain.common.model.listings.Pricing
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.domain.common.model.listings.isBundle
import com.galrotro.domain.common.model.listings.isPrime
import com.galrotro.domain.common.model.listings.isVip
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.formatting.number.compose.noDecimalCurrencyFormatter
import com.galrotro.formatting.number.compose.noDecimalWithoutLocalizedCurrencyFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.legacy.checkout.presentation.props.CheckoutPriceViewProps
import com.galrotro.maps.mapbox.event.toMapDealQualityBucket
import java.math.BigDecimal

public object CheckoutPriceViewComposables {

    @Composable
    public fun FeesText(
        pricing: Pricing,
        filterPricingOption: PricingOption,
        venueCountry: String?,
    ) {
        val fees = pricing.displayFees

        // A fee of zero or below shows the included-fees string with no amount. Any positive
        // amount is formatted and inserted into a template.
        val text = if (fees <= BigDecimal.ZERO) {
            stringResource(id = R.string.checkout_page_included_fees)
        } else {
            val currencyFormatter = noDecimalCurrencyFormatter()
            val unlocalizedCurrencyFormatter = noDecimalWithoutLocalizedCurrencyFormatter()

            // AIP gets its own fee template. Every other option uses the generic one, so adding an
            // option needs no change here.
            val resource = if (filterPricingOption == PricingOption.AIP) {
                R.string.checkout_page_aip_fees_text_with_amount
            } else {
                R.string.checkout_page_fees_text_with_amount
            }

            // The formatters are read through .value, so the formatted amount follows whatever
            // value they currently hold.
            stringResource(
                id = resource,
                PricingComposables.priceFormattedForVenueCountry(
                    venueCountry = venueCountry,
                    price = fees,
                    currencyFormatter = currencyFormatter.value,
                    withoutLocalizedCurrencyFormatter = unlocalizedCurrencyFormatter.value,
                )
            )
        }

        DesignSystemText(
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }

    @Composable
    public fun SplitsText(splits: List<Long>) {
        val context = LocalContext.current
        // When splitsText returns null, nothing is drawn, and the Row in PriceView simply has one
        // fewer item.
        val splitsText = ListingHelper.splitsText(context = context, splits = splits)

        if (splitsText != null) {
            DesignSystemText(
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
                text = splitsText,
            )
        }
    }

    @Composable
    public fun PriceText(
        pricing: Pricing,
        filterPricingOption: PricingOption,
        venueCountry: String?,
    ) {
        // The AIP heading template is used only when fees are positive. For example, AIP with
        // displayFees 0 falls through to checkout_page_price, matching FeesText's included-fees
        // case.
        val stringRes = if (filterPricingOption == PricingOption.AIP && pricing.displayFees > BigDecimal.ZERO) {
            R.string.checkout_page_aip_price_text
        } else {
            R.string.checkout_page_price
        }

        val allInPrice = pricing.displayAllInPrice
        val basePrice = pricing.displayBasePrice

        // Reads as the all-in or base price depending on the selected option; the remembered block
        // is recreated when filterPricingOption or either price changes.
        val displayPrice by remember(filterPricingOption, allInPrice, basePrice) {
            derivedStateOf {
                // This when has no else branch, so as an expression it must cover every
                // PricingOption value. Any new option needs a branch here.
                when (filterPricingOption) {
                    PricingOption.AIP -> allInPrice
                    PricingOption.BASE -> basePrice
                }
            }
        }
        val currencyFormatter = noDecimalCurrencyFormatter()
        val unlocalizedCurrencyFormatter = noDecimalWithoutLocalizedCurrencyFormatter()
        val displayPriceText = PricingComposables.priceFormattedForVenueCountry(
            venueCountry = venueCountry,
            price = displayPrice,
            currencyFormatter = currencyFormatter.value,
            withoutLocalizedCurrencyFormatter = unlocalizedCurrencyFormatter.value,
        )

        DesignSystemText(
            style = DesignSystemTypography.Style.Heading3,
            text = stringResource(id = stringRes, displayPriceText),
        )
    }

    @Composable
    public fun DealScore(dealQuality: DealQuality, dealQualityBucketLabels: Map<DealQualityBucket, String?>) {
        // The deal bucket is converted with toMapDealQualityBucket before ListingHelper looks up
        // its colour. The result is wrapped in a Compose Color.
        val dealColor = Color(ListingHelper.getDealQualityColor(LocalContext.current, dealQuality.bucket.toMapDealQualityBucket()))
        VerticalListRowComposables.DealScore(
            dealQualityColor = dealColor,
            displayValue = dealQuality.displayLabel,
            displayLabel = dealQualityBucketLabels[dealQuality.bucket],
            typeStyle = DesignSystemTheme.typography.text2,
        )
    }

    @Composable
    public fun DealScoreAndTicketCountDivider() {
        DesignSystemText(
            style = DesignSystemTypography.Style.Text2,
            text = stringResource(R.string.listing_detail_ticket_deal_score_ticket_count_divider)
        )
    }

    @Composable
    internal fun PriceView(props: CheckoutPriceViewProps) {
        val pricing = props.pricing
        val filterPricingOption = props.filterPricingOption
        val dealQuality = props.dealQuality
        val splits = props.splits

        // animateContentSize animates height changes when the banner, deal score, splits or seat
        // text appear or disappear between recompositions.
        Column(
            modifier = Modifier.animateContentSize(),
        ) {
            // The banner sits outside the padded column so its background spans the full width. It
            // draws nothing unless the package is prime, VIP or a bundle.
            PackageOrPrimeHeader(props.listingsPackage)

            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                PriceText(pricing, filterPricingOption, props.venueCountry)

                Row {
                    // The row reads score, divider, splits. If only one of the two is present, the
                    // divider is left out.
                    if (dealQuality.hasDealQuality()) {
                        DealScore(dealQuality = dealQuality, props.dealQualityBucketLabels)
                    }

                    val hasDealQuality = dealQuality.hasDealQuality()

                    // The divider needs both sides. For example, a deal quality with an empty
                    // splits list shows the score alone.
                    if (hasDealQuality && splits.isNotEmpty()) {
                        DealScoreAndTicketCountDivider()
                    }

                    if (splits.isNotEmpty()) {
                        SplitsText(splits)
                    }
                }

                // Section and row are not shown for unmapped VIP packages
                if (props.listingsPackage.isVip && props.isUnmapped) {
                    // noop
                } else {
                    // Null seats are treated as an empty list, so the location text can still
                    // appear without seat numbers.
                    val seats = props.seats ?: emptyList()
                    SectionAndRowText(props.seatLocation, seats)
                }
            }

            // The first divider separates the price details from the fees line. The second adds
            // 16dp bottom padding before any content that follows the block.
            Divider(
                startIndent = 0.dp,
                thickness = 0.5.dp,
            )

            // The fees line uses the same option and venue country as PriceText, so the heading
            // and the fee wording stay consistent.
            FeesText(pricing, filterPricingOption, props.venueCountry)

            Divider(
                modifier = Modifier.padding(bottom = 16.dp),
                startIndent = 0.dp,
                thickness = 0.5.dp,
            )
        }
    }

    @Composable
    public fun SectionAndRowText(seatLocation: SeatLocation, seats: List<String>) {
        Row {
            val locationText = ListingHelper.getListingTitle(
                context = LocalContext.current,
                seatLocation = seatLocation,
                hasRowLabels = true,
                suffix = null,
            )

            // seatsText starts as the seat-only text and is replaced below when a location title
            // exists.
            var seatsText: String? = SeatsUiUtils.mapSeatsToText(LocalContext.current, seats)

            // The cases combine as follows. With location L and seats S, the section-row template
            // formats both. With L only, L is shown. With no L, S alone is used. With neither,
            // nothing is drawn.
            if (locationText.isNotNullOrEmpty()) {
                if (seatsText.isNotNullOrEmpty()) {
                    seatsText = stringResource(id = R.string.listing_section_row_text, locationText, seatsText)
                } else {
                    seatsText = locationText
                }
            }

            if (seatsText.isNotNullOrEmpty()) {
                DesignSystemText(
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Tertiary,
                    text = seatsText,
                )
            }
        }
    }

    @Composable
    public fun PackageOrPrimeHeader(listingsPackage: ListingsPackage?) {
        // The local data class is visible only inside this function. It carries the four styling
        // values so a single Row can draw any banner variant.
        data class PackagePriceTypeProps(
            val backgroundColor: Color,
            val foregroundColor: Color,
            val icon: Painter,
            val text: String,
        )

        // Prime is checked first, so a package that also counts as VIP or bundle gets prime
        // styling. These checks are called on a nullable package.
        val props = when {
            listingsPackage.isPrime -> {
                PackagePriceTypeProps(
                    backgroundColor = DesignSystemTheme.colors.palette.blueLight08,
                    foregroundColor = DesignSystemTheme.colors.palette.blueDark,
                    icon = painterResource(R.drawable.ic_star_outline_16),
                    text = stringResource(R.string.event_details_prime_text),
                )
            }
            /**
             * VIP and bundle share purple styling. The package's own priceTypeLabel is preferred,
             * and the string resource is used only when that label is null.
             */
            listingsPackage.isVip || listingsPackage.isBundle -> {
                PackagePriceTypeProps(
                    backgroundColor = DesignSystemTheme.colors.palette.purpleLight08,
                    foregroundColor = DesignSystemTheme.colors.palette.purpleDark,
                    icon = painterResource(R.drawable.ic_star_16),
                    text = listingsPackage?.priceTypeLabel ?: stringResource(R.string.listing_vip_package_info_cta),
                )
            }
            else -> null
        }

        // Returning here leaves no node in the composition, so PriceView shows no banner row.
        props ?: return

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(props.backgroundColor)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description because the text beside it already carries the
            // label for accessibility.
            Icon(
                painter = props.icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                tint = props.foregroundColor,
            )

            // The text3 style is copied with the foreground colour so the text matches the icon
            // tint.
            Text(
                text = props.text,
                modifier = DesignSystemTheme.typography.text3.modifier,
                style = DesignSystemTheme.typography.text3.textStyle.copy(
                    color = props.foregroundColor
                ),
            )
        }
    }
}
