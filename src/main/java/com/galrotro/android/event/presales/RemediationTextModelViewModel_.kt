/*
 * Epoxy model for a row with a title and a body. bind copies the two strings onto the view's
 * properties: all of them on a fresh bind, or only the changed ones when a previous model of this
 * class is given. handlePostBind then writes the view's stored title and body into its text views.
 * Equality and hash use both strings together with the base model's state, so Epoxy sees an equal
 * pair of strings as an unchanged row.
 */
package com.galrotro.android.event.presales

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty

public class RemediationTextModelViewModel_ : EpoxyModel<RemediationTextModelView>(),
    GeneratedModel<RemediationTextModelView>, RemediationTextModelViewModelBuilder {
  var title_String: String? = null

  var body_String: String? = null

  /**
   * Strings are compared by value, so a rebind with equal text leaves the view's properties
   * untouched.
   */
  override fun bind(view: RemediationTextModelView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is RemediationTextModelViewModel_) {
      bind(view)
    } else {
      if (title_String != previouslyBoundModel.title_String) {
        view.title = title_String
      }
      if (body_String != previouslyBoundModel.body_String) {
        view.body = body_String
      }
    }
  }

  /**
   * Sets both properties, null included, whatever the view held before.
   */
  public override fun bind(view: RemediationTextModelView) {
    super.bind(view)
    view.title = title_String
    view.body = body_String
  }

  override fun buildView(parent: ViewGroup): RemediationTextModelView {
    val view = RemediationTextModelView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: RemediationTextModelView, position: Int) {
  }

  /**
   * Runs after bind and reads the view's properties. A null or empty title or body is passed as is
   * to setTextOrGoneIfEmpty for its own text view.
   */
  override fun handlePostBind(view: RemediationTextModelView, position: Int) {
    val layout = view.layout
    layout.textRemediationTitle.setTextOrGoneIfEmpty(view.title)
    layout.textRemediationBody.setTextOrGoneIfEmpty(view.body)
  }

  public override fun unbind(view: RemediationTextModelView) {
    super.unbind(view)
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: RemediationTextModelView
  ) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: RemediationTextModelView) {
    super.onVisibilityStateChanged(visibilityState, view)
  }

  override fun id(id: Long): RemediationTextModelViewModel_ {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): RemediationTextModelViewModel_ {
    super.id(key1)
    return this
  }

  // The first key and the further keys together form the id
  override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): RemediationTextModelViewModel_ {
    super.id(key1, *otherKeys)
    return this
  }

  fun id(key: String) {
    super.id(key)
  }

  /**
   * Throws because the view is created in buildView.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  public override fun getViewType(): Int = 0

  /**
   * Two models are equal when their base state, title and body are all equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is RemediationTextModelViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (title_String != other.title_String) {
      return false
    }
    if (body_String != other.body_String) {
      return false
    }
    return true
  }

  /**
   * A title of "A" (hash 65) with a null body gives (super hash × 28629151 + 65) × 31. Int
   * overflow wraps.
   */
  override fun hashCode(): Int {
    var result = super.hashCode() * 28629151
    result += title_String?.hashCode() ?: 0
    result = 31 * result + (body_String?.hashCode() ?: 0)
    return result
  }

  /**
   * Both strings appear in the text, null ones as "null".
   */
  override fun toString(): String {
    return "RemediationTextModelViewModel_{" +
        "title_String=" + title_String +
        ", body_String=" + body_String +
        "}" + super.toString()
  }
}
