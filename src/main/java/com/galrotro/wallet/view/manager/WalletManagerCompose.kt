/*
 * Renders the wallet manager screen as a padded column that shows a fixed loading text, plus a
 * preview that renders it with a no-op dismissal callback.
 */
package com.galrotro.wallet.view.manager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.wallet.presentation.Props

@Composable
internal fun WalletManager(
  props: Props
) {
  // Layout margins pad the column, and content stacks from the top edge aligned to the start side.
  Column(
    modifier = Modifier.paddingLayoutMargins(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The text is a fixed string in the design system's Text3 style.
    DesignSystemText(
      text = "Loading...",
      style = DesignSystemTypography.Style.Text3,
    )
  }
}

@Preview
@Composable
private fun WalletManager() {
  SgPreview {
    // An empty callback lets the preview build Props without a real presentation.
    WalletManager(Props(onDismissed = {}))
  }
}
