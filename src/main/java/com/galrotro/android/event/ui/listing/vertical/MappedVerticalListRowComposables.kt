/*
 * Draws one row of a vertical event listing list: a fixed-width image tile on the left and a text
 * column on the right, with a thin divider below and the whole row clickable.
 * MappedVerticalListItem passes the listing props to ImageContainer and to ContentBody.
 * ImageContainer picks a seat or map image or a placeholder, and adds an optional mark badge and a
 * package banner. ContentBody stacks a location header, an animated price line, deal score,
 * package detail, section/row/seats text and feature tags. The selection flag reaches both halves:
 * it changes which image is chosen, shows the location as a header line and drops section and row
 * from the detail line.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.counterTransitionSpec
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.R
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.listing.SeatsUiUtils
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal

/**
 * The suppression lets the composable functions in this object keep their upper camel case names.
 */
@Suppress("FunctionName")
internal object MappedVerticalListRowComposables {

    /**
     * Entry point for one row; onPriceInfoClick is forwarded as given, null included, through
     * ContentBody to the price text.
     */
    @Composable
    fun MappedVerticalListItem(
        listingItemProps: EventListingsList.ListingItemProps,
        isSelected: Boolean,
        onPriceInfoClick: (() -> Unit)?,
        listingClicked: () -> Unit,
    ) {
        // The wrapping lambda is remembered against listingClicked, so the click modifier keeps
        // the same function instance across recompositions until a different handler is passed in.
        Column(
            modifier = Modifier.clickable(onClick = remember(listingClicked) { { listingClicked() } }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 16.dp,
                    end = 4.dp,
                    bottom = 16.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Only the image fields, the mark and the package type are passed; a null
                // priceType gives a null type, which yields the plain placeholder and no banner.
                ImageContainer(
                    isSelected,
                    listingItemProps.viewFromSeatImage,
                    listingItemProps.sectionLevelMapImage,
                    listingItemProps.rowLevelMapImage,
                    listingItemProps.mark,
                    listingItemProps.priceType?.packagePriceType,
                )
                ContentBody(listingItemProps, isSelected, onPriceInfoClick)
            }

            // The divider sits inside the clickable column below the padded row, so tapping it
            // also triggers listingClicked.
            Divider(thickness = 0.5.dp)
        }
    }

    /**
     * Builds the 124dp-wide left tile: a 100dp image area with an optional badge, followed by an
     * optional 24dp package banner.
     */
    @Composable
    internal fun ImageContainer(
        isSelected: Boolean,
        viewFromSeatImage: String?,
        sectionLevelMapImage: String?,
        rowLevelMapImage: String?,
        mark: ListingListItemViewModel.Mark?,
        type: ListingsPackage.PackagePriceType?,
    ) {
        // An unselected row prefers the seat view, then the section map, then the row map; a
        // selected row prefers the row map, then the section map, and never uses
        // viewFromSeatImage. For example, with only viewFromSeatImage set, the unselected row
        // shows it, but the selected row falls back to the placeholder.
        val imageUrl = if (!isSelected) {
            viewFromSeatImage ?: sectionLevelMapImage ?: rowLevelMapImage
        } else {
            rowLevelMapImage ?: sectionLevelMapImage
        }

        // Clip comes before background and border in the chain, so the gray fill and the thin edge
        // are both cut to the 8dp rounded corners.
        Column(
            modifier = Modifier
                .width(124.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(colorResource(id = R.color.gray_default))
                .border(
                    // One physical pixel wide
                    BorderStroke(with(LocalDensity.current) { 1.toDp() }, colorResource(id = R.color.gray_light)),
                    RectangleShape,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image area is 124 by 100dp, matching the 100dp base height ContentBody reserves.
            // It aligns children to the bottom start, which places the mark badge in the
            // lower-left corner.
            Box(
                modifier = Modifier.size(124.dp, 100.dp),
                contentAlignment = Alignment.BottomStart,
            ) {
                // An empty string is treated like null here and falls through to the placeholder.
                if (imageUrl.isNotNullOrEmpty()) {
                    SgImage(
                        url = imageUrl,
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Box(
                        modifier = Modifier.size(124.dp, 100.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Vip and VipNonSgo show the large crown in place of a missing image;
                        // every other type, null included, shows the tinted no-image icon.
                        if (type == ListingsPackage.PackagePriceType.Vip || type == ListingsPackage.PackagePriceType.VipNonSgo) {
                            Image(
                                painter = painterResource(R.drawable.ic_package_crown_48),
                                contentDescription = null,
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.ic_no_image_24),
                                contentDescription = null,
                                tint = DesignSystemTheme.colors.palette.grayLight,
                            )
                        }
                    }
                }

                // The badge is drawn after the image in the same box, so it overlays it on a white
                // 22dp square inset 8dp from the left and bottom.
                if (mark != null) {
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 8.dp)
                            .size(22.dp)
                            .background(Color.White, RoundedCornerShape(2.dp)),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The mark's uri is converted to a string for the loader, and its name
                        // becomes the content description.
                        SgImage(
                            url = mark.uri.toString(),
                            contentDescription = mark.name,
                            modifier = Modifier
                                .padding(2.dp)
                                .fillMaxSize(),
                        )
                    }
                }
            }

            // Banner color, icon and label for package listings
            val upsell: Triple<Color, Int, Int>? = when (type) {
                is ListingsPackage.PackagePriceType.Prime -> {
                    Triple(
                        DesignSystemTheme.colors.palette.blue,
                        R.drawable.ic_package_sparkle_24,
                        R.string.sgeds_row_package_prime,
                    )
                }
                is ListingsPackage.PackagePriceType.Vip -> {
                    Triple(
                        DesignSystemTheme.colors.palette.purple,
                        R.drawable.ic_package_crown_24,
                        R.string.sgeds_row_package_vip,
                    )
                }
                is ListingsPackage.PackagePriceType.VipNonSgo -> {
                    // VipNonSgo gets exactly the same color, icon and label as Vip.
                    Triple(
                        DesignSystemTheme.colors.palette.purple,
                        R.drawable.ic_package_crown_24,
                        R.string.sgeds_row_package_vip,
                    )
                }
                is ListingsPackage.PackagePriceType.Bundle -> {
                    // Bundle reuses the VIP color and crown but has its own label; Unmapped and
                    // null reach the else branch and get no banner.
                    Triple(
                        DesignSystemTheme.colors.palette.purple,
                        R.drawable.ic_package_crown_24,
                        R.string.sgeds_row_package_confirmed,
                    )
                }
                else -> null
            }

            // The banner adds 24dp below the image area. ContentBody adds the same 24dp to its
            // minimum height exactly when hasUpsell is true, for Prime, Vip, VipNonSgo and Bundle,
            // the cases that build a Triple above. The two lists must change together or the
            // columns stop lining up.
            if (upsell != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(upsell.first)
                        .padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is tinted with iconPrimaryAlt, and the label below uses the
                    // matching PrimaryAlt text color.
                    Image(
                        modifier = Modifier.size(12.dp),
                        painter = painterResource(upsell.second),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconPrimaryAlt),
                    )
                    DesignSystemText(
                        modifier = Modifier.padding(start = 4.dp),
                        style = DesignSystemTypography.Style.Terms,
                        colorStyle = DesignSystemTypography.Color.PrimaryAlt,
                        text = stringResource(id = upsell.third),
                    )
                }
            }
        }
    }

    /**
     * Builds the right-hand text column: location header, animated price, details, feature tags
     * and the verified-resale line, in that order and 4dp apart.
     */
    @Composable
    internal fun ContentBody(
        props: EventListingsList.ListingItemProps,
        isSelected: Boolean,
        onPriceInfoClick: (() -> Unit)?,
    ) {
        // The when has no else branch, so it must name every case of the price type; adding a new
        // case stops compilation here until it is listed.
        val hasUpsell = when (props.priceType?.packagePriceType) {
            ListingsPackage.PackagePriceType.Vip,
            ListingsPackage.PackagePriceType.VipNonSgo,
            ListingsPackage.PackagePriceType.Prime,
            ListingsPackage.PackagePriceType.Bundle,
            -> true
            is ListingsPackage.PackagePriceType.Unmapped -> false
            null -> false
        }

        // A Prime listing gets a minimum of 124dp and an Unmapped or null one gets 100dp, the same
        // as the image tile's height in each case. heightIn only sets a floor, so longer text can
        // still make the column taller.
        val height = 100.dp + if (hasUpsell) 24.dp else 0.dp
        // Resolved from resources on each composition and used as the last fallback of the header
        // label below.
        val noSectionName = stringResource(R.string.section_unknown)

        // Despite its name, this label prefers the section name, then the row name, then the
        // unknown-section string. For example, an empty section name with row name "12" gives
        // "12", and both empty give the fallback. The remember keys are those three inputs, so the
        // value is rebuilt when any of them changes.
        val rowName by remember(props.sectionName, props.rowName, noSectionName) {
            derivedStateOf {
                when {
                    props.sectionName.isNotNullOrEmpty() -> props.sectionName
                    props.rowName.isNotNullOrEmpty() -> props.rowName
                    else -> noSectionName
                }
            }
        }

        // Arrangement.Center centres the inner column vertically when its content is shorter than
        // the minimum height.
        Column(
            modifier = Modifier.heightIn(min = height),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The header text is never null here because of the fallback above, so isSelected
                // alone decides whether it shows.
                SelectedSectionRowText(
                    isSelected = isSelected,
                    text = rowName,
                )

                // The target state is a data class, so equality over its four fields decides when
                // a new state starts a transition, and the spec receives a selector that picks
                // displayPrice. The content lambda destructures by declaration order. Reordering
                // the fields of DisplayPriceProps would therefore silently swap the two BigDecimal
                // values.
                AnimatedContent(
                    targetState = DisplayPriceProps(
                        pricingOption = props.pricingOption,
                        venueCountry = props.venueCountry,
                        displayPrice = props.displayPrice,
                        displayFees = props.displayFees,
                    ),
                    transitionSpec = counterTransitionSpec { it.displayPrice },
                    label = "Price and fees",
                ) { (pricingOption: EventListingsList.PricingOption, venueCountry: String?, displayPrice: BigDecimal, displayFees: BigDecimal) ->

                    PriceAndFeesText(
                        pricingOption = pricingOption,
                        venueCountry = venueCountry,
                        displayPrice = displayPrice,
                        displayFees = displayFees,
                        onPriceInfoClick = onPriceInfoClick,
                    )
                }

                Details(props, isSelected)

                // Details always composes, while ContentTags and ContentVerifiedResale draw
                // nothing when their feature checks fail, including for an empty list.
                ContentTags(props.seatFeatures)

                ContentVerifiedResale(props.seatFeatures)
            }
        }
    }

    /**
     * Fixes the price typography to Text1 in the primary color and delegates drawing and the info
     * click to VerticalListRowComposables.PriceText.
     */
    @Composable
    fun PriceAndFeesText(
        pricingOption: EventListingsList.PricingOption,
        venueCountry: String?,
        displayPrice: BigDecimal,
        displayFees: BigDecimal,
        onPriceInfoClick: (() -> Unit)?,
    ) {
        VerticalListRowComposables.PriceText(
            venueCountry = venueCountry,
            displayPrice = displayPrice,
            style = DesignSystemTypography.Style.Text1,
            colorStyle = DesignSystemTypography.Color.Primary,
            pricingOption = pricingOption,
            onPriceInfoClick = onPriceInfoClick,
        )
    }

    @Composable
    internal fun ContentTags(
        seatFeatures: List<ListingListItemViewModel.SeatFeature>,
    ) {
        // The column appears only if at least one feature is Accessible or ObstructedView, yet the
        // whole list, other kinds included, is handed to SeatFeatures.
        if (seatFeatures.any {
                it is ListingListItemViewModel.SeatFeature.Accessible ||
                    it is ListingListItemViewModel.SeatFeature.ObstructedView
            }
        ) {
            Column(
                modifier = Modifier.padding(
                    top = 12.dp,
                    bottom = 4.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                VerticalListRowComposables.SeatFeatures(
                    seatFeatures = seatFeatures,
                )
            }
        }
    }

    @Composable
    internal fun ContentVerifiedResale(
        seatFeatures: List<ListingListItemViewModel.SeatFeature>,
    ) {
        // One VerifiedResale entry is enough; duplicates still produce a single icon and label,
        // kept to one line.
        if (seatFeatures.any { it is ListingListItemViewModel.SeatFeature.VerifiedResale }) {
            Row(
                modifier = Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_eds_verified_24),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )

                DesignSystemText(
                    style = DesignSystemTypography.Style.Text4,
                    colorStyle = DesignSystemTypography.Color.Tertiary,
                    maxLines = 1,
                    text = stringResource(R.string.eds_verified_resale_listed),
                )
            }
        }
    }

    /**
     * Lays out the deal score, the package detail and the section/row/seats line, 2dp apart.
     */
    @Composable
    internal fun Details(
        props: EventListingsList.ListingItemProps,
        isSelected: Boolean,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            val context = LocalContext.current
            val hasDealQuality = props.hasDealQuality
            // The provider takes a Context and returns a nullable Int, which becomes a Color,
            // while null stays null. It is keyed on the context and the provider instance, so a
            // new provider lambda reruns it.
            val dealQualityColor = remember(context, props.dealQualityColorProvider) { props.dealQualityColorProvider(context)?.let { Color(it) } }
            val dealQualityDisplayValue = props.dealQualityDisplayValue
            // The label provider is remembered the same way, keyed on the context and its own
            // instance.
            val dealQualityDisplayLabel = remember(context, props.dealQualityDisplayLabelProvider) { props.dealQualityDisplayLabelProvider(context) }

            DealScoreDetail(
                hasDealQuality = hasDealQuality,
                color = dealQualityColor,
                dealQualityDisplayValue = dealQualityDisplayValue,
                dealQualityDisplayLabel = dealQualityDisplayLabel,
            )

            VerticalListRowComposables.PackageDetail(
                packagePriceTypeWrapper = props.priceType,
            )

            val sectionName = sectionName(props)
            val rowName = rowName(props)

            // The seat text is recomputed only when the context or the seats value changes.
            val seats = remember(context, props.seats) { SeatsUiUtils.mapSeatsToText(context, props.seats) }

            val ticketQuantity = ticketQuantityText(props)

            SectionRowSeatsQuantityDetail(
                isSelected = isSelected,
                isMapped = props.isMapped,
                sectionName = sectionName,
                rowName = rowName,
                seats = seats,
                ticketQuantity = ticketQuantity,
            )
        }
    }

    @Composable
    internal fun DealScoreDetail(
        hasDealQuality: Boolean,
        color: Color?,
        dealQualityDisplayValue: String?,
        dealQualityDisplayLabel: String?,
    ) {
        // Nothing is drawn without deal quality; otherwise color, value and label are passed
        // through even when null.
        if (hasDealQuality) {
            VerticalListRowComposables.DealScore(
                color = color,
                displayValue = dealQualityDisplayValue,
                label = dealQualityDisplayLabel,
            )
        }
    }

    @Composable
    internal fun SelectedSectionRowText(isSelected: Boolean, text: String?) {
        // Both conditions are needed: an unselected row or a null text draws nothing.
        if (isSelected && text != null) {
            DesignSystemText(
                style = DesignSystemTypography.Style.Text4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                text = text,
            )
        }
    }

    @Composable
    internal fun SectionRowSeatsQuantityDetail(
        isSelected: Boolean,
        isMapped: Boolean,
        sectionName: String?,
        rowName: String?,
        seats: String?,
        ticketQuantity: String?,
    ) {
        // Section and row are included only for mapped, unselected rows, because a selected row
        // already shows its location through SelectedSectionRowText. For example, section "A" with
        // row "3" uses listing_row_section_row, section "A" alone gives "A", and no section gives
        // rowName, which may be null.
        val sectionRowText = when {
            isMapped && !isSelected -> when {
                sectionName != null && rowName != null -> stringResource(R.string.listing_row_section_row, sectionName, rowName)
                sectionName != null -> sectionName
                else -> rowName
            }
            else -> null
        }

        // Picks one of seven format strings by which of ticket quantity, section/row text and
        // seats are present. For example, quantity "2" and seats "5-6" without section/row text
        // use ticket_quantity_seats. When all three are null, the result is null and nothing is
        // drawn.
        val textToRender = when {
            ticketQuantity != null -> {
                when {
                    sectionRowText != null -> {
                        if (seats != null) {
                            stringResource(R.string.listing_ticket_quantity_section_row_and_seats, ticketQuantity, sectionRowText, seats)
                        } else {
                            stringResource(R.string.listing_ticket_quantity_section_row, ticketQuantity, sectionRowText)
                        }
                    }
                    else -> {
                        if (seats != null) {
                            stringResource(R.string.ticket_quantity_seats, ticketQuantity, seats)
                        } else {
                            stringResource(R.string.ticket_quantity, ticketQuantity)
                        }
                    }
                }
            }
            else -> {
                when {
                    sectionRowText != null -> {
                        if (seats != null) {
                            stringResource(R.string.section_row_seats, sectionRowText, seats)
                        } else {
                            stringResource(R.string.section_row, sectionRowText)
                        }
                    }
                    seats != null -> stringResource(R.string.seats, seats)
                    else -> null
                }
            }
        }

        if (textToRender != null) {
            DesignSystemText(
                style = DesignSystemTypography.Style.Text4,
                colorStyle = DesignSystemTypography.Color.Tertiary,
                text = textToRender,
            )
        }
    }
}

/**
 * Holds the animated price inputs; being a data class gives the structural equality and the
 * component functions that AnimatedContent and its destructuring rely on.
 */
private data class DisplayPriceProps(
    val pricingOption: EventListingsList.PricingOption,
    val venueCountry: String?,
    val displayPrice: BigDecimal,
    val displayFees: BigDecimal,
)
