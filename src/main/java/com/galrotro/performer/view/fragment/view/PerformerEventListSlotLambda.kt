/*
 * Renders one of two animated slot bodies from three untyped arguments. What each argument means
 * depends on kind, and each is cast before use. Kind 0 builds a text-and-button column whose click
 * handler is a remembered NullSafeCallbackLambda, so a missing track callback leaves the button
 * inert. Other kinds pick a toolbar action from the tracking status. Callers must pass arguments
 * that match the kind, or the casts fail at runtime.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.performer.presentation.props.PerformerInfoProps
import com.galrotro.performer.presentation.props.PerformerScreen

/**
 * Animated content slot: kind 0 renders the "no nearby events" block,
 * any other kind renders the toolbar's track / untrack action.
 */
internal class PerformerEventListSlotLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Byte,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind.toInt()) {
            0 -> {
                // For kind 0, first must be a Modifier and second a Performer. The caller's
                // modifier is chained after fillMaxWidth and the padding, so it applies on top of
                // those.
                val modifier = first as Modifier
                val performer = second as Performer
                @Suppress("UNCHECKED_CAST")
                val onTrackNow = third as (() -> Unit)?
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped,
                            bottom = 8.dp,
                        )
                        .then(modifier),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.performer_empty_no_events_description, performer.name),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                    val trackNowText = stringResource(R.string.performer_empty_no_events_track_now)
                    // Because it is keyed on onTrackNow, the wrapper is reused across
                    // recompositions and rebuilt only when the callback changes. Kind 0 turns a
                    // null callback into a click that does nothing.
                    val onClick = remember(onTrackNow) { NullSafeCallbackLambda(onTrackNow, 0) }
                    DesignSystemTextButton(
                        style = DesignSystemButtonStyle.Secondary,
                        text = trackNowText,
                        onClick = onClick,
                    )
                }
            }
            else -> {
                // For other kinds, first is the screen, second a possibly null tracking status and
                // third the toolbar scope that draws the action.
                val screen = first as PerformerScreen
                val status = second as PerformerInfoProps.TrackingStatus?
                val toolbarScope = third as PerformerToolbarScope
                // The performer name fills both the track and the untrack label.
                val performerName = screen.performerInfo.performerName
                // A null status renders no action. Tracked shows the centered heart with the
                // untrack label and callback. Untracked shows the outline heart with the track
                // label and callback.
                if (status != null) {
                    when (status) {
                        is PerformerInfoProps.TrackingStatus.Tracked -> toolbarScope.Action(
                            R.drawable.sg_ic_tracking_heart_center,
                            stringResource(R.string.sg_menu_untrack, performerName),
                            status.untrack,
                        )
                        is PerformerInfoProps.TrackingStatus.Untracked -> toolbarScope.Action(
                            R.drawable.sg_ic_tracking_heart_outline,
                            stringResource(R.string.sg_menu_track, performerName),
                            status.track,
                        )
                    }
                }
            }
        }
    }
}
