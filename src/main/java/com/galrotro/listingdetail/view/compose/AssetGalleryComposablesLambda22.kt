/*
 * Stores an AssetGalleryRow together with four callbacks and a modifier, so that a no-argument
 * composable invoke can draw that row through AssetGalleryComposables.AssetGalleryRowItem.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.AssetGalleryRow

/**
 * The four callbacks are forwarded in constructor order, and all share the (Any?) -> Unit type, so
 * swapping two parameters here would still compile but hand the row item the wrong handler.
 */
class AssetGalleryComposablesLambda22(
    private val composables: AssetGalleryComposables,
    private val row: AssetGalleryRow,
    private val callback1: (Any?) -> Unit,
    private val callback2: (Any?) -> Unit,
    private val callback3: (Any?) -> Unit,
    private val callback4: (Any?) -> Unit,
    private val modifier: Modifier,
    changed: Int,
    private val classId: Byte,
) {

    /**
     * Each classId gets the identical call; the changed argument does not reach it.
     */
    @Composable
    operator fun invoke() {
        when (classId.toInt()) {
            0 -> composables.AssetGalleryRowItem(
                row,
                callback1,
                callback2,
                callback3,
                callback4,
                modifier,
            )
            else -> composables.AssetGalleryRowItem(
                row,
                callback1,
                callback2,
                callback3,
                callback4,
                modifier,
            )
        }
    }
}
