/*
 * Bundles the state field, its adapter, the options flag, the container and the billing view for
 * the autofill listener. These are the same values the editor and focus listeners hand to
 * BillingAddressView.applyUserInput.
 */
package com.galrotro.android.payment.view

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateFieldAdapter
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.view.autofill.AutofillListener

class StateFieldAutofillListener(
  val textView: GalroTroAutoCompleteTextView,
  internal val stateFieldAdapter: StateFieldAdapter,
  val hasOptions: Boolean,
  val container: TextInputLayout,
  val billingAddressView: BillingAddressView
) : AutofillListener
