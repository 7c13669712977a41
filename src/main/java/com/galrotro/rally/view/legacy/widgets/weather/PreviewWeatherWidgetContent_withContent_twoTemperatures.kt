/*
 * Previews the weather widget content with both a primary and a secondary temperature, leaving
 * other parameters at their declared defaults.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewWeatherWidgetContent_withContent_twoTemperatures() {
    PreviewWeatherWidgetContent(
        primaryTemperature = 46.0,
        secondaryTemperature = 68.0,
    )
}
