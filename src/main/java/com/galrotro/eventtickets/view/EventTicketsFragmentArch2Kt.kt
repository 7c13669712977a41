/*
 * Draws the loading screen: a 60 dp circular progress indicator centred in a box that fills the
 * available space, wrapped in SgPreview.
 */
package com.galrotro.eventtickets.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
internal fun Loading() = SgPreview(content = loadingPreviewContent)

/**
 * A top-level value, so each call to Loading hands SgPreview the same lambda.
 */
private val loadingPreviewContent: @Composable () -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The align modifier overrides the box's TopStart alignment, placing the indicator in the
        // centre.
        CircularProgressIndicator(
            modifier = Modifier
                .align(Alignment.Center)
                .size(60.dp),
        )
    }
}
