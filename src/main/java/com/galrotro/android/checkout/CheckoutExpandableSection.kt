/*
 * Renders a checkout line item with an icon, a bold title, an optional information icon and an
 * optional body text that can collapse to two lines. Expansion state lives in the composable
 * itself and is shared with ExpandableText through two callbacks: the text reports whether it can
 * be expanded, and only then does tapping anywhere on the section toggle it. A composable padding
 * property supplies the section's insets, and two previews show sections with and without a body.
 */
package com.galrotro.android.checkout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.ExpandableText
import com.galrotro.android.design.compose.preview.SgPreview

@Composable
public fun CheckoutExpandableSection(
    @DrawableRes
    iconResId: Int,
    title: String,
    body: String?,
    showMoreInfoButton: Boolean = false,
    // An action must be supplied when the more-info button is shown
    moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null,
) {
    // Starts expanded; becomes collapsible once the body text reports that it can be expanded
    var isExpanded by remember { mutableStateOf(true) }
    // Stays false until ExpandableText reports through onExpandableChanged that the body can be
    // expanded, so a short body or a missing body leaves the section without a click handler.
    var isExpandable by remember { mutableStateOf(false) }

    // The whole outer Box becomes the tap target, so a tap anywhere on the section, including the
    // title, flips isExpanded, which is then passed back into ExpandableText.
    val expandableModifier = if (isExpandable) {
        Modifier.clickable {
            isExpanded = !isExpanded
        }
    } else {
        Modifier
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = expandableModifier
    ) {
        Column(
            modifier = Modifier.padding(
                checkoutLineItemPadding,
            ),
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier,
            ) {
                // The 24dp icon plus its 24dp end padding takes 48dp, which is the start padding
                // given to the body below, so the body lines up under the title.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .padding(end = 24.dp)
                        .size(24.dp),
                ) {
                    Icon(
                        painter = painterResource(id = iconResId),
                        contentDescription = null,
                        tint = DesignSystemTheme.colors.iconPrimary,
                    )
                }

                // Weight with fill makes the title take all width left after the icon and the
                // optional information icon, pushing the information icon to the far end of the
                // row.
                DesignSystemText(
                    text = title,
                    style = DesignSystemTypography.Style.Text2Strong,
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .padding(end = 8.dp),
                )

                // The information icon sits inside the outer clickable Box, so it has its own
                // clickable with an unbounded ripple of 20dp radius; the test tag includes the
                // title, giving for example "Learn More: Tap card requirement", so each section's
                // button can be found separately.
                if (showMoreInfoButton) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_information_circle),
                        contentDescription = stringResource(id = R.string.checkout_venue_notes_action_body_more_info),
                        modifier = Modifier
                            .padding(
                                end = 8.dp
                            )
                            .testTag(tag = "Learn More: $title")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false, radius = 20.dp),
                                role = Role.Button,
                                onClick = { moreInfoAction?.invoke() },
                                enabled = showMoreInfoButton,
                            ),
                        tint = DesignSystemTheme.colors.iconSecondary,
                    )
                }
            }

            // With no body, ExpandableText is never composed, isExpandable keeps its initial
            // false, and only the title row is drawn.
            if (body != null) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier,
                ) {
                    // Two-way binding: isExpanded is passed in, and both callbacks write back into
                    // this composable's state, so the text and the section-level tap stay in step.
                    ExpandableText(
                        text = body,
                        isExpanded = isExpanded,
                        onExpandableChanged = { isExpandable = it },
                        onExpandedChanged = { isExpanded = it },
                        maxLines = 2,
                        modifier = Modifier.padding(start = 48.dp, end = dimensionResource(id = R.dimen.horizontal_padding)),
                        style = DesignSystemTypography.Style.Text3,
                    )
                }
            }
        }
    }
}


/**
 * Declared with a composable getter because dimensionResource can only be read during composition;
 * a new PaddingValues is built on each read, taking its start inset from the horizontal_padding
 * dimension.
 */
public val checkoutLineItemPadding: PaddingValues
    @Composable
    get() = PaddingValues(
        start = dimensionResource(id = R.dimen.horizontal_padding),
        top = 10.dp,
        end = 8.dp,
        bottom = 10.dp,
    )

/**
 * Shows one section with a short body and the information button enabled, with an empty action to
 * meet the rule on moreInfoAction.
 */
@Composable
private fun BrokerNotesSectionPreview() {
    SgPreview {
        CheckoutExpandableSection(
            iconResId = R.drawable.ic_galrotro_logo_icon,
            title = "Listed by Example Tickets",
            body = "30328W",
            showMoreInfoButton = true,
            moreInfoAction = { },
        )
    }
}

/**
 * Stacks a title-only section above one with a longer body, so both layouts can be compared in a
 * single preview.
 */
@Composable
private fun VenueNotesSectionPreview() {
    val iconResId = R.drawable.ic_galrotro_logo_icon
    val title = "Tap card requirement"
    val body =
        "This event will require a physical card and the physical or wallet card used on entry of the event."

    SgPreview {
        Column {
            CheckoutExpandableSection(
                iconResId = iconResId,
                title = title,
                body = null,
                showMoreInfoButton = true,
                moreInfoAction = { },
            )
            CheckoutExpandableSection(
                iconResId = iconResId,
                title = title,
                body = body,
                showMoreInfoButton = true,
                moreInfoAction = { },
            )
        }
    }
}
