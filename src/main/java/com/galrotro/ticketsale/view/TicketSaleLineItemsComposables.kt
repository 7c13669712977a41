/*
 * Renders a sale's price breakdown: an advisory text if there is one, a small gap, then a column
 * with one row per line item, showing the label on the left and the formatted amount on the right.
 * TicketSaleLineItems reads the props and passes each item to TicketSaleLineItem.
 * TicketSaleLineItem uses a stronger primary style only for items whose role is Total.
 */
package com.galrotro.ticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.CurrencyFormatting
import com.galrotro.domain.common.model.sales.LineItemRole
import com.galrotro.domain.common.model.sales.MarketplaceLineItem
import com.galrotro.kotlin.extensions.isNotNullOrBlank
import com.galrotro.ticketsale.presentation.TicketSaleLineItemProps

object TicketSaleLineItemsComposables {

  @Composable
  fun TicketSaleLineItem(lineItem: MarketplaceLineItem) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.Top
    ) {
      // Label and amount share this style and color pair, so a Total row is emphasized on both
      // sides.
      val (style, color) =
        if (lineItem.role == LineItemRole.Total) {
          DesignSystemTypography.Style.Text3Strong to DesignSystemTypography.Color.Primary
        } else {
          DesignSystemTypography.Style.Text3 to DesignSystemTypography.Color.Tertiary
        }

      // A null label shows as empty text, and SpaceBetween still keeps the amount at the right
      // edge.
      DesignSystemText(text = lineItem.label ?: "", style = style, color = color)
      // A new formatter is built on each recomposition, and a null unit price is formatted as 0 in
      // the item's currency code.
      DesignSystemText(
        text = CurrencyFormatting.newCurrencyFormatter()
          .invoke(lineItem.unitPrice ?: 0, lineItem.currencyCode),
        style = style,
        color = color
      )
    }
  }

  @Composable
  fun TicketSaleLineItems(
    modifier: Modifier,
    props: TicketSaleLineItemProps
  ) {
    // The advisory is shown only when it is non-null and not blank, but the spacer below is drawn
    // either way.
    props.priceAdvisory?.takeIf { it.isNotNullOrBlank() }?.let {
      DesignSystemText(
        text = it,
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.Secondary
      )
    }
    Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingSmall))
    // The caller's modifier applies only to this column, not to the advisory or the spacer.
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingSmall),
      horizontalAlignment = Alignment.Start
    ) {
      props.lineItems.forEach {
        TicketSaleLineItem(lineItem = it)
      }
    }
  }
}
