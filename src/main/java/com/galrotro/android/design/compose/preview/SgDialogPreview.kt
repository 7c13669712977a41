package com.galrotro.android.design.compose.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * [SgPreview] framed like a dialog window: the content sits on a dimmed scrim with a margin around
 * it.
 */
@Composable
fun SgDialogPreview(
    content: @Composable () -> Unit,
) {
    SgPreview(
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.32f))
            .padding(24.dp),
        content = content,
    )
}
