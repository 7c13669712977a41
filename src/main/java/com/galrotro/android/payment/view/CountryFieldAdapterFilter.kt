/*
 * Filter for the country field that never narrows the list: every query returns all of the
 * adapter's options.
 */
package com.galrotro.android.payment.view

import android.widget.Filter

import com.galrotro.android.payment.view.BillingAddressView.Companion.CountryFieldAdapter

internal class CountryFieldAdapterFilter(private val adapter: CountryFieldAdapter) : Filter() {
  /**
   * The typed sequence is ignored, so typing never hides a country.
   */
  override fun performFiltering(sequence: CharSequence): FilterResults {
    val results = FilterResults()

    val options = adapter.options
    results.values = options
    results.count = options.size

    return results
  }

  override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
    // Null results skip the refresh; otherwise the adapter is only told that its data changed.
    if (results?.values == null) {
      return
    }

    adapter.notifyDataSetChanged()
  }
}
