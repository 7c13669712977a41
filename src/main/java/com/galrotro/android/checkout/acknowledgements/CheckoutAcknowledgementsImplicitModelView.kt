/*
 * A text-only row that shows one implicit acknowledgement as markdown with styled links. Link taps
 * go to the linkLauncher property, which is looked up at tap time, so taps made while it is null
 * are dropped. bind renders the text after the properties are set.
 */
package com.galrotro.android.checkout.acknowledgements

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewCheckoutImplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CheckoutAcknowledgementsImplicitModelView(
    context: Context
) : FrameLayout(context) {

    internal val binding = ViewCheckoutImplicitAcknowledgementBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.text.setLinkStyle(R.style.SgBrandTextAppearance_Body2_Terms)
        binding.text.setLinkLauncher {
            linkLauncher?.launchLink(it)
        }
    }

    @set:CallbackProp
    var linkLauncher: LinkLauncher? = null

    @set:ModelProp
    lateinit var data: Acknowledgement.Implicit

    @AfterPropsSet
    fun bind() {
        // data is lateinit, so calling bind before data is assigned throws
        // UninitializedPropertyAccessException.
        binding.text.setMarkdown(data.richText)
    }
}
