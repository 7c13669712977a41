/*
 * Epoxy model for an error reason header. The holder looks up the text view once in bindView. Each
 * bind then copies the reason string into it.
 */
package com.galrotro.android.referralemail

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.galrotro.android.R
import com.galrotro.android.ui.widgets.GalroTroTextView

@EpoxyModelClass
abstract class ReferralEmailErrorReasonView : EpoxyModelWithHolder<ReferralEmailErrorReasonView.Companion.Holder>() {
    @JvmField @EpoxyAttribute var reason: String? = null

    override fun bind(holder: Holder) {
        // A null reason leaves the view with no text.
        holder.reason.text = reason
    }

    companion object {
        class Holder : EpoxyHolder() {
            lateinit var reason: GalroTroTextView

            override fun bindView(itemView: View) {
                // The !! throws if the inflated layout has no view with this id.
                reason = itemView.findViewById<GalroTroTextView>(R.id.reason)!!
            }
        }
    }
}
