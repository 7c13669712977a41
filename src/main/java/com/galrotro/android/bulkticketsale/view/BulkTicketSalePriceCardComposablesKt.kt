/*
 * Holds four private Compose previews for the price card. Each one passes SgPreview an empty
 * content block and shares no state with the others.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Composable functions for the bulk ticket sale price card.
 */

@Preview
@Composable
private fun PreviewPriceCardLoading() {
    // The content block is empty, so no card composable is called in any of these previews.
    SgPreview {
    }
}

@Preview
@Composable
private fun PreviewPriceCard() {
    SgPreview {
    }
}

@Preview
@Composable
private fun PreviewPriceCardPriceError() {
    SgPreview {
    }
}

@Preview
@Composable
private fun PreviewPriceCardWithoutBottomHalf() {
    SgPreview {
    }
}
