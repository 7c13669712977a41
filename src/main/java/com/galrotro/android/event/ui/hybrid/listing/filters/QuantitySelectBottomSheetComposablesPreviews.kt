/*
 * Renders the quantity select sheet content once, from positional Props: true, 8 and two no-op
 * callbacks.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.runtime.Composable
import com.galrotro.android.event.ui.hybrid.listing.filters.QuantitySelectBottomSheetComposables.Props
import com.galrotro.android.event.ui.hybrid.listing.filters.QuantitySelectBottomSheetComposables.SheetContent

internal object QuantitySelectBottomSheetComposablesPreviews {
    /**
     * Both callbacks are empty, so choosing anything in the preview has no effect.
     */
    @Suppress("unused")
    val preview: @Composable () -> Unit = {
        SheetContent(props = Props(true, 8, {}, {}))
    }
}
