/*
 * Shows a row with one button that passes multiUrl to onClick when tapped. The layout is inflated
 * into this ConstraintLayout, and the model sets both properties from outside.
 */
package com.galrotro.eventtickets.view.legacy

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.eventtickets.view.databinding.SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class SelectTicketMultiCell(context: Context) : ConstraintLayout(context, null, 0) {

  @set:ModelProp
  lateinit var multiUrl: String

  @set:CallbackProp
  var onClick: ((String) -> Unit)? = null

  val binding = SgeTicketsEventTicketsGoogleWalletBottomSheetCellBinding.inflate(
    /* inflater = */ layoutInflater(), /* parent = */ this
  )

  init {
    // With the safe call, multiUrl is read only if a callback is set. If it was never assigned,
    // the tap throws UninitializedPropertyAccessException.
    binding.button.setOnClickListener { onClick?.invoke(multiUrl) }
  }
}
