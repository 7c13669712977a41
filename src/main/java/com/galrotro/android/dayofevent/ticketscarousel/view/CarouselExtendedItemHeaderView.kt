/*
 * A ConstraintLayout that inflates its own header layout and shows one label and value pair from a
 * Model, with the label uppercased. Passing null hides the view and clears both texts. The Type
 * enum only tags a model so a parent can route it to a slot.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselExtendedItemHeaderViewBinding
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import java.util.Locale

class CarouselExtendedItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

  val binding: SgTicketsCarouselExtendedItemHeaderViewBinding

  init {
    layoutInflater
        .inflate(R.layout.sg_tickets_carousel_extended_item_header_view, this)
    binding = SgTicketsCarouselExtendedItemHeaderViewBinding.bind(this)
  }

  fun setData(model: Model?) {
    if (model != null) {

      // Locale.ROOT keeps the uppercasing the same on every device locale.
      val label = model.label.uppercase(Locale.ROOT)
      val value = model.value

      binding.root.isVisible = true
      binding.label.setTextOrGoneIfEmpty(label)
      binding.value.setTextOrGoneIfEmpty(value)
    } else {
      // The texts are cleared as well, so old values do not linger once the view is shown again.
      binding.root.isVisible = false
      binding.label.text = null
      binding.value.text = null
    }
  }

  enum class Type {
    PRIMARY,
    SECONDARY,
    TERTIARY,
  }

  data class Model(
      val type: Type,
      val label: String,
      val value: String,
  )

}
