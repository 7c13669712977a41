/*
 * Renders a weather widget with Compose. WeatherWidgetViewContent takes nullable props and builds
 * a localized heading from the title's location text and day date. It turns the primary and
 * secondary temperatures into strings through degreeFormatted and passes them, with the main icon
 * and summary, to WeatherWidgetHeader. When hourly data is non-empty it adds a divider and
 * WeatherWidgetHourlyData, which lays out up to four WeatherWidgetHourlyItem columns. The header
 * and hourly items each map every WeatherIcon to a drawable at a different size and fall back to
 * getContentDescription for accessibility text. The only state held is remembered formatted date
 * strings.
 */
package com.galrotro.rally.view.legacy.widgets.weather

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalContent
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object WeatherWidgetComposables {
    /**
     * Stacks the title, an optional icon-and-temperature row and an optional summary. The title is
     * drawn in the tertiary color whenever temperatureSecondary is non-null, even if it is empty,
     * although an empty secondary value is never shown.
     */
    @Composable
    fun WeatherWidgetHeader(
        modifier: Modifier = Modifier,
        title: String,
        weatherIcon: WeatherIcon?,
        temperature: String?,
        temperatureSecondary: String?,
        summary: String?,
    ) {
        Surface(
            modifier = modifier.fillMaxWidth(),
        ) {
            Column {
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Heading4,
                    color = if (temperatureSecondary != null) DesignSystemTypography.Color.Tertiary else null,
                )
                // The row and its top spacer appear only when there is something to put in it;
                // with a null icon and a temperature of "" the whole block is skipped.
                if (weatherIcon != null || temperature.isNotNullOrEmpty()) {
                    DesignSystemSpacer(Spacing.Vertical.Standard)
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        weatherIcon?.let {
                            Image(
                                painter = painterResource(id =
                                    when (weatherIcon) {
                                        WeatherIcon.CLEAR_DAY -> R.drawable.ica_weather_clear_day_72
                                        WeatherIcon.CLEAR_NIGHT -> R.drawable.ica_weather_clear_night_72
                                        WeatherIcon.RAIN -> R.drawable.ica_weather_rain_72
                                        WeatherIcon.SNOW -> R.drawable.ica_weather_snow_72
                                        WeatherIcon.SLEET -> R.drawable.ica_weather_sleet_72
                                        WeatherIcon.WIND -> R.drawable.ica_weather_wind_72
                                        WeatherIcon.FOG -> R.drawable.ica_weather_fog_72
                                        WeatherIcon.CLOUDY -> R.drawable.ica_weather_cloudy_72
                                        WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.ica_weather_partly_cloudy_day_72
                                        WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.ica_weather_partly_cloudy_night_72
                                        WeatherIcon.THUNDERSTORM -> R.drawable.ica_weather_thunderstorm_72
                                    },
                                ),
                                contentDescription = stringResource(getContentDescription(weatherIcon)),
                                modifier = Modifier.size(
                                    size = 60.dp,
                                ),
                            )
                            // The gap goes only between the icon and a following temperature, so
                            // an icon shown alone has no trailing space.
                            if (temperature.isNotNullOrEmpty()) {
                                DesignSystemSpacer(Spacing.Horizontal)
                            }
                        }
                        if (temperature.isNotNullOrEmpty()) {
                            DesignSystemText(
                                text = temperature!!,
                                style = DesignSystemTypography.Style.Heading1,
                            )
                        }
                        // The secondary temperature is shown only next to a primary one; a
                        // secondary value with an empty primary is dropped together with its
                        // divider.
                        if (temperature.isNotNullOrEmpty() && temperatureSecondary.isNotNullOrEmpty()) {
                            DesignSystemSpacer(Spacing.Horizontal)
                            WeatherWidgetHeaderTempDivider()
                            DesignSystemSpacer(Spacing.Horizontal)
                            DesignSystemText(
                                text = temperatureSecondary!!,
                                style = DesignSystemTypography.Style.Heading1,
                                color = DesignSystemTypography.Color.Tertiary,
                            )
                        }
                    }
                }
                // Only null is checked here, so an empty summary still adds the spacer and an
                // empty text line.
                if (summary != null) {
                    DesignSystemSpacer(Spacing.Vertical.Standard)
                    DesignSystemText(
                        text = summary,
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }
            }
        }
    }

    /**
     * Draws a slanted separator 10dp wide and 60dp tall, matching the 60dp header icon. The color
     * is read during composition and captured by the draw lambda.
     */
    @Composable
    fun WeatherWidgetHeaderTempDivider(modifier: Modifier = Modifier) {
        val dividerColor = DesignSystemTheme.colors.palette.blackAlpha24

        Canvas(
            modifier = modifier
                .width(10.dp)
                .height(60.dp),
        ) {
            // The line runs from the top-right corner (10dp, 0) to the bottom-left corner (0,
            // 60dp), forming a forward slash; toPx converts each dp value with the canvas density.
            drawLine(
                color = dividerColor,
                start = Offset(10.dp.toPx(), 0f),
                end = Offset(0f, 60.dp.toPx()),
                strokeWidth = 1.dp.toPx(),
            )
        }
    }

    /**
     * Spreads the hourly columns across the full content width with SpaceBetween, top-aligned so
     * columns of different heights line up at the top.
     */
    @Composable
    fun WeatherWidgetHourlyData(
        modifier: Modifier = Modifier,
        hourly: ImmutableList<WidgetsResponse.Widget.Weather.Data.Hourly.Item>,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .paddingHorizontalContent(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // At most four hourly entries; items without a date or icon are skipped
            hourly
                .subList(fromIndex = 0, toIndex = minOf(4, hourly.size))
                .forEach {
                    // Each return@forEach skips only the current item, and the limit of four is
                    // applied before skipping; if one of the first four items has no date, only
                    // three columns appear, even when later items are complete.
                    WeatherWidgetHourlyItem(
                        time = it.date ?: return@forEach,
                        temperature = it.temp,
                        icon = it.icon ?: return@forEach,
                        iconText = it.iconText,
                    )
                }
        }
    }

    /**
     * A fixed 60dp column with 4dp padding that shows the formatted time, the temperature and then
     * the icon, top to bottom.
     */
    @Composable
    fun WeatherWidgetHourlyItem(
        modifier: Modifier = Modifier,
        time: Date,
        temperature: Double,
        icon: WeatherIcon,
        iconText: String?,
    ) {
        Column(
            modifier = modifier
                .width(60.dp)
                .padding(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            // The key is the epoch-millisecond Long rather than the Date object, so formatting
            // reruns only when the instant or the context changes.
            val formattedTime = remember(context, time.time) { DateFormatting.getTime(context, time.time, true) }
            DesignSystemText(
                text = formattedTime,
                style = DesignSystemTypography.Style.Uppercase,
                color = DesignSystemTypography.Color.Tertiary,
            )
            DesignSystemSpacer(Spacing.Vertical.Small)
            DesignSystemText(
                text = temperature.degreeFormatted(),
                style = DesignSystemTypography.Style.Heading4,
            )
            DesignSystemSpacer(Spacing.Vertical.Small)
            // Uses the 40-size drawables from the design-system resources, sized by the theme's
            // small icon-button dimension, whereas the header uses this module's 72-size drawables
            // at 60dp.
            Image(
                painter = painterResource(id =
                    when (icon) {
                        WeatherIcon.CLEAR_DAY -> com.galrotro.android.design.compose.R.drawable.ic_weather_clear_day_40
                        WeatherIcon.CLEAR_NIGHT -> com.galrotro.android.design.compose.R.drawable.ic_weather_clear_night_40
                        WeatherIcon.RAIN -> com.galrotro.android.design.compose.R.drawable.ic_weather_rain_40
                        WeatherIcon.SNOW -> com.galrotro.android.design.compose.R.drawable.ic_weather_snow_40
                        WeatherIcon.SLEET -> com.galrotro.android.design.compose.R.drawable.ic_weather_sleet_40
                        WeatherIcon.WIND -> com.galrotro.android.design.compose.R.drawable.ic_weather_wind_40
                        WeatherIcon.FOG -> com.galrotro.android.design.compose.R.drawable.ic_weather_fog_40
                        WeatherIcon.CLOUDY -> com.galrotro.android.design.compose.R.drawable.ic_weather_cloudy_40
                        WeatherIcon.PARTLY_CLOUDY_DAY -> com.galrotro.android.design.compose.R.drawable.ic_weather_partly_cloudy_day_40
                        WeatherIcon.PARTLY_CLOUDY_NIGHT -> com.galrotro.android.design.compose.R.drawable.ic_weather_partly_cloudy_night_40
                        WeatherIcon.THUNDERSTORM -> com.galrotro.android.design.compose.R.drawable.ic_weather_thunderstorm_40
                    },
                ),
                contentDescription = iconText?.takeIf { it.isNotEmpty() }
                    ?: stringResource(getContentDescription(icon)),
                modifier = Modifier.size(
                    size = DesignSystemTheme.dimensions.iconButtonSizeSmall,
                ),
            )
        }
    }

    /**
     * Maps the props to header and hourly inputs. With null props it emits an empty Box that still
     * carries the caller's modifier, and then returns early.
     */
    @Composable
    fun WeatherWidgetViewContent(
        modifier: Modifier = Modifier,
        props: WeatherWidgetView.WeatherWidgetProps?,
    ) {
        if (props == null) {
            Box(modifier)
            return
        }

        val context = LocalContext.current

        val weatherData = props.weather.data
        val title = weatherData.title

        // A missing title yields an empty location and a null date, so the heading string is still
        // formatted, with two empty arguments.
        val location = title?.text ?: ""
        val date = title?.datetimeLocalPostfix

        // The day date is recomputed only when date changes; a null date gives "".
        val dayDate = remember(date) { date?.let { DateFormatting.getDayDate(context, date.time) } ?: "" }
        val titleText = stringResource(R.string.weather_feature_heading, location, dayDate)

        // If primary is null, the icon and both temperatures are null and the header shows only
        // the title and summary.
        val primary = weatherData.main.primary
        val mainIcon = primary?.icon
        val temperature = primary?.tempPrimary?.degreeFormatted()
        val temperatureSecondary = primary?.tempSecondary?.degreeFormatted()
        val summary = weatherData.main.summary

        // A null or empty hourly list both become null here, which skips the divider section
        // below. Converting to ImmutableList gives WeatherWidgetHourlyData a parameter type that
        // Compose treats as stable.
        val hourly = weatherData.hourly?.data?.takeIf { it.isNotEmpty() }?.toImmutableList()

        // The background is applied before the padding, so the 16dp inset sits inside the colored
        // area.
        Surface(
            modifier = modifier
                .background(
                    shape = RectangleShape,
                    color = DesignSystemTheme.colors.backgroundPrimary,
                )
                .padding(16.dp),
        ) {
            Column {
                WeatherWidgetHeader(
                    title = titleText,
                    weatherIcon = mainIcon,
                    temperature = temperature,
                    temperatureSecondary = temperatureSecondary,
                    summary = summary,
                )
                // The spacer, divider and spacer appear only together with the hourly row, so a
                // widget without hourly data ends right after the header.
                if (hourly != null) {
                    DesignSystemSpacer(Spacing.Vertical.Standard)
                    Divider()
                    DesignSystemSpacer(Spacing.Vertical.Standard)
                    WeatherWidgetHourlyData(hourly = hourly)
                }
            }
        }
    }
}
