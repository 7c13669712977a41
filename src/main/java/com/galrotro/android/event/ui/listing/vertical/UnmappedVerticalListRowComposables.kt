/*
 * Builds one clickable ticket-listing row for a vertical list. The row shows an optional package
 * badge, a section or row title, a price that animates when it changes, the ticket quantity with
 * attribute icons, and seat-feature tags, with a divider below. UnmappedVerticalListItem is the
 * entry point and calls ContentTop and then Tags. ContentTop calls PackageDetail,
 * SectionAndRowText, PriceAndFeesText and DetailsBody, and DetailsBody calls Quantity and
 * Attributes. No state is kept here: every value is read from ListingItemProps on each
 * recomposition, and price drawing is handed to VerticalListRowComposables.PriceText.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.animation.AnimatedContent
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
import androidx.compose.ui.unit.dp
import com.galrotro.android.compose.extensions.counterTransitionSpec
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Color
import com.galrotro.android.design.abi.theme.DesignSystemTypography.Style
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.listing.ListingListItemViewModel
import com.galrotro.android.event.ui.listing.ListingListItemViewModel.SeatFeature
import com.galrotro.android.image.compose.SgImage
import com.galrotro.domain.common.model.listings.ListingsPackage
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal

/**
 * Groups stateless composables, so callers reach them as UnmappedVerticalListRowComposables.X and
 * the caller's inputs drive everything.
 */
internal object UnmappedVerticalListRowComposables {
    @Composable
    fun Attributes(
        seatFeatures: List<SeatFeature>,
        mark: ListingListItemViewModel.Mark?,
    ) {
        // Only whether a VerifiedResale feature exists matters: several such features still give
        // one icon, and none gives null.
        val resale =
            seatFeatures.filterIsInstance<SeatFeature.VerifiedResale>()
                .firstOrNull()

        // When there is neither resale nor a mark, this Row emits no children. The resale icon
        // always comes before the mark image.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (resale != null) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_verified_resale),
                    contentDescription = stringResource(id = R.string.resale_seat_verified),
                    modifier = Modifier.size(16.dp),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
            }

            // The mark's uri is turned into a string for SgImage, and its name becomes the
            // accessibility description.
            if (mark != null) {
                SgImage(
                    url = mark.uri.toString(),
                    contentDescription = mark.name,
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }


    @Composable
    fun ContentTop(
        listingItemProps: EventListingsList.ListingItemProps,
        onShowFeeItemization: () -> Unit,
        sectionSelected: Boolean,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Price fields are bundled into one value so AnimatedContent can treat them as a
            // single target state. counterTransitionSpec is keyed on displayPrice.
            val priceProps =
                DisplayPriceProps(
                    pricingOption = listingItemProps.pricingOption,
                    displayPrice = listingItemProps.displayPrice,
                    venueCountry = listingItemProps.venueCountry,
                    displayFees = listingItemProps.displayFees,
                )

            // PackageDetail renders nothing unless its package conditions hold, so the title may
            // be the first visible line.
            PackageDetail(
                priceType = listingItemProps.priceType,
            )

            SectionAndRowText(
                sectionSelected = sectionSelected,
                sectionName = sectionName(listingItemProps = listingItemProps),
                rowName = rowName(listingItemProps = listingItemProps),
            )

            // The content lambda reads targetProps rather than listingItemProps, so during a
            // transition the outgoing and incoming content each show their own price.
            AnimatedContent(
                targetState = priceProps,
                transitionSpec = counterTransitionSpec { it.displayPrice },
                label = "Price and fees",
            ) { targetProps ->
                PriceAndFeesText(
                    pricingOption = targetProps.pricingOption,
                    venueCountry = targetProps.venueCountry,
                    displayPrice = targetProps.displayPrice,
                    onShowFeeItemization = onShowFeeItemization,
                )
            }

            DetailsBody(
                listingItemProps = listingItemProps,
            )
        }
    }

    @Composable
    fun DetailsBody(listingItemProps: EventListingsList.ListingItemProps) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty quantity text hides the label, leaving only the attribute icons in
            // this row.
            Quantity(
                ticketQuantityText(listingItemProps = listingItemProps),
            )

            Attributes(
                seatFeatures = listingItemProps.seatFeatures,
                mark = listingItemProps.mark,
            )
        }
    }

    @Composable
    fun PackageDescription(
        listingsPackage: ListingsPackage?,
    ) {
        // The typography entry gives both a modifier and a text style. The colour is overridden
        // below to match the purple icon.
        val style = DesignSystemTheme.typography.text4
        Row(
            modifier = Modifier.padding(bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so a null contentDescription keeps accessibility services
            // from announcing it.
            Icon(
                painter = painterResource(R.drawable.ic_package),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
                tint = DesignSystemTheme.colors.palette.purpleDark,
            )

            // Shows the fixed disclosure title string on one line, cut with an ellipsis if it is
            // too long.
            Text(
                text = stringResource(R.string.listing_purchase_disclosure_title),
                modifier = style.modifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style =
                    style.textStyle.copy(
                        color = DesignSystemTheme.colors.palette.purpleDark,
                    ),
            )
        }
    }

    @Composable
    fun PackageDetail(priceType: ListingsPackage?) {
        // Null when priceType is null, which makes the check below fail.
        val description = priceType?.priceTypeLabel

        // The badge appears only for a non-empty label on a Vip, VipNonSgo or Bundle package. For
        // example, a Bundle with an empty label shows nothing, and a labelled package of any other
        // type shows nothing.
        if (description.isNotNullOrEmpty() &&
            (
                priceType?.packagePriceType == ListingsPackage.PackagePriceType.Vip ||
                    priceType?.packagePriceType == ListingsPackage.PackagePriceType.VipNonSgo ||
                    priceType?.packagePriceType == ListingsPackage.PackagePriceType.Bundle
            )
        ) {
            PackageDescription(priceType)
        }
    }

    @Composable
    fun PriceAndFeesText(
        pricingOption: EventListingsList.PricingOption,
        venueCountry: String?,
        displayPrice: BigDecimal,
        onShowFeeItemization: () -> Unit,
    ) {
        // Fixes the Text2 style and Money colour for prices in this row. The rest of the price and
        // fee layout belongs to PriceText.
        VerticalListRowComposables.PriceText(
            venueCountry = venueCountry,
            displayPrice = displayPrice,
            style = Style.Text2,
            color = Color.Money,
            pricingOption = pricingOption,
            onShowFeeItemization = onShowFeeItemization,
        )
    }

    @Composable
    fun Quantity(ticketQuantityText: String?) {
        // Both null and empty strings skip the text entirely instead of leaving a blank line.
        if (ticketQuantityText.isNotNullOrEmpty()) {
            DesignSystemText(
                text = ticketQuantityText,
                style = Style.Text4,
                color = Color.Tertiary,
                maxLines = 1,
            )
        }
    }

    @Composable
    fun SectionAndRowText(
        sectionSelected: Boolean,
        sectionName: String?,
        rowName: String?,
    ) {
        // The title appears only when no section is selected, and the section name wins over the
        // row name. For example, unselected with sectionName null and rowName "B" shows "B", while
        // a selected section shows nothing.
        val title = !sectionSelected
        val sectionOrRowText = sectionName ?: rowName

        if (title && sectionOrRowText != null) {
            DesignSystemText(
                text = sectionOrRowText,
                style = Style.Text1Strong,
                color = Color.Primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    @Composable
    fun Tags(seatFeatures: List<SeatFeature>) {
        // True if any feature is Accessible or ObstructedView. The check only decides whether the
        // row is emitted, and the full list is still passed on.
        val hasTags =
            seatFeatures.any { seatTags ->
                when (seatTags) {
                    is SeatFeature.Accessible,
                    is SeatFeature.ObstructedView,
                    -> true

                    else -> false
                }
            }

        // With no matching feature nothing is emitted, so the parent Column adds no extra 12dp gap
        // for tags.
        if (hasTags) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                VerticalListRowComposables.SeatFeatures(seatFeatures)
            }
        }
    }

    @Composable
    fun UnmappedVerticalListItem(
        listingItemProps: EventListingsList.ListingItemProps,
        sectionSelected: Boolean,
        onShowFeeItemization: (() -> Unit)?,
        listingClicked: () -> Unit,
    ) {
        // The clickable modifier is on the outer Column, so taps anywhere in the row, divider
        // included, call listingClicked.
        Column(
            modifier =
                Modifier
                    .clickable(
                        onClick = { listingClicked() },
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Padding is uneven, 20dp at the start and 4dp at the end, and the content blocks are
            // spaced 12dp apart.
            Column(
                modifier =
                    Modifier
                        .padding(
                            start = 20.dp,
                            top = 16.dp,
                            end = 4.dp,
                            bottom = 16.dp,
                        ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                ContentTop(
                    listingItemProps = listingItemProps,
                    onShowFeeItemization = onShowFeeItemization ?: {},
                    sectionSelected = sectionSelected,
                )

                Tags(
                    seatFeatures = listingItemProps.seatFeatures,
                )
            }

            // The divider sits outside the padded Column, so it spans the full row width with no
            // indent.
            Divider(
                thickness = 0.5.dp,
                startIndent = 0.dp,
            )
        }
    }
}
