/*
 * Models which bottom sheet the listing-detail screen shows, with one subtype per sheet, each
 * carrying its own data and callbacks. Every subtype exposes closeAction through the base class,
 * so a caller can dismiss any sheet without knowing its kind.
 */
package com.galrotro.listingdetail.presentation.props

import com.galrotro.android.event.ui.listing.CostItemizationProps
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Subclasses override closeAction and also pass it to this constructor, so the base property and
 * the override hold the same lambda.
 */
public sealed class ListingDetailBottomSheetProps(public open val closeAction: () -> Unit) {
  /**
   * Means no sheet is shown; its closeAction does nothing.
   */
  public data object None : ListingDetailBottomSheetProps({})

  public data class QuantitySelect(
    public override val closeAction: () -> Unit,
    public val availableQuantities: PersistentList<Int>,
    public val selectedQuantity: Int,
    public val onQuantitySelected: (quantity: Int) -> Unit
  ) : ListingDetailBottomSheetProps(closeAction)

  /**
   * Seat lists are typed Any, so their element types are not checked here.
   */
  public data class SeatSelection(
    public override val closeAction: () -> Unit,
    public val selectedQuantity: Int,
    public val selectedSeatSelection: ImmutableList<Any>,
    public val availableSeatSelections: PersistentList<Any>,
    public val onSeatsSelected: (seats: ImmutableList<Any>) -> Unit
  ) : ListingDetailBottomSheetProps(closeAction)

  public data class CostItemization(
    public override val closeAction: () -> Unit,
    public val props: CostItemizationProps
  ) : ListingDetailBottomSheetProps(closeAction)

  public data class AdditionalInfo(
    public override val closeAction: () -> Unit,
    public val content: AdditionalInfoSheetContent.DeliveryInfo
  ) : ListingDetailBottomSheetProps(closeAction)

  public data class BuyerGuaranteeTrustSignal(
    public override val closeAction: () -> Unit,
    public val onLearnMoreClicked: () -> Unit,
  ) : ListingDetailBottomSheetProps(closeAction)

  public data class SellerNotesMoreInfo(
    public override val closeAction: () -> Unit,
    public val learnMoreAction: () -> Unit,
  ) : ListingDetailBottomSheetProps(closeAction)
}
