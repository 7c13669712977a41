/*
 * Adapts a (Long?) -> Unit function into a Material date picker positive-button listener, passing
 * the selection, possibly null, straight through.
 */
package com.galrotro.android.payoutmethods

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

internal class PayoutMethodInfoEntryPositiveButtonListener(
    private val function: (Long?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long?) {
        function(selection)
    }
}
