/*
 * Shows one implicit checkout acknowledgement as text with no checkbox, passing link taps to the
 * LinkLauncher that Epoxy sets as a callback prop. The handler set in init reads linkLauncher on
 * each tap, so a launcher assigned or cleared after construction takes effect at once, and a tap
 * with none set does nothing.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutImplicitAcknowledgementBinding

@ModelView
class CheckoutAcknowledgementsImplicitModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    internal val binding: ViewCheckoutImplicitAcknowledgementBinding =
        ViewCheckoutImplicitAcknowledgementBinding.bind(layoutInflater().inflate(R.layout.view_checkout_implicit_acknowledgement, this))

    @set:ModelProp
    lateinit var data: Acknowledgement.Implicit

    @set:CallbackProp
    var linkLauncher: LinkLauncher? = null

    init {
        binding.text.setLinkLauncher { text ->
            linkLauncher?.launchLink(text)
        }
    }
}
