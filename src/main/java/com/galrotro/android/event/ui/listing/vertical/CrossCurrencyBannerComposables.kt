/*
 * Draws a full-width card that shows a localized cross-currency message built from the currency
 * code in the given props. The modifier chain sets the card's look in order: outer margin, shadow,
 * clip, background fill, border, then inner padding around the secondary Text4 text.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
fun CrossCurrencyBanner(
    props: CrossCurrencyBannerProps,
    modifier: Modifier = Modifier
) {
    // One alert shape is shared by the shadow, clip and border, so all three outlines line up.
    val shape = DesignSystemTheme.shapes.alert
    // The same translucent color is used for both the ambient and the spot shadow.
    val shadowColor = DesignSystemTheme.colors.palette.blackAlpha08
    // Outer padding comes before the shadow so the margin stays outside the card. Clip comes
    // before background so the fill keeps the rounded corners. The final padding insets the text
    // inside the border.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 8.dp)
            .shadow(
                shape = shape,
                elevation = 2.dp,
                ambientColor = shadowColor,
                spotColor = shadowColor,
            )
            .clip(shape)
            .background(DesignSystemTheme.colors.backgroundSecondary)
            .border(
                width = 1.dp,
                color = DesignSystemTheme.colors.borderPrimary,
                shape = shape,
            )
            .padding(horizontal = 20.dp, vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
        contentAlignment = Alignment.TopStart
    ) {
        // The props' currency code fills the format argument of the banner string resource.
        DesignSystemText(
            text = stringResource(R.string.event_cross_currency_banner, props.eventCurrencyCode),
            color = DesignSystemTypography.Color.Secondary,
            style = DesignSystemTypography.Style.Text4
        )
    }
}
