/*
 * Wraps content in a titled section. A box takes the caller's modifier and holds a column padded
 * 20 dp on each side, with the title row on top and the caller's content below, spaced 4 dp apart.
 * Callers control size and placement only through the modifier. The inner padding, the spacing and
 * the title style are fixed here.
 */
package com.galrotro.listingdetail.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText

internal object ListingDetailSectionComposables {

    @Composable
    fun ListingDetailSection(
        modifier: Modifier,
        title: String,
        content: @Composable ColumnScope.() -> Unit
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the title all the width of the row so that it wraps inside
                    // it, with 8 dp kept clear at the end.
                    DesignSystemText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(end = 8.dp),
                        text = title,
                        style = DesignSystemTypography.Style.Text2Strong,
                    )
                }
                // Content runs in this ColumnScope, so its children stack under the title with the
                // same 4 dp spacing and start alignment.
                content()
            }
        }
    }
}
