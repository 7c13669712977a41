/*
 * Private preview rendering the remediation content with the shared sample props at full width
 * inside SgPreview, so the text containing a line break shows up.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.galrotro.android.design.compose.preview.SgPreview

private class RemediationViewPreviewContent : @Composable () -> Unit {
    @Composable override fun invoke() {
        SgPreview {
            ComposeRemediationView.RemediationContent(props = LIGHT_PROPS, modifier = Modifier.fillMaxWidth())
        }
    }
}
