package com.galrotro.performer.view.fragment.view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Layout margins of the performer screen's section headers.
 */
internal object Dimen {
    object Layout {
        object Margin {
            /** The horizontal margin between the content and the screen's edges. */
            val Screen: Dp = 20.dp

            /** The large vertical margin above a section. */
            val Large: Dp = 24.dp
        }
    }
}
