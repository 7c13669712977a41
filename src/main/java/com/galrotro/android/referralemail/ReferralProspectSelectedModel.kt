/*
 * Epoxy model for one selected prospect chip, inflated from referral_prospect_item. The listener
 * reaches the holder only in createNewHolder, while the prospect and the selected state are pushed
 * on every bind. A selected chip takes focus and shows the close drawable at its end, which
 * matches the holder's click removing it; otherwise all compound drawables are cleared.
 */
package com.galrotro.android.referralemail

import android.view.ViewParent

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.galrotro.android.R

@EpoxyModelClass(layout = R.layout.referral_prospect_item)
abstract class ReferralProspectSelectedModel : EpoxyModelWithHolder<ReferralProspectSelectedHolder>() {

    @EpoxyAttribute
    lateinit var listener: ReferralProspectEmailListener

    @EpoxyAttribute
    lateinit var referralProspectSuggestion: ReferralProspectSuggestion

    @JvmField
    @EpoxyAttribute
    var selected: Boolean = false

    /**
     * Runs once per holder, so a holder that is bound again keeps the listener of the model that
     * created it.
     */
    public override fun createNewHolder(parent: ViewParent): ReferralProspectSelectedHolder = ReferralProspectSelectedHolder().also {
        it.listener = listener
    }

    override fun bind(holder: ReferralProspectSelectedHolder) {
        holder.prospect = referralProspectSuggestion
        // Shows the display name, falling back to the email when it is null.
        holder.selectedProspect.text = referralProspectSuggestion.displayName ?: referralProspectSuggestion.email
        holder.selectedProspect.isSelected = selected
        if (holder.selectedProspect.isSelected) {
            holder.selectedProspect.requestFocus()
            holder.selectedProspect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.referral_close, 0)
        } else {
            holder.selectedProspect.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }
}
