/*
 * Returns null for any model, so no state is saved for the screen.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailModel

private val screenPropsNullModel = {
  model: SellActivityDetailModel -> null
}
