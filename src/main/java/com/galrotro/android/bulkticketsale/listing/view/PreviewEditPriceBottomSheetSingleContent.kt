/*
 * Wraps editPriceSheetSinglePreview in SgPreview and exposes it as a no-argument composable
 * function object, like the other preview holder.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

internal class PreviewEditPriceBottomSheetSingleContent : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SgPreview {
            editPriceSheetSinglePreview()
        }
    }
}
