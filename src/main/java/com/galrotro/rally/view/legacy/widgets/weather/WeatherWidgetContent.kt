package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables

/**
 * Content of [WeatherWidgetView]: empty until props are bound, then the weather card for them.
 */
@Composable
internal fun WeatherWidgetContent(props: WeatherWidgetView.WeatherWidgetProps?) {
    if (props == null) return
    WeatherWidgetComposables.WeatherWidgetViewContent(
        modifier = Modifier,
        props = WeatherWidgetComposables.WeatherWidgetProps(
            weather = props.weather,
            eventId = props.eventId,
            rank = props.rank,
        ),
    )
}
