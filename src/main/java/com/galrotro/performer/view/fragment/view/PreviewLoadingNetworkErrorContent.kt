/*
 * Preview composable that shows the loading network-error renderer inside PerformerSurface,
 * wrapped in SgPreview.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
private fun PreviewLoadingNetworkError() {
    SgPreview {
        PerformerSurface {
            PerformerFragmentComposeViewRendererLoadingNetworkError()
        }
    }
}
