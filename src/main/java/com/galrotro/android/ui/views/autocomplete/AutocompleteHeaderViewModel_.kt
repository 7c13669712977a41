/*
 * Describes a full-width SearchHeaderView row in an Epoxy list whose only property is a title
 * string. Callers set the title and id through chainable setters that return the same model. Epoxy
 * creates the view in buildView and applies the title through one of the two bind methods.
 * handlePostBind then copies view.title into the title text view.
 */
package com.galrotro.android.ui.views.autocomplete

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

/**
 * Row model for SearchHeaderView. equals, hashCode and the diffing bind all depend on the
 * title alone.
 */
public open class AutocompleteHeaderViewModel_ : EpoxyModel<SearchHeaderView>(), GeneratedModel<SearchHeaderView>, AutocompleteHeaderViewModelBuilder {
  /**
   * Stays null until title() is called, and a null title is passed to the view as null.
   */
  public var title_String: String? = null

  @LayoutRes
  public final override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public final override fun getViewType(): Int = 0

  /**
   * The view is built in code rather than inflated, which is why getDefaultLayout throws; it fills
   * the parent's width and wraps its content height.
   */
  public final override fun buildView(parent: ViewGroup): View {
    val v = SearchHeaderView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  public final override fun handlePreBind(holder: EpoxyViewHolder, view: SearchHeaderView, position: Int) {
  }

  public final override fun bind(view: SearchHeaderView) {
    view.title = title_String
  }

  /**
   * When the previous model is of another type there is nothing to compare, so the title is always
   * set. Otherwise it is set only on a change, for example "Shows" followed by "Shows" skips the
   * setter.
   */
  public final override fun bind(view: SearchHeaderView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is AutocompleteHeaderViewModel_) {
      view.title = title_String
      return
    }
    if (title_String != previouslyBoundModel.title_String) {
      view.title = title_String
    }
  }

  /**
   * Runs after either bind, so the text view shows view.title even when the diffing bind skipped
   * the setter.
   */
  public final override fun handlePostBind(view: SearchHeaderView, position: Int) {
    view.binding.textTitle.text = view.title
  }

  public final override fun unbind(view: SearchHeaderView) {
  }

  public final override fun onVisibilityStateChanged(visibilityState: Int,
      view: SearchHeaderView) {
  }

  public final override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: SearchHeaderView
  ) {
  }

  /**
   * Returning totalSpanCount makes the header span the whole row in a grid, for example 3 of 3
   * spans.
   */
  public final override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int = totalSpanCount

  public final override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutocompleteHeaderViewModel_) return false
    if (!super.equals(other)) return false
    if (title_String != other.title_String) return false
    return true
  }

  public final override fun hashCode(): Int {
    var result = super.hashCode()
    // Four empty property slots precede the title
    repeat(4) { result *= 31 }
    // A null title adds 0 to the hash.
    result = 31 * result + (title_String?.hashCode() ?: 0)
    return result
  }

  public final override fun toString(): String =
      "AutocompleteHeaderViewModel_{" +
      "title_String=" + title_String +
      "}" +
      super.toString()

  /**
   * onMutation is called before the field is written; the model itself is returned for chaining.
   */
  public fun title(title: String?): AutocompleteHeaderViewModel_ {
    onMutation()
    this.title_String = title
    return this
  }

  /**
   * Forwards to the base id like the overload below, but returns Unit instead of the model.
   */
  public fun `id$1`(id: CharSequence?) {
    super.id(id)
  }

  public final override fun id(id: CharSequence?): AutocompleteHeaderViewModel_ {
    super.id(id)
    return this
  }

  public final override fun id(
    key: CharSequence?,
    vararg otherKeys: CharSequence?
  ): AutocompleteHeaderViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  public final override fun id(id: Long): AutocompleteHeaderViewModel_ {
    super.id(id)
    return this
  }
}
