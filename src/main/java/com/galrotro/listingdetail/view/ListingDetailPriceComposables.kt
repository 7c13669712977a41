/*
 * Renders a listing's price section from a ListingDetailPriceProps. PriceView draws, from top to
 * bottom, an optional tinted header for prime, VIP or bundle packages, the headline price, a row
 * with deal score and splits, an optional Affirm promotion and a per-ticket fees line. PriceText
 * and FeesText both format amounts through PricingComposables.priceFormattedForVenueCountry with
 * the same pair of no-decimal formatters, so the headline price and the fees read alike for a
 * given venue country. Which amount and which string resource appear depends on pricingOption (AIP
 * or BASE) and on whether pricing.displayFees is above zero. The file also holds a sample props
 * value and several preview entry points.
 */
package com.galrotro.listingdetail.view

import android.content.Context

import androidx.annotation.StringRes
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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

import com.eldarix.android.Affirm
import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.ListingsPackage.PackagePriceType
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.isVip
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.listing.vertical.VerticalListRowComposables
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.formatting.number.compose.noDecimalCurrencyFormatter
import com.galrotro.formatting.number.compose.noDecimalWithoutLocalizedCurrencyFormatter
import com.galrotro.listing.helper.ListingHelper
import com.galrotro.listing.helper.PricingOption
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailAffirmProps
import com.galrotro.listingdetail.presentation.props.ListingDetailPriceProps
import com.galrotro.maps.mapbox.event.toMapDealQualityBucket

import java.math.BigDecimal

import kotlinx.collections.immutable.persistentListOf
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

internal object ListingDetailPriceComposables {
    /**
     * Entry point for the section; all of its layout decisions are read from props, so it holds no
     * state of its own. The caller's modifier is applied first, and the full-width and
     * animateContentSize modifiers are chained after it.
     */
    @Composable
    fun PriceView(
        props: ListingDetailPriceProps,
        modifier: Modifier = Modifier
    ) {
        // animateContentSize animates height changes when parts appear or disappear between
        // recompositions, such as the package header or the Affirm text.
        Column(
            modifier = modifier.then(
                Modifier
                    .fillMaxWidth()
                    .animateContentSize()
            )
        ) {
            // Kept outside the padded inner column so that the header's background spans the full
            // width without horizontal margins. It emits nothing for a null package or for one
            // that is neither prime, VIP nor bundle.
            PackageOrPrimeHeader(listingsPackage = props.listingsPackage)

            // Every piece below the header shares this standard vertical spacing and the
            // design-system horizontal margins.
            Column(
                modifier = Modifier
                    .padding(
                        vertical = GalroTroTheme.dimensions.contentVerticalSpacingStandard,
                    )
                    .paddingHorizontalMargins()
            ) {
                PriceText(
                    pricing = props.pricing,
                    pricingOption = props.pricingOption,
                    venueCountry = props.venueCountry
                )

                Row(verticalAlignment = Alignment.Top) {
                    // The deal score is drawn only when DealQuality.hasDealQuality accepts the
                    // value, and the same check gates the divider below.
                    if (DealQuality.hasDealQuality(props.dealQuality)) {
                        DealScore(
                            dealQuality = props.dealQuality,
                            dealQualityBucketLabels = props.dealQualityBucketLabels
                        )
                    }

                    // The divider needs both neighbours present, so it never trails a lone deal
                    // score or leads a lone splits text.
                    if (DealQuality.hasDealQuality(props.dealQuality) && props.splits.isNotEmpty()) {
                        DealScoreAndTicketCountDivider()
                    }

                    // An empty splits list hides the splits text entirely, and SplitsText can
                    // still draw nothing if the helper returns null.
                    if (props.splits.isNotEmpty()) {
                        SplitsText(splits = props.splits)
                    }
                }

                // The small gap is added only when Affirm text is shown and showFees is true. The
                // fees line itself depends on pricingOption and displayFees, not on showFees.
                if (props.affirmProps !is ListingDetailAffirmProps.Hidden && props.showFees) {
                    Spacer(
                        modifier = Modifier
                            .height(GalroTroTheme.dimensions.contentVerticalSpacingSmall)
                    )
                }

                if (props.affirmProps !is ListingDetailAffirmProps.Hidden) {
                    ListingDetailAffirmComposables.AffirmPromotionText(
                        affirmProps = props.affirmProps
                    )
                }

                // Shown only under AIP with positive fees, where the headline price already
                // includes fees. With AIP and displayFees of 10, this line shows the per-ticket
                // fees formatted as a no-decimal amount. Under BASE it never appears.
                if (props.pricingOption == PricingOption.AIP && props.pricing.displayFees > BigDecimal.ZERO) {
                    FeesText(
                        pricing = props.pricing,
                        venueCountry = props.venueCountry,
                    )
                }
            }
        }
    }

    @Composable
    private fun PackageOrPrimeHeader(listingsPackage: ListingsPackage?) {
        // A local holder for the header's look, so that each branch of the when below supplies all
        // four values together.
        data class PackagePriceTypeProps(
            val backgroundColor: Color,
            val foregroundColor: Color,
            val icon: Painter,
            val text: String,
        )

        // The branches are checked in order, so a Prime price type wins even when the package also
        // counts as VIP. isVip is read directly on the nullable package, so that extension must
        // accept a null receiver.
        val props: PackagePriceTypeProps? = when {
            listingsPackage?.packagePriceType is PackagePriceType.Prime -> PackagePriceTypeProps(
                backgroundColor = DesignSystemTheme.colors.palette.blueLight08,
                foregroundColor = DesignSystemTheme.colors.palette.blueDark,
                icon = painterResource(id = R.drawable.galrotro_coin_circle),
                text = stringResource(id = R.string.primary_listing_detail_price_prime_only)
            )

            /**
             * VIP and bundle packages share the purple crown style. The label comes from the
             * package's priceTypeLabel, and falls back to the generic VIP string when that label
             * is null.
             */
            listingsPackage.isVip || listingsPackage?.packagePriceType is PackagePriceType.Bundle -> PackagePriceTypeProps(
                backgroundColor = DesignSystemTheme.colors.palette.purpleLight08,
                foregroundColor = DesignSystemTheme.colors.palette.purpleDark,
                icon = painterResource(id = R.drawable.crown),
                text = listingsPackage?.priceTypeLabel ?: stringResource(id = R.string.vip)
            )

            else -> null
        }

        // A null props value means no recognised package type, and then no header row is emitted
        // at all.
        if (props != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = props.backgroundColor)
                    .padding(
                        vertical = 8.dp,
                        horizontal = 20.dp,
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is decorative (contentDescription is null), so accessibility services
                // read only the text beside it. It is tinted with the same foreground colour as
                // the text.
                Icon(
                    props.icon,
                    contentDescription = null,
                    tint = props.foregroundColor,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp)
                )

                // The typography's text style is copied with only its colour replaced, so the font
                // settings stay those of text3.
                Text(
                    text = props.text,
                    modifier = DesignSystemTheme.typography.text3.modifier,
                    style = DesignSystemTheme.typography.text3.textStyle.copy(color = props.foregroundColor)
                )
            }
        }
    }

    @Composable
    fun PriceText(
        pricing: Pricing,
        pricingOption: PricingOption,
        venueCountry: String?,
    ) {
        // Chooses the headline template. If fees are positive, AIP uses the aip_price_fees string
        // and BASE uses base_price_fees_plural. If fees are zero or negative, no_fees is used for
        // either option. For example, BASE with displayFees 10 gives base_price_fees_plural. The
        // inner when has no else, so adding a PricingOption value will not compile until this is
        // updated.
        @StringRes
        val explicitPriceText: Int = when {
            pricing.displayFees > BigDecimal.ZERO -> when (pricingOption) {
                PricingOption.AIP -> R.string.primary_listing_detail_price_aip_price_fees
                PricingOption.BASE -> R.string.primary_listing_detail_price_base_price_fees_plural
            }

            else -> R.string.primary_listing_detail_price_base_price_no_fees
        }

        // Shown at Heading3, the largest text style in this section.
        DesignSystemText(
            text = priceText(
                pricing = pricing,
                pricingOption = pricingOption,
                venueCountry = venueCountry,
                explicitPriceText = explicitPriceText
            ),
            typographyStyle = DesignSystemTypography.Style.Heading3
        )
    }

    /**
     * Returns the finished headline string rather than emitting UI. It is composable only because
     * it reads remembered state, the formatters and the string resources.
     */
    @Composable
    private fun priceText(
        pricing: Pricing,
        pricingOption: PricingOption,
        venueCountry: String?,
        @StringRes explicitPriceText: Int
    ): String {
        // Picks the all-in price for AIP and the base price for BASE. The remember is keyed on
        // pricingOption and pricing.
        val pricingState = remember(pricingOption, pricing) {
            derivedStateOf {
                when (pricingOption) {
                    PricingOption.AIP -> pricing.displayAllInPrice
                    PricingOption.BASE -> pricing.displayBasePrice
                }
            }
        }
        // Reading the value gives the chosen amount. With AIP it is displayAllInPrice, and with
        // BASE it is displayBasePrice, for example 89 in the sample props.
        val pricingValue = pricingState.value

        // Both formatter holders are passed on, and priceFormattedForVenueCountry chooses between
        // them using the venue country code, which may be null.
        val currencyFormatter = noDecimalCurrencyFormatter()
        val withoutLocalizedCurrencyFormatter = noDecimalWithoutLocalizedCurrencyFormatter()

        val priceFormatted = PricingComposables.priceFormattedForVenueCountry(
            venueCountryCode = venueCountry,
            priceValue = pricingValue,
            noDecimalCurrencyFormatter = currencyFormatter.value,
            noDecimalWithoutLocalizedCurrencyFormatter = withoutLocalizedCurrencyFormatter.value
        )

        // The chosen template must take exactly one format argument, which receives the formatted
        // price.
        return stringResource(explicitPriceText, priceFormatted)
    }

    @Composable
    private fun DealScore(
        dealQuality: DealQuality,
        dealQualityBucketLabels: Map<DealQualityBucket, String>
    ) {
        // The context is needed because ListingHelper resolves the bucket's colour from resources.
        val context = LocalContext.current
        // getDealQualityColor returns a packed ARGB int, which is wrapped in a Compose Color. The
        // API bucket is first converted to the map module's bucket type that the helper expects.
        val dealColor = Color(
            ListingHelper.getDealQualityColor(
                context = context,
                dealQualityBucket = dealQuality.bucket.toMapDealQualityBucket()
            )
        )

        // The details label is looked up by bucket and is null when the map has no entry. With the
        // sample props, AMAZING yields "Amazing Deal".
        VerticalListRowComposables.DealScore(
            dealColor = dealColor,
            dealQuality = dealQuality.displayLabel,
            dealQualityDetails = dealQualityBucketLabels[dealQuality.bucket],
            typographyStyle = DesignSystemTheme.typography.text2
        )
    }

    @Composable
    private fun DealScoreAndTicketCountDivider() {
        // The separator string between the deal score and the splits text, drawn in the same Text2
        // style as both of them.
        DesignSystemText(
            text = stringResource(id = R.string.primary_listing_detail_divider),
            typographyStyle = DesignSystemTypography.Style.Text2,
        )
    }

    @Composable
    fun SplitsText(
        splits: List<Int>,
    ) {
        val context = LocalContext.current

        // splitsText turns the list of split options into one line of text, and returns null when
        // it has nothing to show.
        val splitsText = ListingHelper.splitsText(context = context, splitsOptions = splits)

        // When the helper returns null, nothing is emitted, so the row contains only the deal
        // score and possibly a dangling divider.
        if (splitsText != null) {
            DesignSystemText(
                text = splitsText,
                typographyStyle = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary
            )
        }
    }

    @Composable
    private fun FeesText(
        pricing: Pricing,
        venueCountry: String?,
        modifier: Modifier = Modifier
    ) {
        val displayFees = pricing.displayFees

        // Per-ticket fees text, or a "no fees" label when there are none
        val feesText = if (displayFees <= BigDecimal.ZERO) {
            stringResource(id = R.string.primary_listing_detail_price_no_fees)
        } else {
            // The formatters are obtained only in the positive-fees branch. Because this branch is
            // conditional, they are added to or removed from composition as the fees cross zero.
            val currencyFormatter = noDecimalCurrencyFormatter()
            val withoutLocalizedCurrencyFormatter = noDecimalWithoutLocalizedCurrencyFormatter()
            // The per-ticket template takes the formatted fee amount as its single argument, using
            // the same venue-country formatting as the headline price.
            stringResource(
                R.string.primary_listing_detail_price_fees_per_ticket,
                PricingComposables.priceFormattedForVenueCountry(
                    venueCountryCode = venueCountry,
                    priceValue = displayFees,
                    noDecimalCurrencyFormatter = currencyFormatter.value,
                    noDecimalWithoutLocalizedCurrencyFormatter = withoutLocalizedCurrencyFormatter.value
                )
            )
        }

        // The caller's modifier comes first, and the test tag is appended so UI tests can find the
        // fees line whatever modifier is passed.
        DesignSystemText(
            text = feesText,
            modifier = modifier.then(
                Modifier
                    .testTag(tag = "listing_detail_price_view_fees")
            ),
            typographyStyle = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
        )
    }

    /* ktlint-disable max-line-length */
    internal val mockProps: ListingDetailPriceProps = ListingDetailPriceProps(
        listingsPackage = null,
        mapKey = MapKey(
            areaBlockId = null,
            zoneBlockId = null,
            mapKey = "mapkey"
        ),
        pricing = Pricing(
            bestAllIn = BigDecimal(99),
            displayAllInPrice = BigDecimal(109),
            feesPerTicket = BigDecimal(10),
            rawBasePrice = BigDecimal(99),
            rawFees = BigDecimal(10),
            displayBasePrice = BigDecimal(89),
            minimumAllIn = BigDecimal(109),
        ),
        pricingOption = PricingOption.BASE,
        dealQuality = DealQuality(
            bucket = DealQualityBucket.AMAZING,
            displayLabel = "Amazing",
            score = BigDecimal(9.9),
            normalizedScore = BigDecimal(9.9),
        ),
        dealQualityBucketLabels = mapOf(
            Pair(DealQualityBucket.AMAZING, "Amazing Deal"),
            Pair(DealQualityBucket.GREAT, "Great Deal"),
            Pair(DealQualityBucket.GOOD, "Good Deal"),
            Pair(DealQualityBucket.OKAY, "Okay Deal"),
            Pair(DealQualityBucket.SOSO, "Moderate Price"),
            Pair(DealQualityBucket.BAD, "Deluxe Price"),
            Pair(DealQualityBucket.AWFUL, "Premium Price"),
            Pair(DealQualityBucket.NONE, "No Deal Score Available"),
        ),
        splits = persistentListOf(),
        venueCountry = null,
        affirmProps = ListingDetailAffirmProps.Displayed(
            text = "As low as $10/mo with Affirm",
            requestData = Affirm.PromoRequestData.Builder(
                BigDecimal.TEN,
                false,
            ).build()
        )
    )
    /* ktlint-enable max-line-length */
}

/**
 * Preview of the listing detail price section for a listing whose fees are not included.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithFeesNotIncluded() {
    // SgPreview wraps the content in the preview theme and environment. Each preview below follows
    // this same pattern with a different content function.
    SgPreview { PreviewListingDetailPriceFeesNotIncludedWithFullAlpha() }
}

/**
 * Preview of the listing detail price section for a listing whose fees are included.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithFeesIncluded() {
    SgPreview { PreviewListingDetailPriceFeesIncludedWithFullAlpha() }
}

/**
 * Preview of the listing detail price section for a listing whose fees are included but amount to zero.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithFeesIncludedButZeroFees() {
    SgPreview { PreviewListingDetailPriceFeesIncludedWithFullAlphaWithZeroServiceFees() }
}

/**
 * Preview of the listing detail price section for a listing with splits, showing a price range.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewListingWithSplits() {
    SgPreview { PreviewListingDetailPricePriceRangeShowsInsteadOfListingPrice() }
}


/**
 * Preview of the listing detail price section for a prime listing.
 */
@Composable
@Preview(
  widthDp = 600,
  heightDp = 600,
  device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440",
  fontScale = 1.5f)
/**
 * This is the only preview rendered at a 1.5x font scale, which checks the header and price layout
 * with enlarged text.
 */
internal fun PreviewPrimeListing() {
  // Its content function is the same one used by the VIP and unmapped VIP previews that follow.
  SgPreview { PreviewListingDetailPriceVisibleWithFeesNoExpandableText() }
}

/**
 * Preview of the listing detail price section for a VIP listing.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewVipListing() {
  // Renders the same content as PreviewPrimeListing, but at the default font scale.
  SgPreview { PreviewListingDetailPriceVisibleWithFeesNoExpandableText() }
}

/**
 * Preview of the listing detail price section for an unmapped VIP listing.
 */
@Composable
@Preview(widthDp = 600, heightDp = 600, device = "spec:shape=Normal,width=600,height=600,unit=dp,dpi=440")
internal fun PreviewUnmappedVipListing() {
  // Uses the same content function and the same default font scale as PreviewVipListing.
  SgPreview { PreviewListingDetailPriceVisibleWithFeesNoExpandableText() }
}
