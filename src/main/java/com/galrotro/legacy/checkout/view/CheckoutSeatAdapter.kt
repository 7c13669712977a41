/*
 * Feeds seat options to a spinner, binding both the collapsed view and each drop-down row through
 * the same holder type with the option at that position and the total number of options.
 */
package com.galrotro.legacy.checkout.view

import android.view.ViewGroup
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.api.model.checkout.PurchaseProduct

class CheckoutSeatAdapter : MaterialSpinnerAdapter<PurchaseProduct.SeatOption, ViewHolderSeat, ViewHolderSeat>() {
    override fun onBindDropDownViewHolder(viewHolder: ViewHolderSeat, position: Int) {
        viewHolder.setData(this.data[position], data.size)
    }

    override fun onBindNormalViewHolder(viewHolder: ViewHolderSeat, position: Int) {
        viewHolder.setData(this.data[position], data.size)
    }

    override fun onCreateDropDownViewHolder(parent: ViewGroup): ViewHolderSeat {
        // Drop-down rows are created with false, while the collapsed selection view is created
        // with true.
        return ViewHolderSeat(parent, false)
    }

    override fun onCreateNormalViewHolder(parent: ViewGroup): ViewHolderSeat {
        return ViewHolderSeat(parent, true)
    }
}
