package com.galrotro.ticketsale.view

import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState

/**
 * Trailing arrow for the splits field; it redraws whenever the shared expanded flag changes.
 */
internal class SplitsSectionTrailingIcon(private val isExpanded: MutableState<Boolean>) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips the body only when the changed bits show unchanged inputs and the composer allows
    // skipping.
    if ((changed and 0x0000000b != 0x00000002 || !composer.skipping)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-414454378, changed, -1, "com.galrotro.ticketsale.view.TicketSaleFormComposables.SplitsSection.<anonymous>.<anonymous> (TicketSaleFormComposables.kt:196)")
      }
      // Reading the flag here means this lambda recomposes when the menu opens or closes.
      ExposedDropdownMenuDefaults.TrailingIcon(isExpanded.value, null, composer, 0, 2)
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
