/*
 * Shows up to four optional label and value fields for a single ticket. It inflates a fixed layout
 * holding four CarouselExtendedItemFieldView slots and hands each slot its model by position.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselExtendedItemFieldsViewBinding
import com.galrotro.android.ui.utilities.layoutInflater

/**
 * Used to display additional, optional, information about a single ticket in the ticket carousel
 */
class CarouselExtendedItemFieldsView @JvmOverloads constructor(
  context: Context,
  attributeSet: AttributeSet? = null,
) : ConstraintLayout(context, attributeSet, 0) {
  // region Init
  val binding: SgTicketsCarouselExtendedItemFieldsViewBinding = createBinding()

  private fun createBinding(): SgTicketsCarouselExtendedItemFieldsViewBinding {
    // Inflating with this view as root attaches the layout's children, so bind(this) can find them
    // on the view itself.
    layoutInflater().inflate(R.layout.sg_tickets_carousel_extended_item_fields_view, this)
    return SgTicketsCarouselExtendedItemFieldsViewBinding.bind(this)
  }
  // endregion

  // region Data
  fun setData(models: List<CarouselExtendedItemFieldView.Model>) {
    // An empty list hides the whole block, but the slots keep whatever data they were last given.
    if (models.isEmpty()) {
      binding.rootView.visibility = View.GONE
    } else {
      binding.rootView.visibility = View.VISIBLE
      // getOrNull passes null for missing positions, which hides that slot. A list of two fills
      // field1 and field2 and hides field3 and field4, and any items past the fourth are ignored.
      binding.field1.setData(models.getOrNull(0))
      binding.field2.setData(models.getOrNull(1))
      binding.field3.setData(models.getOrNull(2))
      binding.field4.setData(models.getOrNull(3))
    }
  }
  // endregion
}
