/*
 * Shows one explicit acknowledgement as an Epoxy model view and inflates its binding into itself.
 * A tap on the text sends the opposite of the current isAcknowledged value for data to the
 * listener.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewExplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TransferAcceptExplicitAcknowledgementView(context: Context) : ConstraintLayout(context, null, 0) {

    interface OnAcknowledgementChangeListener {
        fun onAcknowledgementChange(acknowledgement: Acknowledgement.Explicit, acknowledged: Boolean)
    }

    // Links in the markdown text are forwarded to whichever launcher is currently set.
    internal val binding =
        SgViewExplicitAcknowledgementBinding.inflate(layoutInflater(), this).also {
            // The launcher is read when a link is tapped, not when the view is inflated, so a
            // launcher set later still receives the link.
            it.text.setLinkLauncher { url -> linkLauncher?.launchLink(url) }
        }

    init {
        binding.text.setOnClickListener {
            // data must be set before the first tap, because reading an unset lateinit throws.
            // With a null listener, a tap does nothing.
            listener?.onAcknowledgementChange(data, !isAcknowledged)
        }
    }

    @ModelProp
    lateinit var data: Acknowledgement.Explicit

    @ModelProp
    var isAcknowledged: Boolean = false

    @ModelProp
    var showRequiredError: Boolean = false

    @CallbackProp
    var listener: OnAcknowledgementChangeListener? = null

    @CallbackProp
    var linkLauncher: LinkLauncher? = null
}
