/*
 * Lays out a visible toast as one horizontal row: an optional fixed-size image, a text column that
 * fills the remaining width, and a close icon. The subtitle line is built by
 * PromoCodeToastSubtitleSpans using a separator read from resources. The close icon forwards taps
 * to props.onDismiss.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps

/**
 * Content row of a visible promo code toast: optional image, title and subtitle, and a close icon.
 */
@Composable
internal fun PromoCodeToastRowContent(props: PromoCodeToastProps.Visible) {
    // Children are 16dp apart and centered vertically, inside 12dp of padding on every side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copying to a local lets the null check smart-cast. A property read through props cannot
        // be smart-cast if it is declared in another module or has a custom getter.
        val imageUrl = props.imageUrl
        if (imageUrl != null) {
            // The image is 52dp, clipped to the card shape and cropped to fill. It is pinned to
            // the top of the row, while the text and icon stay vertically centered.
            SgImage(
                imageUrl,
                null,
                Modifier
                    .size(52.dp)
                    .clip(DesignSystemTheme.shapes.card)
                    .background(DesignSystemTheme.colors.backgroundSecondary)
                    .align(Alignment.Top),
                contentScale = ContentScale.Crop,
            )
        }
        // weight(1f) gives the column only the width left after the image and icon are measured,
        // so long text wraps or ellipsizes instead of pushing the close icon out of the row.
        Column(modifier = Modifier.weight(1f)) {
            DesignSystemText(
                text = props.title,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Primary,
            )
            val separator = stringResource(R.string.sge_dot_separator_space_padded)
            // The subtitle line is capped at two lines and ends in an ellipsis when it overflows.
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(DesignSystemTypography.Style.Text3) {
                    PromoCodeToastSubtitleSpans(props, separator)
                },
                color = DesignSystemTypography.Color.Secondary,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Modifier order matters here: clickable wraps both the end padding and the 10dp size, so
        // the touch area includes that padding. The unbounded ripple can spread beyond it.
        Image(
            painter = painterResource(R.drawable.sg_ic_close_white_24dp),
            contentDescription = stringResource(R.string.promo_code_toast_close_icon_content_description),
            modifier = Modifier
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = props.onDismiss,
                )
                .padding(end = DesignSystemTheme.dimensions.contentHorizontalSpacingSmall)
                .size(10.dp),
            colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSecondary),
        )
    }
}
