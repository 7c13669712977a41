/*
 * Draws one of two things depending on the runtime type of payload: an event info banner when
 * payload is EventInfoBannerProps, or a header row with text and a close icon when payload is a
 * String. The listings value supplies the click callbacks, and the type it must have depends on
 * the branch: AllListings or SelectedMarkerListings props for the banner, an
 * OnCloseSelectedMarkerListings for the header. A payload of any other type draws nothing, because
 * the when has no else branch.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.event.presentation.props.EventInfoBannerProps

public class ListingsBannerItem(
    private val payload: Any,
    private val offset: Float,
    private val listings: Any
) {

    // The scope is a LazyItemScope for the banners and a RowScope for the header bar.
    @Composable
    public operator fun invoke(scope: Any) {
        when (payload) {
            is EventInfoBannerProps -> {
                val props = payload as EventInfoBannerProps
                // Both branches draw the same banner and differ only in which object supplies
                // onEventInfoBannerClicked. The link callback is passed only when bannerLinkText
                // is non-null, so a banner without link text gets a null onLinkClick.
                when (listings) {
                    is EventListingsList.Props.Listings.AllListings -> {
                        EventInfoBanner(
                            modifier = Modifier.disableWhenMinimized(offset),
                            text = props.bannerText,
                            linkText = props.bannerLinkText,
                            onLinkClick = if (props.bannerLinkText != null) listings.onEventInfoBannerClicked else null
                        )
                    }

                    else -> {
                        // Any listings value that is not AllListings is cast here, so a value of
                        // some other type throws ClassCastException during composition.
                        val selectedListings = listings as EventListingsList.Props.Listings.SelectedMarkerListings
                        EventInfoBanner(
                            modifier = Modifier.disableWhenMinimized(offset),
                            text = props.bannerText,
                            linkText = props.bannerLinkText,
                            onLinkClick = if (props.bannerLinkText != null) selectedListings.onEventInfoBannerClicked else null
                        )
                    }
                }
            }

            is String -> {
                // The String branch needs listings to be an OnCloseSelectedMarkerListings, or this
                // cast throws.
                val onCloseListings = listings as OnCloseSelectedMarkerListings
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The header text sits at the box's top start, while the close icon is aligned
                    // to the center end, so both share the one full-width box.
                    ComposeVerticalListHeader.HeaderText(payload, offset)

                    Icon(
                        painter = painterResource(id = R.drawable.sg_ic_close_24dp),
                        contentDescription = stringResource(id = R.string.sg_close),
                        tint = DesignSystemTheme.colors.iconPrimary,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .size(24.dp)
                            .clickable {
                                // Tapping the 24dp close icon calls the listings close callback.
                                onCloseListings.invoke()
                            }
                    )
                }
            }
        }
    }
}
