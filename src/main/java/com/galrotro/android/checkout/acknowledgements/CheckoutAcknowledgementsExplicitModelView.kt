/*
 * A horizontal row that shows one explicit acknowledgement as markdown text beside a checkbox.
 * Link taps go to the listener's launchLink, and tapping the text toggles the checkbox. After
 * Epoxy assigns data and listener, onChanged renders the text and syncs the checkbox before it
 * reattaches the change callback.
 */
package com.galrotro.android.checkout.acknowledgements

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewCheckoutExplicitAcknowledgementBinding
import com.galrotro.android.ui.navigation.LinkLauncher
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CheckoutAcknowledgementsExplicitModelView(
    context: Context
) : LinearLayout(context) {

    val binding = ViewCheckoutExplicitAcknowledgementBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.text.setLinkStyle(R.style.SgBrandTextAppearance_Body2_Terms)
        binding.text.setLinkLauncher {
            // The listener is looked up at tap time, so a tap while it is null does nothing.
            listener?.launchLink(it)
        }
        orientation = HORIZONTAL
        // Toggling the box here fires the same change callback that a direct tap on the checkbox
        // fires.
        binding.text.setOnClickListener {
            binding.checkbox.isChecked = binding.checkbox.isChecked.not()
        }
    }

    @set:CallbackProp
    var listener: OnChangeListener? = null

    @set:ModelProp
    lateinit var data: Acknowledgement.Explicit

    @AfterPropsSet
    fun onChanged() {
        binding.text.setMarkdown(data.richText)

        binding.checkbox.apply {
            // The callback is detached first so that restoring the stored state is not reported to
            // the listener as a user change.
            setOnCheckedChangeListener(null)
            isChecked = data.isAcknowledged
            setOnCheckedChangeListener { _, isChecked ->
                listener?.onChange(explicit = data, isChecked = isChecked)
            }
        }
    }

    /**
     * Extending LinkLauncher lets one object handle both link taps and checkbox changes.
     */
    interface OnChangeListener : LinkLauncher {

        fun onChange(explicit: Acknowledgement.Explicit, isChecked: Boolean)
    }
}
