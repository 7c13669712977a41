/*
 * Adapts seat options to the spinner base class, with one holder class serving both the closed
 * spinner and the drop-down rows. Each bind passes the option at the position plus the total
 * option count to setData.
 */
package com.galrotro.android.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter
import com.galrotro.api.model.checkout.PurchaseProduct

class CheckoutSeatAdapter : MaterialSpinnerAdapter<PurchaseProduct.SeatOption, RecyclerView.ViewHolder, RecyclerView.ViewHolder>() {
  override fun onCreateNormalViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // The closed spinner view is built with showDropDown true, and the drop-down rows with false.
    return ViewHolderSeat(parent, showDropDown = true)
  }

  override fun onCreateDropDownViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    return ViewHolderSeat(parent, showDropDown = false)
  }

  /**
   * Both bind paths cast to ViewHolderSeat and PurchaseProduct.SeatOption, so other holder or data
   * types throw.
   */
  override fun onBindNormalViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ViewHolderSeat).setData(data[position] as PurchaseProduct.SeatOption, data.size)
  }

  override fun onBindDropDownViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as ViewHolderSeat).setData(data[position] as PurchaseProduct.SeatOption, data.size)
  }
}
