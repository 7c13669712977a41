/*
 * Shows up to three carousel extended item headers, taking one model of each type. It switches the
 * primary label between a full-width medium style and a half-width large style depending on how
 * many header models arrive. An empty list hides the group.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.galrotro.android.dayofevent.ticketscarousel.view.CarouselExtendedItemHeaderView
import com.galrotro.android.design.legacy.typography.applyTypestyle
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.eventtickets.view.R
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselExtendedItemHeadersViewBinding

@StabilityInferred(parameters = 0)
class CarouselExtendedItemHeadersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val binding = SgTicketsCarouselExtendedItemHeadersViewBinding.inflate(layoutInflater(), this)

    fun setData(
        data: List<CarouselExtendedItemHeaderView.Model>,
    ) {
        if (data.isEmpty()) {
            this.isVisible = false
            return
        }

        this.isVisible = true

        // This counts models, not distinct types. One model puts the guideline at 100% with no end
        // margin, so the primary label spans the row. Two or more models split the row at 50% and
        // add a LARGE end margin.
        if (data.size < 2) {
            binding.guidelineVertical.setGuidelinePercent(1.0f)
            binding.labelPrimary.updateLayoutParams<ViewGroup.MarginLayoutParams> { marginEnd = 0 }
            applyTypestyle(binding.labelPrimary.binding.value, R.attr.sgTypestyleTitleMedium)
        } else {
            binding.guidelineVertical.setGuidelinePercent(0.5f)
            binding.labelPrimary.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginEnd = resources.getDimensionPixelSize(R.dimen.LARGE)
            }
            applyTypestyle(binding.labelPrimary.binding.value, R.attr.sgTypestyleTitleLarge)
        }

        // Each slot takes the first model of its type, so later duplicates are ignored, and a type
        // with no model passes null.
        binding.labelPrimary.setData(data.firstOrNull { it.type == CarouselExtendedItemHeaderView.Type.PRIMARY })
        binding.labelSecondary.setData(data.firstOrNull { it.type == CarouselExtendedItemHeaderView.Type.SECONDARY })
        binding.labelTertiary.setData(data.firstOrNull { it.type == CarouselExtendedItemHeaderView.Type.TERTIARY })
    }

    private companion object
}
