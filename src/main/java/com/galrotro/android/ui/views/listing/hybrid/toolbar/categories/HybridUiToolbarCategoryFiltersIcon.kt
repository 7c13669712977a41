/*
 * Builds the filters button by inflating its layout into this frame. onChanged installs a listener
 * that reads model only when clicked, so model must be set before the first click or the lateinit
 * read throws.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.R
import com.galrotro.event.view.databinding.ViewHybridUiToolbarFiltersItemBinding
import com.galrotro.android.ui.utilities.layoutInflater

class HybridUiToolbarCategoryFiltersIcon(
    context: Context,
) : FrameLayout(context, null, 0) {

    val binding = layoutInflater()
        .inflate(R.layout.view_hybrid_ui_toolbar_filters_item, this, false)
        .also { addView(it) }
        .let { ViewHybridUiToolbarFiltersItemBinding.bind(it) }

    lateinit var model: Model

    fun onChanged() {
        binding.root.setOnClickListener(HybridUiToolbarCategoryFiltersIconClickListener(this))
    }

    data class Model(
        val callback: (view: View) -> Unit,
    )

}
