/*
 * Shows the weather provider's attribution as a centred, full-width row with a caption and a logo.
 * Tapping the row forwards to the listener held in the props. When props are null, only an empty
 * Box carrying the caller's modifier is emitted, so the slot keeps whatever size the modifier
 * gives it. The click lambda is remembered per props value, so recomposition with the same props
 * reuses it.
 */
package com.galrotro.rally.view.legacy.widgets.weather.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.rally.view.legacy.widgets.weather.WeatherAttributionView

public object WeatherAttributionComposables {
    @Composable
    fun WeatherAttributionContent(
        props: WeatherAttributionView.Props?,
        modifier: Modifier = Modifier,
    ) {
        // Null props means nothing to attribute. The modifier still goes on the Box, so any size
        // or padding set by the caller survives.
        if (props == null) {
            Box(modifier)
        } else {
            // Keyed on props, the lambda is rebuilt only when a different props value arrives. `?:
            // Unit` makes the lambda return Unit even when listener is null, so a tap with no
            // listener does nothing.
            val onClick = remember(props) { { props.listener?.onWeatherAttributionClicked() ?: Unit } }
            // clickable comes before padding in the chain, so the tap target and ripple cover the
            // 24dp vertical padding as well as the content.
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                modifier = modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication =
                        ripple(
                            color = DesignSystemTheme.colors.rippleHighlight,
                        ),
                        onClick = onClick,
                    )
                    .wrapContentHeight()
                    .padding(vertical = 24.dp),
            ) {
                // The 6dp end padding separates the caption from the logo. The 2dp top padding
                // nudges the text down relative to the image within the vertically centred row.
                DesignSystemText(
                    modifier =
                    Modifier
                        .padding(top = 2.dp, end = 6.dp),
                    text = stringResource(R.string.widget_weather_provider_text),
                    style = DesignSystemTypography.Style.Helper,
                    color = DesignSystemTypography.Color.Tertiary,
                    textAlign = TextAlign.Center,
                )
                // A null contentDescription leaves the logo out of accessibility output, so the
                // caption alone carries the attribution for screen readers.
                Image(
                    modifier = Modifier.wrapContentSize(),
                    painter = painterResource(id = R.drawable.weather_wunderground_logo),
                    contentDescription = null,
                )
            }
        }
    }
}
