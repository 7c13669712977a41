/*
 * Renders the incentive-program toast: a card with an image, the promotion title and a one-line
 * subtitle that combines the promotion's end date with the details call-to-action text, plus a
 * close button overlaid in the top-end corner. The end date is formatted as month and day, using
 * the device's first locale and the promotion's deadline time zone. Tapping the card calls
 * props.onClick, tapping the close button calls props.onDismiss, and props.onShown fires when the
 * toast enters composition.
 */
package com.galrotro.android.incentiveprogram.view

import android.content.res.Configuration
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramToastProps
import com.galrotro.formatting.date.compose.dateFormatter
import java.util.Date
import java.util.TimeZone

public object IncentiveProgramToastComposables {
    @Composable
    public fun IncentiveProgramToast(props: IncentiveProgramToastProps, modifier: Modifier) {
        // Only the first configured locale is used, both for choosing the date pattern and for
        // formatting.
        val configuration: Configuration = LocalConfiguration.current
        val local = configuration.locales[0]
        // The "MMMd" skeleton is turned into a pattern with abbreviated month and day, ordered and
        // punctuated for that locale, so the year and time are never shown.
        val result = DateFormat.getBestDateTimePattern(local, "MMMd")
        // Using the deadline zone makes the shown day match the deadline's own calendar rather
        // than the device zone. Java's TimeZone returns GMT if the ID is not recognised.
        val timeZone = TimeZone.getTimeZone(IncentivePromotion.DEADLINE_ZONE)
        // The result is read through a delegate and applied as a function of Date in the subtitle
        // below.
        val dateFormatter by dateFormatter(result, local, timeZone)

        // Keying on Unit runs the callback once each time the toast enters composition, not on
        // every recomposition.
        LaunchedEffect(key1 = Unit) {
            props.onShown.invoke()
        }
        // The shadow is applied before the clip so it is drawn outside the rounded toast shape.
        // The clip also bounds the click ripple, and onClickLabel gives accessibility services the
        // details text as the action name.
        Box(
            modifier = modifier
                .shadow(
                    elevation = 4.dp,
                    shape = DesignSystemTheme.shapes.toast,
                )
                .clip(DesignSystemTheme.shapes.toast)
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimaryAlt,
                    shape = RectangleShape,
                )
                .clickable(
                    onClickLabel = props.detailsCta,
                    role = Role.Button,
                    onClick = props.onClick,
                ),
        ) {
            // The larger end padding keeps the text away from the overlaid close button.
            Row(
                modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 32.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image is decorative and is hidden from accessibility. Inner padding of 7dp
                // inside the 52dp box leaves 38dp for the drawing.
                Image(
                    painter = painterResource(id = R.drawable.incentive_program_basketball),
                    modifier = Modifier
                        .size(52.dp)
                        .padding(7.dp),
                    contentDescription = null,
                )
                Column(
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                ) {
                    DesignSystemText(
                        text = props.title,
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                    )
                    // The subtitle is a format string filled with the formatted end date and the
                    // details text, and it is cut to one line with an ellipsis.
                    DesignSystemText(
                        text = stringResource(
                            R.string.incentive_program_toast_subtitle,
                            Date.from(props.endDate).let(dateFormatter),
                            props.detailsCta,
                        ),
                        style = DesignSystemTypography.Style.Text3,
                        color = DesignSystemTypography.Color.PrimaryAlt,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
            // As a later child of the Box, the close button is drawn over the Row at the top-end
            // corner, and its taps go to onDismiss instead of the card's click handler.
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Close,
                onClick = props.onDismiss,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .size(28.dp),
                iconColor = DesignSystemTheme.colors.palette.white,
                rippleColor = DesignSystemTheme.colors.iconPrimaryAlt,
                backgroundColor = Color.Transparent,
                borderColor = Color.Transparent,
            )
        }
    }
}
