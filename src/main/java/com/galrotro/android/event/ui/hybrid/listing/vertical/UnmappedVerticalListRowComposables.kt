/*
 * Renders one row of the unmapped vertical listings list in Compose, and previews a related row
 * composable with sample data. UnmappedVerticalListItem is the entry point. It is a clickable
 * column holding a padded content block and a thin divider. The content block stacks, in order: an
 * optional package banner, the section or row heading, the price with an optional all-in fee
 * suffix, a line of quantity and attribute icons, and finally accessibility tags. Each piece reads
 * its own fields from ListingItemProps and decides for itself whether to draw, so missing data
 * just drops that piece from the column.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.ListingItemProps
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.PricingOption
import com.galrotro.android.image.compose.SgImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal

/**
 * Preview with no description, bandage label, second price or urgency notice, using a pickup usage
 * label.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemPreview() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Fixed position available (PKG)",
            description = null,
            bandageLabel = null,
            usage = UnmappedVerticalListingLabel.PickupWithoutBandage("Sector 11 B, 202301"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$300 ea",
            alsoInListingPrice = null,
            onClick = {},
            onLongClick = {},
            urgencyNotice = null,
        )
    }
}

/**
 * Preview pairing a verified-resale bandage and a second price with a doesn't-fit usage label.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithVerifiedResaleAndMark() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Test it out",
            description = "blah",
            bandageLabel = "Verified Resale",
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 / ea",
            alsoInListingPrice = "$300 / ea",
            usage = UnmappedVerticalListingLabel.DoesNotFit("Doesn't fit"),
            showInstantDelivery = false,
            urgencyNotice = null,
            onClick = {},
            onLongClick = {},
        )
    }
}

/**
 * Preview adding a fees-included description and an urgency notice to the verified-resale case.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithVerifiedResaleAndMarkAndFees() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "This is a listing title",
            description = "Fees included",
            bandageLabel = "Verified resale",
            usage = UnmappedVerticalListingLabel.PickupWithoutBandage("Sector 11 B, 202301"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 ea",
            alsoInListingPrice = "$300 ea",
            onClick = {},
            onLongClick = {},
            urgencyNotice = "Normally ships within 10 days",
        )
    }
}

/**
 * Preview with a long title and description alongside verified resale, doesn't-fit usage and an
 * urgency notice.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithVerifiedResaleAndMarkAndTags() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Inner Ring, One (1) Seat for Eagles and VU game",
            description = "Parking, if available, is $150",
            bandageLabel = "Verified resale",
            usage = UnmappedVerticalListingLabel.DoesNotFit("Doesn't fit"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 ea",
            alsoInListingPrice = "$350 ea",
            onClick = {},
            onLongClick = {},
            urgencyNotice = "Normally ships within 10 days",
        )
    }
}

/**
 * Preview of the same long content with an accessibility-space usage label instead.
 */
@Preview
@Composable
private fun UnmappedVerticalListItemWithPackageAndTags() {
    SgPreview {
        UnmappedListingRow(
            listingState = ListingState.Default(),
            title = "Inner Ring, One (1) Seat for Eagles and VU game",
            description = "Parking, if available, is $150",
            bandageLabel = "Verified resale",
            usage = UnmappedVerticalListingLabel.HasAccessibilitySpace("Accessibility space"),
            showInstantDelivery = false,
            backgroundColor = GalroTroTheme.colors.surfaceUi,
            accentColor = GalroTroTheme.colors.textPrimary,
            listingPrice = "$100 ea",
            alsoInListingPrice = "$350 ea",
            onClick = {},
            onLongClick = {},
            urgencyNotice = "Normally ships within 10 days",
        )
    }
}

/**
 * Only UnmappedVerticalListItem and PriceAndFeesText can be called from outside this object; every
 * other composable here is private.
 */
internal object UnmappedVerticalListRowComposables {
    /**
     * Builds a full row. The whole row, including its padding and divider, is the click target for
     * listingClicked. Passing true for sectionSelected suppresses the section/row heading.
     */
    @Composable
    fun UnmappedVerticalListItem(
        listingItemProps: ListingItemProps,
        sectionSelected: Boolean,
        showFeeAmount: Boolean,
        listingClicked: () -> Unit,
    ) {
        Column(
            modifier = Modifier.clickable(onClick = listingClicked),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding is asymmetric: 20dp at the start but only 4dp at the end. The 12dp spacing
            // separates the content block from the tag row.
            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 4.dp,
                    bottom = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // ContentTop is drawn before Tags, so accessibility tags always sit below the
                // price and quantity lines.
                ContentTop(sectionSelected, listingItemProps, showFeeAmount)
                Tags(listingItemProps.seatFeatures)
            }

            // The divider sits outside the padded column, so it is not inset by the 20dp and 4dp
            // margins, and it still falls inside the clickable area.
            Divider(thickness = 0.5.dp)
        }
    }

    /**
     * Stacks four pieces with 2dp spacing. The banner and the heading may emit nothing, in which
     * case the price line becomes the top of the row.
     */
    @Composable
    private fun ContentTop(
        sectionSelected: Boolean,
        listingItemProps: ListingItemProps,
        showFeeAmount: Boolean,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PackageDetail(listingItemProps.priceType)
            SectionAndRowText(
                sectionSelected = sectionSelected,
                listingItemProps.sectionName,
                listingItemProps.rowName,
            )
            // showFeeAmount is only passed through. PriceAndFeesText shows fee text only for
            // all-in pricing.
            PriceAndFeesText(
                listingItemProps.pricingOption,
                listingItemProps.venueCountry,
                listingItemProps.displayPrice,
                listingItemProps.displayFees,
                showFeeAmount
            )
            DetailsBody(listingItemProps)
        }
    }

    /**
     * Puts the quantity text and the attribute icons on one line. Vertical centring aligns the
     * 16dp icons with the text.
     */
    @Composable
    private fun DetailsBody(listingItemProps: ListingItemProps) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Quantity(listingItemProps.ticketQuantityText)
            Attributes(listingItemProps.seatFeatures, listingItemProps.mark)
        }
    }

    /**
     * Shows the VIP banner only when two things hold: the package's priceTypeLabel passes
     * isNotNullOrEmpty, and its packagePriceType is Vip, VipNonSgo or Bundle. A null package, or
     * any other price type, draws nothing.
     */
    @Composable
    private fun PackageDetail(lp: ListingsPackage?) {
        if (lp?.priceTypeLabel.isNotNullOrEmpty()) {
            // The label only gates the banner. The banner text itself comes from a fixed string
            // resource.
            when (lp?.packagePriceType) {
                ListingsPackage.PackagePriceType.Vip,
                ListingsPackage.PackagePriceType.VipNonSgo,
                ListingsPackage.PackagePriceType.Bundle,
                -> PackageDescription(lp)
                else -> {}
            }
        }
    }

    /**
     * Draws a 14dp icon and a single-line, ellipsized label, both tinted the same purpleDark so
     * they read as one badge. The 6dp bottom padding separates the badge from the heading below.
     */
    @SuppressLint("GalroTroMaterialReplacementComposable")
    @Composable
    private fun PackageDescription(lp: ListingsPackage?) {
        // Both textStyle and modifier from text4 are applied. The colour is set through copy, so
        // the rest of the style is kept.
        val text4 = DesignSystemTheme.typography.text4

        Row(
            modifier = Modifier.padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val purpleDark = DesignSystemTheme.colors.palette.purpleDark
            // The icon has a null content description, because the text beside it already carries
            // the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_listing_prime),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = purpleDark,
            )

            Text(
                text = stringResource(id = R.string.tickets_vip_details),
                style = text4.textStyle.copy(
                    color = purpleDark
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = text4.modifier
            )
        }
    }

    /**
     * Always shows the price in strong money styling. Only when pricingOption is AIP does it
     * follow the price with the all-in label and FeesText. Any other option leaves the price on
     * its own.
     */
    @Composable
    fun PriceAndFeesText(
        pricingOption: PricingOption,
        venueCountry: String?,
        displayPrice: BigDecimal,
        displayFees: BigDecimal,
        showFeeAmount: Boolean
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            VerticalListRowComposables.PriceText(
                venueCountry = venueCountry,
                displayPrice = displayPrice,
                typestyle = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Money,
            )
            val aipVisible = pricingOption == PricingOption.AIP
            // AnimatedVisibility animates the suffix in or out when pricingOption changes between
            // recompositions, rather than swapping it instantly.
            AnimatedVisibility(visible = aipVisible) {
                // The label and the fee text share one style and colour, so the suffix reads as a
                // single tertiary run after the price.
                val aipTextStyle = DesignSystemTypography.Style.Text2
                val aipTextColor = DesignSystemTypography.Color.Tertiary
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.tic_tickets_all_in_price),
                        style = aipTextStyle,
                        color = aipTextColor,
                    )
                    // showFeeAmount is forwarded as is; what appears for it is decided inside
                    // FeesText.
                    VerticalListRowComposables.FeesText(
                        venueCountry = venueCountry,
                        displayFees = displayFees,
                        showFeeAmount = showFeeAmount,
                        typestyle = aipTextStyle,
                        color = aipTextColor,
                    )
                }
            }
        }
    }

    /**
     * Draws nothing for a null or empty quantity text, which leaves DetailsBody with only the
     * attribute icons.
     */
    @Composable
    private fun Quantity(ticketQuantityText: String?) {
        if (!ticketQuantityText.isNullOrEmpty()) {
            DesignSystemText(
                text = ticketQuantityText,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Tertiary,
                maxLines = 1,
            )
        }
    }

    /**
     * The heading appears only when sectionSelected is false. It prefers the section name and
     * falls back to the row name only when the section name is null. For example: section "101"
     * with row "B" shows "101"; a null section with row "B" shows "B"; both null draws nothing. An
     * empty section name still wins over the row name.
     */
    @Composable
    private fun SectionAndRowText(
        sectionSelected: Boolean,
        sectionName: String?,
        rowName: String?,
    ) {
        if (!sectionSelected) {
            val sectionText = sectionName ?: rowName
            sectionText?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Text1Strong,
                    color = DesignSystemTypography.Color.Primary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }

    @Composable
    private fun Tags(list: List<ListingListItemViewModel.SeatFeature>) {
        // The tag row appears only if at least one feature is Accessible or ObstructedView. A list
        // holding only other features draws no tag row.
        val hasAccessibilityFeature =
            list.any {
                it is ListingListItemViewModel.SeatFeature.Accessible ||
                    it is ListingListItemViewModel.SeatFeature.ObstructedView
            }
        if (hasAccessibilityFeature) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Once the gate passes, the whole feature list is handed to SeatFeatures, not just
                // the accessibility entries.
                VerticalListRowComposables.SeatFeatures(list)
            }
        }
    }

    /**
     * Shows a verified-resale icon when any feature is VerifiedResale, then the mark image loaded
     * from its uri; both are 16dp. The Row is emitted even when it has no children.
     */
    @Composable
    private fun Attributes(
        list: List<ListingListItemViewModel.SeatFeature>,
        mark: ListingListItemViewModel.Mark?,
    ) {
        // Only presence matters here. The first VerifiedResale found is kept just for the null
        // check below.
        val hasVerifiedResale =
            list.filterIsInstance<ListingListItemViewModel.SeatFeature.VerifiedResale>()
                .firstOrNull()
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (hasVerifiedResale != null) {
                // Unlike the VIP icon, this icon has a content description, because no text label
                // sits beside it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified_resale),
                    contentDescription = stringResource(
                        id = R.string.verified_resale
                    ),
                    modifier = Modifier.size(16.dp),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
            }

            // A null mark adds nothing. Otherwise mark.name serves as the image's accessibility
            // description.
            mark?.let {
                SgImage(
                    url = it.uri.toString(),
                    contentDescription = it.name,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}
