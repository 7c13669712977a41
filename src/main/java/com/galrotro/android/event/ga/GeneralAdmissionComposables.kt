/*
 * Compose UI for general-admission listing rows and a price-breakdown bottom sheet. Each row shows
 * the section name, a ticket count worded for e-tickets or other tickets, an optional resale icon,
 * and a price column that cross-fades when the row's props change. The price column formats the
 * price with cents only when it has them, and adds a fee line only when a cost-itemization
 * callback is present. Tapping the fee text reports the listing back to the caller. The bottom
 * sheet is driven by Props.visibleCostItemization: a listing opens the sheet, null hides it, and
 * each settled sheet state is reported through onShow or onDismiss.
 */
package com.galrotro.android.event.ga

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.arrangement.spacedBy
import com.galrotro.android.design.compose.component.bottomsheet.rememberStandardModalBottomSheetState
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.event.ui.listing.CostItemizationProps
import com.galrotro.android.event.ui.listing.ListingPriceBreakdownComposables
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.pricing.PricingOption
import java.math.BigDecimal

object GeneralAdmissionComposables {

  /**
   * Input for PriceBreakdownBottomSheet; visibleCostItemization is the listing whose breakdown is
   * shown, and null asks for the sheet to be hidden.
   */
  data class Props(
    val visibleCostItemization: Listing?,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean
  )

  @Composable
  fun FeeLine(
    props: GeneralAdmissionListingProps,
    onFeesClicked: (Listing) -> Unit
  ) {
    /**
     * Only the AIP pricing option uses the "including fees" wording; every other option reads as
     * "plus fees".
     */
    val text = if (props.pricingOption == PricingOption.AIP) {
      stringResource(id = R.string.fee_line__including_fees)
    } else {
      stringResource(id = R.string.fee_line__plus_fees)
    }

    DesignSystemText(
      text = buildDesignSystemAnnotatedTextFromMarkdown(
        text = text,
        style = DesignSystemTypography.Style.Text3
      ) {
        // The trailing lambda given to the markdown builder reports this row's listing, so the
        // caller knows which listing's fees to show.
        onFeesClicked(props.listing)
      },
      color = DesignSystemTypography.Color.Tertiary
    )
  }

  @Composable
  fun GeneralAdmissionListing(
    props: GeneralAdmissionListingProps,
    modifier: Modifier = Modifier
  ) {
    val listing = props.listing

    // The whole row is clickable and reports its listing. Bottom padding is zero because the row
    // ends with its own spacer and divider.
    Column(
      modifier = modifier
        .clickable { props.onListingClickListener(props.listing) }
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp),
      verticalArrangement = spacedBy(Spacing.Vertical.Grouped),
      horizontalAlignment = Alignment.Start
    ) {
      Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
      ) {
        // weight(1f) gives this column all width left over after the price column, which keeps the
        // price at the row's end.
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = spacedBy(Spacing.Vertical.Grouped),
          horizontalAlignment = Alignment.Start
        ) {
          DesignSystemText(
            text = listing.seatLocation.formattedSectionName,
            style = DesignSystemTypography.Style.Text3Strong
          )

          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
          ) {
            val context = LocalContext.current
            val ticketCount = listing.quantity

            // The plural resource depends on isEticket. The count is converted to Int only to pick
            // the plural category, and the original value is passed as the format argument.
            val quantity = context.resources.getQuantityString(
              if (listing.isEticket) {
                R.plurals.listings_etickets_int_fmt
              } else {
                R.plurals.listings_tickets_int_fmt
              },
              ticketCount.toInt(),
              ticketCount
            )

            DesignSystemText(
              text = quantity,
              style = DesignSystemTypography.Style.Text3,
              color = DesignSystemTypography.Color.Tertiary
            )

            // The verified-resale icon and the spacer before it appear only for resale listings.
            if (props.isResale) {
              DesignSystemSpacer(Spacing.Horizontal)

              Icon(
                painter = painterResource(id = R.drawable.ic_verified_resale),
                contentDescription = stringResource(id = R.string.verified_resale),
                modifier = Modifier.size(16.dp),
                tint = DesignSystemTheme.colors.iconTertiary
              )
            }
          }
        }

        // The whole props object is the target state, so any new props value that is not equal to
        // the previous one cross-fades the price column. The lambda's state, not the outer props,
        // is rendered, so the outgoing content keeps its old price during the fade.
        AnimatedContent(
          targetState = props,
          transitionSpec = { fadeIn() togetherWith fadeOut() },
          label = "Price and fees"
        ) {
          PriceAndFees(
            props = it.toPriceFeeColumnItemProps(),
            modifier = Modifier.padding(start = 16.dp)
          )
        }
      }

      DesignSystemSpacer(Spacing.Vertical.Standard)

      DesignSystemDivider()
    }
  }

  /**
   * The price shown at the end of a listing row, and the fee line under it when the listing's
   * costs can be itemized.
   */
  data class PriceFeeColumnItemProps(
    val listingProps: GeneralAdmissionListingProps,
    val price: BigDecimal,
    val currencyCode: CurrencyCode,
    val qualifyCurrencySymbols: Boolean,
    val onShowCostItemization: ((Listing) -> Unit)?
  )

  /**
   * Copies listingPrice into price and keeps the original props, which FeeLine needs for the
   * pricing option and the listing.
   */
  fun GeneralAdmissionListingProps.toPriceFeeColumnItemProps(): PriceFeeColumnItemProps =
    PriceFeeColumnItemProps(
      listingProps = this,
      price = listingPrice,
      currencyCode = currencyCode,
      qualifyCurrencySymbols = qualifyCurrencySymbols,
      onShowCostItemization = onShowCostItemization
    )

  @Composable
  fun PriceAndFees(
    props: PriceFeeColumnItemProps,
    modifier: Modifier = Modifier
  ) {
    // Cents are shown only when the price has them.
    val showCents = props.price.stripTrailingZeros().scale() > 0
    /**
     * For example, 25.00 strips to 25 with scale 0 and shows no cents, while 25.50 strips to 25.5
     * with scale 1 and shows cents.
     */
    val formatter = if (props.qualifyCurrencySymbols) {
      CurrencyFormatting.newQualifiedCurrencyFormatter(props.currencyCode, showCents)
    } else {
      CurrencyFormatting.newCurrencyFormatter(props.currencyCode, showCents)
    }
    Column(
      modifier = modifier,
      verticalArrangement = spacedBy(Spacing.Vertical.Grouped),
      horizontalAlignment = Alignment.End
    ) {
      DesignSystemText(
        text = formatter(props.price),
        style = DesignSystemTypography.Style.Text3Strong
      )
      // Without an onShowCostItemization callback no fee line is drawn, so only the formatted
      // price appears.
      props.onShowCostItemization?.let { onFeesClicked ->
        FeeLine(props = props.listingProps, onFeesClicked = onFeesClicked)
      }
    }
  }

  // region Price Breakdown

  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  fun PriceBreakdownBottomSheet(
    props: Props,
    onShow: () -> Unit,
    onDismiss: () -> Unit,
  ) {
    // The breakdown is null when there is no visible listing, or when that listing has no pricing
    // or no cost itemization.
    val costItemizationProps = props
      .visibleCostItemization
      ?.pricing
      ?.costItemization
      ?.let {
        CostItemizationProps(
          ticketPrice = it.perTicketBasePrice,
          fees = it.perTicketFees,
          taxes = it.perTicketTaxes,
          perTicketPriceIncludingFees = it.perTicketTotalPrice,
          currencyCode = props.currencyCode,
          qualifyCurrencySymbols = props.qualifyCurrencySymbols
        )
      }

    // The sheet starts hidden. skipHalfExpanded makes it move only between hidden and fully
    // expanded.
    val state = ModalBottomSheetValue.Hidden
    val modalBottomSheetState = rememberStandardModalBottomSheetState(
      rememberModalBottomSheetState(
        initialValue = state,
        skipHalfExpanded = true
      )
    )

    // Keyed on the settled sheet value, this restarts each time the sheet settles in a new state.
    // It also runs once at first composition while the sheet is hidden, which calls onDismiss.
    LaunchedEffect(
      modalBottomSheetState.bottomSheetState.currentValue
    ) {
      // Report the sheet's visibility whenever it settles in a new state
      if (modalBottomSheetState.bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
        onDismiss()
      } else {
        onShow()
      }
    }

    // show() and hide() suspend while the sheet animates. A change of visible listing cancels this
    // coroutine and starts a new one, so the latest request decides where the sheet ends up.
    LaunchedEffect(props.visibleCostItemization) {
      // Open the sheet while there is a listing to break down, close it otherwise
      if (props.visibleCostItemization != null) {
        modalBottomSheetState.bottomSheetState.show()
      } else {
        modalBottomSheetState.bottomSheetState.hide()
      }
    }

    // With nothing to break down the sheet is hidden (the effect above). The last breakdown stays
    // laid out so the sheet can animate its hide.
    val lastCostItemizationProps = remember { mutableStateOf<CostItemizationProps?>(null) }
    // This assignment runs during composition and keeps the most recent non-null breakdown for the
    // hide animation.
    if (costItemizationProps != null) lastCostItemizationProps.value = costItemizationProps
    val sheetProps = costItemizationProps ?: lastCostItemizationProps.value
    // Nothing is composed until a first breakdown has been seen. After that, the sheet content
    // stays composed even while hidden.
    if (sheetProps != null) {
      // The sheet gets the same bottomSheetState that the effects above show, hide and observe.
      ListingPriceBreakdownComposables.ListingPriceBreakdownBottomSheet(
        props = sheetProps,
        scaffoldState = modalBottomSheetState.bottomSheetState
      )
    }
  }

  // endregion
}
