/*
 * Preview composable that renders the performer fragment in the success state, where the
 * nearby-events part is content but holds no events. Back is a no-op.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.presentation.props.AsyncProps

@Composable
private fun PreviewSuccessUiStateWithoutEvents() {
    SgPreview {
        PerformerSurface {
            // Unlike the with-events preview, the nearby view here has an empty item list and
            // UpcomingEventsView.None; the other parts come unchanged from the sample API state.
            PerformerFragmentComposeViewRenderer(
                fragmentView = previewPerformerViewFragmentView(
                    uiStatePartsProps = AsyncProps.Success(
                        value = previewPerformerFragmentViewUiStateFromApi().copy(
                            nearbyEventsPartState = PerformerFragmentViewUiStatePartState.Content(
                                previewNearbyEventsView(
                                    items = emptyList(),
                                    upcomingEvents = UpcomingEventsView.None,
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
