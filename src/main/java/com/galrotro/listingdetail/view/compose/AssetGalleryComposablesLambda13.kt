/*
 * Captures everything needed to draw one UgcAssetGalleryRow so that a later no-argument invoke can
 * render it through the shared AssetGalleryComposables instance.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryRow

/**
 * All captured values are read-only vals, so each invoke renders the row with exactly the
 * arguments given at construction.
 */
class AssetGalleryComposablesLambda13(
    private val composables: AssetGalleryComposables,
    private val row: UgcAssetGalleryRow,
    private val function: (Any?) -> Unit,
    private val modifier: Modifier,
    changed: Int,
    private val classId: Byte,
) {

    /**
     * Every classId makes the same call.
     */
    @Composable
    operator fun invoke() {
        when (classId.toInt()) {
            0 -> composables.UgcAssetGalleryRowItem(row, function, modifier)
            else -> composables.UgcAssetGalleryRowItem(row, function, modifier)
        }
    }
}
