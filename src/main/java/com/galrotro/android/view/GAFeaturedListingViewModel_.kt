/*
 * Epoxy model for GAFeaturedListingView that holds a listing, its price text and a click listener,
 * creates the view in code, and copies the fields into the view's delegated properties on bind.
 * After each bind, handlePostBind calls updateView so the view draws the new values. equals and
 * hashCode compare the listing and price by value and the listener only by whether it is set, the
 * same test the diffing bind uses to decide what to reassign.
 */
package com.galrotro.android.view

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.listing.OnListingClickListener
import com.galrotro.maps.model.listing.Listing
import java.util.BitSet

/**
 * Epoxy model that binds data to [GAFeaturedListingView].
 */
public open class GAFeaturedListingViewModel_ : EpoxyModel<GAFeaturedListingView>(),
    GeneratedModel<GAFeaturedListingView> {
  @JvmField
  public val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(3)

  @JvmField
  public var data_Listing: Listing? = null

  @JvmField
  public var listingPrice_String: String? = null

  @JvmField
  public var onListingClickListener_OnListingClickListener: OnListingClickListener? = null

  /**
   * Creates a new view from the parent's context on each call.
   */
  override public fun buildView(parent: ViewGroup): GAFeaturedListingView {
    val view = GAFeaturedListingView(parent.context)
    // Width matches the parent and height wraps the content.
    view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return view
  }

  override public fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is GAFeaturedListingViewModel_) {
      return false
    }
    if (!super.equals(other)) {
      return false
    }
    if (this.data_Listing != other.data_Listing) {
      return false
    }
    if (this.listingPrice_String != other.listingPrice_String) {
      return false
    }
    // The listener counts only by whether it is set, so swapping one listener for another leaves
    // two models equal.
    if ((this.onListingClickListener_OnListingClickListener == null) !=
        (other.onListingClickListener_OnListingClickListener == null)) {
      return false
    }
    return true
  }

  override public fun hashCode(): Int {
    var result = super.hashCode()
    // Listener slots, always empty
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + (data_Listing?.hashCode() ?: 0)
    result = 31 * result + (listingPrice_String?.hashCode() ?: 0)
    // Hashes the listener as 1 or 0 to agree with equals, which only checks whether it is set.
    result = 31 * result + (if (onListingClickListener_OnListingClickListener != null) 1 else 0)
    return result
  }

  override public fun toString(): String {
    return "GAFeaturedListingViewModel_{" +
        "data_Listing=" + data_Listing +
        ", listingPrice_String=" + listingPrice_String +
        ", onListingClickListener_OnListingClickListener=" + onListingClickListener_OnListingClickListener +
        "}" + super.toString()
  }

  override public fun bind(view: GAFeaturedListingView) {
    // All three fields must be set first; a null one throws a NullPointerException from the
    // non-null assertion.
    view.listingPrice = listingPrice_String!!
    view.data = data_Listing!!
    view.onListingClickListener = onListingClickListener_OnListingClickListener!!
  }

  /**
   * A previous model of another type gets every field reassigned; otherwise only the price or
   * listing that changed is reassigned, and the listener only when its nullness changed.
   */
  override public fun bind(view: GAFeaturedListingView, previousModel: EpoxyModel<*>) {
    if (previousModel !is GAFeaturedListingViewModel_) {
      view.listingPrice = listingPrice_String!!
      view.data = data_Listing!!
      view.onListingClickListener = onListingClickListener_OnListingClickListener!!
      return
    }
    // Price and listing are compared with equals, so an equal new Listing instance is not
    // reassigned.
    if (listingPrice_String != previousModel.listingPrice_String) {
      view.listingPrice = listingPrice_String!!
    }
    if (data_Listing != previousModel.data_Listing) {
      view.data = data_Listing!!
    }
    if ((onListingClickListener_OnListingClickListener == null) !=
        (previousModel.onListingClickListener_OnListingClickListener == null)) {
      view.onListingClickListener = onListingClickListener_OnListingClickListener!!
    }
  }

  override public fun handlePreBind(
    holder: EpoxyViewHolder,
    view: GAFeaturedListingView,
    position: Int
  ) {
  }

  override public fun handlePostBind(view: GAFeaturedListingView, position: Int) {
    // Runs after bind, so the view renders the values just assigned.
    view.updateView()
  }

  override public fun unbind(view: GAFeaturedListingView) {
  }

  override public fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GAFeaturedListingView
  ) {
  }

  override public fun onVisibilityStateChanged(visibilityState: Int, view: GAFeaturedListingView) {
  }

  override public fun getSpanSize(
    totalSpanCount: Int,
    position: Int,
    itemCount: Int
  ): Int {
    // Spans every column of the grid.
    return totalSpanCount
  }

  /**
   * Returns this so calls can be chained on this model type.
   */
  override public fun id(id: Long): GAFeaturedListingViewModel_ {
    super.id(id)
    return this
  }

  override public fun id(id: CharSequence?): GAFeaturedListingViewModel_ {
    super.id(id)
    return this
  }

  override public fun id(key: CharSequence?, vararg otherKeys: CharSequence?):
      GAFeaturedListingViewModel_ {
    super.id(key, *otherKeys)
    return this
  }

  override public fun getDefaultLayout(): Int {
    // The view comes from buildView, so there is no layout resource.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override public fun getViewType(): Int {
    return 0
  }
}
