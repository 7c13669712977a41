/*
 * Keeps two composable lambdas in one object, so each is created once and then reused. lambda_1 is
 * row content that shows the add-card label centered. lambda_2 renders
 * AddCreditSlashDebitCardButton with an empty click handler.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

object `ComposableSingletons$AddCreditSlashDebitCardButtonKt` {
  /**
   * The nested Row fills the space of the outer row, so the label is centered both across and down
   * that row.
   */
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      DesignSystemText(
        text = stringResource(id = R.string.button_add_card_text),
        style = DesignSystemTypography.Style.Text1Strong,
        color = DesignSystemTypography.Color.Primary,
      )
    }
  }

  internal val lambda_2: @Composable () -> Unit = {
    AddCreditSlashDebitCardButton(
      onClick = {},
    )
  }
}
