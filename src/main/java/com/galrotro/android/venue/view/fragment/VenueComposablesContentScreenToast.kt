/*
 * Shows a critical toast for a tracking error carried in the screen props, with a retry button and
 * a callback when the toast goes away.
 */
package com.galrotro.android.venue.view.fragment

import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.R
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.venue.presentation.Props

@Suppress("CyclomaticComplexMethod")
internal suspend fun showVenueTrackingError(
    content: Props.Content,
    resources: Resources,
    toastState: State<DesignSystemToastState>,
) {
    // Nothing is shown while trackingErrorName is null; otherwise the name is formatted into the
    // message, the button calls onRetryTracking, and dismissal calls onTrackingErrorShown on the
    // same content.
    content.trackingErrorName?.let { trackingErrorName ->
        toastState.value.showToast(
            message = resources.getString(R.string.venue_tracking_error, trackingErrorName),
            style = DesignSystemToastStyle.Critical,
            actionSpec = DesignSystemToastState.ActionSpec.Button(
                label = resources.getString(R.string.venue_retry),
                onActionClick = { content.onRetryTracking() },
            ),
            onDismissed = { content.onTrackingErrorShown() },
        )
    }
}
