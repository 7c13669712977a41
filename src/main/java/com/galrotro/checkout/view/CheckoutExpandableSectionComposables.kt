package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview
@Composable
private fun PreviewExpandableSection() {
    SgPreview {
        // Content is a one-item list, the smallest non-empty case shown.
        CheckoutExpandableSection(
            title = "Hello",
            subtitle = "My good friend",
            content = listOf("it's pretty cool")
        )
    }
}
