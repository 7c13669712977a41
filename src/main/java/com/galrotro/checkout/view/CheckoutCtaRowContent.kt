/*
 * Lays out the Affirm message as one centered line of styled text, with the Affirm wordmark image
 * inserted as an inline composable. The localized string is split at its logo token, and the image
 * goes between the two halves. The token is passed as the format argument to the string resource,
 * so its position in each translation decides where the logo lands. The inline slot and the image
 * offset are derived from the Text1Strong font size, so the logo scales with the text around it.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.em
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText

/**
 * Renders the Affirm checkout message inside the CTA button row, with the Affirm logo
 * inlined in place of the `[affirm-logo]` placeholder.
 */
internal object CheckoutCtaRowContent {

    @Composable
    operator fun RowScope.invoke() {
        // Font size of the Text1Strong style, the same style used for the annotated text below. It
        // is reused to size the logo slot and to nudge the image, so the logo tracks the text
        // size.
        val affirmTextSize = DesignSystemTheme.typography.text1Strong.textStyle.spanStyle.fontSize

        // Formats the resource with the literal token, producing the full sentence with a marker
        // where the logo belongs.
        val affirmFullText = stringResource(
            Strings.string.checkout_affirm_message_enabled_for_ticket,
            "[affirm-logo]",
        )

        // Splits at the first occurrence of the token. For example, "Pay with [affirm-logo] today"
        // gives "Pay with " here and " today" on the next line.
        val affirmTextBefore = affirmFullText.substringBefore("[affirm-logo]", affirmFullText)
        val affirmTextAfter = affirmFullText.substringAfter("[affirm-logo]", affirmFullText)
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    style = DesignSystemTypography.Style.Text1Strong,
                ) {
                    normal {
                        affirmTextBefore
                    }
                    // Reserves a slot three font-sizes wide and one em tall, centered vertically
                    // on the line. For example, a 16sp style gives a slot 48sp wide.
                    inlineComposable(
                        alternateText = stringResource(Strings.string.checkout_affirm_logo_description),
                        width = affirmTextSize * 3,
                        1.em,
                        PlaceholderVerticalAlign.Center,
                    ) {
                        // Fit scales the wordmark to the slot without cropping. The tint uses
                        // textPrimaryAlt, the theme color paired with the PrimaryAlt color set on
                        // the surrounding text.
                        Image(
                            painter = painterResource(DesignSystem.drawable.ic_affirm_wordmark),
                            contentDescription = stringResource(Strings.string.checkout_affirm_logo_description),
                            modifier = Modifier
                                .fillMaxSize()
                                // manually offset the image from its (not-centered) position to the how we actually want it to show,
                                // negative means upwards
                                .offset(y = with(LocalDensity.current) { (affirmTextSize * -0.2).toDp() }),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(color = DesignSystemTheme.colors.textPrimaryAlt),
                        )
                    }
                    // Text after the logo, which is an empty string when the token ends the
                    // sentence.
                    normal {
                        affirmTextAfter
                    }
                },
                color = DesignSystemTypography.Color.PrimaryAlt,
            )
        }
    }
}
