/*
 * A titled group of debug rows inside a FrameLayout, built for a ConfigActivity. Construction
 * inflates the item-group layout into this view, then finds the title and the items container; if
 * either is missing, it throws and names that view. Callers then set the title and append row
 * views, and rows build up because nothing removes earlier ones.
 */
package com.galrotro.android.debug.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBindings
import com.galrotro.android.R
import com.galrotro.android.config.ConfigActivity
import com.galrotro.android.databinding.ViewDebugItemGroupBinding
import com.galrotro.android.ui.utilities.layoutInflater

@StabilityInferred(parameters = 0)
class DebugItemGroup(
  context: ConfigActivity
) : FrameLayout(context, null, 0) {
  @JvmField
  val binding: ViewDebugItemGroupBinding

  init {
    this.layoutInflater.inflate(R.layout.view_debug_item_group, this)
    val itemsView = ViewBindings.findChildViewById<LinearLayout?>(this, R.id.items)
    // The title is looked up only once the items container is found, so a missing items view is
    // reported first.
    val titleView = if (itemsView != null) ViewBindings.findChildViewById<TextView?>(this, R.id.title) else null
    if (itemsView == null || titleView == null) {
      val id = if (itemsView == null) {
        R.id.items
      } else {
        R.id.title
      }
      throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
    }

    binding = ViewDebugItemGroupBinding(this, itemsView, titleView)
  }

  fun setTitle(title: String) {
    binding.title.text = title
  }

  fun setItems(items: Collection<View>) {
    for (item in items) {
      binding.items.addView(item)
    }
  }
}
