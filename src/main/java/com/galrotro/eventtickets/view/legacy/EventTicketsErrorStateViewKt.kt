/*
 * Draws the event-tickets retry screen: a full-width column pushed 80 dp down, holding a
 * critical-tinted alert icon, a medium vertical spacer and a critical-style text button labelled
 * with the generic reload string. A private preview renders it inside SgPreview, and the internal
 * composable is hosted by EventTicketsErrorStateView's setContent.
 */
@file:JvmName("EventTicketsErrorStateViewKt")

package com.galrotro.eventtickets.view.legacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(
    name = "Error Loading",
    group = "EventTicketsErrorState",
    showBackground = true,
    backgroundColor = 0xffffffff,
)
@Composable
private fun PreviewEventTicketsErrorStateView() {
    SgPreview {
        // The empty trailing lambda is the onClickRetry callback, so taps in the preview do
        // nothing.
        EventTicketsErrorStateView {}
    }
}

@Composable
internal fun EventTicketsErrorStateView(
    onClickRetry: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 80.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and the button text carries the message.
        Icon(
            painter = painterResource(R.drawable.ic_alert_outline_48_pts),
            contentDescription = null,
            tint = DesignSystemTheme.colors.backgroundButtonCritical,
        )

        DesignSystemSpacer(spacing = Spacing.Vertical.Medium)

        // The button calls onClickRetry once for each tap; what a retry does is left to the
        // caller.
        DesignSystemTextButton(
            text = stringResource(id = R.string.ualert_error_generic_reload),
            style = DesignSystemButtonStyle.Critical,
            onClick = { onClickRetry() },
        )
    }
}
