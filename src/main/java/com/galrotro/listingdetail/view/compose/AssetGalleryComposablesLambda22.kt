package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.AssetGalleryRow

/**
 * Recomposes AssetGalleryRowItem with the captured row, four callbacks and modifier; the callbacks
 * are passed on in the order they were captured.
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
) : (Composer, Int) -> Unit {

    /**
     * Each classId gets the identical call, and the flags always start from 1572865, so neither
     * the changed argument nor force reaches it.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (classId.toInt()) {
            0 -> composables.AssetGalleryRowItem(
                row,
                callback1,
                callback2,
                callback3,
                callback4,
                modifier,
                composer,
                updateChangedFlags(1572865)
            )
            else -> composables.AssetGalleryRowItem(
                row,
                callback1,
                callback2,
                callback3,
                callback4,
                modifier,
                composer,
                updateChangedFlags(1572865)
            )
        }
    }
}
