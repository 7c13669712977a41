/*
 * Clears the remembered toast model when invoked from a coroutine, by setting the shared Compose
 * state to null.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.runtime.MutableState
import com.galrotro.android.promocodes.presentation.PromoCodeToastModel

internal class PromoCodeToastPropsReset(
  private val rememberedProps: MutableState<PromoCodeToastModel?>
) {
  suspend operator fun invoke() {
    rememberedProps.value = null
  }
}
