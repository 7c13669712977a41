/*
 * Compose-backed Epoxy view that renders WeatherWidgetContent from a public snapshot-state props
 * value. The generated model assigns props on bind, and each new unequal value recomposes the
 * content.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.domain.common.model.widgets.WidgetsResponse

@ModelView
class WeatherWidgetView(context: Context) : SgComposeView(context) {
  var props by mutableStateOf<WeatherWidgetProps?>(null)

  init {
    setContent {
      WeatherWidgetContent(props = props)
    }
  }

  /**
   * Data-class equality over all three fields lets the model's bind skip updates that change
   * nothing.
   */
  data class WeatherWidgetProps(
    val weather: WidgetsResponse.Widget.Weather,
    val eventId: String?,
    val rank: Long,
  )
}
