/*
 * Shows a checkout section with an icon and title whose optional body text is given a two-line
 * limit and an expanded flag, and the whole section toggles that flag when tapped. Two remembered
 * flags drive this: ExpandableText reports through its callbacks whether the text is expandable,
 * which decides whether the section gets a click handler. A helper also supplies shared line-item
 * padding, and two previews render sample notes.
 */
package com.galrotro.checkout.view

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
 * The moreInfoAction default is evaluated only when the caller omits it, so passing
 * showMoreInfoButton = true without an action throws IllegalArgumentException at the call.
 */
@Composable
public fun CheckoutExpandableTextSection(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    title: String,
    body: String?,
    showMoreInfoButton: Boolean = false,
    // A visible more-info button requires an explicit action
    moreInfoAction: (() -> Unit)? = if (showMoreInfoButton) throw IllegalArgumentException() else null
) {

    // The body starts expanded, and it is treated as not expandable until ExpandableText reports
    // otherwise through onExpandableChanged.
    var isExpanded by remember { mutableStateOf(true) }
    var isExpandable by remember { mutableStateOf(false) }

    // The click modifier stays empty unless the text is expandable, so a short body leaves the
    // section with no tap handling.
    var modifierExpandClick: Modifier = Modifier

    if (isExpandable) {
        modifierExpandClick = Modifier.clickable { isExpanded = !isExpanded }
    }

    // The caller's modifier comes first in the chain, and the toggle click is appended after it.
    CheckoutSectionComposables.CheckoutSection(
        modifier = modifier.then(modifierExpandClick),
        iconResId = iconResId,
        title = title,
        showMoreInfoButton = showMoreInfoButton,
        moreInfoAction = moreInfoAction,
        body = {
            if (body != null) {
                // This row is built only for a non-null body; with a null body, the section shows
                // just its icon and title.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both callbacks write back into the remembered flags, and that triggers
                    // recomposition with the new click modifier.
                    ExpandableText(
                        modifier = Modifier.padding(
                            start = 48.dp,
                            end = dimensionResource(id = R.dimen.sg_component_margin_content_start)
                        ),
                        text = body,
                        isExpanded = isExpanded,
                        onExpandableChanged = { isExpandable = it },
                        onExpandedChanged = { isExpanded = it },
                        maxLines = 2,
                        style = DesignSystemTypography.Style.Text3,
                    )
                }
            }
        }
    )
}

/**
 * The start inset reuses the dimension resource that the body text uses for its end padding.
 */
@Composable
public fun getCheckoutLineItemPadding(): PaddingValues {
    return PaddingValues(
        start = dimensionResource(id = R.dimen.sg_component_margin_content_start),
        top = 10.dp,
        end = 8.dp,
        bottom = 10.dp,
    )
}

/**
 * Both previews keep showMoreInfoButton false, so the default action resolves to null rather than
 * throwing.
 */
@Preview(showBackground = true)
@Composable
private fun BrokerNotesPreview() {
    SgPreview {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.sg_core_ic_file_align_left,
            title = "Note from the broker",
            body = "The broker says hi",
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun VenueNotesPreview() {
    SgPreview {
        CheckoutExpandableTextSection(
            iconResId = R.drawable.sg_core_ic_location_pin,
            title = "Notes from the venue",
            body = "The venue says hi",
        )
    }
}
