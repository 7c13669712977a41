/*
 * Draws the listing detail screen's top app bar from a single props object. AppBar paints the
 * background, keeps content below the status bar, and puts the seller-mode banner above the main
 * row when the props ask for it. AppBarContent then lays out a back button, a centered title area
 * and a share button. The title area picks its icon, text and color from the title type (Prime,
 * Vip or Seat). Both click handlers come straight from the props callbacks, and no state lives
 * here except the remembered color objects.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.listings.SeatLocation
import com.galrotro.listingdetail.presentation.props.ListingDetailAppBarProps

/**
 * Holds no state of its own, so everything shown comes from the props passed to each call.
 */
object ListingDetailAppBarComposables {

    @Composable
    fun AppBar(props: ListingDetailAppBarProps) {
        // The background sits on the outer Box while the status-bar insets pad the inner Column,
        // so the color fills the area behind the status bar and the content starts just below it.
        Box(
            modifier = Modifier.background(
                color = DesignSystemTheme.colors.backgroundPrimary,
                shape = RectangleShape,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The banner is stacked above the bar row, so in seller mode the whole bar grows
                // by the banner's height.
                if (props.isSellerMode) {
                    SellerModeBanner()
                }

                AppBarContent(props)
            }
        }
    }

    /**
     * The row has a fixed height of appBarMinimumHeight, 20dp of horizontal padding and 20dp gaps
     * between its three children.
     */
    @Composable
    fun AppBarContent(props: ListingDetailAppBarProps) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .height(DesignSystemTheme.dimensions.appBarMinimumHeight),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Back,
                onClick = props.onDismissListingDetail,
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                borderColor = DesignSystemTheme.colors.borderPrimary,
            )

            // Makes the title type the receiver, so this@with refers to it and the when branches
            // below can smart-cast it to Prime, Vip or Seat.
            with(props.titleType) {
                // Takes the remaining width and centers the optional icon and the title between the nav buttons
                Row(
                    modifier = Modifier.weight(1f, fill = true),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both palette colors are read once and reused for the icon tint and the title
                    // color, so the two always match for a given type.
                    val blue = DesignSystemTheme.colors.palette.blue
                    val purpleDark = DesignSystemTheme.colors.palette.purpleDark

                    // Only Prime and Vip get a leading icon; Seat adds nothing, so its title is
                    // centered alone with no 8dp gap.
                    when (this@with) {
                        is ListingDetailAppBarProps.GridTitleType.Prime -> Icon(
                            painter = painterResource(R.drawable.ic_listing_prime),
                            contentDescription = null,
                            modifier = Modifier.size(
                                DesignSystemTheme.dimensions.squircleIconSize,
                            ),
                            tint = blue,
                        )

                        is ListingDetailAppBarProps.GridTitleType.Vip -> Icon(
                            painter = painterResource(R.drawable.ic_vip),
                            contentDescription = null,
                            modifier = Modifier.size(
                                DesignSystemTheme.dimensions.squircleIconSize,
                            ),
                            tint = purpleDark,
                        )

                        is ListingDetailAppBarProps.GridTitleType.Seat -> Unit
                    }

                    // For Seat, a Section location shows just its section name, while a
                    // SectionAndRow location fills the dot-separated format string with the
                    // section name first and the row name second. Prime and Vip use fixed package
                    // strings.
                    val title = when (this@with) {
                        is ListingDetailAppBarProps.GridTitleType.Seat -> when (this@with.seatLocation) {
                            is SeatLocation.Section -> this@with.seatLocation.formattedSectionName
                            is SeatLocation.SectionAndRow -> stringResource(
                                R.string.listing_detail_section_row_format_dot_separator,
                                this@with.seatLocation.formattedSectionName,
                                this@with.seatLocation.formattedRowName,
                            )
                        }

                        is ListingDetailAppBarProps.GridTitleType.Prime -> stringResource(R.string.listing_detail_app_bar_prime_package)
                        is ListingDetailAppBarProps.GridTitleType.Vip -> stringResource(R.string.listing_detail_app_bar_vip_package)
                    }

                    // One line with an ellipsis keeps a long title inside the weighted space, so
                    // it cannot push the nav buttons out of the row.
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Text3,
                        color = when (this@with) {
                            is ListingDetailAppBarProps.GridTitleType.Prime -> remember(blue) {
                                // Wraps the captured color in the typography's CustomColor
                                // interface so a palette color can stand in for one of the named
                                // text colors.
                                object : DesignSystemTypography.CustomColor {
                                    @Composable
                                    override fun composeColor(): Color = blue
                                }
                            }

                            is ListingDetailAppBarProps.GridTitleType.Vip -> remember(purpleDark) {
                                object : DesignSystemTypography.CustomColor {
                                    @Composable
                                    override fun composeColor(): Color = purpleDark
                                }
                            }

                            is ListingDetailAppBarProps.GridTitleType.Seat -> DesignSystemTypography.Color.Primary
                        },
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }

            // Uses the same background and border colors as the back button, so the weighted title
            // sits between two matching buttons.
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Share,
                onClick = props.onShareEvent,
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                borderColor = DesignSystemTheme.colors.borderPrimary,
            )
        }
    }

    /**
     * A full-width translucent strip with centered text; the text's 8dp vertical padding sets the
     * strip's height.
     */
    @Composable
    fun SellerModeBanner(
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.palette.blackAlpha24,
                    shape = RectangleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            DesignSystemText(
                modifier = Modifier.padding(vertical = 8.dp),
                text = stringResource(id = R.string.listing_detail_seller_mode_banner),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
        }
    }
}
