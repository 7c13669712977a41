/*
 * Preview composable that renders the performer fragment in the success state, using the sample
 * API UI state with nearby events shown as content. Back is a no-op.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.presentation.props.AsyncProps

@Composable
private fun PreviewSuccessUiStateWithEvents() {
    SgPreview {
        PerformerSurface {
            // Only nearbyEventsPartState is replaced via copy, with a sample view sized 100 by 200
            // dp; every other part keeps the sample API values.
            PerformerFragmentComposeViewRenderer(
                fragmentView = previewPerformerViewFragmentView(
                    uiStatePartsProps = AsyncProps.Success(
                        value = previewPerformerFragmentViewUiStateFromApi().copy(
                            nearbyEventsPartState = PerformerFragmentViewUiStatePartState.Content(
                                previewNearbyEventsView(
                                    height = 100.dp,
                                    width = 200.dp,
                                )
                            )
                        )
                    ),
                ),
                goBack = {},
            )
        }
    }
}
