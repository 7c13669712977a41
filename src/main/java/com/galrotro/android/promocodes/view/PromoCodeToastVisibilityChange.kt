/*
 * Passes a fixed visibility flag to whatever callback the shared state holds at the moment of the
 * call.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.runtime.MutableState

internal class PromoCodeToastVisibilityChange(
  private val isVisible: Boolean,
  private val currentOnVisibilityChanged: MutableState<(Boolean) -> Unit>
) {
  suspend operator fun invoke() {
    currentOnVisibilityChanged.value(isVisible)
  }
}
