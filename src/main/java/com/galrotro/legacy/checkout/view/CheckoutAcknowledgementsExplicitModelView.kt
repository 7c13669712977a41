/*
 * Shows one explicit checkout acknowledgement as a horizontal row whose text toggles its checkbox.
 * Epoxy sets data and listener through the annotated setters. onCheckedChanged reports the current
 * data with the new state, so data must be set before it runs or the lateinit read throws.
 */
package com.galrotro.legacy.checkout.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.legacy.checkout.view.databinding.ViewCheckoutExplicitAcknowledgementBinding

@ModelView
class CheckoutAcknowledgementsExplicitModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField
    internal val binding: ViewCheckoutExplicitAcknowledgementBinding =
        ViewCheckoutExplicitAcknowledgementBinding.bind(layoutInflater().inflate(R.layout.view_checkout_explicit_acknowledgement, this))

    @set:ModelProp
    lateinit var data: Acknowledgement.Explicit

    @set:CallbackProp
    var listener: OnChangeListener? = null

    init {
        // The listener is read on each tap, so one assigned later by Epoxy still gets link taps,
        // and a tap with none set does nothing.
        binding.text.setLinkLauncher { text ->
            listener?.launchLink(text)
        }
        orientation = HORIZONTAL

        // Tapping the label flips the checkbox just as tapping the box does.
        binding.text.setOnClickListener {
            binding.checkbox.toggle()
        }
    }

    fun onCheckedChanged(isChecked: Boolean) {
        listener?.onChange(data, isChecked)
    }

    interface OnChangeListener : LinkLauncher {
        fun onChange(acknowledgement: Acknowledgement.Explicit, isChecked: Boolean)
    }
}
