/*
 * Renders a design-time preview of the weather widget content with only a primary temperature,
 * passing null for secondary temperature, summary and hourly.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
@Preview
private fun PreviewWeatherWidgetContentPreview_emptyState() {
    SgPreview {
        PreviewWeatherWidgetContent(
            primaryTemperature = 46.0,
            secondaryTemperature = null,
            summary = null,
            hourly = null,
        )
    }
}
