/*
 * Three composables wrap SummaryScreen in SgPreview, each passing a SummaryControlState built from
 * a boolean, null and an empty lambda.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
fun PreviewSummaryScreen() {
    SgPreview {
        SummaryScreen(controlState = SummaryControlState(false, null, {}))
    }
}

@Composable
fun PreviewSummaryScreenError() {
    SgPreview {
        SummaryScreen(controlState = SummaryControlState(false, null, {}))
    }
}

@Composable
fun PreviewSummaryScreenLoading() {
    SgPreview {
        // Only this preview passes true as the first argument.
        SummaryScreen(controlState = SummaryControlState(true, null, {}))
    }
}
