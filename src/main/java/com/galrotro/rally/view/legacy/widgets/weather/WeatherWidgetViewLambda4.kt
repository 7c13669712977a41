package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

/**
 * Renders the hourly weather sample inside a Material Surface, which supplies its background and
 * content color.
 */
internal val weatherWidgetViewLambda4: @Composable () -> Unit = {
  Surface(content = weatherWidgetViewLambda3)
}
