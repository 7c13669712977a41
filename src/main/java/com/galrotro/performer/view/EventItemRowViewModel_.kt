/*
 * Epoxy model that builds an EventItemRowView in code and passes it a single
 * EventItemRowView.Model. Binding assigns that model to the view. When the previous model is of
 * the same class, the assignment is skipped if the two models are equal. After every bind,
 * handlePostBind calls view.onChanged(), so rendering follows the assignment. Equality and hashing
 * add only model_Model to the base id checks. When the row becomes visible, a Data model is told
 * through onVisible().
 */
package com.galrotro.performer.view

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.VisibilityState
import java.util.BitSet

public open class EventItemRowViewModel_ : EpoxyModel<EventItemRowView>(), GeneratedModel<EventItemRowView>,
    EventItemRowViewModelBuilder {
  @JvmField
  public var model_Model: EventItemRowView.Model? = null

  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  override fun bind(view: EventItemRowView, previousModel: EpoxyModel<*>) {
    if (previousModel !is EventItemRowViewModel_) {
      // A different previous model class means nothing can be reused, so the model is always
      // assigned. The !! throws if model_Model was never set.
      view.model = model_Model!!

      return
    }

    // Uses Model.equals, so an equal but distinct instance leaves the view untouched and avoids
    // redundant work in onChanged.
    if (model_Model != previousModel.model_Model) {
      view.model = model_Model!!
    }
  }

  override fun id(id: Long): EventItemRowViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?): EventItemRowViewModel_ {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?): EventItemRowViewModel_ {
    super.id(id, *otherIds)
    return this
  }

  override fun bind(view: EventItemRowView) {
    view.model = model_Model!!
  }

  override fun buildView(parent: ViewGroup): View {
    val view = EventItemRowView(parent.context)
    view.setLayoutParams(
      ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return view
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EventItemRowViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    return model_Model == other.model_Model
  }

  /**
   * There is no layout resource: the view is always created by buildView, so any request for a
   * layout id fails.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  /**
   * Runs after either bind overload, so the view redraws from whatever model it now holds, changed
   * or not.
   */
  override fun handlePostBind(view: EventItemRowView, position: Int) {
    view.onChanged()
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: EventItemRowView, position: Int) {
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // No bound, unbound or visibility listeners
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (model_Model?.hashCode() ?: 0)
    return result
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: EventItemRowView,
  ) {
  }

  override fun onVisibilityStateChanged(visibilityState: Int, view: EventItemRowView) {
    // Only the VISIBLE state acts. The model is read from the view rather than from model_Model,
    // so the callback goes to the model actually bound. Other Model subtypes are ignored.
    if (visibilityState == VisibilityState.VISIBLE) {
      val model = view.model
      if (model is EventItemRowView.Model.Data) {
        model.onVisible()
      }
    }
  }

  override fun toString(): String {
    return "EventItemRowViewModel_{" +
        "model_Model=" + model_Model +
        "}" +
        super.toString()
  }

  override fun unbind(view: EventItemRowView) {
  }
}
