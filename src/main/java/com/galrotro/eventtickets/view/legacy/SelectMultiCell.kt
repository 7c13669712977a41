/*
 * Epoxy cell that inflates the wallet bottom-sheet cell layout and passes its multiUrl to
 * onMultiClick when the button is tapped.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding

@ModelView
internal class SelectMultiCell(context: Context) : ConstraintLayout(context, null, 0) {
    internal val binding = SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding.inflate(
        layoutInflater(),
        this,
    ).apply {
        // The click handler reads multiUrl and onMultiClick at tap time, so Epoxy can set them
        // after inflation; a tap before multiUrl is set throws, because it is lateinit.
        button.setOnClickListener {
            onMultiClick?.invoke(multiUrl)
        }
    }

    @set:ModelProp
    lateinit var multiUrl: String
    @set:CallbackProp
    var onMultiClick: ((url: String) -> Unit)? = null
}
