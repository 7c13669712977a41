/*
 * Lays out the inside of the app bar action button: an add icon, a themed gap, then the intro
 * button label. As a RowScope extension it can only be called inside a row, which places the three
 * pieces side by side.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

@Composable
internal fun RowScope.BulkTicketSaleAppBarButtonContent() {
    // With a null content description, accessibility services announce only the text that follows,
    // not the icon.
    Icon(
        painter = painterResource(R.drawable.bulk_ticket_sale_icon_add),
        contentDescription = null,
    )
    // The gap width is the theme's contentHorizontalSpacing, so changing that dimension moves this
    // label too.
    Spacer(modifier = Modifier.width(DesignSystemTheme.dimensions.contentHorizontalSpacing))
    // Uses the PrimaryAlt text colour, the same alternate colour family used for the back icon
    // tint.
    DesignSystemText(
        text = stringResource(R.string.bulk_ticket_sale_intro_button_text),
        style = DesignSystemTypography.Style.Text3,
        color = DesignSystemTypography.Color.PrimaryAlt,
    )
}
