/*
 * Sets a produce-state value to Landscape or Portrait from the selected image's width-to-height
 * ratio, read off the main thread.
 */
package com.galrotro.android.bulkticketsale.view

import android.content.Context

import androidx.compose.runtime.ProduceStateScope

import com.galrotro.android.bulkticketsale.presentation.props.UgcUploadSheetProps
import com.galrotro.android.bulkticketsale.view.ugc.UgcImageOrientation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<UgcImageOrientation>.detectOrientation(
    sheetProps: UgcUploadSheetProps,
    context: Context,
) {
    // Decoding runs on the IO dispatcher; a null URI or failed decode leaves this null.
    val aspectRatioWidthTimesHeight = sheetProps.selectedImageUri?.let { uri ->
        withContext(Dispatchers.IO) { aspectRatioOf(context, uri) }
    }
    value = when {
        aspectRatioWidthTimesHeight == null -> UgcImageOrientation.Landscape // Default value if we can't read it
        // For example, 1200 by 800 gives 1.5, so Landscape, while a square image's 1.0 gives
        // Portrait.
        aspectRatioWidthTimesHeight > 1f -> UgcImageOrientation.Landscape
        else -> UgcImageOrientation.Portrait
    }
}
