/*
 * Renders the weather widget card with Jetpack Compose. WeatherWidgetViewContent reads a
 * WeatherWidgetProps, turns its title, temperatures, summary and hourly list into display values,
 * and passes them to WeatherWidgetHeader and WeatherWidgetHourlyData. The header places the title,
 * with an optional icon-and-summary row, beside up to two temperatures, and puts the slanted
 * WeatherWidgetHeaderTempDivider between them when both are present. The hourly row caps its input
 * at MAX_HOURLY_ITEMS and hands each usable entry to WeatherWidgetHourlyItem. Apart from values
 * cached with remember, the composables hold no state of their own.
 */
package com.galrotro.rally.view.legacy.widgets.weather.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.dayofevent.ui.view.shared.compose.EventTicketsWidgetCard
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.Hourly
import com.galrotro.domain.common.model.widgets.WidgetsResponse.Widget.Weather.Data.WeatherIcon
import com.galrotro.rally.view.legacy.widgets.weather.getContentDescription
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

object WeatherWidgetComposables {

    @Composable
    fun WeatherWidgetHeader(
        modifier: Modifier = Modifier,
        title: String,
        icon: WeatherIcon?,
        primaryTemp: String?,
        secondaryTemp: String?,
        summary: String?,
    ) {
        // The Surface spans the full width so the header background fills the card no matter how
        // short the text is.
        Surface(modifier = modifier.fillMaxWidth()) {
            val contentPadding = 12.dp

            // The row runs left to right: the title column, a spacer, the temperature group, then
            // a fixed trailing spacer.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding is set on the start, top and bottom only. The spacer after this column
                // separates it from the temperatures, so it needs no end padding.
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.padding(start = contentPadding, top = contentPadding, bottom = contentPadding),
                ) {
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Eyebrow,
                        color = DesignSystemTypography.Color.Secondary,
                    )

                    // The icon and summary are shown as a pair. If either one is missing, neither
                    // is drawn, so a summary with a null icon is hidden as well.
                    if (icon != null && !summary.isNullOrEmpty()) {
                        DesignSystemSpacer(Spacing.Vertical.Small)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Image(painterResource(getIconResource(icon)), null, modifier = Modifier.size(30.dp))

                            DesignSystemSpacer(Spacing.Horizontal)

                            DesignSystemText(text = summary, style = DesignSystemTypography.Style.Body, color = null)
                        }
                    }
                }

                DesignSystemSpacer(Spacing.Horizontal)

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each temperature is optional. If both are null, only the trailing spacer is
                    // left on the right side of the header.
                    if (primaryTemp != null) {
                        DesignSystemText(text = primaryTemp, style = DesignSystemTypography.Style.Heading2)
                    }

                    // The divider and its spacers appear only when both temperatures exist, so a
                    // lone temperature has no stray slash beside it.
                    if (primaryTemp != null && secondaryTemp != null) {
                        DesignSystemSpacer(Spacing.Horizontal)
                        WeatherWidgetHeaderTempDivider()
                        DesignSystemSpacer(Spacing.Horizontal)
                    }

                    if (secondaryTemp != null) {
                        DesignSystemText(
                            text = secondaryTemp,
                            style = DesignSystemTypography.Style.Heading2,
                            color = DesignSystemTypography.Color.Tertiary,
                        )
                    }
                }

                // This fixed 16dp spacer gives the temperature group a right margin, because the
                // Row itself has no end padding.
                val horizontalPadding = 16.dp

                Spacer(Modifier.width(horizontalPadding))
            }
        }
    }

    /**
     * Draws a thin line tilted 45 degrees that reads as a slash between the two header
     * temperatures, in a 10dp by 60dp box.
     */
    @Composable
    fun WeatherWidgetHeaderTempDivider(
        modifier: Modifier = Modifier,
    ) {
        val dividerColor = DesignSystemTheme.colors.palette.blackAlpha24
        Canvas(
            modifier = modifier
                .width(10.dp)
                .height(60.dp)
        ) {
            val width = size.width
            val height = size.height
            // DrawScope.rotate turns the drawing around the canvas centre by default. The line
            // drawn straight down the middle of the box therefore ends up as a diagonal through
            // that centre.
            rotate(45f) {
                drawLine(
                    color = dividerColor,
                    start = Offset(width / 2f, 0f),
                    end = Offset(width / 2f, height),
                    strokeWidth = 1.dp.toPx()
                )
            }
        }
    }

    /**
     * Maps each icon value to its small drawable. The when has no else branch, so it must cover
     * every WeatherIcon value to compile, and a new value needs a branch here and in
     * WeatherWidgetHourlyItem.
     */
    private fun getIconResource(icon: WeatherIcon): Int {
        return when (icon) {
            WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_small_clear_day
            WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_small_clear_night
            WeatherIcon.RAIN -> R.drawable.sg_ic_weather_small_rain
            WeatherIcon.SNOW -> R.drawable.sg_ic_weather_small_snow
            WeatherIcon.SLEET -> R.drawable.sg_ic_weather_small_sleet
            WeatherIcon.WIND -> R.drawable.sg_ic_weather_small_wind
            WeatherIcon.FOG -> R.drawable.sg_ic_weather_small_fog
            WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_small_cloudy
            WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_small_partly_cloudy_day
            WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_small_partly_cloudy_night
            WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_small_thunderstorm
        }
    }

    @Composable
    fun WeatherWidgetHourlyData(
        modifier: Modifier = Modifier,
        items: ImmutableList<Hourly.Item>,
    ) {
        // SpaceBetween spreads the fixed-width hourly columns evenly across the full width, with
        // the first and last columns at the edges.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // Only the first few hours are shown; items without a date or icon are skipped.
            items.subList(0, MAX_HOURLY_ITEMS.coerceAtMost(items.size)).forEach { item ->
                val date = item.date
                val icon = item.icon
                // Skipped items still count toward the cap, because the list is cut before
                // filtering. With five items where the second has no icon, only the first, third
                // and fourth are drawn.
                if (date != null && icon != null) {
                    WeatherWidgetHourlyItem(
                        date = date,
                        temp = item.temp,
                        icon = icon,
                        description = item.iconText,
                    )
                }
            }
        }
    }

    @Composable
    fun WeatherWidgetHourlyItem(
        modifier: Modifier = Modifier,
        date: Date,
        temp: Double,
        icon: WeatherIcon,
        description: String?,
    ) {
        // The fixed 60dp width keeps every hourly column the same size, however long its time or
        // temperature text is.
        Column(
            modifier = modifier
                .width(60.dp)
                .padding(all = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            // The formatted hour is cached and is recomputed only when the context or the
            // timestamp in milliseconds changes.
            val hourText = remember(context, date.time) { DateFormatting.getTime(context, date.time, true) }
            DesignSystemText(
                text = hourText,
                style = DesignSystemTypography.Style.Eyebrow,
                color = DesignSystemTypography.Color.Tertiary,
            )

            DesignSystemSpacer(Spacing.Vertical.Small)

            DesignSystemText(
                text = degreeFormatted(temp),
                style = DesignSystemTypography.Style.Heading4,
            )

            DesignSystemSpacer(Spacing.Vertical.Small)

            Image(
                painter = painterResource(
                    when (icon) {
                        WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_small_clear_day
                        WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_small_clear_night
                        WeatherIcon.RAIN -> R.drawable.sg_ic_weather_small_rain
                        WeatherIcon.SNOW -> R.drawable.sg_ic_weather_small_snow
                        WeatherIcon.SLEET -> R.drawable.sg_ic_weather_small_sleet
                        WeatherIcon.WIND -> R.drawable.sg_ic_weather_small_wind
                        WeatherIcon.FOG -> R.drawable.sg_ic_weather_small_fog
                        WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_small_cloudy
                        WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_small_partly_cloudy_day
                        WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_small_partly_cloudy_night
                        WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_small_thunderstorm
                    }
                ),
                contentDescription = if (description.isNullOrEmpty()) stringResource(getContentDescription(icon)) else description,
                modifier = Modifier.size(DesignSystemTheme.dimensions.iconButtonSizeSmall),
            )
        }
    }

    @Composable
    fun WeatherWidgetViewContent(
        modifier: Modifier,
        props: WeatherWidgetProps,
    ) {
        val context = LocalContext.current
        val weather = props.weather
        val data = weather.data
        val title = data.title?.text.orEmpty()
        // The postfix is cached with the nullable date as its key. A missing title or date gives
        // an empty string instead of a formatted day.
        val postFix = data.title?.datetimeLocalPostfix.let {
            remember(it) {
                it?.let { DateFormatting.getDayDate(context, it.time) }.orEmpty()
            }
        }

        // The title and the postfix are always passed to the format string, even when empty. For
        // example, a missing title gives two empty arguments.
        val titleFormatted = stringResource(R.string.sg_weather_title_with_postfix_format, title, postFix)

        val primary = data.main.primary
        val icon = primary?.icon
        // Each temperature is formatted only when present. A null primary block leaves the icon
        // and both temperatures null, and the header then omits them.
        val primaryTemp = primary?.tempPrimary?.let { degreeFormatted(it) }
        val secondaryTemp = primary?.tempSecondary?.let { degreeFormatted(it) }
        val summary = data.main.summary
        // The hourly list becomes null when the list or its data is missing or empty, and that
        // hides the whole hourly section below. It is converted to an ImmutableList to match the
        // WeatherWidgetHourlyData parameter type.
        val hourly = data.hourly?.data.takeIf { !it.isNullOrEmpty() }?.toImmutableList()

        // The caller's modifier is applied to this inner Column, not to the card. The card gets
        // its own horizontal padding below.
        val body: @Composable () -> Unit = {
            Column(modifier) {
                WeatherWidgetHeader(
                    title = titleFormatted,
                    primaryTemp = primaryTemp,
                    secondaryTemp = secondaryTemp,
                    icon = icon,
                    summary = summary,
                )

                // The divider, the hourly heading and the hourly row are drawn together, only when
                // there is at least one hourly entry.
                if (hourly != null) {
                    DesignSystemSpacer(Spacing.Vertical.Medium)
                    Divider(color = DesignSystemTheme.colors.borderPrimary)

                    DesignSystemSpacer(Spacing.Vertical.Medium)

                    // This 8dp matches the horizontal padding of WeatherWidgetHourlyData, so the
                    // heading lines up with the first hourly column.
                    val horizontalPadding = 8.dp

                    DesignSystemText(
                        text = stringResource(R.string.sg_weather_header_hourly),
                        style = DesignSystemTypography.Style.Eyebrow,
                        modifier = Modifier.padding(horizontal = horizontalPadding),
                    )

                    DesignSystemSpacer(Spacing.Vertical.Small)

                    WeatherWidgetHourlyData(
                        items = hourly,
                    )
                }
            }
        }

        // The card wraps the body and is inset by the design system's list-item horizontal
        // spacing.
        EventTicketsWidgetCard.EventTicketsWidgetCard(
            Modifier
                .padding(horizontal = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing),
            content = { body() },
        )
    }

    /**
     * This is the maximum number of hourly entries considered. Lists shorter than this are shown
     * as they are, because the cut uses coerceAtMost.
     */
    private const val MAX_HOURLY_ITEMS = 4

    /**
     * Input for WeatherWidgetViewContent. Every value that widget displays comes from the weather
     * field. As a data class, two instances are equal when all three fields match.
     */
    data class WeatherWidgetProps(
        val weather: Weather,
        val eventId: String?,
        val rank: Long,
    )
}
