/*
 * Shows one centred line of strong body text, read from a fixed string resource, as a child of a
 * row.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun RowScope.CheckoutSellerNotesMoreInfoBottomSheetText() {
  // fillMaxWidth makes the text span the whole row, so TextAlign.Center centres it across that
  // width rather than only within the text's own measured bounds.
  DesignSystemText(
    text = stringResource(2131953043),
    style = DesignSystemTypography.Style.Text1Strong,
    modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.Center,
  )
}
