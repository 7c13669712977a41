/*
 * Builds and binds a full-width headline view for one generic content entry. buildView creates the
 * view in code, and handlePostBind formats the view's current item into the headline text after
 * each bind. The model holds no item of its own, so equality, hashing and the string form depend
 * only on the base model.
 */
package com.galrotro.rally.view.legacy.widgets.generic.view

import android.text.format.DateUtils
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.dayofevent.ui.view.displayValue
import com.galrotro.domain.common.model.content.GenericContent

public open class GenericContentHeadlineViewModel_ : EpoxyModel<GenericContentHeadlineView>(), GeneratedModel<GenericContentHeadlineView>,
    GenericContentHeadlineViewModelBuilder {
  /**
   * Forwards to the base id and returns this model so id calls chain; the overloads below do the
   * same.
   */
  override fun id(id: Long): EpoxyModel<GenericContentHeadlineView> {
    super.id(id)
    return this
  }

  override fun id(key1: CharSequence?): EpoxyModel<GenericContentHeadlineView> {
    super.id(key1)
    return this
  }

  override fun id(key1: CharSequence?,
      vararg key1Suffix: CharSequence?): EpoxyModel<GenericContentHeadlineView> {
    super.id(key1, *key1Suffix)
    return this
  }

  /**
   * Throws because buildView constructs the view, so no layout resource is involved.
   */
  public override fun getDefaultLayout(): Int = throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

  /**
   * Returns 0 instead of a layout id, since there is no layout to take one from.
   */
  override fun getViewType(): Int = 0

  /**
   * Uses every span, so the headline spans the full grid row; with 2 spans it returns 2.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  override fun bind(view: GenericContentHeadlineView) {
    // The view's setter only accepts non-null values, so resetting to null throws.
    view.data = null as GenericContent.Item.ItemGeneric
  }

  override fun bind(view: GenericContentHeadlineView, previouslyBoundModel: EpoxyModel<*>) {
    // Only a previous model of another class takes the reset path; one of this class leaves the
    // view unchanged.
    if (previouslyBoundModel !is GenericContentHeadlineViewModel_) {
      view.data = null as GenericContent.Item.ItemGeneric
      return
    }
  }

  override fun handlePreBind(
    holder: EpoxyViewHolder,
    view: GenericContentHeadlineView,
    @Suppress("UNUSED_PARAMETER")
    position: Int) {
  }

  override fun handlePostBind(
    view: GenericContentHeadlineView,
    position: Int) {
    // The view's data is a lateinit property, so it must be set before this runs, or reading it
    // throws.
    val data = view.data
    // Written without an else, this when must list every ItemGeneric subtype, so adding one breaks
    // compilation until it is handled. Dates are shown with weekday, date, year and time,
    // abbreviated. A null value in the date, string or ticket meta branch gives null, and
    // carousel, location, default and row items always give null.
    val text: String? = when (data) {
      is GenericContent.Item.ItemGeneric.ItemDate -> data.value?.let { value ->
        DateUtils.formatDateTime(
          view.context,
          value.time,
          DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_SHOW_YEAR or
              DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_ALL
        )
      }
      is GenericContent.Item.ItemGeneric.ItemString -> data.value
      is GenericContent.Item.ItemGeneric.ItemTicketMeta -> data.value?.displayValue(view.resources)
      is GenericContent.Item.ItemGeneric.ItemCarousel,
      is GenericContent.Item.ItemGeneric.ItemLocation,
      is GenericContent.Item.ItemGeneric.ItemDefault,
      is GenericContent.Item.ItemGeneric.ItemRow -> null
    }
    // Falls back to the raw value when there is no formatted text
    view.binding.textValue.text = text ?: data.rawValue
  }

  override fun unbind(view: GenericContentHeadlineView) {
  }

  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: GenericContentHeadlineView) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GenericContentHeadlineView) {
  }

  override fun buildView(parent: ViewGroup): GenericContentHeadlineView {
    // Matches the parent's width and wraps its content's height; margin params allow margins to be
    // set later.
    val view = GenericContentHeadlineView(parent.context)
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override fun hashCode(): Int {
    // Uses the same factor as the bulleted item model, so equal base state hashes alike across
    // both classes; equals still separates them by class.
    return super.hashCode() * 28629151
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GenericContentHeadlineViewModel_) return false
    if (!super.equals(other)) return false

    return true
  }

  override fun toString(): String {
    // The data slot always prints null, as no item is stored on the model.
    return "GenericContentHeadlineViewModel_{data_ItemGeneric=${null}}" + super.toString()
  }
}
