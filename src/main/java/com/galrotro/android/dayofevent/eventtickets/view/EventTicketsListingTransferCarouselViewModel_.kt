/*
 * An Epoxy model that builds the carousel view in code and copies its three props onto the view at
 * bind time. The two-argument bind compares the props with the previous model and writes only
 * those that changed. handlePostBind then calls afterPropSet on every bind, so the view rebuilds
 * its layout and models even when no prop changed. equals and hashCode cover the same three props
 * plus the base model state, which lets Epoxy tell when a model differs. data and viewTheme must
 * be set before binding, because bind asserts that they are not null.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import java.util.BitSet

// @formatter:off
// fmt: off
public open class EventTicketsListingTransferCarouselViewModel_ : EpoxyModel<EventTicketsListingTransferCarouselView>(), 
    GeneratedModel<EventTicketsListingTransferCarouselView>, 
    EventTicketsListingTransferCarouselViewModelBuilder {
  /**
   * Stays null until set; bind throws if it is still null.
   */
  @JvmField
  public var data_List: List<@JvmSuppressWildcards EpoxyModel<*>>? = null

  @JvmField
  public var viewTheme_ViewTheme: ViewTheme? = null

  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  @JvmField
  public var header_String: String? = null

  /**
   * Copies every prop, with no previous state to compare against.
   */
  public override fun bind(view: EventTicketsListingTransferCarouselView) {
    view.data = data_List!!
    view.viewTheme = viewTheme_ViewTheme!!
    view.header = header_String
  }

  public override fun bind(view: EventTicketsListingTransferCarouselView, previousModel:
      EpoxyModel<*>) {
    // A model of another type offers nothing to compare, so all props are copied.
    if (previousModel !is EventTicketsListingTransferCarouselViewModel_) {
      view.data = data_List!!
      view.viewTheme = viewTheme_ViewTheme!!
      view.header = header_String
      return
    }
    // Kotlin list equality compares items, so a new list with equal models skips the write.
    if (data_List != previousModel.data_List) {
      view.data = data_List!!
    }
    if (viewTheme_ViewTheme != previousModel.viewTheme_ViewTheme) {
      view.viewTheme = viewTheme_ViewTheme!!
    }
    if (header_String != previousModel.header_String) {
      view.header = header_String
    }
  }

  public override fun unbind(view: EventTicketsListingTransferCarouselView) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: EventTicketsListingTransferCarouselView,
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: EventTicketsListingTransferCarouselView,
  ) {
  }

  /**
   * The view comes from buildView, so this model has no layout resource, and asking for one
   * throws.
   */
  override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int = 0

  /**
   * MATCH_PARENT width and WRAP_CONTENT height match the view's MATCH_WIDTH_WRAP_HEIGHT setting.
   */
  override fun buildView(parent: ViewGroup): EventTicketsListingTransferCarouselView {
    val view = EventTicketsListingTransferCarouselView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: EventTicketsListingTransferCarouselView,
    position: Int,
  ) {
  }

  public override fun handlePostBind(
    view: EventTicketsListingTransferCarouselView,
    position: Int,
  ) {
    // Runs after bind has written the props, so afterPropSet sees their final values.
    view.afterPropSet()
  }

  /**
   * Takes the full row when placed in a grid.
   */
  public override fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int,
  ): Int = totalSpanCount

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EventTicketsListingTransferCarouselViewModel_) return false
    // The base check covers the model's own state, such as its id.
    if (!super.equals(other)) return false
    if (data_List != other.data_List) {
      return false
    }
    if (header_String != other.header_String) {
      return false
    }
    if (viewTheme_ViewTheme != other.viewTheme_ViewTheme) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // Four constant slots that always hash as zero
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    // A null prop adds 0, and each step multiplies the running total by 31 before adding, so the
    // order of the props matters.
    result = 31 * result + (data_List?.hashCode() ?: 0)
    result = 31 * result + (header_String?.hashCode() ?: 0)
    result = 31 * result + (viewTheme_ViewTheme?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "EventTicketsListingTransferCarouselViewModel_{" +
        "data_List=" + data_List +
        ", header_String=" + header_String +
        ", viewTheme_ViewTheme=" + viewTheme_ViewTheme +
        "}" + super.toString()
  }

  /**
   * Calls the base id and returns this model so calls can be chained.
   */
  override fun id(id: Long): EpoxyModel<EventTicketsListingTransferCarouselView> {
    super.id(id)
    return this
  }

  override fun id(key: CharSequence?): EpoxyModel<EventTicketsListingTransferCarouselView> {
    super.id(key)
    return this
  }

  override fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
      EpoxyModel<EventTicketsListingTransferCarouselView> {
    super.id(key, *otherKeys)
    return this
  }

  /**
   * Unlike the other id overloads, this one returns nothing, so calls cannot be chained after it.
   */
  public fun id(key: String) {
    super.id(key)
  }
}
// fmt: on
// @formatter:on
