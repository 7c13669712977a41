/*
 * Shows WeatherWidgetComposables.WidgetHeader inside SgPreview with sample text and an empty
 * trailing lambda.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
@Preview
private fun PreviewWeatherWidgetHeader() {
    SgPreview {
        // Arguments are passed by position, so their meaning follows WidgetHeader's parameter
        // order; both colors are Color.Unspecified.
        WeatherWidgetComposables.WidgetHeader(
            "With subtitle",
            "Central Button",
            RoundTextButton.TextWithLinkIcon,
            Color.Unspecified,
            Color.Unspecified,
        ) { }
    }
}
