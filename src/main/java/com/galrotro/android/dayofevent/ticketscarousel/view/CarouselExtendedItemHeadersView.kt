/*
 * Lays out up to three header slots (primary, secondary and tertiary) from a list of header
 * models, and hides itself when the list is empty. The list size picks the layout. With fewer than
 * two models, the guideline moves to the far edge and the primary value uses body text. With more,
 * the guideline splits the row, and the primary gets end spacing and bold text.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.databinding.SgTicketsCarouselExtendedItemHeadersViewBinding
import com.galrotro.android.design.typography.Typestyles.applyTypestyle
import com.galrotro.android.ui.utilities.layoutInflater

class CarouselExtendedItemHeadersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

  val binding: SgTicketsCarouselExtendedItemHeadersViewBinding

  init {
    layoutInflater
        .inflate(R.layout.sg_tickets_carousel_extended_item_headers_view, this)
    binding = SgTicketsCarouselExtendedItemHeadersViewBinding.bind(this)
  }

  fun setData(data: List<CarouselExtendedItemHeaderView.Model>) {
    if (data.isEmpty()) {
      binding.root.isVisible = false
      // The slots keep their earlier data here; only the container is hidden.
      return
    }
    binding.root.isVisible = true

    // A single header takes the full width; otherwise the primary one shares the row.
    if (data.size < 2) {
      // 1f puts the guideline at the end edge, so the primary slot spans the row.
      binding.guidelineVertical.setGuidelinePercent(1f)
      binding.labelPrimary.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginEnd = 0
      }
      binding.labelPrimary.binding.value.applyTypestyle(R.attr.typestyleBody, null)
    } else {
      binding.guidelineVertical.setGuidelinePercent(0.5f)
      binding.labelPrimary.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginEnd = resources.getDimensionPixelSize(R.dimen.component_shared_standard_spacing)
      }
      binding.labelPrimary.binding.value.applyTypestyle(R.attr.typestyleBodyBold, null)
    }

    // Each slot gets the first model of its type, or null, which hides it. The size check counts
    // entries, not types: [PRIMARY, PRIMARY] takes the split layout yet shows one header.
    binding.labelPrimary.setData(
        data.firstOrNull { it.type == CarouselExtendedItemHeaderView.Type.PRIMARY }
    )
    binding.labelSecondary.setData(
        data.firstOrNull { it.type == CarouselExtendedItemHeaderView.Type.SECONDARY }
    )
    binding.labelTertiary.setData(
        data.firstOrNull { it.type == CarouselExtendedItemHeaderView.Type.TERTIARY }
    )
  }

}
