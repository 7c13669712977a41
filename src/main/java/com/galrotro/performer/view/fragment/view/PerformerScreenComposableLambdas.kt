/*
 * Builds composable lambdas for two widget bodies instead of emitting UI directly, so a caller can
 * keep the returned content and invoke it later inside composition, with every argument captured
 * by the closure. The generic list lambda stacks a banner over its item list in a Column and
 * passes the item callbacks through unchanged. The weather header lambda always draws the title,
 * then an optional row of icon, temperature and secondary temperature, then an optional subtitle,
 * adding spacers only between parts that are present. The two functions share no state.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.BannerProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListProps
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables
import com.galrotro.rally.view.legacy.widgets.weather.getContentDescription

import kotlinx.collections.immutable.ImmutableList

/**
 * Content of the generic list widget: the banner above the list of items.
 */
internal fun genericListWidgetContent(
    bannerProps: BannerProps,
    items: ImmutableList<GenericListProps.Companion.Item>,
    viewMoreBehavior: GenericListProps.ViewMoreBehavior,
    onItemPresented: (GenericListProps.Companion.Item) -> Unit,
    onItemClicked: (GenericListProps.Companion.Item) -> Unit,
): @Composable () -> Unit = {
    Column {
        // Emitted before the list, so the Column places the banner on top.
        GenericListComposables.GenericListBanner(null, bannerProps)
        GenericListComposables.GenericListList(items, viewMoreBehavior, onItemPresented, onItemClicked, null)
    }
}

/**
 * Content of the weather widget header: title, an optional row with the weather icon and
 * temperatures, and an optional subtitle.
 */
internal fun weatherWidgetHeaderContent(
    secondaryTemperature: String?,
    title: String?,
    icon: WeatherIcon?,
    temperature: String?,
    subtitle: String?,
): @Composable () -> Unit = {
    Column {
        // The title takes the tertiary color whenever secondaryTemperature is non-null, but the
        // secondary value itself is drawn only when both temperatures pass isNotNullOrEmpty, so an
        // empty secondaryTemperature recolors the title without showing anything.
        DesignSystemText(
            text = title,
            style = DesignSystemTypography.Style.Heading4,
            color = if (secondaryTemperature != null) DesignSystemTypography.Color.Tertiary else null,
        )
        // The vertical spacer and the row appear only when there is an icon or a non-empty
        // temperature; with icon null and temperature empty, the subtitle block follows the title
        // directly.
        if (icon != null || temperature.isNotNullOrEmpty()) {
            DesignSystemSpacer(Spacing.Vertical.Standard)
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (icon != null) {
                    // This when has no else branch, so it compiles only while every WeatherIcon
                    // value is mapped; a new value needs its drawable here.
                    val iconRes = when (icon) {
                        WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_large_clear_day
                        WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_large_clear_night
                        WeatherIcon.RAIN -> R.drawable.sg_ic_weather_large_rain
                        WeatherIcon.SNOW -> R.drawable.sg_ic_weather_large_snow
                        WeatherIcon.SLEET -> R.drawable.sg_ic_weather_large_sleet
                        WeatherIcon.WIND -> R.drawable.sg_ic_weather_large_wind
                        WeatherIcon.FOG -> R.drawable.sg_ic_weather_large_fog
                        WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_large_cloudy
                        WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_large_partly_cloudy_day
                        WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_large_partly_cloudy_night
                        WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_large_thunderstorm
                    }
                    // The content description is a string resource chosen per icon by
                    // getContentDescription and resolved during composition.
                    Image(
                        painter = painterResource(iconRes),
                        contentDescription = stringResource(getContentDescription(icon)),
                        modifier = Modifier.size(60.dp),
                    )
                    // This spacer only separates the icon from the temperature, so a lone icon
                    // leaves no trailing gap.
                    if (temperature.isNotNullOrEmpty()) {
                        DesignSystemSpacer(Spacing.Horizontal)
                    }
                }
                if (temperature.isNotNullOrEmpty()) {
                    DesignSystemText(
                        text = temperature,
                        style = DesignSystemTypography.Style.Heading1,
                    )
                }
                // The secondary temperature is shown only when the primary one is also present;
                // with "12" and "8" the row reads icon, gap, 12, gap, divider, gap, 8.
                if (temperature.isNotNullOrEmpty() && secondaryTemperature.isNotNullOrEmpty()) {
                    DesignSystemSpacer(Spacing.Horizontal)
                    WeatherWidgetComposables.WeatherWidgetHeaderTempDivider(null)
                    DesignSystemSpacer(Spacing.Horizontal)
                    DesignSystemText(
                        text = secondaryTemperature,
                        style = DesignSystemTypography.Style.Heading1,
                        color = DesignSystemTypography.Color.Tertiary,
                    )
                }
            }
        }
        // Unlike the temperatures, the subtitle is checked only for null, so an empty subtitle
        // still adds a spacer and an empty text.
        if (subtitle != null) {
            DesignSystemSpacer(Spacing.Vertical.Standard)
            DesignSystemText(
                text = subtitle,
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary,
            )
        }
    }
}
