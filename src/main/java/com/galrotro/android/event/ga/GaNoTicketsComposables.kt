/*
 * Draws the screen shown when an event has no tickets: a decorative illustration, a heading, an
 * optional paragraph and up to two buttons. The three GaNoTicketsProps flags decide which
 * paragraph and buttons appear, each button's label, and how the buttons share the row width.
 * Clicks go straight to the two callbacks passed in. The composable keeps no state of its own
 * except the scroll position.
 */
package com.galrotro.android.event.ga

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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

internal object GaNoTicketsComposables {

    @Composable
    fun GaNoTickets(
        props: GaNoTicketsProps,
        onBoxOfficeClick: () -> Unit,
        onTrackClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The background comes before verticalScroll in the chain, so it fills the whole screen
        // while the content scrolls over it; spacedBy with CenterVertically keeps 8dp gaps and
        // centers the group.
        Column(
            modifier = modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary, RectangleShape)
                .verticalScroll(rememberScrollState())
                .paddingLayoutMargins(),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null contentDescription, accessibility services skip the image.
            Image(painter = painterResource(R.drawable.sg_ic_empty_no_events), contentDescription = null)
            DesignSystemText(text = stringResource(R.string.no_tickets_heading), style = DesignSystemTypography.Style.Text1Strong, textAlign = TextAlign.Center)
            // The paragraph only appears when tracking is offered; its wording then depends on
            // whether a box office is offered too.
            if (props.showTracking) {
                DesignSystemText(
                    modifier = Modifier.widthIn(max = 400.dp),
                    text = stringResource(
                        when {
                            props.showBoxOffice -> R.string.no_tickets_paragraph_with_box_office
                            else -> R.string.no_tickets_paragraph_without_box_office
                        }
                    ),
                    style = DesignSystemTypography.Style.Text2,
                    color = DesignSystemTypography.Color.Secondary,
                    textAlign = TextAlign.Center,
                )
            }
            // If both showBoxOffice and showTracking are false, this row stays empty and only the
            // image and heading are shown.
            Row(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                // With both buttons shown, weight(1f) splits the width left after the 20dp gap
                // equally, so a full 400dp row gives two 190dp buttons. A single button takes half
                // the row width, e.g. 200dp of 400dp, and the row arrangement centers it. weight
                // can be used here only because this block runs in the Row's scope.
                val buttonModifier = when {
                    props.showBoxOffice && props.showTracking -> Modifier.weight(1f)
                    else -> Modifier.fillMaxWidth(fraction = 0.5f)
                }
                // When both buttons are present, the primary box office button comes first in the
                // row.
                if (props.showBoxOffice) {
                    DesignSystemTextButton(
                        modifier = buttonModifier,
                        text = stringResource(R.string.no_tickets_cta_box_office),
                        style = DesignSystemButtonStyle.Primary,
                        onClick = onBoxOfficeClick,
                    )
                }
                if (props.showTracking) {
                    DesignSystemTextButton(
                        modifier = buttonModifier,
                        text = stringResource(R.string.no_tickets_cta_track.takeUnless { props.isTracked } ?: R.string.no_tickets_cta_untrack),
                        style = DesignSystemButtonStyle.Secondary,
                        onClick = onTrackClick,
                    )
                }
            }
        }
    }

}
