/*
 * Compose-backed Epoxy view whose content is driven by a snapshot-state Props value. The host sets
 * listener and then calls onChanged, which copies it into a new Props. Assigning that Props
 * recomposes WeatherAttributionContent when it differs from the previous one.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherAttributionComposables

/**
 * Epoxy view that renders the weather attribution content.
 */
@ModelView
class WeatherAttributionView(context: Context) : SgComposeView(context) {
  private var props by mutableStateOf<Props?>(null)

  @set:CallbackProp
  var listener: Listener? = null

  init {
    setContent {
      WeatherAttributionComposables.WeatherAttributionContent(props = props)
    }
  }

  data class Props(
    val listener: Listener?,
  )

  /**
   * Call this after setting listener; until the first call, props stays null and the content
   * receives null.
   */
  fun onChanged() {
    props = Props(listener = listener)
  }

  @Suppress("EmptyFunctionBlock")
  interface Listener {
    fun onWeatherAttributionClicked() {}
  }
}
