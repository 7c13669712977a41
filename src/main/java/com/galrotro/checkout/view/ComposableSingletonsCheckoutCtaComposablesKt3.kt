/*
 * Row-scoped retry content for the call-to-action button. It shows the localized retry label in
 * the Text1Strong style and the primary colour, centred inside an inner Row that fills the slot.
 */
package com.galrotro.checkout.view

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

internal object ComposableSingletonsCheckoutCtaComposablesKt3 {
    /**
     * The inner Row fills the whole slot and centres its child on both axes, so the label sits in
     * the middle of the slot whatever arrangement the outer row uses.
     */
    val content: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This uses the same style and colour as the reserve-tickets label, so the retry state
            // differs only in its text.
            DesignSystemText(
                text = stringResource(R.string.checkout_cta_button_label_retry),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
            )
        }
    }
}
