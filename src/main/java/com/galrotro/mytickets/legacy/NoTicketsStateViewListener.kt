/*
 * Wires the no-tickets state view once inflated, so its find-tickets and add-tickets buttons call
 * the matching constructor callbacks. If either button is missing from the layout, !! throws
 * NullPointerException.
 */
package com.galrotro.mytickets.legacy

import android.view.View

import com.galrotro.android.R
import com.galrotro.msv2.MultiStateViewV2

internal class NoTicketsStateViewListener(
  private val onClickToFindTickets: () -> Unit,
  private val onClickToAddTickets: () -> Unit
) : MultiStateViewV2.ViewListener<View>() {

  override fun onInflated(view: View) {
    view.findViewById<View>(R.id.button_find_tickets)!!.setOnClickListener { onClickToFindTickets() }
    view.findViewById<View>(R.id.button_add_tickets)!!.setOnClickListener { onClickToAddTickets() }
  }
}
