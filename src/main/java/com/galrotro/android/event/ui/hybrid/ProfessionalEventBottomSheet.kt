/*
 * Shows a centered column with the event title, a message, and one button. The button hands the
 * event to the parent listener's browser callback, so the listener decides how the web page is
 * opened.
 */
package com.galrotro.android.event.ui.hybrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.event.presales.mvp.PresalesContract
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.event.Event
import com.galrotro.event.view.R

/**
 * Shown in place of the map and listings (state 4) for an event whose sale mode the app does not
 * support: the event is bought on the web, which the button opens.
 */
@Composable
fun ProfessionalEventBottomSheet(
    event: Event,
    parentFragment: PresalesContract.Listener,
) {
    // The 16dp spacing is centered vertically, so the three items stay together in the middle of
    // the sheet whatever its height.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title comes directly from the event and is centered, so it can wrap over several
        // lines.
        DesignSystemText(
            text = event.title,
            style = DesignSystemTypography.Style.Heading4,
            textAlign = TextAlign.Center,
        )
        DesignSystemText(
            text = stringResource(R.string.hybrid_event_professional_event_message),
            style = DesignSystemTypography.Style.Text2,
            textAlign = TextAlign.Center,
        )
        // The button only forwards the shown event to the listener; it builds no link itself.
        Button(onClick = { parentFragment.onClickToBrowser(event) }) {
            Text(stringResource(R.string.hybrid_event_professional_event_open_in_browser))
        }
    }
}
