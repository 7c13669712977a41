/*
 * Builds, binds and compares Epoxy models for EmptyTextView, creating the view in code at
 * match-parent width and wrap-content height instead of from a layout resource. Binding resets the
 * view's text to null, and handlePostBind then writes either that text or a string resource into
 * the binding's empty-text view. The model carries no values of its own, so equality and hashing
 * depend only on the base model.
 */
package com.galrotro.android.ui.views.epoxy

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

public open class EmptyTextViewModel_ : EpoxyModel<EmptyTextView>(), GeneratedModel<EmptyTextView>, EmptyTextViewModelBuilder {

  override fun buildView(parent: ViewGroup): View {
    val view =
      com.galrotro.android.ui.views.epoxy.EmptyTextView(parent.context)
    view.layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun bind(view: EmptyTextView) {
    // The model stores no text, so a full bind clears whatever an earlier model left on the view
    // and handlePostBind shows the fallback string.
    view.text = null
  }

  override fun bind(view: EmptyTextView, previouslyBoundModel: EpoxyModel<*>) {
    // Against another EmptyTextViewModel_ nothing can differ, so the view is left as is; any other
    // previous model type gets the same reset as a full bind.
    if (previouslyBoundModel !is EmptyTextViewModel_) {
      view.text = null
      return
    }
  }

  override fun unbind(view: EmptyTextView) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EmptyTextView,
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: EmptyTextView,
  ) {
  }

  /**
   * Text is reported as a fixed null because the model holds no text field, followed by the base
   * model's description.
   */
  override fun toString(): String {
    return "EmptyTextViewModel_{" +
        "text_String=null" +
        "}" +
        super.toString()
  }

  override fun handlePreBind(holder: EpoxyViewHolder, `object`: EmptyTextView, position: Int) {}

  // Falls back to the default empty message when no text is set
  override fun handlePostBind(`object`: EmptyTextView, position: Int) {
    // The empty-text view is reached through the binding inflated in the view's constructor.
    val textView = `object`.binding.textEmpty
    textView.text = `object`.text ?: `object`.resources.getString(2132018233)
  }

  /**
   * Only the base model's fields are compared, so two instances with equal ids and base state are
   * equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EmptyTextViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    return true
  }

  /**
   * Throws because buildView creates the view in code, so no layout id exists for this model.
   */
  override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * Takes every span, so in a grid the item fills a whole row, e.g. 3 of 3 columns.
   */
  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int = totalSpanCount

  override fun getViewType(): Int = 0

  /**
   * With no fields of its own, the hash is the base hash times a fixed multiplier, so models equal
   * under equals hash alike.
   */
  override fun hashCode(): Int = super.hashCode() * 28629151

  /**
   * Each id overload forwards to the base model and returns this typed as EmptyTextViewModel_,
   * keeping the concrete type for chained calls.
   */
  override fun id(key: CharSequence?): EmptyTextViewModel_ {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EmptyTextViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  override fun id(id: Long): EmptyTextViewModel_ {
    super.id(id)
    return this
  }
}
