/*
 * Shows a button that hands the cell's URL string to an optional callback when tapped; both values
 * are read at tap time, so they can be set after the listener is attached.
 */
package com.galrotro.android.dayofevent.eventtickets

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding
import com.galrotro.android.ui.utilities.layoutInflater

@StabilityInferred(parameters = 1)
@ModelView
class SelectMultiCell(context: Context) : ConstraintLayout(context, null, 0) {
    val binding = SgeTicketsEventTicketsGooglePayPassesBottomSheetCellBinding.inflate(layoutInflater, this)

    @set:ModelProp
    lateinit var multiUrl: String

    @set:CallbackProp
    var onMultiClick: ((multiUrl: String) -> Unit)? = null

    init {
        binding.button.setOnClickListener {
            // A null callback makes the tap do nothing, and a tap before multiUrl is assigned
            // throws because the property is lateinit.
            onMultiClick?.invoke(multiUrl)
        }
    }
}
