/*
 * Two stateless agenda composables: a date tile for an event and a clickable parking row.
 * DateColumn reduces the event's DateTime to an optional date, then picks one of two layouts with
 * the same shape: a formatted month, day and weekday, or TBD texts with a tappable learn-more
 * icon. AgendaParkingRowContent puts the event title and price, time and location text beside a
 * fixed-size parking icon tile, and overlays an away indicator when the row is not home for the
 * performer. Clicks go back to the caller only through the supplied callbacks.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.event.Event
import com.galrotro.formatting.date.compose.abbreviatedDayNameFormatter
import com.galrotro.formatting.date.compose.abbreviatedMonthFormatter
import com.galrotro.formatting.date.compose.dateFormatter
import com.galrotro.performer.presentation.props.AgendaRowProps

/**
 * Month and day of month above the day of week; when the date is unknown,
 * TBD texts above a learn-more icon.
 */
@Composable
internal fun DateColumn(
    dateTime: Event.DateTime,
    onClickLearnMore: () -> Unit,
) {
    // Only DateTbdTimeTbd maps to null. TimeTbd still yields its date because only the time is
    // unknown, so such events get the dated layout. The when must cover every case because its
    // value is used.
    val date = when (dateTime) {
        Event.DateTime.DateTbdTimeTbd -> null
        is Event.DateTime.ScheduledDateTime -> dateTime.dateTime
        is Event.DateTime.TimeTbd -> dateTime.date
    }

    // IntrinsicSize.Min gives the column the smallest height its children need. That bounded
    // height is what lets the weighted inner column below fill the space above the bottom band.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (date != null) {
            // weight(1f) makes this block take all height left over, which keeps the weekday band
            // pinned to the bottom of the tile.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Month and day are formatted from the same date value. The "d" pattern gives the
                // day without a leading zero, so the 5th shows as "5", not "05".
                DesignSystemText(
                    text = abbreviatedMonthFormatter().value(date),
                    style = DesignSystemTypography.Style.Eyebrow,
                    color = DesignSystemTypography.Color.Secondary,
                )

                DesignSystemText(
                    text = dateFormatter("d").value(date),
                    style = DesignSystemTypography.Style.Heading3,
                )
            }

            // day of week
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = DesignSystemTheme.colors.backgroundSecondary,
                        shape = RectangleShape,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                // The explicit Center alignment overrides the Box's TopStart, so the weekday text
                // is centred in the band.
                DesignSystemText(
                    modifier = Modifier.align(Alignment.Center),
                    text = abbreviatedDayNameFormatter().value(date),
                    style = DesignSystemTypography.Style.Text4,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }
        } else {
            // The TBD branch repeats the dated layout (eyebrow text, heading text, bottom band),
            // so tiles for known and unknown dates line up in the agenda.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DesignSystemText(
                    text = stringResource(R.string.sg_date_tbd_first_part_only),
                    style = DesignSystemTypography.Style.Eyebrow,
                    color = DesignSystemTypography.Color.Secondary,
                )

                DesignSystemText(
                    text = stringResource(R.string.sg_tbd),
                    style = DesignSystemTypography.Style.Heading4,
                )
            }

            // learn more
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = DesignSystemTheme.colors.backgroundSecondary,
                        shape = RectangleShape
                    )
                    .padding(2.dp)
                    .pointerInput(Unit) {
                        // The pointerInput block is keyed on Unit, so it is not restarted on
                        // recomposition and keeps the onClickLearnMore captured when it first ran.
                        // Because it comes after padding(2.dp), the 2dp edge of the band does not
                        // respond to taps.
                        detectTapGestures {
                            onClickLearnMore()
                        }
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // The icon size comes from the theme rather than a fixed dp, so it follows the
                // design system's squircle icon size.
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(DesignSystemTheme.dimensions.squircleIconSize),
                    painter = painterResource(id = R.drawable.sg_learn_more),
                    contentDescription = stringResource(id = R.string.sg_learn_more),
                    tint = DesignSystemTheme.colors.iconSecondary,
                )
            }
        }
    }
}

/**
 * Clickable parking row: title, price, time and location next to a parking icon,
 * marked as an away game when the event is not at the performer's home.
 */
@Composable
internal fun AgendaParkingRowContent(
    onClick: () -> Unit,
    row: AgendaRowProps.NonHeaderRow.ParkingRow,
) {
    // clickable comes before both paddings, so the whole row, padding included, responds to taps
    // and shows the ripple.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(vertical = 8.dp)
            .padding(start = 16.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left after the 68dp icon box and the 8dp
        // spacing, so long titles shrink the text, not the icon.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped)
        ) {
            EventTitle(row.matchupContext, null)
            PriceTimeAndLocation(row.displayFromPrice, row.displayLocation, row.dateTime)
        }

        // The 68dp-wide box holds a 56dp tile aligned to the end, which leaves 12dp on the start
        // side for the overlapping away indicator.
        Box(modifier = Modifier.size(width = 68.dp, height = 56.dp)) {
            // clip comes before background so the fill gets 12dp rounded corners. The 8dp padding
            // then leaves a 40dp square for the image.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(
                        color = DesignSystemTheme.colors.palette.blueLight08,
                        shape = RectangleShape,
                    )
                    .padding(8.dp)
                    .align(Alignment.CenterEnd)
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_parking),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                    colorFilter = ColorFilter.tint(DesignSystemTheme.colors.palette.blue),
                )
            }

            // The indicator is aligned to the start, takes 36dp of top padding plus a 20dp size,
            // so it fills the 56dp height exactly and sits at the bottom left over the tile's
            // corner.
            if (!row.isHomeForPerformer) {
                HomeAwayIndicator(
                    true,
                    stringResource(R.string.away_game),
                    Modifier
                        .align(Alignment.CenterStart)
                        .padding(top = 36.dp)
                        .size(20.dp),
                )
            }
        }
    }
}
