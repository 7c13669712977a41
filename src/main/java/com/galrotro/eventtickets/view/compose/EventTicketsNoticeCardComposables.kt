/*
 * Renders a warning notice card with a badge, title, body and a full-width text button inside the
 * shared widget card. EventTicketsNoticeCard owns a single clicked flag. A tap sets it, which
 * switches the button's control configuration from Inactive to Disabled, and the show-tracking
 * block clears it again before reporting onShown. EventTicketsNoticeCardContent holds no state and
 * only draws the props with the configuration and click callback it is given.
 */
package com.galrotro.eventtickets.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.view.extensions.ObserveShownEventsForAnalytics

@Composable
fun EventTicketsNoticeCard(
    props: EventTicketsNoticeCardProps
) {
    // remember keeps the flag only across recompositions and does not save it, so it starts false
    // again whenever the card leaves and re-enters composition.
    var clicked by remember { mutableStateOf(false) }
    // false yields State.Inactive and true yields State.Disabled, so after one tap the button
    // shows as disabled until clicked is reset.
    val configuration =
        DesignSystemControlConfiguration.rememberControlConfiguration(state = if (!clicked) DesignSystemControlConfiguration.State.Inactive else DesignSystemControlConfiguration.State.Disabled)
    // The block resets clicked before calling props.onShown, so a card that is reported as shown
    // again gets its button back in the Inactive state.
    ObserveShownEventsForAnalytics {
        clicked = false
        props.onShown()
    }

    EventTicketsWidgetCard.EventTicketsWidgetCard(
        modifier = Modifier.padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
        paddingValues = PaddingValues(
            horizontal = 20.dp,
            vertical = DesignSystemTheme.dimensions.contentVerticalMargin
        )
    ) {
        EventTicketsNoticeCardContent(
            props = props,
            onButtonClick = { clicked = true },
            configuration = configuration,
            enabled = clicked
        )
    }
}

/**
 * Reads badgeText, contentTitle, contentBody and buttonText directly through with(props) and
 * stacks them top to bottom, aligned to the start.
 */
@Composable
fun EventTicketsNoticeCardContent(
    props: EventTicketsNoticeCardProps,
    enabled: Boolean,
    onButtonClick: () -> Unit,
    configuration: DesignSystemControlConfiguration
) = with(props) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Badge(
            text = badgeText,
            backgroundColor = DesignSystemTheme.colors.backgroundWarning,
            modifier = Modifier,
        )

        DesignSystemText(
            modifier = Modifier.padding(
                top = DesignSystemTheme.dimensions.contentVerticalMargin,
                bottom = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped
            ),
            text = contentTitle,
            style = DesignSystemTypography.Style.Text1Strong,
        )
        DesignSystemText(
            text = contentBody,
            style = DesignSystemTypography.Style.Text3,
        )
        // The local callback runs first, so clicked flips to true and the button becomes disabled
        // before props.onButtonClick reacts to the tap.
        DesignSystemTextButton(
            text = buttonText,
            configuration = configuration,
            onClick = {
                onButtonClick()
                props.onButtonClick()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingLarge),
        )
    }
}
