/*
 * Holds one stored composable lambda that draws a BottomSheetHeader with a fixed sample title and
 * subtitle.
 */
package com.galrotro.android.design.compose.component.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsDesignSystemModalBottomSheetLayoutKt {
    val headerLambda: @Composable () -> Unit = {
        BottomSheetHeader(title = "Header", modifier = Modifier, subtitle = "Subtitle")
    }
}
