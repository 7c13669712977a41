/*
 * Builds the payment method drop-down span from a normal text part taken from
 * PaymentMethodDropDownLambda21, followed by an inline composable sized from the theme's text4
 * font size.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

@get:Composable
val PaymentMethodDropDownSpanContent: @Composable DesignSystemSpan.Builder.() -> Unit
  get() = @Composable {
    val fontSize: TextUnit = DesignSystemTheme.typography.text4.textStyle.spanStyle.fontSize
    this.normal(
      PaymentMethodDropDownLambda21
    )
    // The sizes passed are 2.7 times the text4 font size and 1 em, so a 14 sp font gives 37.8 sp;
    // that same font size is also handed to PaymentMethodDropDownLambda22.
    this.inlineComposable(
      stringResource(id = R.string.checkout_payment_method_drop_down_issuer_icon),
      fontSize.times(other = 2.7),
      1.em,
      PlaceholderVerticalAlign.Center,
      PaymentMethodDropDownLambda22(fontSize)
    )
  }
