/*
 * Filters the state field's options by the trimmed query. When results are published on the main
 * thread, it sets or clears the field's error to show whether anything matched, then refreshes the
 * adapter.
 */
package com.galrotro.android.payment.view

import android.widget.Filter

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.payment.view.BillingAddressView.Companion.StateFieldAdapter
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField.Companion.BillingInfoFieldOption

class StateFieldAdapterFilter(private val adapter: StateFieldAdapter) : Filter() {
  override fun performFiltering(sequence: CharSequence): FilterResults {
    val searchTerm = sequence.trim()

    val results = FilterResults()

    // A match is a case-insensitive substring of label or shortLabel, and a blank query keeps
    // every option. Example: with California/CA and Colorado/CO, the query " co " trims to "co"
    // and keeps only Colorado (1 result).
    val options: List<BillingInfoFieldOption> = if (searchTerm.isNotEmpty()) {
      adapter.options.filter { option ->
        option.label.contains(searchTerm, ignoreCase = true) || option.shortLabel.contains(searchTerm, ignoreCase = true)
      }
    } else {
      adapter.options
    }

    results.values = options
    results.count = options.size

    return results
  }

  override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
    val onFilteringComplete = adapter.onFilteringComplete
    // The error is updated before the null check, so this runs on every publish. isValid is false
    // only when count is 0, and null results count as valid.
    BillingAddressView.updateError(
      view = onFilteringComplete.`f$1`,
      container = onFilteringComplete.`f$0` as TextInputLayout,
      billingAddressView = onFilteringComplete.`f$2` as BillingAddressView,
      isValid = results?.count != 0
    )

    if (results?.values == null) {
      return
    }

    // filteredOptions is replaced before notifyDataSetChanged, so the list redraws from the new
    // matches.
    @Suppress("UNCHECKED_CAST")
    adapter.filteredOptions = results.values as List<BillingInfoFieldOption>
    adapter.notifyDataSetChanged()
  }
}
