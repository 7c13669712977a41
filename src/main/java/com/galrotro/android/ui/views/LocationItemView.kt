/*
 * Horizontal row that inflates location_item, keeps its text view, and sets the default ripple as
 * its background. setData shows the location's display text, or an empty string when the location
 * is null.
 */
package com.galrotro.android.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import com.galrotro.android.R
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.domain.view.extensions.getDisplayLocation

class LocationItemView : LinearLayout {

  private val textLocation: TextView

  @JvmOverloads
  constructor(context: Context, attributes: AttributeSet? = null) : super(context, attributes, 0) {
    orientation = HORIZONTAL
    inflate(context, R.layout.location_item, this)
    // The !! makes construction fail if the layout lacks text_location.
    textLocation = findViewById<TextView>(R.id.text_location)!!

    DrawableUtil.getDefaultRipple(context, false).also {
      background = it
    }
  }

  fun setData(cityLocation: CityLocation?) {
    // Visibility is set on every call, so the text shows even if it was hidden earlier.
    textLocation.visibility = VISIBLE
    val displayLocation = cityLocation?.getDisplayLocation(context) ?: ""
    textLocation.text = displayLocation
  }
}
