/*
 * Adapts a GAListingView to Epoxy. The model holds the listing, price, resale flag, pricing
 * option, fee flag, venue and click listener, and it builds the view in code. It copies these
 * values onto the view in bind, then renders the price, quantity, resale markers and fee text in
 * handlePostBind. handlePostBind reads only from the view, which by then holds every value,
 * whether it was copied in this bind or kept from an earlier one. equals and hashCode use the same
 * fields, so Epoxy's diffing treats models with equal data as unchanged, and unbind drops the
 * listener when the view is recycled.
 */
package com.galrotro.android.event.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.galrotro.android.api.listings.model.Listing
import com.galrotro.domain.common.model.venue.Venue
import com.galrotro.domain.view.extensions.formatPrice
import com.galrotro.maps.helper.PricingOption
import java.math.BigDecimal
import java.util.BitSet

/**
 * Epoxy model for [GAListingView].
 */
open class GAListingViewModel_ :
  EpoxyModel<GAListingView>(),
  GeneratedModel<GAListingView>,
  GAListingViewModelBuilder {
  @JvmField
  val assignedAttributes_epoxyGeneratedModel: BitSet = BitSet(8)

  /**
   * Must be assigned before bind, equals, hashCode or toString, because reading it unset throws
   * UninitializedPropertyAccessException; the same holds for listingPrice_BigDecimal and
   * pricingOption_PricingOption.
   */
  lateinit var data_Listing: Listing

  lateinit var listingPrice_BigDecimal: BigDecimal

  @JvmField
  var resale_Boolean = false

  lateinit var pricingOption_PricingOption: PricingOption

  @JvmField
  var showFeeAmount_Boolean = false

  @JvmField
  var venue_Venue: Venue? = null

  /**
   * Compared only by presence in equals, hashCode and the diffing bind, so replacing one non-null
   * listener with another counts as no change.
   */
  @JvmField
  var onListingClickListener_OnListingClickListener: OnListingClickListener? = null

  /**
   * Creates the view in code, full width and as tall as its content, which is why getDefaultLayout
   * has no layout to return.
   */
  override fun buildView(parent: ViewGroup): GAListingView {
    val v = GAListingView(parent.context)
    v.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    return v
  }

  override fun handlePreBind(holder: EpoxyViewHolder, view: GAListingView, position: Int) {
  }

  override fun handlePostBind(view: GAListingView, position: Int) {
    // Runs after bind, so every view field read below is already set, either just now or left from
    // an earlier bind.
    view.binding.price.text = view.venue.formatPrice(view.context, view.listingPrice, false)
    // A filter quantity between 1 and 9 takes the place of the listing's own quantity
    val data = view.data
    val filterQuantity = view.filterQuantity
    // For example, filterQuantity 4 shows 4, while 0 or 12 falls back to data.quantity; a full
    // bind always sets it to 0.
    val quantity = if (filterQuantity > 0 && filterQuantity < 10) filterQuantity else data.quantity.toInt()
    // The quantity is passed both to pick the plural form and as the format argument, and
    // isEticket chooses which of two plural resources is used.
    view.binding.quantity.text = view.context.resources
      .getQuantityString(if (data.isEticket) 2131820556 else 2131820557, quantity, quantity)
    view.binding.divider.visibility = if (view.isResale) View.VISIBLE else View.GONE
    view.binding.resaleIcon.visibility = if (view.isResale) View.VISIBLE else View.GONE
    // Ordinals other than 0 and 1 leave the fees view's visibility as it was, for example from an
    // earlier bind of a recycled view.
    when (view.pricingOption.ordinal) {
      0 -> view.binding.fees.visibility = View.GONE
      1 -> view.binding.fees.visibility = View.VISIBLE
    }
    // compareTo is used so that a zero of any scale, such as 0.00, takes this branch, because
    // BigDecimal.equals treats 0.00 and 0 as different.
    if (view.data.pricing.displayFees.compareTo(BigDecimal.ZERO) == 0) {
      view.binding.fees.text = view.resources.getString(2131952522)
    } else if (view.showFeeAmount) {
      val fees = view.venue.formatPrice(view.context, view.data.pricing.displayFees, false)
      view.binding.fees.text = view.resources.getString(2131952283, fees)
    } else {
      view.binding.fees.text = view.resources.getString(2131952703)
    }
    // The lambda reads the view's listener and data at click time, so it calls whatever listener
    // the view holds then, or nothing after unbind clears it.
    view.setOnClickListener { view.onListingClickListener?.onListingClick(view.data) }
  }

  public override fun bind(view: GAListingView) {
    // Full bind: it copies every field and is used for a fresh view or when the previous model was
    // of another type.
    view.listingPrice = listingPrice_BigDecimal
    view.showFeeAmount = showFeeAmount_Boolean
    view.data = data_Listing
    view.isResale = resale_Boolean
    view.pricingOption = pricingOption_PricingOption
    // filterQuantity has no model field, so every full bind resets it to 0 and the diffing bind
    // leaves it untouched.
    view.filterQuantity = 0
    view.venue = venue_Venue
    view.onListingClickListener = onListingClickListener_OnListingClickListener
  }

  public override fun bind(view: GAListingView, previouslyBoundModel: EpoxyModel<*>) {
    if (previouslyBoundModel !is GAListingViewModel_) {
      bind(view)
      return
    }
    // Each value is reassigned only if it differs by equals from the previous model's, and
    // BigDecimal.equals is scale-sensitive, so 10.0 after 10.00 is reassigned.
    if (listingPrice_BigDecimal != previouslyBoundModel.listingPrice_BigDecimal)
    { view.listingPrice = listingPrice_BigDecimal }
    if (showFeeAmount_Boolean != previouslyBoundModel.showFeeAmount_Boolean)
    { view.showFeeAmount = showFeeAmount_Boolean }
    if (data_Listing != previouslyBoundModel.data_Listing)
    { view.data = data_Listing }
    if (resale_Boolean != previouslyBoundModel.resale_Boolean)
    { view.isResale = resale_Boolean }
    if (pricingOption_PricingOption != previouslyBoundModel.pricingOption_PricingOption)
    { view.pricingOption = pricingOption_PricingOption }
    if (venue_Venue != previouslyBoundModel.venue_Venue)
    { view.venue = venue_Venue }
    if ((onListingClickListener_OnListingClickListener == null) != (previouslyBoundModel.onListingClickListener_OnListingClickListener == null))
    { view.onListingClickListener = onListingClickListener_OnListingClickListener }
  }

  /**
   * Spans every column, so the row is full width in a grid.
   */
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return totalSpanCount
  }

  /**
   * Checks the same fields as the diffing bind, so two equal models need no rebind, and
   * filterQuantity plays no part.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GAListingViewModel_) return false
    if (!super.equals(other)) return false
    if (data_Listing != other.data_Listing) return false
    if (listingPrice_BigDecimal != other.listingPrice_BigDecimal) return false
    if (resale_Boolean != other.resale_Boolean) return false
    if (pricingOption_PricingOption != other.pricingOption_PricingOption) return false
    if (showFeeAmount_Boolean != other.showFeeAmount_Boolean) return false
    if (venue_Venue != other.venue_Venue) return false
    if ((onListingClickListener_OnListingClickListener == null) != (other.onListingClickListener_OnListingClickListener == null)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    // four slots that always contribute zero
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + 0
    result = 31 * result + data_Listing.hashCode()
    result = 31 * result + listingPrice_BigDecimal.hashCode()
    // This is the slot for filterQuantity, which has no field here and so adds 0.
    result = 31 * result + 0
    result = 31 * result + (if (resale_Boolean) 1 else 0)
    result = 31 * result + pricingOption_PricingOption.hashCode()
    result = 31 * result + (if (showFeeAmount_Boolean) 1 else 0)
    result = 31 * result + (venue_Venue?.hashCode() ?: 0)
    result = 31 * result + (if (onListingClickListener_OnListingClickListener != null) 1 else 0)
    return result
  }

  /**
   * filterQuantity is printed as the constant 0 because the model holds no such field.
   */
  override fun toString(): String {
    return "GAListingViewModel_{" +
        "data_Listing=" + data_Listing +
        ", listingPrice_BigDecimal=" + listingPrice_BigDecimal +
        ", filterQuantity_Int=" + 0 +
        ", resale_Boolean=" + resale_Boolean +
        ", pricingOption_PricingOption=" + pricingOption_PricingOption +
        ", showFeeAmount_Boolean=" + showFeeAmount_Boolean +
        ", venue_Venue=" + venue_Venue +
        ", onListingClickListener_OnListingClickListener=" + onListingClickListener_OnListingClickListener +
        "}" + super.toString()
  }

  /**
   * Clears only the listener, so a recycled view's click lambda calls nothing, while the other
   * values remain on the view.
   */
  override fun unbind(view: GAListingView) {
    view.onListingClickListener = null
  }

  /**
   * The id overloads forward to EpoxyModel and return this so calls can be chained.
   */
  override fun id(id: CharSequence?): EpoxyModel<GAListingView> {
    super.id(id)
    return this
  }

  override fun id(id: CharSequence?, vararg otherIds: CharSequence?): EpoxyModel<GAListingView> {
    super.id(id, *otherIds)
    return this
  }

  override fun id(id: Long): EpoxyModel<GAListingView> {
    super.id(id)
    return this
  }

  /**
   * Unlike the other overloads, it returns nothing, so it cannot be chained.
   */
  fun id(id: String?) {
    super.id(id)
  }

  @LayoutRes
  override fun getDefaultLayout(): Int {
    // Always throws, because buildView creates the view in code.
    throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
  }

  override fun getViewType(): Int {
    return 0
  }

  /**
   * The visibility callbacks are empty, so this model ignores visibility events.
   */
  override fun onVisibilityStateChanged(
    visibilityState: Int,
    view: GAListingView
  ) {
  }

  override fun onVisibilityChanged(
    percentVisibleHeight: Float,
    percentVisibleWidth: Float,
    visibleHeight: Int,
    visibleWidth: Int,
    view: GAListingView
  ) {
  }
}
