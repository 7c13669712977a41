/*
 * Previews the weather widget content with one temperature and a null summary, while hourly keeps
 * the default that PreviewWeatherWidgetContent declares.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Composable
@Preview
private fun PreviewWeatherWidgetContent_withContent_oneTemperature_noSummary() {
    PreviewWeatherWidgetContent(
        primaryTemperature = 46.0,
        secondaryTemperature = null,
        summary = null,
    )
}
