/*
 * Shows one category as a selectable label inside a frame. A caller sets model first. onChanged
 * then copies the text and selection onto the root view and installs a click listener that calls
 * the model's callback.
 */
package com.galrotro.android.ui.views.listing.hybrid.toolbar.categories

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.galrotro.android.R
import com.galrotro.android.databinding.ViewHybridUiToolbarCategoryItemBinding
import com.galrotro.android.ui.utilities.layoutInflater

class HybridUiToolbarCategoryView(
    context: Context,
) : FrameLayout(context, null, 0) {

    val binding = layoutInflater()
        .inflate(R.layout.view_hybrid_ui_toolbar_category_item, this, false)
        .also { addView(it) }
        .let { ViewHybridUiToolbarCategoryItemBinding.bind(it) }

    lateinit var model: Model

    fun onChanged() {
        binding.root.text = model.text
        binding.root.isSelected = model.isSelected
        // The lambda reads model at click time, so a later model change also changes which
        // callback runs.
        binding.root.setOnClickListener { model.callback(it) }
    }

    data class Model(
        val text: String,
        val isSelected: Boolean,
        val callback: (view: View) -> Unit,
    )
}
