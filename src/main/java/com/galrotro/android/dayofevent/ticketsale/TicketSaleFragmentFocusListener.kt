/*
 * Handles focus changes by id: id 0 reports splits shown when focus is gained. Other ids show the
 * keyboard and log price selection on gain, then call calculateRecommended and re-layout the price
 * field on every change.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.view.View

import com.galrotro.android.ui.utilities.KeyboardUtils

class TicketSaleFragmentFocusListener(
  private val fragment: TicketSaleFragment,
  private val _id: Int
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View, hasFocus: Boolean) {
    when (_id) {
      0 -> if (hasFocus) {
        fragment.analytics.onSplitsShown()
      }
      else -> {
        if (hasFocus) {
          KeyboardUtils.showKeyboard(fragment.binding.price.editPrice)
          fragment.analytics.onPriceSelect()
        }

        fragment.calculateRecommended()
        fragment.binding.price.editPrice.requestLayout()
      }
    }
  }
}
