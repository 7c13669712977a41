/*
 * Epoxy row for a toggle switch: a tap anywhere on the row clicks the switch, and every checked
 * change is passed to the listener that Epoxy sets.
 */
package com.galrotro.android.event.ui.filters.hybrid

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewHybridListingFilterSwitchBinding

@ModelView
class HybridListingFilterSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    data class ViewModel(
        val isChecked: Boolean,
        val title: String,
        val body: String,
        val switchType: HybridListingFiltersSwitchType,
        val isEnabled: Boolean,
    )

    interface Listener {
        fun switchStateChanged()
    }

    @set:ModelProp
    lateinit var viewModel: ViewModel

    @set:ModelProp
    lateinit var listener: Listener

    init {
        layoutInflater().inflate(2131559094, this)
        background = DrawableUtil.getDefaultRipple(context, false)
    }

    /**
     * Declared after init, so the layout is already inflated when the binding looks up its child
     * views.
     */
    val binding = ViewHybridListingFilterSwitchBinding.bind(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Forwarding to performClick toggles the switch, which in turn fires the checked-change
        // listener below.
        setOnClickListener {
            binding.filterSwitch.performClick()
        }

        // Reading listener here throws if Epoxy has not set it before the switch first changes.
        binding.filterSwitch.setOnCheckedChangeListener { _, _ ->
            listener.switchStateChanged()
        }
    }
}
