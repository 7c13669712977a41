/*
 * Renders an event information block from ListingDetailEventInfoProps: a heading, an optional
 * banner image, then the event title, a one-line date and time string, and an optional one-line
 * venue and location string. The date and time text comes from getEventDayDateTimeUnpretty, using
 * the current Context and the three TBD flags. The venue text is combined before layout, so the
 * Column only decides whether to show it. The outer Column uses medium spacing, and the inner
 * Column uses grouped spacing for the text rows.
 */
package com.galrotro.listingdetail.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.galrotro.android.compose.theme.GalroTroTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.utilities.datetime.getEventDayDateTimeUnpretty
import com.galrotro.listingdetail.R
import com.galrotro.listingdetail.presentation.props.ListingDetailEventInfoProps

public object ListingDetailEventInfoComposables {
    @Composable
    internal fun EventInfoSection(
        props: ListingDetailEventInfoProps,
        modifier: Modifier = Modifier,
    ) {
        val context = LocalContext.current
        // dateLocal must be non-null; otherwise the !! throws a NullPointerException during
        // composition, even when the TBD flags are set.
        val startDateTimeLocal = props.dateLocal!!
        val isDateTbd = props.isDateTbd
        val isTimeTbd = props.isTimeTbd
        val isDateTimeTbd = props.isDateAndTimeTbd
        // The string is rebuilt on each recomposition from the Context and all three TBD flags, so
        // it follows prop changes without extra state.
        val eventInfoDateTime = getEventDayDateTimeUnpretty(context, startDateTimeLocal, isDateTimeTbd, isDateTbd, isTimeTbd)

        val venueName = props.venueName
        val displayLocation = props.displayLocation
        // Both parts are joined through a formatted string resource, a single part is used as it
        // is, and null means the row is left out; for example, a venue with no display location
        // shows just the venue name.
        val venueAndLocation = when {
            venueName != null && displayLocation != null -> stringResource(R.string.slv2_eventinfo_venue_with_location, venueName, displayLocation)
            venueName != null -> venueName
            displayLocation != null -> displayLocation
            else -> null
        }
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingMedium),
            horizontalAlignment = Alignment.Start
        ) {
            DesignSystemText(
                text = stringResource(R.string.slv2_eventinfo_title),
                style = DesignSystemTypography.Style.Text1Strong
            )

            // The image is shown only when imageUrl is non-null and has no content description;
            // its height is derived from its width, so at 320 dp wide the ratio of about 2.29
            // gives 140 dp tall, clipped to the theme's large-button shape.
            props.imageUrl?.let { imageUrl ->
                SgImage(
                    url = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(2.2857142857142857f)
                        .fillMaxWidth()
                        .clip(GalroTroTheme.shapes.buttonLarge),
                )
            }

            Column( // portion below the image
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(GalroTroTheme.dimensions.contentVerticalSpacingGrouped),
                horizontalAlignment = Alignment.Start
            ) {
                DesignSystemText(
                    text = props.title,
                    style = DesignSystemTypography.Style.Text2Strong
                )

                // The text is capped at one line with an ellipsis, so long date text never wraps.
                DesignSystemText(
                    text = eventInfoDateTime,
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Secondary,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )

                // The row is left out when neither value exists, so spacedBy adds no gap for an
                // empty row.
                if (venueAndLocation != null) {
                    DesignSystemText(
                        text = venueAndLocation,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
