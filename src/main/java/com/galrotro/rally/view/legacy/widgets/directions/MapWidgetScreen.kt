package com.galrotro.rally.view.legacy.widgets.directions

import androidx.compose.runtime.Composable
import com.galrotro.rally.view.legacy.widgets.directions.compose.DirectionsWithLyftWidgetComposables

/**
 * The content of [MapWidgetView]: reading its props state recomposes this on every assignment.
 * Nothing is drawn until the first props are set.
 */
@Composable
internal fun MapWidgetScreen(view: MapWidgetView) {
    view.props?.let { DirectionsWithLyftWidgetComposables.DirectionsWidgetBasic(it) }
}
