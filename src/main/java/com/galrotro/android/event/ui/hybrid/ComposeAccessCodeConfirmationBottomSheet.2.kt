package com.galrotro.android.event.ui.hybrid

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreview() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewBundle() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewShortDescription() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewNoCodeOrDescription() {
    SgPreview {
    }
}

@SgDayNightPreview
@Composable
internal fun AccessCodeAddedPreviewNoDescription() {
    SgPreview {
    }
}
