/*
 * Epoxy model that shows a plain Space filling the parent's width. At bind time its height is
 * heightDp converted to pixels, or wrap-content when heightDp is null. buildView and bind are
 * final, so subclasses only set heightDp.
 */
package com.galrotro.android.ui.recyclerview.epoxy

import android.view.ViewGroup
import android.widget.Space

import com.airbnb.epoxy.EpoxyModelWithView
import com.galrotro.android.ui.utilities.dpToPx

abstract class SpaceEpoxyModel : EpoxyModelWithView<Space>() {

    var heightDp: Int? = null
    val width = ViewGroup.LayoutParams.MATCH_PARENT

    // Used when no height in dp has been set
    val height = ViewGroup.LayoutParams.WRAP_CONTENT

    final override fun buildView(parent: ViewGroup): Space {
        return Space(parent.context)
    }

    final override fun bind(view: Space) {
        // Copies the mutable property into a local so the null check below smart-casts it.
        val heightDp = heightDp
        val viewHeight = if (heightDp != null) {
            dpToPx(heightDp.toFloat(), view.context).toInt()
        } else {
            height
        }
        view.layoutParams = ViewGroup.LayoutParams(width, viewHeight)
    }
}
