/*
 * Builds the rows of an event list. EventRow puts a date card (EventRowCard, then
 * EventRowCardContent) beside the title, a time and location subtitle, and a price and promotion
 * line. A long press on the date card sets the row's isShowingTbdLearnMore state, which fades in
 * TbdExplainer over the row. A LaunchedEffect keyed on that flag clears it three seconds later.
 * EventRowLoading copies the row's layout with shimmering gray blocks, and Callout is a separate
 * icon-and-message row that is clickable only when its props carry onClick.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.ifNotNull
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.android.image.compose.SgImage
import com.galrotro.android.utilities.DateFormatting
import com.galrotro.domain.common.model.event.Event
import com.galrotro.formatting.date.compose.dateFormatter
import com.valentinilk.shimmer.shimmer
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

@Composable
internal fun Callout(
    props: CalloutItemProps,
    modifier: Modifier = Modifier,
) {
    // onClick is read once so that the same value decides both the click modifier and the trailing
    // learn-more icon; a null onClick gives a row that is neither clickable nor shows that icon.
    val onClick = props.onClick
    // Modifier order matters here: the click handling comes first and the 8dp vertical padding
    // after it, so the padded area is part of the touch target, and the caller's modifier is
    // applied last, inside that padding.
    Row(
        modifier = Modifier
            .ifNotNull(onClick) {
                clickable(onClick = it)
            }
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp,
            )
            .then(modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icon kinds are drawn at 24dp. A Url is loaded through SgImage and scaled with Fit
        // to keep its aspect ratio, while a Resource goes through Icon with the default tint.
        // Neither has a content description, so screen readers skip them.
        when (val icon = props.icon) {
            is CalloutItemProps.Icon.Url -> SgImage(
                url = icon.url,
                modifier = Modifier
                    .size(24.dp),
                contentScale = ContentScale.Fit,
            )
            is CalloutItemProps.Icon.Resource -> Icon(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = icon.resId),
                contentDescription = null,
            )
        }

        // The message is either a string resource resolved in the current locale or literal text
        // used as is.
        val text = when (val message = props.message) {
            is CalloutItemProps.Message.Resource -> stringResource(id = message.resId)
            is CalloutItemProps.Message.Text -> message.text
        }

        // weight(1f, fill = true) makes the text take all width left after the icons, which keeps
        // the optional trailing icon at the row's end even for short messages.
        DesignSystemText(
            modifier = Modifier
                .padding(start = DesignSystemTheme.dimensions.iconTextSpacing)
                .weight(1f, fill = true),
            text = text,
            style = DesignSystemTypography.Style.Text2,
        )

        if (onClick != null) {
            Icon(
                modifier = Modifier
                    .size(24.dp),
                painter = painterResource(id = R.drawable.sg_learn_more),
                contentDescription = null,
                tint = DesignSystemTheme.colors.iconTertiary,
            )
        }
    }
}

@Composable
internal fun EventDivider() {
    DesignSystemDivider(
        Modifier,
        8.dp,
        8.dp,
    )
}

@Composable
internal fun EventRow(
    time: Event.DateTime,
    title: String,
    location: String?,
    price: String?,
    promotion: Event.Promotion?,
    modifier: Modifier = Modifier,
) {
    // The state is remembered per EventRow and starts hidden. Only the card's long-press callback
    // sets it to true, and only the effect below sets it back to false.
    var isShowingTbdLearnMore by remember { mutableStateOf(false) }
    // Hide the TBD explainer again a few seconds after it was shown
    LaunchedEffect(isShowingTbdLearnMore) {
        // Worked case: a long press sets the flag to true, the effect restarts with key true,
        // waits 3 seconds and clears it. A second long press within those 3 seconds writes true
        // over true, so the key does not change and the timer is not extended. Leaving composition
        // cancels the pending delay.
        if (isShowingTbdLearnMore) {
            delay(3.seconds)
            isShowingTbdLearnMore = false
        }
    }

    // The Box stacks its children at TopStart, so the explainer declared after the Row is drawn on
    // top of the row's top-left corner instead of pushing content down.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                space = 20.dp,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The card stays on the left with a 20dp gap to the text column. Its callback only
            // raises the flag and does not check whether the time is actually TBD.
            EventRowCard(time, onShowTbdClicked = { isShowingTbdLearnMore = true })

            Column(
                verticalArrangement = Arrangement.spacedBy(space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is capped at two lines and ends in an ellipsis when cut off.
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text3Strong,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The context is needed by DateFormatting.getTime, which formats the scheduled
                    // time.
                    val context = LocalContext.current
                    // The local time shadows the parameter and is a display string from here on.
                    // TimeTbd (matched by type) and DateTbdTimeTbd (matched as an object) both
                    // show the time-TBD text, and only ScheduledDateTime is formatted from its
                    // dateTime.
                    val time = when (time) {
                        is Event.DateTime.TimeTbd, Event.DateTime.DateTbdTimeTbd -> stringResource(id = R.string.sg_time_tbd)
                        is Event.DateTime.ScheduledDateTime -> DateFormatting.getTime(context, time.dateTime.time, false)
                    }

                    // With a location, both values go into one formatted string resource; without
                    // one, the subtitle is the time string alone.
                    val subtitleText = if (location != null) {
                        stringResource(
                            id = R.string.event_item_row_subtitle_with_time,
                            time,
                            location,
                        )
                    } else {
                        time
                    }
                    DesignSystemText(
                        text = subtitleText,
                        style = DesignSystemTypography.Style.Text4,
                        color = DesignSystemTypography.Color.Secondary,
                    )
                }

                EventRowFromPriceAndPromotion(price = price, promotion = promotion)
            }
        }
        // The explainer fades in and out on top of the row according to the flag set by the long
        // press.
        AnimatedVisibility(
            visible = isShowingTbdLearnMore,
            enter = fadeIn(),
            exit = fadeOut(),
            content = {
                TbdExplainer()
            },
        )
    }
}

@Composable
internal fun EventRowCard(
    time: Event.DateTime,
    onShowTbdClicked: () -> Unit,
) {
    // The 64dp width and 76dp minimum height match the placeholder card in EventRowLoading, so
    // swapping the loading row for a real row keeps the card's size.
    Card(
        modifier = Modifier
            .width(64.dp)
            .heightIn(min = 76.dp),
        elevation = 1.dp,
        content = {
            EventRowCardContent(time, onShowTbdClicked)
        },
    )
}

/**
 * The date card's content: month, day and weekday of the event, or TBD. A long press reports
 * onShowTbdClicked.
 */
@Composable
internal fun EventRowCardContent(
    time: Event.DateTime,
    onShowTbdClicked: () -> Unit,
) {
    // The pointerInput key is onShowTbdClicked, so the gesture coroutine restarts only when that
    // callback changes. A new handler object built during a recomposition with the same callback
    // is not picked up.
    Box(
        modifier = Modifier.pointerInput(onShowTbdClicked, EventRowCardPointerInputHandler(onShowTbdClicked)),
    ) {
        // The standard date patterns "MMM", "d" and "EEE" produce the abbreviated month, day of
        // month and abbreviated weekday. EventDateCardContent returns a value that is invoked
        // right away with () to emit the card's content.
        EventDateCardContent(
            eventDateTime = time,
            abbreviatedMonthFormatter = dateFormatter(pattern = "MMM"),
            dayDateFormatter = dateFormatter(pattern = "d"),
            abbreviatedDayNameFormatter = dateFormatter(pattern = "EEE"),
        )()
    }
}

@Composable
internal fun EventRowFromPriceAndPromotion(
    price: String?,
    promotion: Event.Promotion?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Cases: price and promotion give price text, a dot separator, then the icon and headline.
        // Price alone gives only the price text, promotion alone gives only the icon and headline,
        // and neither gives an empty Row.
        if (price != null) {
            DesignSystemText(
                text = stringResource(id = R.string.event_item_row_from_price, price),
                style = DesignSystemTypography.Style.Text4,
            )

            if (promotion != null) {
                DesignSystemText(
                    text = stringResource(id = R.string.sge_dot_separator_space_padded),
                    style = DesignSystemTypography.Style.Text4,
                )
            }
        }

        // The promotion's png3x image is drawn at 16dp and tinted with the success icon color,
        // whatever colors the image itself has. The headline is one line, ellipsized.
        if (promotion != null) {
            SgImage(
                url = promotion.images.png3x,
                modifier = Modifier
                    .size(16.dp),
                colorFilter = ColorFilter.tint(color = DesignSystemTheme.colors.iconSuccess),
            )
            Spacer(modifier = Modifier.width(DesignSystemTheme.dimensions.iconTextSpacing))
            DesignSystemText(
                text = promotion.headline,
                style = DesignSystemTypography.Style.Text4,
                color = DesignSystemTypography.Color.Success,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
internal fun EventRowLoading(
    modifier: Modifier = Modifier,
) {
    // shimmer is applied to the whole Row, so the card and all three blocks animate together. The
    // gap here is iconTextSpacing, not the 20dp that EventRow uses.
    Row(
        modifier = modifier
            .padding(
                horizontal = 0.dp,
                vertical = 8.dp,
            )
            .shimmer(),
        horizontalArrangement = Arrangement.spacedBy(
            space = DesignSystemTheme.dimensions.iconTextSpacing,
        ),
        verticalAlignment = Alignment.Top,
    ) {
        // The empty card has zero elevation so it shows no shadow while loading.
        Card(
            modifier = Modifier
                .width(64.dp)
                .heightIn(min = 76.dp),
            elevation = 0.dp,
            content = {
                // no-op
            },
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(space = DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
            horizontalAlignment = Alignment.Start,
        ) {
            // Each gray block gets its size from sample text drawn with alpha 0. The text is still
            // measured and laid out, so the block takes the text's size in that style but the
            // words are never visible.
            Box(
                modifier = Modifier
                    .background(
                        color = Color.Gray,
                        shape = RoundedCornerShape(4.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                DesignSystemText(
                    modifier = Modifier
                        .alpha(0f),
                    text = "Event Title that is kinda long and",
                    style = DesignSystemTypography.Style.Heading4,
                )
            }

            Box(
                modifier = Modifier
                    .background(
                        color = Color.Gray,
                        shape = RoundedCornerShape(4.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                DesignSystemText(
                    modifier = Modifier
                        .alpha(0f),
                    text = "7:00 PM \u00b7 New York, NY",
                    style = DesignSystemTypography.Style.Text2,
                )
            }

            Box(
                modifier = Modifier
                    .background(
                        color = Color.Gray,
                        shape = RoundedCornerShape(4.dp),
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                DesignSystemText(
                    modifier = Modifier
                        .alpha(0f),
                    text = "From $420",
                    style = DesignSystemTypography.Style.Text2,
                )
            }
        }
    }
}

@Composable
internal fun TbdExplainer() {
    // One rounded 4dp shape is built here and used for the explainer's background.
    val shape = RoundedCornerShape(4.dp)
    Box(
        modifier = Modifier
            .background(
                color = DesignSystemTheme.colors.backgroundPrimaryAlt,
                shape = shape,
            )
            .padding(
                horizontal = 20.dp,
                vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The explainer text comes from the date-TBD string resource in the primary-alt color,
        // drawn on the matching primary-alt background set above.
        DesignSystemText(
            text = stringResource(id = R.string.sg_date_tbd_event_explainer),
            style = DesignSystemTypography.Style.Text4,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }
}
