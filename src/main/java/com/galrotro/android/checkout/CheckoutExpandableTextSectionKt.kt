/*
 * Renders a checkout section whose optional body text is shown through ExpandableText with a
 * two-line limit and toggles when the section is tapped. The composable keeps the expanded and
 * expandable flags in remembered state and passes them to ExpandableText. ExpandableText reports
 * back through callbacks whether the text can expand, and only then does the section become
 * clickable. Two previews show the variants with and without the more-info button.
 */
package com.galrotro.android.checkout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * The moreInfoAction default is evaluated only when the caller omits that argument, so passing
 * showMoreInfoButton = true without an action throws IllegalArgumentException at the call site.
 */
@Composable
fun CheckoutExpandableTextSection(
    @DrawableRes iconResId: Int,
    title: String,
    body: String?,
    showMoreInfoButton: Boolean = false,
    // A visible more-info button requires an explicit action
    moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null
) {
    // Starts true; the section tap and ExpandableText's onExpandedChanged both write this single
    // flag.
    var isExpanded by remember {
        mutableStateOf(true)
    }

    // Stays false until ExpandableText reports through onExpandableChanged that the text can
    // expand, so until then taps on the section do nothing.
    var isExpandable by remember {
        mutableStateOf(false)
    }

    // The click toggle is attached only when expanding is possible, so short text gets no click
    // handling.
    val modifier = if (isExpandable) {
        Modifier.clickable { isExpanded = !isExpanded }
    } else {
        Modifier
    }

    CheckoutSection(
        modifier = modifier,
        iconResId = iconResId,
        title = title,
        showMoreInfoButton = showMoreInfoButton,
        moreInfoAction = moreInfoAction,
        body = {
            if (body != null) {
                // A null body emits nothing here, leaving the section with its header only.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    ExpandableText(
                        text = body,
                        modifier = Modifier.padding(start = 48.dp, end = dimensionResource(id = R.dimen.compose_sg_keyline_16)),
                        maxLines = 2,
                        isExpanded = isExpanded,
                        onExpandedChanged = { isExpanded = it },
                        onExpandableChanged = { isExpandable = it },
                        style = DesignSystemTypography.Style.Text3
                    )
                }
            }
        }
    )
}

/**
 * Omits showMoreInfoButton, so the null action default applies without throwing.
 */
@Preview
@Composable
fun BrokerNotesPreview() {
    SgPreview {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.blackout_icon,
            title = "Broker notes",
            body = "Do not sell before doors. All tickets are GA. Wrist bands only, all must be taken to the bar for drink tickets, also all colored shirts and jackets required for all! Be there by 530"
        )
    }
}

/**
 * Supplies an empty action because showMoreInfoButton = true would otherwise make the default
 * throw.
 */
@Preview
@Composable
fun VenueNotesPreview() {
    SgPreview {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.gray_lock_1x,
            title = "Seating information",
            body = "All seats in this section view Seating in this section begin at Row S",
            showMoreInfoButton = true,
            moreInfoAction = {}
        )
    }
}
