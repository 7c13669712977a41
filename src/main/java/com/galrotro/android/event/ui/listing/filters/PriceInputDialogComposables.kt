package com.galrotro.android.event.ui.listing.filters

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.android.design.compose.preview.SgPreview

@PreviewLightDark
@Composable
internal fun PreviewPriceInputDialog() = SgPreview {

}
