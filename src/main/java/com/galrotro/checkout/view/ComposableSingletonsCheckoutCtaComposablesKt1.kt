/*
 * Row-scoped content for the checkout call-to-action button. It shows the localized
 * reserve-tickets label in the Text1Strong style and the primary text colour.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object ComposableSingletonsCheckoutCtaComposablesKt1 {
    /**
     * The RowScope receiver lets this lambda fill a Row-scoped slot, but the body uses no RowScope
     * members.
     */
    val content: @Composable RowScope.() -> Unit = {
        DesignSystemText(
            text = stringResource(R.string.checkout_cta_button_label_reserve_tickets),
            style = DesignSystemTypography.Style.Text1Strong,
            color = DesignSystemTypography.Color.Primary,
        )
    }
}
