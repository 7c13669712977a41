/*
 * Epoxy model for EventTicketsCardRecyclerView that stores three props and moves them onto the
 * view in two steps. The bind overloads copy the props onto the view's properties; the overload
 * that receives the previously bound model copies only the values that differ. handlePostBind then
 * reads those properties back and applies them to the inner controller and the headline.
 * `models_List` and `viewTheme_ViewTheme` must be non-null before binding, or the `!!` in bind
 * throws. equals and hashCode cover the three props plus the base model state, which Epoxy uses to
 * decide whether a row changed.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.eventtickets.databinding.SgeTicketsEventTicketsCardRecyclerViewBinding
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import java.util.BitSet

public open class EventTicketsCardRecyclerViewModel_ : EpoxyModel<EventTicketsCardRecyclerView>(),
    GeneratedModel<EventTicketsCardRecyclerView>, EventTicketsCardRecyclerViewModelBuilder {
  @JvmField
  public var models_List: List<EpoxyModel<*>>? = null

  @JvmField
  public var viewTheme_ViewTheme: ViewTheme? = null

  @JvmField
  public var text_String: String? = null

  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  /**
   * The view is always created in buildView, so asking this model for a layout resource fails on
   * purpose.
   */
  override fun getDefaultLayout(): Int =
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  override fun id(id: Long): EpoxyModel<EventTicketsCardRecyclerView> {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<EventTicketsCardRecyclerView> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<EventTicketsCardRecyclerView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Sets a fixed string id, so every model that calls this gets the same id.
   */
  fun idPickUpDetails() {
    super.id("pick_up_details")
  }

  /**
   * Spans the parent's width and takes its height from the card's content.
   */
  override fun buildView(parent: ViewGroup): View {
    val view = EventTicketsCardRecyclerView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    return view
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: EventTicketsCardRecyclerView, position:
      Int) {
  }

  public override fun handlePostBind(
    view: EventTicketsCardRecyclerView,
    position: Int,
  ) {
    // Runs after bind, so these values are the ones bind just assigned; all three are applied
    // again on every bind, even when the diffing bind left a property unchanged.
    view.epoxyController.setModels(view.models)
    val text: String? = view.text
    val binding: SgeTicketsEventTicketsCardRecyclerViewBinding = view.binding
    // A null text clears the headline, so a recycled view keeps no previously bound value.
    binding.headlineText.text = text
    val viewTheme: ViewTheme = view.viewTheme
    val context: Context = view.context
    // The headline colour comes from the theme, so a change of theme alone is enough to recolour
    // the text.
    val textColor: Int = viewTheme.toDefaultTextColors(context)
    binding.headlineText.setTextColor(textColor)
  }

  override fun bind(view: EventTicketsCardRecyclerView) {
    view.models = models_List!!
    view.viewTheme = viewTheme_ViewTheme!!
    view.text = text_String
  }

  /**
   * A previous model of another class shares no state with this one, so every prop is assigned.
   */
  override fun bind(view: EventTicketsCardRecyclerView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is EventTicketsCardRecyclerViewModel_) {
      view.models = models_List!!
      view.viewTheme = viewTheme_ViewTheme!!
      view.text = text_String
      return
    }
    if (models_List != previouslyBoundModel.models_List) {
      view.models = models_List!!
    }
    if (viewTheme_ViewTheme != previouslyBoundModel.viewTheme_ViewTheme) {
      view.viewTheme = viewTheme_ViewTheme!!
    }
    if (text_String != previouslyBoundModel.text_String) {
      view.text = text_String
    }
  }

  override fun unbind(view: EventTicketsCardRecyclerView) {
  }

  override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int {
    // Returning the total count makes the card take a full row in a grid layout.
    return totalSpanCount
  }

  public override fun getViewType(): Int = 0

  /**
   * Base equality (such as the id) is checked first, and then each prop; a list counts as equal
   * when its elements are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is EventTicketsCardRecyclerViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (models_List != other.models_List) {
      return false
    }
    if (viewTheme_ViewTheme != other.viewTheme_ViewTheme) {
      return false
    }
    if (text_String != other.text_String) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four empty slots precede the properties
    result = 31 * result
    result = 31 * result
    result = 31 * result
    result = 31 * result
    // With all three props null and a base hash h, the result is h·31⁷, because each of the seven
    // steps only multiplies by 31.
    result = 31 * result + (models_List?.hashCode() ?: 0)
    result = 31 * result + (viewTheme_ViewTheme?.hashCode() ?: 0)
    result = 31 * result + (text_String?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EventTicketsCardRecyclerViewModel_{" +
        "models_List=" + models_List +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        ", text_String=" + text_String +
        "}" +
        super.toString()
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EventTicketsCardRecyclerView,
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: EventTicketsCardRecyclerView,
  ) {
  }
}
