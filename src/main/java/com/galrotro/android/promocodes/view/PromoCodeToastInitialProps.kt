/*
 * Builds the starting toast model and ignores its null argument: the async result is Uninitialized
 * and the toast is Hidden.
 */
package com.galrotro.android.promocodes.view

import com.galrotro.android.promocodes.presentation.PromoCodeToastModel
import com.galrotro.android.promocodes.presentation.PromoCodeToastState
import com.galrotro.presentation.Async

internal object PromoCodeToastInitialProps : (Nothing?) -> PromoCodeToastModel {
  override fun invoke(props: Nothing?): PromoCodeToastModel {
    return PromoCodeToastModel(
      Async.Uninitialized,
      PromoCodeToastState.Hidden
    )
  }
}
