/*
 * After each edit, marks the state field invalid when it has options and its adapter holds none,
 * and clears the error otherwise.
 */
package com.galrotro.android.payment.view

import android.text.Editable

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

class StateFieldTextWatcher(
  private val hasOptions: Boolean,
  private val textView: GalroTroAutoCompleteTextView,
  private val container: TextInputLayout,
  private val billingAddressView: BillingAddressView
) : NoopTextWatcher() {
  override fun afterTextChanged(editable: Editable) {
    // With options, an entry matching none of them is invalid
    if (hasOptions) {
      val adapter = textView.adapter
      // A null adapter or any remaining entry clears the error, and a field without options is
      // never flagged here. StateFieldAdapterFilter also sets this error, so whichever runs last
      // decides what is shown.
      if (adapter != null && adapter.count == 0) {
        container.error = billingAddressView.invalidError
        return
      }
    }

    container.error = null
  }
}
