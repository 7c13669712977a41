/*
 * Commits the state field's input through BillingAddressView.applyUserInput when the field loses
 * focus, passing the same arguments the done-action listener uses.
 */
package com.galrotro.android.payment.view

import android.view.View

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateFieldAdapter
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

internal class BillingAddressViewLambda4(
  private val textView: GalroTroAutoCompleteTextView,
  private val adapter: StateFieldAdapter,
  private val hasOptions: Boolean,
  private val container: TextInputLayout,
  private val billingAddressView: BillingAddressView
) : View.OnFocusChangeListener {
  override fun onFocusChange(view: View?, hasFocus: Boolean) {
    // Only losing focus commits. Gaining focus does nothing, so the value is checked once the user
    // leaves the field.
    if (!hasFocus) {
      BillingAddressView.applyUserInput(textView, adapter, hasOptions, container, billingAddressView)
      return
    }
    val companion = BillingAddressView.Companion
  }
}
