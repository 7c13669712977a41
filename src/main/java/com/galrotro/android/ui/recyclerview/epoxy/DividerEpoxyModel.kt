/*
 * Epoxy model for a divider row: buildView inflates the layout without attaching it to the parent,
 * and bind applies margins to the view as its padding.
 */
package com.galrotro.android.ui.recyclerview.epoxy

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView

@EpoxyModelClass
abstract class DividerEpoxyModel : EpoxyModelWithView<View>() {

    /**
     * Must be set before bind runs, or reading it there throws.
     */
    lateinit var margins: Rect

    final override fun bind(view: View) {
        with(margins) {
            view.setPadding(left, top, right, bottom)
        }
    }

    final override fun buildView(parent: ViewGroup): View {
        // Divider layout resource
        return LayoutInflater.from(parent.context).inflate(2131558663, parent, false)!!
    }
}
