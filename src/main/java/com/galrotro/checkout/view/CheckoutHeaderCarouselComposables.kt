package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(showBackground = true)
@Composable
internal fun ImageCarouselPreview() {
    // The preview body is empty, so it renders only the SgPreview wrapper.
    SgPreview {

    }
}
