/*
 * Builds a venue card as a column of fixed width: a rounded, cropped remote image, a 14 dp gap,
 * the venue name in bold, and an optional location line. The image width and height come from the
 * props. The column's height follows its content, and the whole column acts as a single click
 * target.
 */
package com.galrotro.android.ui.views.tracking.compose

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.ui.views.tracking.compose.props.TrackingVenueCardProps

object TrackingVenueCardComposables {

    @Composable
    fun TrackingVenueCard(
        props: TrackingVenueCardProps,
        modifier: Modifier = Modifier,
    ) {
        // The same width is applied to both the column and the image, so the name and location
        // wrap at the image's edge instead of widening the card.
        val width = props.imageWidth

        // The placeholder drawable is fetched through AppCompatResources on every composition and
        // then wrapped in a painter. That one painter is reused for the placeholder, error and
        // fallback states.
        val placeholderImage = rememberDrawablePainter(drawable = AppCompatResources.getDrawable(LocalContext.current, R.drawable.discovery_empty_pattern))

        Column(
            modifier = modifier
                .width(width)
                .clickable(onClick = props.onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The image is sized first and then clipped to 8 dp corners, and Crop scales it to
            // fill that exact box. For example, with 150 by 100 dp, a square photo is scaled to
            // 150 dp and its top and bottom are trimmed.
            SgImage(
                url = props.imageUrl,
                description = null,
                modifier = Modifier
                    .size(
                        width = width,
                        height = props.imageHeight,
                    )
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = placeholderImage,
                error = placeholderImage,
                fallback = placeholderImage,
                contentScale = ContentScale.Crop,
            )

            // The fixed gap keeps the text 14 dp below the image whatever the image height is.
            Spacer(modifier = Modifier.height(14.dp))

            DesignSystemText(
                text = props.name,
                style = DesignSystemTypography.Style.Text3Strong,
            )

            // A null location leaves out the whole line, so the card becomes one text line
            // shorter. A non-null location is always composed, even when it is empty.
            props.location?.let { location ->
                DesignSystemText(
                    text = location,
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Tertiary,
                )
            }
        }
    }
}
