/*
 * Renders an event ticket's banner as a full-width strip of centred text on the banner's own
 * background colour. That colour is darkened when the banner flags it for ticket use. Nothing is
 * drawn when the colour string cannot be parsed or the text is null.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.tickets.EventTicket
import com.galrotro.java.util.toColorIntOrNull

object BannerViewComposables {
    @Composable
    fun BannerView(banner: EventTicket.Banner) {
        val backgroundColorStr = banner.backgroundColor
        // An unparsable colour string returns before any layout, so a banner that has text but a
        // bad colour is not shown at all.
        val backgroundColorInt = backgroundColorStr.toColorIntOrNull() ?: return
        val backgroundColor = Color(
            color = if (banner.shouldUseBackgroundColorForTicket == true) {
                // Mixes 32% black into the colour, so each channel keeps 68% of its value. White
                // 0xFFFFFFFF becomes about 0xFFADADAD, because 255 × 0.68 ≈ 173, while alpha stays
                // 255.
                ColorUtils.blendARGB(backgroundColorInt, Color.Black.toArgb(), 0.32f)
            } else {
                backgroundColorInt
            }
        )

        // The colour check has already run, so a null text only skips drawing after the colour has
        // been parsed.
        banner.text?.let {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor, RectangleShape)
                    .padding(
                        horizontal = 8.dp,
                        vertical = 8.dp,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                DesignSystemText(
                    text = it,
                    style = DesignSystemTypography.Style.Text4Strong,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
