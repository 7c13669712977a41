/*
 * Renders a checkout section whose body text starts collapsed to two lines and can expand, with
 * the caller owning the expanded state. A tap on the section row and the text's own expand request
 * both go to the same onClick. The caller flips its state and passes the new value back in.
 */
package com.galrotro.android.checkout

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.ExpandableText

/**
 * The form of the section whose caller holds the expansion: [expanded] is shown as given, and a tap
 * on the section or the text calls [onClick].
 */
@Composable
fun CheckoutExpandableTextSection(
    @DrawableRes icon: Int,
    title: String,
    text: String?,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The whole section row is clickable, not only the text.
    CheckoutSection(
        modifier = Modifier.clickable(onClick = onClick),
        iconResId = icon,
        title = title,
        body = {
            if (text != null) {
                // With null text the body stays empty. onExpandedChanged ignores its value and
                // calls onClick, so the text only expands or collapses once the caller changes
                // expanded.
                ExpandableText(
                    text = text,
                    modifier = Modifier.padding(start = 48.dp, end = dimensionResource(id = R.dimen.compose_sg_keyline_16)),
                    maxLines = 2,
                    isExpanded = expanded,
                    onExpandedChanged = { onClick() },
                    onExpandableChanged = { },
                    style = DesignSystemTypography.Style.Text3
                )
            }
        }
    )
}
