package com.galrotro.listingdetail.view.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.listingdetail.presentation.props.UgcAssetGalleryRow

/**
 * Recomposes UgcAssetGalleryRowItem with the captured row, callback and modifier.
 */
class AssetGalleryComposablesLambda13(
    private val composables: AssetGalleryComposables,
    private val row: UgcAssetGalleryRow,
    private val function: (Any?) -> Unit,
    private val modifier: Modifier,
    changed: Int,
    private val classId: Byte,
) : (Composer, Int) -> Unit {

    /**
     * Every classId makes the same call, and the flags always start from 3073 whatever force
     * holds.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (classId.toInt()) {
            0 -> composables.UgcAssetGalleryRowItem(row, function, modifier, composer, updateChangedFlags(3073))
            else -> composables.UgcAssetGalleryRowItem(row, function, modifier, composer, updateChangedFlags(3073))
        }
    }
}
