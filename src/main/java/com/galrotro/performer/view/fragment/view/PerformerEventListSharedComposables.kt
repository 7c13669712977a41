/*
 * Two composables render the states of a performer's event list when it has no events to show.
 * EventsPageFailure is a centred row with a tinted error icon, a message and a try-again button
 * that calls the given callback. NoEventsAvailable shows a generic empty title and reuses
 * EventsPageFailure below it only while a retry callback is supplied. A remembered copy of the
 * latest non-null callback lets that failure block animate out after the callback turns null.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The caller's modifier is applied first, so full width and the 8 dp vertical padding are added
 * after anything the caller sets.
 */
@Composable
internal fun EventsPageFailure(message: String, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(
            space = DesignSystemTheme.dimensions.contentVerticalSpacingMedium,
        )
    ) {
        // The icon has no content description, so screen readers announce only the message text
        // and the button.
        Image(
            painter = painterResource(R.drawable.sg_ic_error_outline_white_48dp),
            contentDescription = null,
            colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSecondary),
        )
        DesignSystemText(
            text = message,
            style = DesignSystemTypography.Style.Text2,
        )
        DesignSystemTextButton(
            text = stringResource(id = R.string.try_again),
            onClick = onRetry,
        )
    }
}

/**
 * A null onRetry hides the failure block and its message; a non-null one shows both.
 */
@Composable
internal fun NoEventsAvailable(message: String, onRetry: (() -> Unit)?, padding: PaddingValues) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        DesignSystemSpacer(Spacing.Vertical.Large)

        // The padding argument applies only to this inner column, so the large spacer above it
        // stays unpadded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(painter = painterResource(id = R.drawable.sg_ic_empty_no_events), contentDescription = null)

            DesignSystemSpacer(Spacing.Vertical.Small)

            DesignSystemText(
                text = stringResource(id = R.string.performer_empty_no_events_title_generic),
                style = DesignSystemTypography.Style.Text1Strong
            )

            // The remembered state is seeded only on first composition, so a null first value
            // stays null until a non-null callback arrives.
            val lastOnRetry = remember { mutableStateOf(onRetry) }
            // The state is overwritten only with non-null callbacks. If onRetry goes from f to
            // null, visible becomes false while lastOnRetry still holds f.
            if (onRetry != null) lastOnRetry.value = onRetry
            AnimatedVisibility(
                visible = onRetry != null,
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                // The last non-null onRetry keeps the block composed while it shrinks out.
                lastOnRetry.value?.let {
                    EventsPageFailure(
                        message = message,
                        onRetry = it
                    )
                }
            }
        }
    }
}
