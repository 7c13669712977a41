/*
 * Draws a CrossCurrencyBanner for a lazy list row from the props it was built with, applying
 * disableWhenMinimized with the stored offset to its modifier.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

public class CrossCurrencyBannerItem(
    private val props: CrossCurrencyBannerProps,
    private val offset: Float
) {

    @Composable
    public operator fun invoke(scope: LazyItemScope) {
        CrossCurrencyBanner(
            props = props,
            modifier = Modifier.disableWhenMinimized(offset)
        )
    }
}
