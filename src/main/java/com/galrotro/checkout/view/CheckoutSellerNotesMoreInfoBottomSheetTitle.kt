/*
 * Supplies a row-scoped composable that renders the localized seller-notes more-info sheet title
 * in the design system's strong Text1 style.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@get:Composable
val CheckoutSellerNotesMoreInfoBottomSheetTitle: @Composable RowScope.() -> Unit
  get() = @Composable {
    // Full width plus centred alignment centres the text across the whole row rather than inside
    // its own measured width.
    DesignSystemText(
      text = stringResource(id = R.string.checkout_seller_notes_more_info_bottom_sheet_title),
      modifier = Modifier.fillMaxWidth(),
      style = DesignSystemTypography.Style.Text1Strong,
      textAlign = TextAlign.Center
    )
  }
