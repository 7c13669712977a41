/*
 * Epoxy model view for the toolbar filters entry: a frame layout that inflates its binding once
 * and receives its Model through the generated model.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.databinding.ViewEventUiToolbarFiltersItemBinding

@ModelView
class EventUiToolbarPillFiltersIcon @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context) {
    val binding = ViewEventUiToolbarFiltersItemBinding.inflate(layoutInflater, this, false)

    init {
        addView(binding.root)
    }

    data class Model(
        val loading: Boolean,
        val animationState: EventUiToolbarPillEpoxyController.AnimationState?,
        val callback: (View) -> Unit,
    )

    /**
     * Assigned by the generated Epoxy model when binding; reading it before then throws.
     */
    @set:ModelProp
    lateinit var model: Model
}
