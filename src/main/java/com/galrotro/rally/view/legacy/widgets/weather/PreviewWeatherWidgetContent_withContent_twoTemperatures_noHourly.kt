/*
 * Previews the weather widget content with two temperatures and a null hourly value, leaving
 * summary at whatever default PreviewWeatherWidgetContent declares.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewWeatherWidgetContent_withContent_twoTemperatures_noHourly() {
    PreviewWeatherWidgetContent(
        primaryTemperature = 46.0,
        secondaryTemperature = 68.0,
        hourly = null,
    )
}
