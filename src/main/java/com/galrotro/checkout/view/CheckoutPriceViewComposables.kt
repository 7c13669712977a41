/*
 * Builds the checkout price summary in Jetpack Compose. PriceView destructures one PriceViewProps
 * and stacks several pieces: a package or Prime header, a per-ticket price heading, a deal score
 * with purchase-quantity text, a section-and-row title and, once line items load, a fees line.
 * Each helper composable takes only its slice of the props and reads Android context or theme
 * values itself. mockProps holds one fixed, fully populated PriceViewProps sample.
 */
package com.galrotro.checkout.view

import androidx.compose.animation.AnimatedVisibility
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
import androidx.core.content.ContextCompat
import com.galrotro.android.api.listings.model.CostItemization
import com.galrotro.android.api.listings.model.DealQuality
import com.galrotro.android.api.listings.model.DealQualityBucket
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.api.listings.model.MapKey
import com.galrotro.android.api.listings.model.Pricing
import com.galrotro.android.api.listings.model.SeatLocation
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.hybrid.listing.vertical.VerticalListRowComposables
import com.galrotro.android.pricing.view.PricingComposables
import com.galrotro.checkout.CheckoutListingHelper
import com.galrotro.checkout.R
import com.galrotro.checkout.core.model.CartDisplayLineItem
import com.galrotro.checkout.presentation.props.PriceViewProps
import com.galrotro.formatting.number.compose.noDecimalCurrencyFormatter
import com.galrotro.formatting.number.compose.noDecimalWithoutLocalizedCurrencyFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.maps.helper.LegacyListingHelper
import com.galrotro.maps.helper.PricingOption
import com.galrotro.maps.mapbox.hybrid.toMapDealQualityBucket
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull
import java.math.BigDecimal
import java.text.NumberFormat
import kotlinx.collections.immutable.persistentListOf

object CheckoutPriceViewComposables {

    /**
     * Built once when the object is first touched. The arguments are positional, so their order
     * must track the PriceViewProps constructor. The sample numbers are a base of 99 plus fees of
     * 10, giving 109 per ticket, and two tickets at 99 for a line total of 198.
     */
    val mockProps: PriceViewProps = run {
        // Eight bucket-to-label entries; DealScore looks up its display label here by the
        // listing's bucket.
        val dealQualityBucketMap = mapOf(
            DealQualityBucket.AMAZING to "Amazing Deal",
            DealQualityBucket.GREAT to "Great Deal",
            DealQualityBucket.GOOD to "Good Deal",
            DealQualityBucket.OKAY to "Okay Deal",
            DealQualityBucket.SOSO to "Moderate Price",
            DealQualityBucket.BAD to "Deluxe Price",
            DealQualityBucket.AWFUL to "Premium Price",
            DealQualityBucket.NONE to "No Deal Score Available",
        )

        // Traced through PriceView, this sample uses PricingOption.BASE, so the heading shows
        // displayBasePrice 99 without separate fees. An absolute deal value of 9.9 is above zero,
        // so DealScore renders. Splits are empty, so neither the divider nor SplitsText appears.
        // The line items are a Success, so the fees section is visible.
        PriceViewProps(
            SeatLocation.SectionAndRow("Section 201", "210", "", "Row 10", "10", ""),
            null,
            MapKey(null, null, null, "mapkey"),
            Pricing(
                displayBasePrice = BigDecimal(99),
                displayAllInPrice = BigDecimal(89),
                displayFees = BigDecimal(10),
                basePrice = BigDecimal(99),
                fees = BigDecimal(10),
                wholesalePrice = BigDecimal(109),
                pricePlusFeesAndShipping = BigDecimal(109),
                costItemization = CostItemization(
                    perTicketBasePrice = BigDecimal(99),
                    perTicketFees = BigDecimal(10),
                    perTicketTaxes = null,
                    perTicketTotalPrice = BigDecimal(109),
                ),
            ),
            PricingOption.BASE,
            DealQuality(
                bucket = DealQualityBucket.AMAZING,
                displayLabel = "Amazing",
                absolute = BigDecimal(9.9),
                expectedValue = BigDecimal(9.9),
            ),
            dealQualityBucketMap,
            persistentListOf(),
            AsyncProps.Success(
                data = persistentListOf(
                    CartDisplayLineItem.WithQuantity.Item(
                        label = "Tickets",
                        amountTotal = BigDecimal(198),
                        amountEach = BigDecimal(99),
                        quantity = 2,
                    ),
                    CartDisplayLineItem.WithQuantity.Fees(
                        label = "Fees",
                        amountTotal = BigDecimal(9.98),
                        amountEach = BigDecimal(4.99),
                        quantity = 2,
                    ),
                ),
            ),
            null,
        )
    }

    /**
     * Resolves the colour by mapping the listing bucket to its map-level bucket and reading that
     * colour resource through the current Context. The label is null when the map lacks the
     * bucket.
     */
    @Composable
    fun DealScore(dealQuality: DealQuality, dealQualityBucketLabels: Map<DealQualityBucket, String>) {
        val context = LocalContext.current

        VerticalListRowComposables.DealScore(
            dealQualityColor = Color(
                ContextCompat.getColor(context, dealQuality.bucket.toMapDealQualityBucket().rgbColorRes),
            ),
            displayValue = dealQuality.displayLabel,
            displayLabel = dealQualityBucketLabels[dealQuality.bucket],
            typeStyle = DesignSystemTheme.typography.text2,
        )
    }

    /**
     * PriceView emits this separator only when both a deal score and split text are shown beside
     * it.
     */
    @Composable
    fun DealScoreAndTicketCountDivider() {
        DesignSystemText(
            text = stringResource(R.string.qty_and_deal_divider),
            style = DesignSystemTypography.Style.Text2,
        )
    }

    /**
     * Emits nothing when the package is null or its price type is not Prime, Vip, VipNonSgo or
     * Bundle.
     */
    @Composable
    fun PackageOrPrimeHeader(listingsPackage: ListingsPackage?) {
        val priceType = listingsPackage?.packagePriceType

        // Local holder so the branches below can share one Row layout and differ only in colours,
        // icon and text.
        data class PackagePriceTypeProps(
            val backgroundColor: Color,
            val foregroundColor: Color,
            val icon: Painter,
            val text: String,
        )

        // Prime gets the blue palette and a fixed label. Vip, VipNonSgo and Bundle share the
        // purple palette and prefer the package's own priceTypeLabel, falling back to the VIP
        // string resource when it is null.
        val primeAndVipProps: PackagePriceTypeProps? = when (priceType) {
            is ListingsPackage.PackagePriceType.Prime -> PackagePriceTypeProps(
                backgroundColor = DesignSystemTheme.colors.palette.blueLight08,
                foregroundColor = DesignSystemTheme.colors.palette.blueDark,
                icon = painterResource(id = R.drawable.ic_galrotro_24),
                text = stringResource(R.string.vertical_list_row_header_prime_label),
            )

            is ListingsPackage.PackagePriceType.Vip,
            is ListingsPackage.PackagePriceType.VipNonSgo,
            is ListingsPackage.PackagePriceType.Bundle,
            -> PackagePriceTypeProps(
                backgroundColor = DesignSystemTheme.colors.palette.purpleLight08,
                foregroundColor = DesignSystemTheme.colors.palette.purpleDark,
                icon = painterResource(id = R.drawable.ic_event_ticket_24),
                text = listingsPackage?.priceTypeLabel
                    ?: stringResource(R.string.vertical_list_row_price_type_vip_label),
            )

            else -> null
        }

        if (primeAndVipProps != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(primeAndVipProps.backgroundColor)
                    .padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative icon with no content description; the Text next to it carries the
                // label. It is tinted with the same foreground colour as that text.
                Icon(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp),
                    painter = primeAndVipProps.icon,
                    contentDescription = null,
                    tint = primeAndVipProps.foregroundColor,
                )

                // Applies the design-system text3 modifier and style, overriding only the colour
                // so text and icon match the banner.
                Text(
                    text = primeAndVipProps.text,
                    modifier = DesignSystemTheme.typography.text3.modifier,
                    style = DesignSystemTheme.typography.text3.textStyle.copy(
                        color = primeAndVipProps.foregroundColor,
                    ),
                )
            }
        }
    }

    /**
     * Renders the per-ticket price heading for the chosen pricing option, formatted for the venue
     * country.
     */
    @Composable
    fun PriceText(
        pricing: Pricing,
        filterPricingOption: PricingOption,
        venueCountry: String?,
    ) {
        // We want to show the fees separate if AIP is the option and we have fees
        val showFeesSeparate = filterPricingOption == PricingOption.AIP && pricing.displayFees > BigDecimal.ZERO

        // For example, AIP with displayFees of 10 picks the separate-fees wording. BASE, or AIP
        // with zero fees, picks the plain per-ticket string.
        val stringId = if (showFeesSeparate) {
            R.string.price_per_ticket_with_fees_separately
        } else {
            R.string.price_per_ticket
        }

        // Keyed on the option and the pricing, so the derived state is rebuilt whenever either
        // changes. The two prices are captured when that happens.
        val displayablePrice = remember(filterPricingOption, pricing) {
            val displayAllInPrice = pricing.displayAllInPrice
            val displayBasePrice = pricing.displayBasePrice

            derivedStateOf {
                // This when has no else branch, so it compiles only while AIP and BASE are the
                // only options. AIP reads the all-in price and BASE the base price.
                when (filterPricingOption) {
                    PricingOption.AIP -> displayAllInPrice
                    PricingOption.BASE -> displayBasePrice
                }
            }
        }

        // The venue country and both a currency-localized and a non-localized no-decimal formatter
        // are passed on. The formatted amount fills the selected string's placeholder.
        DesignSystemText(
            text = stringResource(
                id = stringId,
                PricingComposables.priceFormattedForVenueCountry(
                    venueCountry,
                    displayablePrice.value,
                    noDecimalCurrencyFormatter().value,
                    noDecimalWithoutLocalizedCurrencyFormatter().value,
                ),
            ),
            style = DesignSystemTypography.Style.Heading3,
        )
    }

    @Composable
    fun PriceView(props: PriceViewProps) {
        // Destructuring is positional. The third component is ignored (a MapKey in mockProps).
        // Reordering PriceViewProps fields would silently rebind these names.
        val (
            seatLocation,
            listingsPackage,
            _,
            pricing,
            filterPricingOption,
            dealQuality,
            dealQualityBucketMap,
            splits,
            lineItemsAsyncProps,
            venueCountry,
        ) = props

        // animateContentSize smooths the height change when the fees section appears or
        // disappears.
        Column(
            modifier = Modifier.animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PackageOrPrimeHeader(listingsPackage)
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                PriceText(
                    pricing = pricing,
                    filterPricingOption = filterPricingOption,
                    venueCountry = venueCountry,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // A zero or negative absolute deal value hides the score entirely.
                    if (dealQuality.absolute > BigDecimal.ZERO) {
                        DealScore(
                            dealQuality = dealQuality,
                            dealQualityBucketLabels = dealQualityBucketMap,
                        )
                    }

                    // The separator needs content on both sides: a positive deal value and at
                    // least one split.
                    if (dealQuality.absolute > BigDecimal.ZERO && splits.isNotEmpty()) {
                        DealScoreAndTicketCountDivider()
                    }

                    if (splits.isNotEmpty()) {
                        SplitsText(splits)
                    }
                }

                // Bundle and Prime are deliberately not part of this check.
                val isVipOrVipNonSgoListing = listingsPackage?.packagePriceType is ListingsPackage.PackagePriceType.Vip ||
                    listingsPackage?.packagePriceType is ListingsPackage.PackagePriceType.VipNonSgo

                // The seat title is hidden only for VIP or VipNonSgo listings that are also
                // unmapped. Every other combination shows it.
                if (!isVipOrVipNonSgoListing || !props.isUnmapped) {
                    SectionAndRowText(seatLocation = seatLocation)
                }
            }

            // While line items are loading or have failed, the divider and fees text stay hidden;
            // they animate in on Success.
            AnimatedVisibility(visible = lineItemsAsyncProps is AsyncProps.Success<*>) {
                Divider(thickness = 0.5.dp)

                // The success payload is cast to a list and filtered down to WithQuantity entries,
                // dropping any other line-item kinds. The result is null when there is no success
                // data or it is not a list.
                FeesText(
                    pricing = pricing,
                    filterPricingOption = filterPricingOption,
                    lineItems = (lineItemsAsyncProps.successOrNull() as? List<*>)?.filterIsInstance<CartDisplayLineItem.WithQuantity>(),
                    venueCountry = venueCountry,
                )
            }

            // This closing divider is always drawn, whether or not the fees section is visible.
            Divider(thickness = 0.5.dp, modifier = Modifier.padding(bottom = 16.dp))
        }
    }

    /**
     * Row names are passed only for SectionAndRow locations; other seat locations send null zone
     * and marketing zone. The title is always requested with isGa set to true and no shortened
     * format.
     */
    @Composable
    fun SectionAndRowText(seatLocation: SeatLocation) {
        val context = LocalContext.current

        val listingTitle = LegacyListingHelper.getListingTitle(
            context = context,
            sectionOnly = false,
            isGa = true,
            zone = (seatLocation as? SeatLocation.SectionAndRow)?.normalizedRowName,
            marketingZone = (seatLocation as? SeatLocation.SectionAndRow)?.formattedRowName,
            section = seatLocation.normalizedSectionName,
            marketingSection = seatLocation.formattedSectionName,
            shortenedTitleFormat = null,
        )

        // A null or empty title renders nothing rather than an empty text node.
        if (listingTitle.isNotNullOrEmpty()) {
            DesignSystemText(
                text = listingTitle.orEmpty(),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
            )
        }
    }

    /**
     * Summarises how many tickets can be bought, from the allowed split quantities.
     */
    @Composable
    fun SplitsText(splits: List<Long>) {
        val context = LocalContext.current

        // An empty list yields a null title, so nothing is drawn.
        val title = if (splits.isNotNullOrEmpty()) {
            // Numbers are formatted with the first locale of the current configuration.
            val format = NumberFormat.getIntegerInstance(
                context.resources.configuration.locales[0],
            )

            val minimum = splits.minOrNull()
            val maximum = splits.maxOrNull()
            // One split such as [4] uses the plural resource chosen by 4 and shows "4". Several
            // splits such as [2, 4, 6] show the range "2" to "6". Duplicates like [2, 2] have size
            // 2 and so still take the range form.
            if (splits.size == 1) {
                // minimum is non-null here because the list was checked as non-empty above.
                context.resources.getQuantityString(
                    R.plurals.limit_purchase_amount_pastpurchase,
                    minimum!!.toInt(),
                    format.format(minimum),
                )
            } else {
                context.resources.getString(
                    R.string.max_purchase_min_max_range,
                    format.format(minimum),
                    format.format(maximum),
                )
            }
        } else {
            null
        }

        title?.let {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
            )
        }
    }

    @Composable
    private fun FeesText(
        pricing: Pricing,
        filterPricingOption: PricingOption,
        lineItems: List<CartDisplayLineItem.WithQuantity>?,
        venueCountry: String?,
    ) {
        // Fees are per ticket only under AIP. The helper receives the filtered line items, the
        // display fees and the venue country, and may return null.
        val displayableFeesText = CheckoutListingHelper.feesPerTicket(
            showPerTicket = filterPricingOption == PricingOption.AIP,
            lineItems = lineItems,
            displayFees = pricing.displayFees,
            venueCountry = venueCountry,
        )

        // A null fee text becomes an empty string, so the padded row is still laid out. The test
        // tag lets UI tests locate this text.
        DesignSystemText(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .testTag("checkout_price_view_fees"),
            text = displayableFeesText ?: "",
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
        )
    }
}
