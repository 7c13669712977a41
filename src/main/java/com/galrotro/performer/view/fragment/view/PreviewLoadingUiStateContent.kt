/*
 * Preview composable that renders the performer fragment with its UI-state parts still
 * AsyncProps.Loading and a no-op back action, inside PerformerSurface and SgPreview.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.presentation.props.AsyncProps

@Composable
private fun PreviewLoadingUiState() {
    SgPreview {
        PerformerSurface {
            PerformerFragmentComposeViewRenderer(
                fragmentView = previewPerformerViewFragmentView(
                    uiStatePartsProps = AsyncProps.Loading,
                ),
                goBack = {},
            )
        }
    }
}
