/*
 * Lays out up to four carousel extended item fields, filling fixed slots by list position, and
 * hides the whole group when the list is empty.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselExtendedItemFieldsViewBinding

@StabilityInferred(parameters = 0)
class CarouselExtendedItemFieldsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    val binding = SgTicketsCarouselExtendedItemFieldsViewBinding.inflate(layoutInflater(), this)

    fun setData(
        models: List<CarouselExtendedItemFieldView.Model>,
    ) {
        if (models.isEmpty()) {
            this.isVisible = false
            return
        }

        this.isVisible = true

        // Slots map to indexes 0 to 3, so models past index 3 are never shown. A missing index
        // passes null, which hides that field; for example, two models leave field3 and field4
        // hidden.
        binding.field1.setData(models.getOrNull(0))
        binding.field2.setData(models.getOrNull(1))
        binding.field3.setData(models.getOrNull(2))
        binding.field4.setData(models.getOrNull(3))
    }

    private companion object
}
