/*
 * A FrameLayout row for an implicit acknowledgement that inflates its layout and finds the
 * markdown text child. It wraps that child in a view binding and sends link taps from the text to
 * the current link launcher. Epoxy supplies the data and the launcher through the annotated
 * setters.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.dayofevent.transfer.accept.databinding.SgViewImplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.view.MarkdownTextViewLayout
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

@ModelView
class TransferAcceptImplicitAcknowledgementView(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Reading this before it is assigned throws, because it is lateinit.
     */
    @set:ModelProp
    lateinit var data: Acknowledgement.Implicit

    @set:CallbackProp
    var linkLauncher: LinkLauncher? = null

    @JvmField
    val binding: SgViewImplicitAcknowledgementBinding

    init {
        layoutInflater().inflate(R.layout.sg_view_implicit_acknowledgement, this)
        // If the inflated layout has no child with this id, the constructor throws and names the
        // missing resource.
        val text = ViewBindings.findChildViewById<MarkdownTextViewLayout>(this, R.id.text)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.text))
        binding = SgViewImplicitAcknowledgementBinding(this, text)
        // Forward link clicks to whichever launcher is set at the time
        text.setLinkLauncher { link -> linkLauncher?.launchLink(link) }
    }
}
