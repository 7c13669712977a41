/*
 * A FrameLayout item view that inflates the filters-item layout as its only child and exposes that
 * binding. Epoxy assigns the model through the ModelProp setter, and the matching model class then
 * reads both model and binding to set icon visibility, click handling, elevation and stroke alpha.
 */
package com.galrotro.android.event.ui.hybrid.listing.toolbar.categories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.ui.utilities.layoutInflater
import com.galrotro.event.view.R
import com.galrotro.event.view.databinding.ViewHybridUiToolbarFiltersItemBinding

@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
    saveViewState = false,
)
public class HybridUiToolbarPillFiltersIcon @JvmOverloads constructor(context: Context) : FrameLayout(context, null, 0) {

    /**
     * The layout is inflated without attaching, added explicitly, then bound.
     */
    public val binding: ViewHybridUiToolbarFiltersItemBinding =
        layoutInflater().inflate(R.layout.view_hybrid_ui_toolbar_filters_item, this, false)
            .also(::addView)
            .let(ViewHybridUiToolbarFiltersItemBinding::bind)

    /**
     * Reading this before a bind throws, and the postbind step relies on bind having set it first.
     */
    @set:ModelProp
    public lateinit var model: Model

    public data class Model(
        val loading: Boolean,
        val animationState: HybridUiToolbarPillEpoxyController.AnimationState?,
        val callback: (View) -> Unit,
    )
}
