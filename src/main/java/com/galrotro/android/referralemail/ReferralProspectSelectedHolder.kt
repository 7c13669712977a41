/*
 * Holds a chip's text view and wires its click. Clicking a chip that is already selected removes
 * the prospect; otherwise it highlights it and clears the user input. listener is set when the
 * model creates the holder, and prospect on every bind.
 */
package com.galrotro.android.referralemail

import android.view.View

import com.airbnb.epoxy.EpoxyHolder
import com.galrotro.android.R
import com.galrotro.android.ui.widgets.GalroTroTextView

class ReferralProspectSelectedHolder : EpoxyHolder() {
    lateinit var listener: ReferralProspectEmailListener
    lateinit var selectedProspect: GalroTroTextView
    lateinit var prospect: ReferralProspectSuggestion

    override fun bindView(view: View) {
        selectedProspect = view.findViewById<GalroTroTextView>(R.id.selected)!!

        selectedProspect.setOnClickListener {
            if (selectedProspect.isSelected) {
                listener.onSelectedRemoved(prospect)
            } else {
                listener.onSelectionTapped(prospect, true)
            }
        }
    }
}
