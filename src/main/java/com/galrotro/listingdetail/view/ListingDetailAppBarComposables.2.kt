package com.galrotro.listingdetail.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview

import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Unscrolled state: zero opacity and zero gradient height, so the gray backdrop shows through the
 * whole bar.
 */
@Preview(name = "initial")
@Composable
private fun PreviewAppBarInitial() {
    SgPreview(
        modifier = Modifier.background(Color.Gray, RectangleShape)
    ) {
        AppBar(
            title = "Empty Stadium",
            backgroundOpacity = 0f,
            gradientHeight = 0f,
            isShareButtonDisplayed = false
        )
    }
}

/**
 * Opposite extreme: an opaque bar with a 96-unit gradient and the share button shown.
 */
@Preview(name = "full screen")
@Composable
private fun PreviewAppBarScrolled() {
    SgPreview(
        modifier = Modifier.background(Color.Gray, RectangleShape)
    ) {
        AppBar(
            title = "Empty Stadium",
            backgroundOpacity = 1f,
            gradientHeight = 96f,
            isShareButtonDisplayed = true
        )
    }
}
