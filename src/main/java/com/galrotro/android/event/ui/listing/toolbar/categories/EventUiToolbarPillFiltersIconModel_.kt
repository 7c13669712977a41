/*
 * Builds an EventUiToolbarPillFiltersIcon view in code, gives it its Model when bound, and then
 * styles it in handlePostBind. handlePostBind reads only what the view now holds: the loading
 * flag, the click callback and an optional animation state. When a bind follows an earlier model
 * of the same class, the view's Model is set again only if the two models compare unequal. equals
 * and hashCode both depend on model_Model, so two models holding equal Model values count as the
 * same item.
 */
package com.galrotro.android.event.ui.listing.toolbar.categories

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.event.view.databinding.ViewEventUiToolbarFiltersItemBinding
import java.util.BitSet

public open class EventUiToolbarPillFiltersIconModel_ : EpoxyModel<EventUiToolbarPillFiltersIcon>(), GeneratedModel<EventUiToolbarPillFiltersIcon>, EventUiToolbarPillFiltersIconModelBuilder {
  /**
   * Sized for one tracked attribute; no method here reads or sets it.
   */
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  /**
   * Must be set before any bind, because each bind path dereferences it with !! and throws a
   * NullPointerException when it is null.
   */
  @JvmField
  public var model_Model: EventUiToolbarPillFiltersIcon.Model? = null

  public override fun id(id: Long): EventUiToolbarPillFiltersIconModel_ {
    super.id(id)
    return this
  }

  public override fun id(key: CharSequence?): EventUiToolbarPillFiltersIconModel_ {
    super.id(key)
    return this
  }

  public override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventUiToolbarPillFiltersIconModel_ {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Views come from buildView instead, so any caller that asks for a layout resource gets this
   * exception.
   */
  public override fun getDefaultLayout(): Int =
      throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  public override fun getViewType(): Int = 0

  public override fun bind(view: EventUiToolbarPillFiltersIcon) {
    view.model = model_Model!!
  }

  /**
   * If the earlier model was some other class, the Model is always set. If it was this class, it
   * is set only when the two Models differ by equals, so an equal Model leaves the view untouched.
   */
  public override fun bind(view: EventUiToolbarPillFiltersIcon, previousModel: EpoxyModel<*>) {
    if (previousModel !is EventUiToolbarPillFiltersIconModel_) {
      view.model = model_Model!!
      return
    }
    val that: EventUiToolbarPillFiltersIconModel_ = previousModel
    if (this.model_Model != that.model_Model) {
      view.model = model_Model!!
    }
  }

  public override fun unbind(view: EventUiToolbarPillFiltersIcon) {
    super.unbind(view)
  }

  public override fun toString(): String {
    return "EventUiToolbarPillFiltersIconModel_{" +
        "model_Model=" + model_Model +
        "}" + super.toString()
  }

  /**
   * Each call makes a new view that wraps its content in both directions, using margin-aware
   * layout params.
   */
  public override fun buildView(parent: ViewGroup): EventUiToolbarPillFiltersIcon {
    val view = EventUiToolbarPillFiltersIcon(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT,
        ViewGroup.MarginLayoutParams.WRAP_CONTENT)
    return view
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventUiToolbarPillFiltersIconModel_) return false
    if (!super.equals(other)) return false
    other as EventUiToolbarPillFiltersIconModel_
    if (model_Model != other.model_Model) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode()
    // Slots for the bind, unbind and visibility listeners, which are never set
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (model_Model?.hashCode() ?: 0)
    return result
  }

  public override fun handlePreBind(holder: EpoxyViewHolder,
      object_: EventUiToolbarPillFiltersIcon, position: Int) {
  }

  public override fun onVisibilityStateChanged(visibilityState: Int,
      object_: EventUiToolbarPillFiltersIcon) {
  }

  public override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float,
      visibleHeight: Int, visibleWidth: Int, object_: EventUiToolbarPillFiltersIcon) {
  }

  /**
   * Returning the full span count makes this item take a whole row in a grid layout.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
      totalSpanCount

  /**
   * Reads view.model rather than model_Model, so it styles whatever Model the preceding bind left
   * on the view.
   */
  public override fun handlePostBind(view: EventUiToolbarPillFiltersIcon, position: Int) {
    val loading: Boolean = view.model.loading
    val binding: ViewEventUiToolbarFiltersItemBinding = view.binding
    // While loading the icon is hidden but keeps its space, and clicks are ignored
    if (!loading) {
      binding.icon.visibility = View.VISIBLE
      // The lambda reads view.model when the click happens, so a later bind that only swaps the
      // Model also changes the callback.
      binding.root.setOnClickListener { view.model.callback.invoke(it) }
    } else {
      binding.icon.visibility = View.INVISIBLE
      binding.root.setOnClickListener(null)
    }
    // With no animation state, it falls back to AnimationState(dpToPx(4, view.context), 0f).
    val animationState: EventUiToolbarPillEpoxyController.AnimationState = view.model.animationState
        ?: EventUiToolbarPillEpoxyController.AnimationState(dpToPx(4, view.context), 0f)
    binding.root.elevation = animationState.elevation
    binding.stroke.alpha = animationState.strokeAlpha
  }
}
