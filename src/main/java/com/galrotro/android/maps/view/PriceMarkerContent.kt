package com.galrotro.android.maps.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The price shown in the view annotation above the selected marker.
 */
@Composable
internal fun PriceMarkerContent(text: String) {
    DesignSystemText(
        text = text,
        style = DesignSystemTypography.Style.Text2,
    )
}
