/*
 * Epoxy model that builds a full-width, wrap-content WeatherWidgetView in code and pushes its
 * props on bind. When it binds against a previous model of the same class, it reassigns props only
 * if the two differ by data-class equality. Equals and hashCode include props, so Epoxy diffing
 * sees changes. The visibility, pre-bind, post-bind and unbind hooks do nothing.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

open class WeatherWidgetViewModel_() : EpoxyModel<WeatherWidgetView>(), GeneratedModel<WeatherWidgetView>, WeatherWidgetViewModelBuilder {
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(1)

  /**
   * Must be set before binding: every bind path applies !! to it and throws NullPointerException
   * if it is still null.
   */
  var props_WeatherWidgetProps: WeatherWidgetView.WeatherWidgetProps? = null

  override fun id(id: CharSequence?, vararg otherKeys: CharSequence?): WeatherWidgetViewModel_ {
    super.id(id, *otherKeys)
    return this
  }

  /**
   * @param id The new value to be assigned to id.
   */
  override fun id(id: CharSequence?): WeatherWidgetViewModel_ {
    super.id(id)
    return this
  }

  /**
   * @param id The new value to be assigned to id.
   */
  override fun id(id: Long): WeatherWidgetViewModel_ {
    super.id(id)
    return this
  }

  /**
   * Assigns the id without returning the model.
   */
  fun assignId(id: CharSequence?) {
    // Sets the id through the superclass, without the chaining return used by the id overloads.
    super.id(id)
  }

  override fun buildView(parent: ViewGroup): WeatherWidgetView {
    val v = WeatherWidgetView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    objectToBind: WeatherWidgetView,
    position: Int,
  ) {
  }

  override fun handlePostBind(
    view: WeatherWidgetView?,
    position: Int,
  ) {
  }

  override fun bind(view: WeatherWidgetView) {
    view.props = props_WeatherWidgetProps!!
  }

  override fun bind(
    view: WeatherWidgetView,
    previouslyBoundModel: EpoxyModel<*>,
  ) {
    if (previouslyBoundModel !is WeatherWidgetViewModel_) {
      view.props = props_WeatherWidgetProps!!
      return
    }
    val that = previouslyBoundModel
    // If props are unchanged since the previous model, the view already shows them, so the
    // assignment is skipped.
    if (if (props_WeatherWidgetProps != that.props_WeatherWidgetProps) {
        true
      } else {
        false
      }
    ) {
      view.props = props_WeatherWidgetProps!!
    }
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: WeatherWidgetView,
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: WeatherWidgetView,
  ) {
  }

  override fun unbind(view: WeatherWidgetView) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WeatherWidgetViewModel_) return false
    if (!super.equals(other)) return false

    if (if (props_WeatherWidgetProps != other.props_WeatherWidgetProps) {
        true
      } else {
        false
      }
    ) {
      return false
    }

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Folds the props hash, or 0 when props is null, into the superclass hash with a fixed
    // multiplier, matching the fields compared in equals.
    result = 28629151 * result + (props_WeatherWidgetProps?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "WeatherWidgetViewModel_{" +
    "props_WeatherWidgetProps=" + props_WeatherWidgetProps +
    "}" + super.toString()

  /**
   * Throws because the view comes from buildView, so no layout resource exists.
   */
  override fun getDefaultLayout(): Int = throw UnsupportedOperationException(
    "Layout resources are unsupported for views created programmatically.")

  override fun getViewType(): Int = 0

  /**
   * Returning totalSpanCount makes the item fill a whole row in a grid layout.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
