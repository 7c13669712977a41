/*
 * Draws a stateless, centered network-error panel: a circular badge holding the tinted
 * sg_ic_no_network icon, a bold title, a description line and a retry button. Items are stacked in
 * one column. The caller's modifier comes first in the chain, so its settings apply before this
 * panel's full width, content height and padding. Every color, string and style is read from the
 * theme and resources on each recomposition, so the panel follows theme and locale changes without
 * holding any state of its own.
 */
package com.galrotro.android.dayofevent.membershipcards.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.text.DesignSystemText

object MembershipCardErrorComposables {

    @Composable
    fun MembershipCardError(
        onRetry: () -> Unit,
        modifier: Modifier,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 10.dp, vertical = 34.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Box(
                modifier = Modifier
                    .size(160.dp)
                    .clip(CircleShape)
                    .background(DesignSystemTheme.colors.backgroundPrimary)
                    .border(1.dp, DesignSystemTheme.colors.iconSpecial, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.sg_ic_no_network),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(DesignSystemTheme.colors.iconSpecial)
                )
            }

            DesignSystemText(
                text = stringResource(id = R.string.sg_error_msv_title_network),
                style = DesignSystemTypography.Style.Text1Strong,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
            )

            DesignSystemText(
                text = stringResource(id = R.string.sg_error_msv_description_network),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center
            )

            DesignSystemTextButton(
                style = DesignSystemButtonStyle.Primary,
                size = DesignSystemButtonSize.Medium,
                text = stringResource(id = R.string.sg_retry),
                onClick = onRetry
            )
        }
    }
}
