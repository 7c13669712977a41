/*
 * Renders the "about this event" block from ListingDetailEventInfoProps. It shows a heading, an
 * optional banner image, then a tightly spaced group with the title, the event date and time, and
 * an optional venue line. The derived strings are computed first, so the layout only decides which
 * rows to emit.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.formatting.date.compose.formattedEventDayDateTimeUnpretty
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps

internal object ListingDetailEventInfoComposables {

    @Composable
    fun EventInfoSection(
        props: ListingDetailEventInfoProps,
        modifier: Modifier,
    ) {
        // The formatted date and time is shown on one line and ellipsized if it is too long.
        val dateTime = props.eventDateTime.formattedEventDayDateTimeUnpretty()
        // Both values fill the combined string resource. A venue name alone is used as is, and a
        // display location alone is used as is. With neither, the result is null; for example,
        // venueName "Arena" with no location gives "Arena".
        val venueAndLocation: String? = props.venueName?.let { venueName ->
            props.displayLocation?.let { displayLocation ->
                stringResource(
                    id = R.string.listing_detail_venue_info_date_venue_name_display_location,
                    venueName,
                    displayLocation,
                )
            } ?: venueName
        } ?: props.displayLocation

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
        ) {
            DesignSystemText(
                text = stringResource(R.string.listing_detail_about_this_event),
                style = DesignSystemTypography.Style.Text1Strong,
            )

            // Without an image URL the image slot is omitted, so the title group sits directly
            // under the heading. The image has no content description.
            props.imageUrl
                ?.let { imageUrl ->
                    SgImage(
                        url = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .aspectRatio(2.2857144f)
                            .fillMaxWidth()
                            .clip(DesignSystemTheme.shapes.buttonLarge),
                    )
                }

            // The title, date and venue rows use the grouped spacing, not the medium spacing
            // between outer blocks.
            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text2Strong,
                )

                DesignSystemText(
                    text = dateTime,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // This is null only when both venue name and display location are missing, so the
                // row is skipped.
                if (venueAndLocation != null) {
                    DesignSystemText(
                        text = venueAndLocation,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
