package com.galrotro.android.payment.view

import android.view.View
import android.view.autofill.AutofillManager
import android.widget.AutoCompleteTextView

/**
 * Both overloads act alike: one receives a virtual child id and the other does not. The base
 * handler runs first, and only AutoCompleteTextView fields open a drop-down.
 */
class DropDownAutofillCallback : AutofillManager.AutofillCallback() {
  override fun onAutofillEvent(view: View, virtualId: Int, event: Int) {
    super.onAutofillEvent(view, virtualId, event)
    if (event == AutofillManager.AutofillCallback.EVENT_INPUT_UNAVAILABLE && view is AutoCompleteTextView) {
      // Show the dropdown when the autofill UI is unavailable
      view.showDropDown()
    }
  }

  override fun onAutofillEvent(view: View, event: Int) {
    super.onAutofillEvent(view, event)
    if (event == AutofillManager.AutofillCallback.EVENT_INPUT_UNAVAILABLE && view is AutoCompleteTextView) {
      // Show the dropdown when the autofill UI is unavailable
      view.showDropDown()
    }
  }
}
