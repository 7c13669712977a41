/*
 * Wraps a price string as a composable lambda that draws PriceBubble with 8 dp of bottom padding.
 * It can be passed wherever a composable slot is expected.
 */
package com.galrotro.maps.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.maps.mapbox.PriceBubble

internal class PriceMarkerBubble(
  private val price: String,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    PriceBubble(
      modifier = Modifier.padding(bottom = 8.dp),
      price = price,
    )
  }
}
