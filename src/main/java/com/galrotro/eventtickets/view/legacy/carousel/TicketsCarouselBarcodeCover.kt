/*
 * Keeps props in Compose state, starting null, so composables reading it recompose when it
 * changes; Inputs pairs claimed-party props with a barcode-display flag.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.galrotro.domain.common.model.party.PartiesClaimedProps

class TicketsCarouselBarcodeCover {
  private var props by mutableStateOf<Props?>(null)

  data class Inputs(
    val partiesClaimedProps: PartiesClaimedProps?,
    val hasBarcodeDisplayValue: Boolean,
  )
}
