package com.galrotro.ticketsale.view

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Holds no state, so one shared instance serves every recomposition.
 */
internal object SeatsSectionOnValueChange : (TextFieldValue) -> Unit {
  override fun invoke(it: TextFieldValue) {
    // Typed input is ignored; the value only changes through the dropdown.
  }
}
