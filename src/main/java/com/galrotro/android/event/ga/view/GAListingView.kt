/*
 * A Compose-backed view that Epoxy can configure and that draws a listing row through
 * ListingScreenListingView. Assigning props writes a snapshot state that the content lambda reads,
 * so Compose redraws with the new values. The annotated setters mark the properties Epoxy sets.
 * What gets drawn comes only from the Props object held in the state.
 */
package com.galrotro.android.event.ga.view

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.epoxy.SetterDelegate
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.domain.common.model.venue.Venue

import java.math.BigDecimal

@ModelView
public class GAListingView(
  context: Context,
) : SgComposeView(context, null, 0) {

  private val propsState: MutableState<Props?> = mutableStateOf(null)

  init {
    // The lambda reads props, which reads propsState.value, so Compose tracks the state and
    // recomposes on every assignment. While props is null, nothing is drawn.
    setContent {
      props?.let { props ->
        ListingScreenListingView(
          data = props.listing,
          listingPrice = props.listingPrice,
          filterQuantity = props.filterQuantity,
          isResale = props.isResale,
          pricingOption = props.pricingOption,
          venue = props.venue,
          onShowCostItemization = props.onShowCostItemization,
          onListingClickListener = props.onListingClickListener
        )
      }
    }
  }

  /**
   * Has no backing field of its own: reads and writes go straight to propsState, so the stored
   * value and the drawn value cannot differ.
   */
  public var props: Props?
    get() = propsState.value
    set(value) {
      propsState.value = value
    }

  @set:CallbackProp
  public var onListingClickListener: OnListingClickListener? = null

  @set:ModelProp
  public var venue: Venue? = null

  @set:CallbackProp
  public var onShowCostItemization: ((Listing) -> Unit)? = null

  @set:ModelProp
  public var data: Listing by SetterDelegate()

  @set:ModelProp
  public var listingPrice: BigDecimal by SetterDelegate()

  @set:ModelProp
  public var filterQuantity: Int by SetterDelegate()

  @set:ModelProp
  public var isResale: Boolean by SetterDelegate()

  @set:ModelProp
  public var pricingOption: PricingOption by SetterDelegate()

  /**
   * Bundles every value the composable needs. The data-class equals compares all eight fields, and
   * the two callbacks are compared as object references.
   */
  public data class Props(
    val listing: Listing,
    val listingPrice: BigDecimal,
    val filterQuantity: Int,
    val isResale: Boolean,
    val pricingOption: PricingOption,
    val venue: Venue?,
    val onShowCostItemization: ((Listing) -> Unit)?,
    val onListingClickListener: OnListingClickListener?,
  )
}
