/*
 * Shows one label and value pair on a carousel extended item. It hides itself when given no model
 * and shows a placeholder when the label is blank.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.eventtickets.view.databinding.SgTicketsCarouselExtendedItemFieldViewBinding

@StabilityInferred(parameters = 0)
class CarouselExtendedItemFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflated with this view as parent, so the layout's children attach here at construction.
     */
    val binding = SgTicketsCarouselExtendedItemFieldViewBinding.inflate(layoutInflater(), this)

    data class Model(
        val value: String?,

        val label: String?,
    )

    fun setData(model: Model?) {
        // A null model hides the field and clears both texts, so no stale value from an earlier
        // model remains.
        if (model == null) {
            binding.root.isVisible = false
            binding.fieldLabel.text = null
            binding.fieldValue.text = null
            binding.fieldLabelPlaceholder.isVisible = false
        } else {
            binding.root.isVisible = true
            binding.fieldLabel.text = model.label
            // A null, empty or whitespace-only label reveals the placeholder; for example, a label
            // of two spaces is still set but the placeholder shows.
            binding.fieldLabelPlaceholder.isVisible = model.label.isNullOrBlank()
            binding.fieldValue.setTextOrGoneIfEmpty(model.value)
        }
    }
}
