/*
 * Renders the mapped variant of one vertical listing row: a clickable row with a fixed-size image
 * card on the left, a text column on the right and a thin divider below. MappedVerticalListItem
 * passes pieces of ListingItemProps down to ImageContainer and ContentBody, and ContentBody splits
 * its part across the smaller text composables. The sectionSelected flag runs through several of
 * them and changes which map image is shown and where the row name appears. The package price type
 * decides both the coloured tag strip under the image and the extra minimum height of the text
 * column, so the two must stay in step. Shared price, fee, deal score, package and seat feature
 * pieces come from VerticalListRowComposables.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel.SeatFeature
import com.galrotro.android.image.compose.SgImage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

import java.math.BigDecimal
import android.content.Context
import com.galrotro.android.R
import com.galrotro.android.event.ui.hybrid.listing.vertical.HybridVerticalListingListView.PricingOption

/**
 * Composables used specifically by the Mapped variant of the Vertical listing list
 */
internal object MappedVerticalListRowComposables {

    /**
     * The whole row, divider included, is one click target for listingClicked. The image and the
     * content sit side by side 20dp apart, with 20dp of padding at the start but only 4dp at the
     * end.
     */
    @Composable
    fun MappedVerticalListItem(
        listingItemProps: HybridVerticalListingListView.ListingItemProps,
        sectionSelected: Boolean,
        showFeeAmount: Boolean,
        listingClicked: () -> Unit,
    ) {
        Column(
            modifier = Modifier.clickable(onClick = listingClicked),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 16.dp,
                    bottom = 16.dp,
                    end = 4.dp
                ),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // priceType is the package price type taken through a safe call. When the listing
                // has no priceType it is null, so the card shows no tag strip and uses the logo
                // placeholder.
                ImageContainer(
                    sectionSelected = sectionSelected,
                    viewFromSeat = listingItemProps.viewFromSeatImage,
                    sectionLevelMap = listingItemProps.sectionLevelMapImage,
                    rowLevelMap = listingItemProps.rowLevelMapImage,
                    mark = listingItemProps.mark,
                    priceType = listingItemProps.priceType?.packagePriceType,
                )

                ContentBody(
                    listingItemProps = listingItemProps,
                    sectionSelected = sectionSelected,
                    showFeeAmount = showFeeAmount,
                )
            }

            Divider(startIndent = 0.dp, thickness = 0.5.dp)
        }
    }

    /**
     * Draws a 124dp wide card made of a 124x100dp image area and an optional 24dp tag strip. The
     * image area shows the chosen image or a placeholder, with an optional mark badge on top.
     */
    @Composable
    fun ImageContainer(
        sectionSelected: Boolean,
        viewFromSeat: String?,
        sectionLevelMap: String?,
        rowLevelMap: String?,
        mark: ListingListItemViewModel.Mark?,
        priceType: ListingsPackage.PackagePriceType?,
    ) {
        // With a section selected, the row map is preferred and the view-from-seat image is never
        // used. Otherwise the view from the seat comes first. Example: selected, rowLevelMap null
        // and sectionLevelMap set gives the section map; not selected with all three set gives
        // viewFromSeat.
        val selectedSectionImage = if (sectionSelected) {
            rowLevelMap ?: sectionLevelMap
        } else {
            viewFromSeat ?: sectionLevelMap ?: rowLevelMap
        }

        val width = 124.dp
        val height = 100.dp

        Column(
            modifier = Modifier
                .width(width)
                .clip(shape = RoundedCornerShape(8.dp))
                .background(colorResource(R.color.elevated_surface))
                .border(
                    border = BorderStroke(
                        width = with(LocalDensity.current) {
                            // Int.toDp reads the value as pixels, so the border is one physical
                            // pixel wide at any screen density.
                            1.toDp()
                        },
                        color = colorResource(R.color.borderLight),
                    ),
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.size(width = width, height = height),
                contentAlignment = Alignment.BottomStart,
            ) {
                // A null or an empty url both fall through to the placeholder branch.
                if (selectedSectionImage.isNotNullOrEmpty()) {
                    // Crop fills the whole 124x100dp box and trims overflow, rather than
                    // letterboxing the image.
                    SgImage(
                        url = selectedSectionImage,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // The placeholder is centred in its own box of the same size, because the
                    // outer box aligns its content to the bottom start for the mark badge.
                    Box(
                        modifier = Modifier.size(width = width, height = height),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only the two VIP price types get the VIP placeholder. Prime, Bundle and
                        // null all get the tinted logo mark.
                        if (priceType == ListingsPackage.PackagePriceType.Vip ||
                            priceType == ListingsPackage.PackagePriceType.VipNonSgo
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_vip_placeholder),
                                contentDescription = null
                            )
                        } else {
                            Icon(
                                painter = painterResource(id = R.drawable.galrotro_logo_mark),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.palette.grayLight
                            )
                        }
                    }
                }

                // The badge is drawn after the image inside the bottom-start aligned box, so it
                // sits over the lower left corner, inset 8dp. The 22dp white square holds the mark
                // image padded by 4dp.
                mark?.let {
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 8.dp,
                                bottom = 8.dp,
                            )
                            .size(22.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(size = 2.dp),
                            ),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The mark's uri is passed as a string, and its name is the only content
                        // description in this card.
                        SgImage(
                            url = it.uri.toString(),
                            contentDescription = it.name,
                            modifier = Modifier
                                .padding(4.dp)
                                .fillMaxSize(),
                        )
                    }
                }
            }

            // Picks the strip colour, icon and label for each package type. Bundle reuses the
            // purple colour and VIP icon but has its own label. Any other type, or null, gives no
            // strip.
            val packageTypeInfo = when (priceType) {
                is ListingsPackage.PackagePriceType.Prime -> Triple(
                    DesignSystemTheme.colors.palette.blue,
                    R.drawable.ic_listing_prime,
                    R.string.mlv_listing_section_item_priority_package_tag_text,
                )

                is ListingsPackage.PackagePriceType.Vip,
                is ListingsPackage.PackagePriceType.VipNonSgo -> Triple(
                    DesignSystemTheme.colors.palette.purple,
                    R.drawable.ic_vip,
                    R.string.mlv_listing_section_item_vip_package_tag_text,
                )

                is ListingsPackage.PackagePriceType.Bundle -> Triple(
                    DesignSystemTheme.colors.palette.purple,
                    R.drawable.ic_vip,
                    R.string.mlv_listing_bundle_tag_text,
                )

                else -> null
            }

            // The Triple is destructured in the order colour, icon resource, string resource, so
            // reordering the entries above would swap these roles.
            packageTypeInfo?.let { (color, icon, text) ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(color)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is tinted with the alternate primary icon colour at 12dp, whatever
                    // colours the drawable has.
                    Image(
                        painter = painterResource(id = icon),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = DesignSystemTheme.colors.iconPrimaryAlt),
                        modifier = Modifier.size(12.dp)
                    )

                    DesignSystemText(
                        text = stringResource(id = text),
                        style = DesignSystemTypography.Style.Terms,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        modifier = Modifier.padding(start = 4.dp),
                    )
                }
            }
        }
    }

    /**
     * Stacks the row name, price and fees, details, seat tags and the verified resale line, 4dp
     * apart. The stack is centred vertically in a column whose minimum height matches the image
     * card beside it.
     */
    @Composable
    fun ContentBody(
        listingItemProps: HybridVerticalListingListView.ListingItemProps,
        sectionSelected: Boolean,
        showFeeAmount: Boolean,
    ) {
        // 24 is the height of the tag strip that ImageContainer adds for these same four types.
        // Example: a Prime listing gets a minimum height of 100 + 24 = 124dp, the full card
        // height, while a listing with no package gets 100dp.
        val verticalPadding = when (listingItemProps.priceType?.packagePriceType) {
            ListingsPackage.PackagePriceType.Vip,
            ListingsPackage.PackagePriceType.VipNonSgo,
            ListingsPackage.PackagePriceType.Prime,
            ListingsPackage.PackagePriceType.Bundle,
            -> {
                24
            }

            else -> 0
        }

        Column(
            modifier = Modifier.heightIn(min = (100 + verticalPadding).dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                SelectedSectionRowText(
                    sectionSelected = sectionSelected,
                    rowName = listingItemProps.rowName,
                )

                PriceAndFeesText(
                    pricingOption = listingItemProps.pricingOption,
                    venueCountry = listingItemProps.venueCountry,
                    displayPrice = listingItemProps.displayPrice,
                    displayFees = listingItemProps.displayFees,
                    showFeeAmount = showFeeAmount,
                )

                Details(
                    listingItemProps = listingItemProps,
                    sectionSelected = sectionSelected,
                )

                ContentTags(
                    seatFeatures = listingItemProps.seatFeatures
                )

                ContentVerifiedResale(
                    seatFeatures = listingItemProps.seatFeatures
                )
            }
        }
    }

    /**
     * Shows the row name at the top of the content only when a section is selected. In that state
     * SectionAndRowDetail draws nothing, so the row is not repeated.
     */
    @Composable
    fun SelectedSectionRowText(
        sectionSelected: Boolean,
        rowName: String?,
    ) {
        if (sectionSelected && rowName != null) {
            DesignSystemText(
                text = rowName,
                style = DesignSystemTypography.Style.Text4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * Shows the price in a strong primary style. Below it, the fees line animates in or out as the
     * pricing option changes.
     */
    @Composable
    fun PriceAndFeesText(
        pricingOption: HybridVerticalListingListView.PricingOption,
        venueCountry: String?,
        displayPrice: BigDecimal,
        displayFees: BigDecimal,
        showFeeAmount: Boolean,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalListRowComposables.PriceText(
                venueCountry = venueCountry,
                displayPrice = displayPrice,
                typestyle = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )

            // Fees are shown only for the AIP pricing option. The 4dp spacer is inside the
            // animated block, so the extra gap appears only when the fees do.
            AnimatedVisibility(pricingOption == HybridVerticalListingListView.PricingOption.AIP) {
                VerticalListRowComposables.FeesText(
                    venueCountry = venueCountry,
                    displayFees = displayFees,
                    showFeeAmount = showFeeAmount,
                    typestyle = DesignSystemTypography.Style.Text2Strong,
                    color = DesignSystemTypography.Color.Tertiary,
                )

                Spacer(modifier = Modifier.height(4.dp))
            }
        }
    }

    @Composable
    fun Details(
        listingItemProps: HybridVerticalListingListView.ListingItemProps,
        sectionSelected: Boolean,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The deal score is gated on hasDealQuality alone. The colour, value and label are
            // passed through even when they are null.
            DealScoreDetail(
                hasDealQuality = listingItemProps.hasDealQuality,
                dealQualityColor = listingItemProps.dealQualityColor,
                dealQualityDisplayValue = listingItemProps.dealQualityDisplayValue,
                dealQualityDisplayLabel = listingItemProps.dealQualityDisplayLabel,
            )

            QuantityDetail(
                ticketQuantityText = listingItemProps.ticketQuantityText,
            )

            VerticalListRowComposables.PackageDetail(priceType = listingItemProps.priceType)

            SectionAndRowDetail(
                sectionSelected = sectionSelected,
                isMapped = listingItemProps.isMapped,
                sectionName = listingItemProps.sectionName,
                rowName = listingItemProps.rowName,
            )
        }
    }

    @Composable
    fun DealScoreDetail(
        hasDealQuality: Boolean,
        dealQualityColor: Color?,
        dealQualityDisplayValue: String?,
        dealQualityDisplayLabel: String?,
    ) {
        if (hasDealQuality) {
            VerticalListRowComposables.DealScore(
                dealQualityColor = dealQualityColor,
                displayValue = dealQualityDisplayValue,
                displayLabel = dealQualityDisplayLabel,
            )
        }
    }

    /**
     * Both a null and an empty quantity text hide the line.
     */
    @Composable
    fun QuantityDetail(ticketQuantityText: String?) {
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
     * Builds one line of section and row text, shown only while no section is selected. A listing
     * that is not mapped never shows it, even if it has names.
     */
    @Composable
    fun SectionAndRowDetail(
        sectionSelected: Boolean,
        isMapped: Boolean,
        sectionName: String?,
        rowName: String?,
    ) {
        if (!sectionSelected) {
            val sectionAndRowText = when {
                !isMapped -> null
                // With both names present, they are formatted through a string resource. Example:
                // "Section 240" and "Row 15" are passed as its two arguments. If only one is
                // present, it is shown alone.
                sectionName != null && rowName != null -> stringResource(
                    id = R.string.mlv_listing_item_section_and_row_text,
                    sectionName,
                    rowName,
                )

                sectionName != null -> sectionName
                rowName != null -> rowName
                else -> null
            }

            sectionAndRowText?.let {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * The tag block appears only if an accessible or obstructed view feature is present. Even
     * then, the full feature list is passed to SeatFeatures rather than just those two kinds.
     */
    @Composable
    fun ContentTags(seatFeatures: List<SeatFeature>) {
        val displayTags = seatFeatures.any {
            it is SeatFeature.Accessible || it is SeatFeature.ObstructedView
        }

        if (displayTags) {
            // The 12dp top and 4dp bottom padding exist only while tags are shown, so a listing
            // without them adds no space.
            Column(
                modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                VerticalListRowComposables.SeatFeatures(allSeatFeatures = seatFeatures)
            }
        }
    }

    /**
     * Adds a verified resale icon and label once if any feature in the list is verified resale,
     * however many such entries the list holds.
     */
    @Composable
    fun ContentVerifiedResale(seatFeatures: List<SeatFeature>) {
        val shouldShow = seatFeatures.any {
            it is SeatFeature.VerifiedResale
        }
        if (shouldShow) {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified_resale),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
                DesignSystemText(
                    text = stringResource(id = R.string.verified_resale),
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Builds sample props for previews with positional arguments, so their order must follow the
 * constructor's parameters. Swapping two parameters of the same type would still compile but put
 * the values in the wrong fields. The one colour is resolved from the given context's resources.
 */
internal fun previewProps(
    context: Context,
) = HybridVerticalListingListView.ListingItemProps(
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
    Color(context.getColor(R.color.sg_palette_blue)),
    PricingOption.BASE,
    "United States",
    "12 - 16 tickets",
    emptyList(),
    null,
    null,
    true
)
