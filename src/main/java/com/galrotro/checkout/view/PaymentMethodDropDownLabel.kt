/*
 * Supplies the payment method drop-down label as a row-scoped composable, showing the localized
 * label string in strong Text2 style.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@get:Composable
val PaymentMethodDropDownLabel: @Composable RowScope.() -> Unit
  get() = @Composable {
    // Weight 1 with fill gives the label the row width left after unweighted siblings, and the 8
    // dp end padding keeps it apart from whatever follows.
    DesignSystemText(
      text = stringResource(id = R.string.checkout_payment_method_drop_down_label),
      style = DesignSystemTypography.Style.Text2Strong,
      modifier = Modifier
        .weight(weight = 1f, fill = true)
        .padding(end = 8.dp)
    )
  }
