/*
 * Holds the label, link, text and background colours, and click action for one floating button.
 */
package com.galrotro.android.dayofevent.eventtickets.view.compose

import android.net.Uri
import androidx.compose.ui.graphics.Color

data class FloatingButtonProps(
    val title: String,
    val url: Uri,
    val textColor: Color,
    val backgroundColor: Color,
    val onClick: () -> Unit
)
