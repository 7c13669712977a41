/*
 * Maps any toast model to null, so a cleared toast has no props at all.
 */
package com.galrotro.android.promocodes.view

import com.galrotro.android.promocodes.presentation.PromoCodeToastModel

internal object PromoCodeToastClearedProps : (PromoCodeToastModel) -> Nothing? {
  override fun invoke(props: PromoCodeToastModel): Nothing? {
    return null
  }
}
