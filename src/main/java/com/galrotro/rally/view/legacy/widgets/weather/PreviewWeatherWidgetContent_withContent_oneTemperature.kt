/*
 * Previews the weather widget content with one temperature, leaving summary and hourly at whatever
 * defaults PreviewWeatherWidgetContent declares.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewWeatherWidgetContent_withContent_oneTemperature() {
    PreviewWeatherWidgetContent(
        primaryTemperature = 46.0,
        secondaryTemperature = null,
    )
}
