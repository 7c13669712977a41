/*
 * Row-scoped loading content for the call-to-action button. It draws the ic_cta_loading drawable
 * and gives it a localized loading description for accessibility.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCheckoutCtaComposablesKt2 {
    /**
     * fillMaxSize comes before padding, so the image takes the whole slot and the 6dp top and
     * bottom padding shrinks the drawn image inside it rather than enlarging the slot.
     */
    val content: @Composable RowScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_cta_loading),
            contentDescription = stringResource(R.string.checkout_loading_indicator),
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 6.dp),
        )
    }
}
