package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselExtendedItemFieldViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

/**
 * Used to display an optional field of additional information about the ticket. Essentially its a label + value. Both are optional;
 * if the value is empty then the value text is not visible, and if there is no model the whole field is hidden.
 */
class CarouselExtendedItemFieldView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet, 0) {
  // region Init
  val binding: SgTicketsCarouselExtendedItemFieldViewBinding = createBinding()

  private fun createBinding(): SgTicketsCarouselExtendedItemFieldViewBinding {
    // Inflating with this view as parent attaches the layout's children here, so bind can find
    // them on this view.
    layoutInflater().inflate(R.layout.sg_tickets_carousel_extended_item_field_view, this)
    return SgTicketsCarouselExtendedItemFieldViewBinding.bind(this)
  }
  // endregion

  // region Data
  data class Model(val value: String?, val label: String?)

  fun setData(model: Model?) {
    if (model != null) {
      binding.rootView.visibility = View.VISIBLE
      binding.fieldLabel.text = model.label
      // The placeholder stands in for a null or blank label.
      binding.fieldLabelPlaceholder.isVisible = model.label.isNullOrBlank()
      binding.fieldValue.setTextOrGoneIfEmpty(model.value)
    } else {
      // Clearing text and hiding the placeholder resets a reused view, so stale values don't
      // reappear when it is shown again.
      binding.rootView.visibility = View.GONE
      binding.fieldLabel.text = null
      binding.fieldValue.text = null
      binding.fieldLabelPlaceholder.visibility = View.GONE
    }
  }
  // endregion
}
