/*
 * Commits the state field's typed input through BillingAddressView.applyUserInput when the
 * keyboard's done action fires.
 */
package com.galrotro.android.payment.view

import android.view.KeyEvent
import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateFieldAdapter
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView

internal class BillingAddressViewLambda2(
  private val textView: GalroTroAutoCompleteTextView,
  private val adapter: StateFieldAdapter,
  private val hasOptions: Boolean,
  private val container: TextInputLayout,
  private val billingAddressView: BillingAddressView
) : TextView.OnEditorActionListener {
  override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // 6 is EditorInfo.IME_ACTION_DONE. Returning true marks the action as handled, so the default
    // editor action does not also run.
    if (actionId == 6) {
      BillingAddressView.applyUserInput(textView, adapter, hasOptions, container, billingAddressView)
      return true
    }
    val companion = BillingAddressView.Companion
    // Any other action is left to the default handling.
    return false
  }
}
