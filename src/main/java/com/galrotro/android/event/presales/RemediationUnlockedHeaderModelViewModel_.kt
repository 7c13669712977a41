/*
 * Epoxy model for a header with no properties. With nothing to copy, both bind methods do no work
 * of their own, and equality and hash rest only on the base model's state. The content comes from
 * buildView, which inflates a layout by resource id into a new view and checks it before use.
 */
package com.galrotro.android.event.presales

import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.layoutInflater

public class RemediationUnlockedHeaderModelViewModel_ : EpoxyModel<RemediationUnlockedHeaderModelView>(),
    GeneratedModel<RemediationUnlockedHeaderModelView>, RemediationUnlockedHeaderModelViewModelBuilder {

  /**
   * No properties exist to diff, so nothing changes on rebind.
   */
  override fun bind(view: RemediationUnlockedHeaderModelView,
      previouslyBoundModel: EpoxyModel<*>) {
  }

  public override fun bind(view: RemediationUnlockedHeaderModelView) {
    super.bind(view)
  }

  override fun buildView(parent: ViewGroup): RemediationUnlockedHeaderModelView {
    val view = RemediationUnlockedHeaderModelView(parent.context)
    // The view is passed as parent, so the inflated children are attached to the header itself.
    view.layoutInflater().inflate(2131558853, view)
    // The inflated layout must contain its image
    if (ViewBindings.findChildViewById<ImageView>(view, 2131362383) == null) {
      // The check runs once per view, at creation, and the message names the missing child by its
      // resource name.
      throw NullPointerException(
          "Missing required view with ID: " + view.resources.getResourceName(2131362383))
    }
    // Full width, with height fitting the inflated content.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: RemediationUnlockedHeaderModelView,
      position: Int) {
  }

  override fun handlePostBind(view: RemediationUnlockedHeaderModelView, position: Int) {
  }

  public override fun unbind(view: RemediationUnlockedHeaderModelView) {
    super.unbind(view)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: RemediationUnlockedHeaderModelView
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: RemediationUnlockedHeaderModelView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  override fun id(id: Long): RemediationUnlockedHeaderModelViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): RemediationUnlockedHeaderModelViewModel_ {
    super.id(key1)
    return this
  }

  // The first key is combined with the further keys
  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): RemediationUnlockedHeaderModelViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  fun id(key: String) {
    super.id(key)
  }

  /**
   * Throws because buildView inflates the layout itself.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  /**
   * There are no fields to compare, so any two instances with equal base state are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is RemediationUnlockedHeaderModelViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    return true
  }

  /**
   * Only the base hash counts, scaled by a constant; Int overflow wraps.
   */
  override fun hashCode(): Int {
    return super.hashCode() * 923521
  }

  override fun toString(): String {
    return "RemediationUnlockedHeaderModelViewModel_{" +
        "}" + super.toString()
  }
}
