/*
 * Sets the buyer guarantee sheet flag to true, whatever it held before.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableState

internal fun showBuyerGuaranteeBottomSheet(showBuyerGuaranteeBottomSheet: MutableState<Boolean>) {
  showBuyerGuaranteeBottomSheet.value = true
}
