/*
 * Draws the remembered payout disclaimer in secondary Text3 style as AnimatedVisibility content.
 */
package com.galrotro.ticketsale.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal class PayoutDisclaimerContent(
    private val rememberedDisclaimerText: String?,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // A null disclaimer becomes an empty string via orEmpty, so the text component still
        // renders, just with no characters.
        DesignSystemText(
            text = rememberedDisclaimerText.orEmpty(),
            style = DesignSystemTypography.Style.Text3,
            color = DesignSystemTypography.Color.Secondary,
        )
    }
}
