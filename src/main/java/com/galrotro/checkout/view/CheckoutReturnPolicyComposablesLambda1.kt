package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.R

/* Centered return policy link text shown inside a button. */
object CheckoutReturnPolicyComposablesLambda1: Function3<RowScope, Composer, Int, Unit> {
  override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
    // The text fills the row's width so that TextAlign.Center centers it across the button rather
    // than within the text's own bounds. The label comes from a string resource read through the
    // composer.
    DesignSystemText(Modifier.fillMaxWidth(), stringResource(R.string.checkout_return_policy_link, composer),
        DesignSystemTypography.Style.Text2, DesignSystemTypography.Color.PrimaryAlt,
        TextAlign.Center, 0, false, 0, null, composer, 3462, 480
    )
  }
}
