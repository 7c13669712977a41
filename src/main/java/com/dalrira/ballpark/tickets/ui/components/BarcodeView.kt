/*
 * Shows a ticket barcode, encoding the value with ZXing in a background coroutine and showing a
 * spinner until a bitmap exists. The rendered bitmap is written into a BarcodeViewModel and read
 * back from its state flow. That ViewModel is scoped per ticket, so a bitmap outlives
 * recomposition. BarcodeBitmapView draws the finished bitmap.
 */
package com.dalrira.ballpark.tickets.ui.components

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.IntSize
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Displays a barcode rendered from [barcodeValue] in the format chosen by [formatSelector].
 * The barcode is rendered off the main thread; a loading spinner is shown
 * until the bitmap is ready.
 */
@Composable
fun BarcodeView(
    ticketId: String,
    barcodeValue: String,
    formatSelector: BarcodeFormatSelector,
    contentDescription: String,
    modifier: Modifier
) {
    // Puts the ticket id into the default-args bundle, where BarcodeViewModel.factory reads it
    // under the "ticketId" key.
    val extras = MutableCreationExtras().apply {
        set(DEFAULT_ARGS_KEY, bundleOf("ticketId" to ticketId))
    }
    // The key includes the ticket id, so each ticket gets its own ViewModel in the owner.
    // Recomposing with the same id returns the existing instance and its bitmap.
    val viewModel = viewModel<BarcodeViewModel>(
        key = "BarcodeViewModel: $ticketId",
        factory = BarcodeViewModel.factory,
        extras = extras
    )

    // The effect restarts whenever the value or the format selector changes, and the previous run
    // is cancelled.
    LaunchedEffect(barcodeValue, formatSelector) {
        // A blank value renders nothing and leaves the state untouched, so a spinner shows if no
        // bitmap was made before.
        if (barcodeValue.isBlank()) {
            return@LaunchedEffect
        }
        // These are the sizes requested from the encoder. The bitmap below takes the returned
        // matrix's own width and height.
        val size = if (formatSelector.format == BarcodeFormat.PDF_417) {
            // PDF417 gets a canvas twice as wide as it is tall
            IntSize(width = 1024, height = 512)
        } else {
            IntSize(width = 512, height = 512)
        }
        // copy keeps any earlier bitmap, so a re-render keeps showing the old barcode rather than
        // the spinner.
        viewModel.update { currentState ->
            currentState.copy(state = BarcodeState.LOADING)
        }
        // Render off the main thread
        val bitmap: Bitmap = withContext(Dispatchers.Default) {
            val writer = MultiFormatWriter()
            // With MARGIN 0 the code's modules extend to the edges of the requested area.
            val bitMatrix = writer.encode(
                barcodeValue,
                formatSelector.format,
                size.width,
                size.height,
                mapOf(
                    // Remove the margin (aka quiet zone) around the code.
                    EncodeHintType.MARGIN to 0,
                )
            )

            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
            val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            // Sets one pixel per matrix cell, so 512 by 512 means 262,144 setPixel calls, which is
            // why this runs on Dispatchers.Default.
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(
                        x,
                        y,
                        if (bitMatrix[x, y]) {
                            Color.Black.toArgb()
                        } else {
                            Color.White.toArgb()
                        }
                    )
                }
            }
            bitmap
        }
        // Runs back on the effect's context after withContext returns, publishing the finished
        // bitmap.
        viewModel.update { currentState ->
            currentState.copy(state = BarcodeState.COMPLETE, barcodeBitmap = bitmap)
        }
    }

    val currentState by viewModel.stateFlow.collectAsState()
    // Visibility depends only on the bitmap being present, not on the state field.
    val barcodeVisible = currentState.barcodeBitmap != null

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        if (!barcodeVisible) {
            LoadingSpinner()
        }
        AnimatedVisibility(
            visible = barcodeVisible,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // The null check is needed because barcodeBitmap is nullable even inside the visible
            // block.
            currentState.barcodeBitmap?.let { bitmap ->
                BarcodeBitmapView(
                    bitmap = bitmap,
                    contentDescription = contentDescription,
                )
            }
        }
    }
}

/**
 * Shows [bitmap] filling the available space.
 */
@Composable
fun BarcodeBitmapView(bitmap: Bitmap, contentDescription: String) {
    // Sets the "barcodeImage" tag twice, once through semantics and once through Modifier.testTag.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics { testTag = "barcodeImage" }
            .testTag("barcodeImage"),
        contentAlignment = Alignment.TopStart
    ) {
        // asImageBitmap wraps the Android Bitmap for Compose without re-encoding it.
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
