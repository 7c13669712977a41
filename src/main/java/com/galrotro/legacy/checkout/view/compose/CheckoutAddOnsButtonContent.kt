package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Shows the add-ons button label in Text1Strong, colored PrimaryAlt. The row scope is never read.
 */
internal val CheckoutAddOnsButtonContent: @Composable RowScope.() -> Unit = {
  DesignSystemText(
      text = stringResource(R.string.checkout_add_ons_button),
      style = DesignSystemTypography.Style.Text1Strong,
      color = DesignSystemTypography.Color.PrimaryAlt,
  )
}
