/*
 * Lays out a scrollable column of image, heading, optional message and one primary button. It
 * takes only the performer name and a callback. Nothing is remembered, so when the name changes
 * from null to a value, the next recomposition adds the message. The caller's modifier comes first
 * in the chain, so it wraps the fixed size, background and margins.
 */
package com.galrotro.android.ui.activities

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * The GA event page's state when the event has no tickets left: the expired-event message for the
 * performer, and a button to the performer's other events. The message is left out while
 * [performerName] is still null.
 */
@Composable
internal fun NoTicketsScreen(
    performerName: String?,
    onBrowseOtherEvents: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Content taller than the screen scrolls, and spacedBy keeps an 8dp gap between the children.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
            .verticalScroll(rememberScrollState())
            .paddingLayoutMargins(),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(R.drawable.sg_ic_empty_no_events), contentDescription = null)
        DesignSystemText(text = stringResource(R.string.no_tickets_heading), style = DesignSystemTypography.Style.Text1Strong, textAlign = TextAlign.Center)
        // performerName is the format argument of error_event_expired, so the message cannot be
        // built without it.
        if (performerName != null) {
            // Capped at 400dp so that long messages wrap on wide screens.
            DesignSystemText(
                modifier = Modifier.widthIn(max = 400.dp),
                text = stringResource(R.string.error_event_expired, performerName),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )
        }
        // widthIn first caps the width at 400dp, and fillMaxWidth(0.5) then takes half of that. A
        // 300dp-wide content area gives a 150dp button, and anything from 400dp up gives 200dp.
        // The top padding adds to the 8dp spacing.
        DesignSystemTextButton(
            modifier = Modifier
                .widthIn(max = 400.dp)
                .fillMaxWidth(fraction = 0.5f)
                .padding(top = 8.dp),
            text = stringResource(R.string.no_tickets_cta_browse_other_events),
            style = DesignSystemButtonStyle.Primary,
            onClick = onBrowseOtherEvents,
        )
    }
}
