package com.galrotro.android.event.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
fun PreviewAllInPricingIsDefaultCallout() {
    SgPreview {
        // Preview only: sample callout text with the flag set to true.
        AllInPricingCallout(
            "Prices now include seat fees",
            true
        )
    }
}
