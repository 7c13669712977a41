/*
 * Epoxy model for a view built in code that shows one fixed composable at full width. The model
 * holds no attributes, so every bind and unbind does nothing. Debug checks around adding and
 * binding make sure its Epoxy state is not changed after it is added.
 */
package com.galrotro.android.event.ga.filters

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel

public class ListingFilterNoAccessibleListingsViewModel_ :
  EpoxyModel<ListingFilterNoAccessibleListingsView>(), GeneratedModel<ListingFilterNoAccessibleListingsView> {
  /**
   * Content and layout params are set once here because the model has no state for bind to apply.
   * The width matches the parent and the height wraps the content.
   */
  public override fun buildView(parent: ViewGroup): ListingFilterNoAccessibleListingsView = ListingFilterNoAccessibleListingsView(parent.context).apply {
      setContent(content = { ListingFilterNoAccessibleListingsComposables.ListingFilterNoAccessibleListings() })
      layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  /**
   * Always throws, since the view comes from buildView and there is no layout resource.
   */
  protected override fun getDefaultLayout(): Int {
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun bind(view: ListingFilterNoAccessibleListingsView): Unit {
  }

  override fun bind(view: ListingFilterNoAccessibleListingsView, previouslyBoundModel: EpoxyModel<*>): Unit {
  }

  override fun unbind(view: ListingFilterNoAccessibleListingsView): Unit {
  }

  public override fun addTo(controller: EpoxyController) {
    super.addTo(controller)
    // Records the model's state when it is added, so the pre-bind and post-bind checks have
    // something to compare against.
    addWithDebugValidation(controller)
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is ListingFilterNoAccessibleListingsViewModel_) {
      return false
    }
    // With no fields of its own, equality rests wholly on the base EpoxyModel comparison.
    return super<EpoxyModel>.equals(other)
  }

  /**
   * Scales the base hash by 31^4, so a base of 2 gives 1847042. Larger values wrap under Int
   * overflow.
   */
  public override fun hashCode(): Int {
    var result = super<EpoxyModel>.hashCode()
    // 923521 == 31^4
    return result * 923521
  }

  public override fun toString(): String = "ListingFilterNoAccessibleListingsViewModel_{}" + super.toString()

  /**
   * Calls the base id and returns this subclass type, so calls can be chained.
   */
  public override fun id(id: Long): ListingFilterNoAccessibleListingsViewModel_ {
    super<EpoxyModel>.id(id)
    return this
  }

  public override fun handlePreBind(
    holder: EpoxyViewHolder,
    boundView: ListingFilterNoAccessibleListingsView,
    pos: Int,
  ): Unit {
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        pos)
  }

  public override fun handlePostBind(
    boundView: ListingFilterNoAccessibleListingsView,
    pos: Int,
  ): Unit {
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", pos)
  }

  /**
   * Always spans every column, for example 3 of 3 when totalSpanCount is 3.
   */
  public override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

  protected override fun getViewType(): Int = 0
}
