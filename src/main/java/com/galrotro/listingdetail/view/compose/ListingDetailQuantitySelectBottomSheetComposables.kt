/*
 * Renders a bottom sheet for picking a quantity from the props' available quantities.
 * QuantitySelectBottomSheet lays out a header and a scrolling column with one QuantitySelectItem
 * per quantity, and highlights the row equal to the selected quantity. A tap on a row passes that
 * row's quantity to the props' onQuantitySelected. The sheet keeps no selection state of its own,
 * so the highlight moves only when new props arrive.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.listingdetail.presentation.props.ListingDetailBottomSheetProps

internal object ListingDetailQuantitySelectBottomSheetComposables {

  @Composable
  fun QuantitySelectBottomSheet(
    select: ListingDetailBottomSheetProps.QuantitySelect,
  ) {
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {

      BottomSheetHeader(
        title = stringResource(id = R.string.sg_quantity),
      )

      // Only the item list scrolls, so the header stays in view when the quantities overflow the
      // sheet.
      Column(
        modifier = Modifier
          .paddingLayoutMargins()
          .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
        horizontalAlignment = Alignment.Start,
      ) {
        // Rows follow the list order. If the selected quantity is not in the list, no row is
        // highlighted. The click lambda is remembered with both the props and the quantity as
        // keys, so a new props instance gets a new callback that calls that instance's handler.
        select.availableQuantities.forEach { quantity ->
          QuantitySelectItem(
            quantity = quantity,
            selected = quantity == select.selectedQuantity,
            onClick = remember(select, quantity) { { select.onQuantitySelected(quantity) } },
          )
        }
      }

    }
  }

  @Composable
  fun QuantitySelectItem(
    quantity: Int,
    selected: Boolean,
    onClick: () -> Unit,
  ) {
    // The clip comes after the border and before clickable, so the ripple stays inside the rounded
    // button shape.
    Row(
      modifier = Modifier
        .border(
          width = 1.dp,
          color = when (selected) {
            true -> DesignSystemTheme.colors.borderPrimarySelected
            else -> DesignSystemTheme.colors.borderPrimary
          },
          shape = DesignSystemTheme.shapes.buttonMedium,
        )
        .clip(DesignSystemTheme.shapes.buttonMedium)
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = ripple(),
          onClick = onClick,
        )
        .fillMaxWidth()
        .paddingLayoutMargins(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {

      // The quantity is passed twice: once to choose the plural form and once as the format
      // argument. For example, 1 selects the singular form and inserts 1 into it.
      DesignSystemText(
        text = pluralStringResource(
          R.plurals.listing_detail_ticket_quantity,
          quantity,
          quantity,
        ),
        style = DesignSystemTypography.Style.Text2Strong
      )

      if (selected) {
        Icon(
          painter = painterResource(id = R.drawable.sg_ic_baseline_check_24),
          contentDescription = null,
        )
      }

    }
  }

}
