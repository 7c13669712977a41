package com.galrotro.legacy.checkout.view.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Shows the add-ons button label in Text1Strong, colored PrimaryAlt.
 */
internal object CheckoutAddOnsButtonContent : Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(
    scope: RowScope,
    composer: Composer,
    changed: Int,
  ) {
    // The row scope is never read. Skipping needs the bits under 0b01010001 to equal exactly
    // 0b00010000 and a composer that allows skipping.
    if (changed and 0b01010001 != 0b00010000 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            -8810718,
            changed,
            -1,
            "com.galrotro.legacy.checkout.view.compose.ComposableSingletons\$CheckoutAddOnsComposablesKt.lambda-1.<anonymous> (CheckoutAddOnsComposables.kt:99)",
        )
      }
      // The label string is looked up again each time this block runs rather than skipping.
      DesignSystemText(
          text = stringResource(R.string.checkout_add_ons_button, composer, 0),
          style = DesignSystemTypography.Style.Text1Strong,
          colorResId = DesignSystemTypography.Color.PrimaryAlt,
          composer = composer,
          changed = 3456,
          mask1 = 497,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
