/*
 * Draws a single themed icon as a row child.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme

@Composable
internal fun RowScope.CheckoutSellerNotesMoreInfoBottomSheetIcon() {
  // The painter and the accessibility description come from fixed resource ids, and the tint
  // follows the current theme's primary icon colour.
  Icon(
    painter = painterResource(2131231433),
    contentDescription = stringResource(2131952910),
    tint = DesignSystemTheme.colors.iconPrimary,
  )
}
