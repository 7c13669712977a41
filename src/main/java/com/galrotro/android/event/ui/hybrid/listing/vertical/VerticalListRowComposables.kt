/*
 * Compose pieces for the rows of a vertical listing list: price and fee lines formatted for the
 * venue country, a colored deal-score badge, a package label for some package types, seat-feature
 * chips, and gray placeholder rows shown while loading. None of the functions hold state. Each
 * draws only from its arguments, the theme, composition locals and resources. SeatFeatures turns
 * features into chips through Tag, and PackageDetail decides whether PackageDescription is shown.
 * The loading functions nest from ListingsLoading to LoadingVerticalListItem to
 * LoadingVerticalListItemText.
 */
package com.galrotro.android.event.ui.hybrid.listing.vertical

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.galrotro.android.api.listings.model.ListingsPackage
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.hybrid.listing.ListingListItemViewModel
import com.galrotro.domain.view.extensions.Venues
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.math.BigDecimal

object VerticalListRowComposables {

    @SuppressLint("GalroTroMaterialReplacementComposable")
    @Composable
    fun DealScore(
        dealQualityColor: Color?,
        displayValue: String?,
        displayLabel: String?,
        typeStyle: DesignSystemTypography.Typestyle = DesignSystemTheme.typography.text4,
    ) {
        // All three values must be present or nothing is emitted, so a row with partial deal data
        // shows no badge and no empty space.
        if (dealQualityColor != null && displayValue != null && displayLabel != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge is at least 16dp tall and uses dealQualityColor as its rounded
                // background, so the same color ties the badge to the label beside it.
                Column(
                    modifier = Modifier
                        .heightIn(min = 16.dp)
                        .background(dealQualityColor, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 0.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center,
                ) {
                    DesignSystemText(
                        text = displayValue,
                        style = DesignSystemTypography.Style.DealScoreNumber,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.width(8.dp))

                // The label reuses dealQualityColor as its text color by copying the given
                // typestyle. It is kept to one line but has no overflow setting.
                Text(
                    text = displayLabel,
                    modifier = typeStyle.modifier,
                    maxLines = 1,
                    style = typeStyle.textStyle.copy(color = dealQualityColor)
                )
            }
        }
    }

    @Composable
    fun FeesText(
        venueCountry : String?,
        displayFees: BigDecimal,
        showFeeAmount: Boolean,
        typestyle: DesignSystemTypography.Style = DesignSystemTypography.Style.Text1Strong,
        color: DesignSystemTypography.Color = DesignSystemTypography.Color.Primary,
    ) {
        // The fee is formatted before the branch is chosen, even when the chosen string does not
        // use it.
        val formattedFee = Venues.formatPriceForVenueCountry(LocalContext.current, venueCountry, displayFees, withDecimal = false)

        DesignSystemText(
            text = when {
                // compareTo ignores scale where equals does not, so BigDecimal("0.00") also counts
                // as free. This case is checked first, so showFeeAmount has no effect when the fee
                // is zero.
                displayFees.compareTo(BigDecimal.ZERO) == 0 -> {
                    stringResource(id = R.string.event_listing_list_fees_free)
                }
                // With showFeeAmount set, the formatted amount goes into the string; otherwise a
                // generic text is used that contains no amount.
                showFeeAmount -> {
                    stringResource(id = R.string.commonplatform_includes_fees, formattedFee)
                }
                else -> {
                    stringResource(id = R.string.fee_line__including_fees)
                }
            },
            style = typestyle,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    fun ListingsLoading() {
        // Three placeholder rows stand in for the list while listings load.
        repeat(3) {
            LoadingVerticalListItem()
        }
    }

    @Composable
    fun LoadingVerticalListItem() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A 124 by 100dp gray block stands where the row's image would be.
                Box(
                    modifier = Modifier
                        .size(width = 124.dp, height = 100.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.Gray)
                )

                // The text column matches the 100dp block height. SpaceEvenly spreads the four
                // 20dp bars: 100 - 80 leaves 20dp, split into five gaps of 4dp.
                Column(
                    modifier = Modifier
                        .height(100.dp)
                        .padding(start = 16.dp),
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each fraction is a share of the width left to this column, so the bars have
                    // ragged lengths like lines of text.
                    LoadingVerticalListItemText(fraction = 0.4f)
                    LoadingVerticalListItemText(fraction = 0.5f)
                    LoadingVerticalListItemText(fraction = 0.4f)
                    LoadingVerticalListItemText(fraction = 0.7f)
                }
            }

            // A thin divider separates each placeholder row, as between real rows.
            Divider(thickness = 0.5.dp)
        }
    }

    @Composable
    fun LoadingVerticalListItemText(fraction: Float) {
        Box(
            modifier = Modifier
                .height(20.dp)
                .fillMaxWidth(fraction)
                .clip(RoundedCornerShape(4.dp))
                .background(Color.Gray)
        )
    }

    @Composable
    fun PackageDescription(listingsPackage: ListingsPackage) {
        // The package's price-type label is drawn on one line in a tertiary color and is cut with
        // an ellipsis when too long.
        DesignSystemText(
            text = listingsPackage.priceTypeLabel,
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.Tertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }

    @Composable
    fun PackageDetail(priceType: ListingsPackage?) {
        val hasPackageLabel = priceType?.priceTypeLabel.isNotNullOrEmpty()
        val packageType = priceType?.packagePriceType

        // A label is shown only when it is non-empty and the package is Vip, VipNonSgo or Bundle.
        // Other package types get nothing.
        if (hasPackageLabel && (
            packageType == ListingsPackage.PackagePriceType.Vip ||
            packageType == ListingsPackage.PackagePriceType.VipNonSgo ||
            packageType == ListingsPackage.PackagePriceType.Bundle)
        ) {
            // The !! cannot fail here: if priceType were null, packageType would be null too and
            // could match none of the three constants.
            PackageDescription(priceType!!)
        }
    }

    @Composable
    fun PriceText(
        venueCountry: String?,
        displayPrice: BigDecimal,
        typestyle: DesignSystemTypography.Style = DesignSystemTypography.Style.Text1Strong,
        color: DesignSystemTypography.Color = DesignSystemTypography.Color.Primary,
    ) {
        // The formatted price is passed as the argument of a string resource rather than shown as
        // is.
        val formattedPrice = Venues.formatPriceForVenueCountry(LocalContext.current, venueCountry, displayPrice, withDecimal = false)
        DesignSystemText(
            text = stringResource(id = R.string.event_listing_list_price, formattedPrice),
            style = typestyle,
            color = color,
        )
    }

    @Composable
    fun SeatFeatures(allSeatFeatures: List<ListingListItemViewModel.SeatFeature>) {
        // VerifiedResale entries are dropped before the checks below.
        val devSellerFeatures = allSeatFeatures.filter { feature -> feature !is  ListingListItemViewModel.SeatFeature.VerifiedResale }

        // Only the first Accessible feature is used. Its labels become the chip's tags, and Tag
        // draws nothing if that list is empty.
        val accessibilityFeature = devSellerFeatures.filterIsInstance<ListingListItemViewModel.SeatFeature.Accessible>().firstOrNull()
        val hasObstructedView = devSellerFeatures.contains(ListingListItemViewModel.SeatFeature.ObstructedView)

        // When both chips apply, the obstructed-view chip is emitted before the accessible one,
        // with one fixed label.
        if (hasObstructedView) {
            Tag(
                tagType = TagType.OBSTRUCTED,
                listOf(stringResource(id = R.string.event_listing_list_obstructed_view))
            )
        }

        if (accessibilityFeature != null) {
            Tag(
                tagType = TagType.ACCESSIBLE,
                tags = accessibilityFeature.labels
            )
        }
    }

    @Composable
    fun Tag(tagType: TagType, tags: List<String>) {
        val ltr = LayoutDirection.Ltr
        val rtl = LayoutDirection.Rtl

        // Each tag type sets three things: the chip background, the icon tint and the text color.
        val (
            backgroundColor: Color,
            iconTintColor: Color,
            textColor: DesignSystemTypography.Color,
        ) = when (tagType) {
            TagType.ACCESSIBLE -> Triple(
                DesignSystemTheme.colors.backgroundSecondary,
                DesignSystemTheme.colors.iconPrimary,
                DesignSystemTypography.Color.Primary,
            )

            TagType.OBSTRUCTED -> Triple(
                DesignSystemTheme.colors.backgroundWarning,
                DesignSystemTheme.colors.iconWarning,
                DesignSystemTypography.Color.Warning,
            )
        }

        // An empty tag list draws no chip at all. Otherwise only tags[0] is shown in full.
        if (tags.isNotEmpty()) {
            val text: String = tags[0]

            // The chip is capped at 168dp wide, so long labels must shrink inside it.
            Row(
                modifier = Modifier
                    .widthIn(max = 168.dp)
                    .background(backgroundColor, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is 20dp, with 4dp of end padding inside that size. It sits outside the
                // overridden direction, so it follows the normal layout direction and comes first.
                Icon(
                    painter = painterResource(id = tagType.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .padding(end = 4.dp),
                    tint = iconTintColor
                )

                // layoutDirection keeps the configuration's direction and iconPlacement is its
                // opposite. On an LTR screen, for example, the text row becomes RTL while the "+N"
                // text stays LTR.
                val (layoutDirection, iconPlacement) = if (LocalConfiguration.current.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    ltr to rtl
                } else {
                    rtl to ltr
                }

                // the text row is laid out opposite to the configuration's layout direction
                CompositionLocalProvider(LocalLayoutDirection provides iconPlacement) {
                    // row for the text
                    // text is serves the following cases:
                    // 1 tag - show the tag with and ellipsize at the end if needed
                    // N tags - show the first tag and ellipsize, then follow with "+ <N-1 tags>"
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // if there are many tags, show the "+ x more"
                        if (tags.size > 1) {
                            // the "+ x more" text keeps the configuration's layout direction
                            CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                                // In the reversed row, this text is the first child, yet it is
                                // drawn at the far visual end. A Row measures its unweighted
                                // children in order, so this text takes its full width first and
                                // the first tag is ellipsized in the space left. With 3 tags, the
                                // argument is 2.
                                DesignSystemText(
                                    text = stringResource(
                                        id = R.string.event_listing_list_obstructed_accessibility_more_features,
                                        tags.count() - 1,
                                    ),
                                    style = DesignSystemTypography.Style.Terms,
                                    color = textColor,
                                    maxLines = 1,
                                )
                            }
                        }

                        // the first tag is always laid out left to right and ellipsized if needed
                        CompositionLocalProvider(LocalLayoutDirection provides ltr) {
                            // Because it is measured second, this text gets only the width that
                            // remains and is cut with an ellipsis.
                            DesignSystemText(
                                text = text,
                                style = DesignSystemTypography.Style.Terms,
                                color = textColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Each chip type has a small drawable that Tag draws as the chip's leading icon.
     */
    enum class TagType(@DrawableRes val icon: Int) {
        ACCESSIBLE(R.drawable.ic_accessible_small),
        OBSTRUCTED(R.drawable.ic_obstructed_view_small),
    }
}
