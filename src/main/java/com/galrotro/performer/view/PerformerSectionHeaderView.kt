/*
 * Declares a full-width, wrap-height header view whose content is chosen by a Model: either Data
 * carrying a title or a Loading placeholder. The view itself only inflates its layout and holds
 * the binding and the model. The list model class in this package turns the model into text and
 * shimmer.
 */
package com.galrotro.performer.view

import android.content.Context
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.performer.view.databinding.ViewPerformerSectionHeaderBinding

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class PerformerSectionHeaderView(
    context: Context,
) : FrameLayout(context) {

    public val binding: ViewPerformerSectionHeaderBinding =
        ViewPerformerSectionHeaderBinding.bind(layoutInflater().inflate(R.layout.view_performer_section_header, this))

    /**
     * The setter is marked as the list item's property. Reading model before any assignment
     * throws, so a binder must set it first.
     */
    @set:ModelProp
    public lateinit var model: Model

    public sealed class Model {
        public data class Data(
            val title: String,
        ) : Model()
        public object Loading : Model()
    }
}
